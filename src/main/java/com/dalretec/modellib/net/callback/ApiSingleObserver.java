/*
 * Base SingleObserver that ignores success by default and converts each error to text via
 * ErrorMessages for the abstract onError(String).
 */
package com.dalretec.modellib.net.callback;

import com.dalretec.modellib.net.ErrorMessages;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public abstract class ApiSingleObserver<T> implements SingleObserver<T> {

    /**
     * Set in onSubscribe and null until then, so callers can dispose the request once it has
     * started.
     */
    public Disposable disposable;

    @Override
    public void onSubscribe(Disposable d) {
        disposable = d;
    }

    @Override
    public void onSuccess(T data) {

    }

    @Override
    public void onError(Throwable e) {
        onError(ErrorMessages.getErrorMessage(e));
    }

    public abstract void onError(String message);

}
