/*
 * Flowable subscriber that drops items after disposal and otherwise hands them to onSafeNext;
 * errors become text via ErrorMessages, and both hooks do nothing unless overridden.
 */
package com.dalretec.modellib.net.callback;

import com.dalretec.modellib.net.ErrorMessages;

public class SafeObserver<T> extends io.reactivex.subscribers.DisposableSubscriber<T> {

    @Override
    public void onNext(T data) {
        if (isDisposed()) {
            return;
        }
        onSafeNext(data);
    }

    public void onSafeNext(T data) {

    }

    @Override
    public void onError(Throwable e) {
        onError(ErrorMessages.getErrorMessage(e));
    }

    public void onError(String message) {
    }

    @Override
    public void onComplete() {

    }
}
