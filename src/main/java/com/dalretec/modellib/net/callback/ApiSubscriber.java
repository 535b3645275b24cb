/*
 * Flowable subscriber base whose onNext and onComplete do nothing unless overridden, and whose
 * errors reach the abstract onError(String) as text from ErrorMessages.
 */
package com.dalretec.modellib.net.callback;

import com.dalretec.modellib.net.ErrorMessages;

public abstract class ApiSubscriber<T> extends io.reactivex.subscribers.DefaultSubscriber<T> {

    @Override
    public void onNext(T data) {

    }

    @Override
    public void onError(Throwable e) {
        onError(ErrorMessages.getErrorMessage(e));
    }

    public abstract void onError(String message);

    @Override
    public void onComplete() {

    }
}
