package com.pingan.baselibs.base.lifecycle.mvp;

import androidx.annotation.StringRes;

/**
 * MVPView, 提示
 */

public interface TipView extends MvpView {
    /**
     * 提示消息
     *
     * @param msg 提示
     */
    void onTipMsg(String msg);

    /**
     * 提示消息
     *
     * @param msgId 提示
     */
    void onTipMsg(@StringRes int msgId);
}
