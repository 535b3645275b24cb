/*
 * Callbacks for the outcomes of actions on the detail page: the loaded profile and gift list,
 * block, unblock, follow and unfollow that succeeded, and a greeting that yielded a gift or failed
 * with a message.
 */
package com.talrolio.xcliao.mvp.view;

import com.dalretec.modellib.data.model.GiftInfo;
import com.dalretec.modellib.data.model.UserProfile;
import com.dalretec.modellib.data.model.gift.Gift;
import com.pingan.baselibs.base.lifecycle.mvp.TipView;

import java.util.List;

/**
 * View of a user's detail page, driven by UserBlockPresenter.
 */
public interface FriendDetailsView extends TipView {

    void getUserSuccess(UserProfile userProfile);

    void setGiftList(List<GiftInfo> list);

    void blockedSuccess();

    void unBlockedSuccess();

    void onFollowSuccess();

    void onUnfollowSuccess();

    void showGreetGift(Gift gift);

    void onGreetFailed(String msg);
}
