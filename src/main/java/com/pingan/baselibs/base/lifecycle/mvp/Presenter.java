package com.pingan.baselibs.base.lifecycle.mvp;

/**
 * MVP中的P层
 */
public interface Presenter<T extends MvpView> {
    /**
     * 绑定视图
     *
     * @param view 视图
     */
    void attachView(T view);

    /**
     * 解绑视图
     */
    void detachView();
}
