/*
 * Presenter that ties RxJava subscriptions to its view: subscriptions added while attached are
 * cancelled when the view is detached.
 */
package com.pingan.baselibs.base.lifecycle.mvp;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Description:RxJava P层
 *
 */
public class RxPresenter<T extends MvpView> implements Presenter<T> {

    protected CompositeDisposable mCompositeDisposable;

    protected T mView;

    protected void addSubscribe(Disposable subscribe) {
        // The container is created on the first subscription, so a presenter that never subscribes
        // holds none.
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(subscribe);
    }

    @Override
    public void attachView(T view) {
        mView = view;
    }

    @Override
    public void detachView() {
        unSubscribe();
        mView = null;
    }

    protected void unSubscribe() {
        if (mCompositeDisposable != null) {
            // clear() disposes the held subscriptions but keeps the container usable, so
            // subscribing after a reattach still works.
            mCompositeDisposable.clear();
        }
    }


    public RxPresenter(T view) {
        attachView(view);
    }

    public RxPresenter() {
    }
}
