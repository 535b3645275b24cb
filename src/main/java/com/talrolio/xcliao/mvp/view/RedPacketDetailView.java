package com.talrolio.xcliao.mvp.view;

import com.pingan.baselibs.base.lifecycle.mvp.TipView;
import com.dalretec.modellib.data.model.UserListResp;

/**
 * Receives the state of one red packet: its sender and who opened it.
 */
public interface RedPacketDetailView extends TipView {

    /**
     * resp holds the sender and the users who opened the packet.
     */
    void onRedPacketLoaded(UserListResp resp);
}
