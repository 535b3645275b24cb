/*
 * Minimal presenter that holds its view from construction until detachView sets it to null, so
 * users must null-check it.
 */
package com.pingan.baselibs.base.lifecycle.mvp;

/**
 * MVP的P层基类
 */
public class BasePresenter<T extends MvpView> implements Presenter<T> {

    protected T view;

    public BasePresenter(T view) {
        attachView(view);
    }

    @Override
    public void attachView(T view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        view = null;
    }
}
