/*
 * Hosts PreFastVideoView, whose callbacks (startMatch, waitInBackground, stopMatch) drive
 * VideoCallPresenter; the presenter answers through CallViewCallback methods that update the view.
 * On start, the activity closes the quick-match float window and then takes one of two paths. An
 * invite already accepted elsewhere opens the call at once. Otherwise, a pending invite from
 * FastVideoFloatManager is accepted unless its channel is ignored, and the user's quick-match info
 * is loaded. roomId and supeiId are the state shared between the match steps.
 */
package com.talrolio.xcliao.module.fastav;

import android.view.View;
import android.widget.FrameLayout;

import cn.valtaren.tim_lib.avchat.floatwindow.FloatWindowManager;

import com.talrolio.xcliao.R;
import com.talrolio.xcliao.module.fastav.trtc.FastAvCallManager;
import com.talrolio.xcliao.mvp.view.CallViewCallback;
import com.talrolio.xcliao.presenter.VideoCallPresenter;
import com.pingan.baselibs.base.BaseActivity;
import com.pingan.baselibs.utils.ToastUtil2;
import com.dalretec.apppublicmodule.msg.custommsg.FastVideoInviteMsg;
import com.dalretec.modellib.api.ModelRepository;
import com.dalretec.modellib.data.model.AppConfig;
import com.dalretec.modellib.data.model.FeeRateResponse;
import com.dalretec.modellib.data.model.RoomRef;
import com.dalretec.modellib.data.model.SupeiRoomInfo;
import com.dalretec.modellib.data.model.UserProfile;
import com.dalretec.rabbitapp.module.fastav.BaseFastView;

/**
 * Quick video match (速配): the user picks a price, the server creates a room and matches; an
 * accepted invite starts the video call with the caller.
 */
public class FastVideoActivity extends BaseActivity implements CallViewCallback, BaseFastView.Callback {

    private VideoCallPresenter presenter;
    private PreFastVideoView preView;
    private String roomId;
    private String supeiId;

    @Override
    public View getContentView() {
        return null;
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_fast_video;
    }

    @Override
    public void initView() {
        preView = new PreFastVideoView(this);
        preView.setCallback(this);
        FrameLayout container = findViewById(R.id.fl_fast_video);
        container.addView(preView);
    }

    @Override
    public void init() {
        // Closes the float window that waitInBackground opens, since this screen is being shown
        // again.
        FastAvCallManager.getInstance().stopFloatWindow();
        presenter = new VideoCallPresenter(this);
        // May be null; showRoomRef later replaces it with the server's room id.
        roomId = getIntent().getStringExtra("room_id");
        FastVideoInviteMsg caller = (FastVideoInviteMsg) getIntent().getSerializableExtra("caller");
        // Both the invite and the flag are needed; having only one of them falls through to the
        // normal path.
        if (caller != null && getIntent().getBooleanExtra("other_accepted", false)) {
            // The invite window has already told the server that the invite was accepted.
            showVideoInvite(caller);
            return;
        }
        FastVideoInviteMsg pending = FastVideoFloatManager.getInstance().dismissAndGetMsg();
        // An invite is accepted with "1" unless its channel is marked ignored; in either case the
        // self info is then loaded.
        if (pending != null && !FastVideoFloatManager.getInstance().isIgnored(pending.channelId)) {
            presenter.acceptVideoInvite(pending, "1");
        }
        presenter.loadSelfInfo();
    }

    @Override
    protected void onDestroy() {
        // Detached before the base teardown runs.
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }

    @Override
    public void showSelfInfo(SupeiRoomInfo roomInfo) {
        preView.bindData(ModelRepository.getCachedProfile(), roomInfo);
    }

    @Override
    public void onSelfInfoError() {
        // Without the quick-match info there is nothing to show, so the screen closes.
        ToastUtil2.showToast("速配信息加载失败");
        finish();
    }

    @Override
    public void showRoomRef(RoomRef roomRef) {
        roomId = roomRef.roomId;
        // Uses the supeiId stored by startMatch, which is the only place that sets it.
        presenter.loadCallStatus(roomId, supeiId);
    }

    @Override
    public void showFeeRate(FeeRateResponse feeRateResponse) {
        // The fee rate itself is not read; its arrival only switches the view into matching.
        preView.showMatching(true, 0);
    }

    @Override
    public void onCallError() {
        // Switches the view back out of the matching state.
        preView.showMatching(false, 0);
    }

    @Override
    public void showVideoInvite(FastVideoInviteMsg inviteMsg) {
        if (inviteMsg.caller != null) {
            // With no caller in the invite, no call starts and the screen stays as it is.
            FastAvCallManager.getInstance().startCallWithPermission(this, 2, inviteMsg.caller.userId);
        }
    }

    @Override
    public void showUserProfile(UserProfile userProfile) {
    }

    @Override
    public void showAppConfig(AppConfig appConfig) {
    }

    @Override
    public void closeActivity() {
        finish();
    }

    @Override
    public void startMatch(String supeiId) {
        // Stored for the call-status request made in showRoomRef.
        this.supeiId = supeiId;
        presenter.loadCallInfo(supeiId);
    }

    @Override
    public void waitInBackground() {
        // The server keeps matching; a match arrives later as an invite. The float window shows the
        // wait meanwhile, and a tap on it brings this screen back.
        FloatWindowManager.getInstance().setUserInfo(ModelRepository.getCachedProfile());
        FastAvCallManager.getInstance().startFloatWindow();
        finish();
    }

    @Override
    public void stopMatch(String quit) {
        // roomId may still be the intent's value, or null if no room reference has arrived yet;
        // quit is passed through unchanged.
        presenter.joinRoomInvite(roomId, quit);
        finish();
    }
}
