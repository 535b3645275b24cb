/*
 * Answers a video room invite by submitting the channel id, the fixed type "video_joinroom_invite"
 * and the caller's accept value through ModelRepository.submitCode.
 */
package com.talrolio.xcliao.presenter;

import com.talrolio.xcliao.mvp.view.InviteVideoView;
import com.pingan.baselibs.base.lifecycle.mvp.RxPresenter;
import com.dalretec.modellib.api.ModelRepository;
import com.dalretec.modellib.net.callback.SafeObserver;
import com.dalretec.modellib.net.callback.SharedInstance;

public class InviteVideoPresenter extends RxPresenter<InviteVideoView> {

    public InviteVideoPresenter(InviteVideoView mView) {
        super(mView);
    }

    public void sendVideoInvite(String channelId,String accept) {
        addSubscribe(ModelRepository.submitCode(channelId, "video_joinroom_invite", accept).subscribeWith(new SafeObserver<SharedInstance>() {
            @Override
            public void onError(String error) {
                super.onError(error);
            }

            @Override
            public void onNext(SharedInstance sharedInstance) {
                super.onNext(sharedInstance);
                // Only the exact string "1" counts as acceptance. Any other value, such as "0", is
                // still submitted but leaves the view untouched, and errors are not forwarded.
                if("1".equals(accept)){
                    mView.acceptInvite();
                }
            }
        }));
    }
}
