package com.talrolio.xcliao.mvp.view;

import com.pingan.baselibs.base.lifecycle.mvp.MvpView;

/**
 * What InviteVideoPresenter reports back to the quick-match invite window.
 */
public interface InviteVideoView extends MvpView {

    /**
     * The server took the acceptance of the invite.
     */
    void acceptInvite();
}
