/*
 * Loads users for a list screen, either by page or as a room's online users. Each result goes to
 * showUsers, and each error goes to showError after SafeObserver's own handling. Each subscription
 * is passed to addSubscribe.
 */
package com.dalretec.apppublicmodule.presenter;

import com.pingan.baselibs.base.lifecycle.mvp.RxPresenter;
import com.dalretec.apppublicmodule.view.UserListView;
import com.dalretec.modellib.api.ModelRepository;
import com.dalretec.modellib.api.UserListApi;
import com.dalretec.modellib.data.model.MsgUserInfo;
import com.dalretec.modellib.net.callback.SafeObserver;

import java.util.List;

public class UserListPresenter extends RxPresenter<UserListView> {
    public UserListPresenter(UserListView view) {
        super(view);
    }

    /**
     * The page number and size are sent as strings. Each call delivers one page to showUsers.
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
     * 根据room_id 获取在线列表
     */
    public void loadOnlineUsers(String roomCode) {

        // Looks up the room by its code and delivers that room's online users to showUsers.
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

}
