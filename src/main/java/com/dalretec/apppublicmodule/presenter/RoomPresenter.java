/*
 * Presenter for the live room. Each method starts a separate load and passes its subscription to
 * addSubscribe: the room's gifts, gifts together with the wallet, the online or paged user list,
 * and the current wallet. Results go to the matching RoomView method. Gift and wallet errors go to
 * onTipMsg, while user-list errors go to showError. No load depends on another, so they can run in
 * any order.
 */
package com.dalretec.apppublicmodule.presenter;

import com.pingan.baselibs.base.lifecycle.mvp.RxPresenter;
import com.dalretec.apppublicmodule.view.RoomView;
import com.dalretec.modellib.api.ChargeApi;
import com.dalretec.modellib.api.GiftApi;
import com.dalretec.modellib.api.ModelRepository;
import com.dalretec.modellib.api.UserListApi;
import com.dalretec.modellib.data.model.MsgUserInfo;
import com.dalretec.modellib.data.model.WalletInfo;
import com.dalretec.modellib.data.model.gift.GiftCategory;
import com.dalretec.modellib.net.callback.SafeObserver;

import io.reactivex.Flowable;
import io.reactivex.functions.BiFunction;

import java.util.List;

/**
 * Function: 直播间 presenter
 */
public class RoomPresenter extends RxPresenter<RoomView> {

    public RoomPresenter(RoomView view) {
        super(view);
    }

    /**
     * 获取直播间礼物
     */
    public void loadGiftList(String type) {

        // Loads only the categories for the given type. An error is passed to SafeObserver first
        // and then shown as a tip.
        addSubscribe(GiftApi.fetchCategories(type).subscribeWith(new SafeObserver<List<GiftCategory>>() {
            @Override
            public void onNext(List<GiftCategory> giftCategories) {
                super.onNext(giftCategories);
                mView.showGifts(giftCategories);
            }

            @Override
            public void onError(String message) {
                super.onError(message);
                mView.onTipMsg(message);
            }
        }));
    }

    /**
     * 获取直播间礼物和用户信息
     */
    public void loadGiftsWithUser(String type) {
        // Zips the categories with the wallet, so the view is updated only when both have arrived.
        // An error from either source cancels the other and is shown as a tip.
        addSubscribe(Flowable.zip(
                GiftApi.fetchCategories(type),
                ChargeApi.fetchWalletInfo().toFlowable(),
                new BiFunction<List<GiftCategory>, WalletInfo, Boolean>() {
                    @Override
                    public Boolean apply(List<GiftCategory> giftCategories, WalletInfo walletInfo)
                            throws Exception {
                        // The view is updated inside the zip function and only if one is set; the
                        // returned Boolean is discarded.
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

    /**
     * 根据room_id 获取在线列表
     */
    public void loadOnlineUsers(String roomCode) {

        // Loads the users online in the room with the given code. Failures go to showError rather
        // than to a tip.
        addSubscribe(UserListApi.getOnlineUsers(roomCode)
                .subscribeWith(new SafeObserver<List<MsgUserInfo>>() {
                    @Override
                    public void onNext(List<MsgUserInfo> msgUserInfos) {
                        super.onNext(msgUserInfos);
                        mView.showUsers(msgUserInfos);
                    }

                    @Override
                    public void onError(String message) {
                        super.onError(message);
                        mView.showError(message);
                    }
                }));
    }

    /**
     * The page number and size are sent as strings. Each page replaces the list through showUsers.
     */
    public void loadRoomUsers(int pageNo, int pageSize) {
        addSubscribe(ModelRepository.fetchUserList(String.valueOf(pageNo), String.valueOf(pageSize))
                .subscribeWith(new SafeObserver<List<MsgUserInfo>>() {
                    @Override
                    public void onNext(List<MsgUserInfo> msgUserInfos) {
                        super.onNext(msgUserInfos);
                        mView.showUsers(msgUserInfos);
                    }

                    @Override
                    public void onError(String message) {
                        super.onError(message);
                        mView.showError(message);
                    }
                }));
    }

    /**
     * 获取用户信息
     */
    public void loadCurrentUser() {
        // Converts the wallet request to a Flowable to subscribe with SafeObserver. Unlike the
        // other methods, it skips the super calls in onNext and onError.
        addSubscribe(ChargeApi.fetchWalletInfo().toFlowable()
                .subscribeWith(new SafeObserver<WalletInfo>() {
                    @Override
                    public void onNext(WalletInfo walletInfo) {
                        mView.showUserInfo(walletInfo);
                    }

                    @Override
                    public void onError(String message) {
                        mView.onTipMsg(message);
                    }
                }));
    }
}
