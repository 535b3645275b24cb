/*
 * Requests the state of one red packet with its id and the current time, then passes the response
 * to the view or shows the error message as a tip. Each callback first checks that a view is still
 * attached.
 */
package com.talrolio.xcliao.mvp.presenter;

import com.talrolio.xcliao.mvp.view.RedPacketDetailView;
import com.pingan.baselibs.base.lifecycle.mvp.RxPresenter;
import com.dalretec.modellib.api.ModelRepository;
import com.dalretec.modellib.data.model.UserListResp;
import com.dalretec.modellib.net.callback.SafeObserver;

/**
 * Loads who sent a red packet and who opened it.
 */
public class RedPacketDetailPresenter extends RxPresenter<RedPacketDetailView> {

    public RedPacketDetailPresenter(RedPacketDetailView view) {
        super(view);
    }

    public void loadRedPacket(String redPacketId) {
        // The timestamp is in seconds, like the other red packet requests.
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        // Registered through addSubscribe, the same way as the presenter's other requests.
        addSubscribe(ModelRepository.getRedPacketState(redPacketId, timestamp)
                .subscribeWith(new SafeObserver<UserListResp>() {
                    @Override
                    public void onSafeNext(UserListResp resp) {
                        // The view may be gone by the time the answer arrives, so each callback
                        // checks it first.
                        if (mView != null) {
                            mView.onRedPacketLoaded(resp);
                        }
                    }

                    @Override
                    public void onError(String message) {
                        if (mView != null) {
                            mView.onTipMsg(message);
                        }
                    }
                }));
    }
}
