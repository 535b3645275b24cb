/*
 * Passes the view straight to RxPresenter and adds no behavior; VideoCallPresenter extends it.
 */
package com.talrolio.xcliao.presenter;

import com.pingan.baselibs.base.lifecycle.mvp.MvpView;
import com.pingan.baselibs.base.lifecycle.mvp.RxPresenter;

public class ViewBoundPresenter<K extends MvpView> extends RxPresenter<K> {
    public ViewBoundPresenter(K mView) {
        super(mView);
    }
}
