/*
 * Fetches the gift categories for a type and the user's wallet in parallel, and shows both once
 * each has a value. Flowable.zip pairs the two results, and the view is updated inside the zip
 * function; the Boolean it returns is discarded. An error from either source ends the zip and is
 * shown through onTipMsg. The subscription is passed to addSubscribe.
 */
package com.dalretec.apppublicmodule.presenter;

import com.pingan.baselibs.base.lifecycle.mvp.RxPresenter;
import com.dalretec.apppublicmodule.view.GiftView;
import com.dalretec.modellib.api.ChargeApi;
import com.dalretec.modellib.api.GiftApi;
import com.dalretec.modellib.data.model.WalletInfo;
import com.dalretec.modellib.data.model.gift.GiftCategory;
import com.dalretec.modellib.net.callback.SafeObserver;

import io.reactivex.Flowable;
import io.reactivex.functions.BiFunction;

import java.util.List;

public class GiftListPresenter extends RxPresenter<GiftView> {
    public GiftListPresenter(GiftView view) {
        super(view);
    }

    public void loadGifts(String type) {
        addSubscribe(Flowable.zip(
                GiftApi.fetchCategories(type),
                ChargeApi.fetchWalletInfo().toFlowable(),
                new BiFunction<List<GiftCategory>, WalletInfo, Boolean>() {
                    @Override
                    public Boolean apply(List<GiftCategory> giftCategories,
                                         WalletInfo walletInfo) throws Exception {
                        // The view is updated inside the zip function, before the subscriber sees
                        // the value. The null check skips the update when no view is set.
                        if (mView != null) {
                            mView.showUserInfo(walletInfo);
                            mView.showGifts(giftCategories);
                        }
                        return true;
                    }
                }
        ).subscribeWith(new SafeObserver<Boolean>() {
            @Override
            public void onError(String message) {
                super.onError(message);
                mView.onTipMsg(message);
            }
        }));
    }
}
