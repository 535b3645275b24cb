/*
 * View contract for the gift panel: the wallet and gift categories loaded by GiftListPresenter,
 * plus tips inherited from TipView.
 */
package com.dalretec.apppublicmodule.view;

import com.pingan.baselibs.base.lifecycle.mvp.TipView;
import com.dalretec.modellib.data.model.WalletInfo;
import com.dalretec.modellib.data.model.gift.GiftCategory;

import java.util.List;

public interface GiftView extends TipView {
    void showUserInfo(WalletInfo walletInfo);

    void showGifts(List<GiftCategory> categories);
}
