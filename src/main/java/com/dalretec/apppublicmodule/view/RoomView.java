/*
 * View contract for the live room. Gifts and wallet use the showUserInfo and showGifts pair,
 * user-list failures use showError, and other failures use TipView's tips.
 */
package com.dalretec.apppublicmodule.view;

import com.pingan.baselibs.base.lifecycle.mvp.TipView;
import com.dalretec.modellib.data.model.MsgUserInfo;
import com.dalretec.modellib.data.model.WalletInfo;
import com.dalretec.modellib.data.model.gift.GiftCategory;

import java.util.List;

public interface RoomView extends TipView {

    void showUserInfo(WalletInfo walletInfo);

    void showError(String message);

    void showUsers(List<MsgUserInfo> users);

    void showGifts(List<GiftCategory> categories);
}
