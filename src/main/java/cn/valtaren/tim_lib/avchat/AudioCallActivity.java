/*
 * Runs the audio-only call screen. Once the peer's profile arrives it shows a waiting view with
 * the peer's blurred avatar and nickname, and when the peer joins it swaps to the control view and
 * starts the floating-window timer. Busy, no-answer and reject events only show toasts. Minimizing
 * moves the task to the background behind a floating window, and restarting the activity closes
 * that window; isInFloatWindow is the flag these two steps share.
 */
package cn.valtaren.tim_lib.avchat;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.valtaren.tim_lib.ActivityTracker;
import cn.valtaren.tim_lib.avchat.floatwindow.FloatWindowManager;
import cn.valtaren.tim_lib.avchat.view.AvCallWaitingView;
import cn.valtaren.tim_lib.avchat.view.AvChatControlView;

import com.pingan.baselibs.base.ActivityStack;
import com.pingan.baselibs.utils.DensityUtil;
import com.pingan.baselibs.utils.ImageLoader2;
import com.pingan.baselibs.utils.ToastUtil2;
import com.dalretec.apppublicmodule.msg.custommsg.BaseCustomMsg;
import com.dalretec.modellib.data.model.UserProfile;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.Map;

import jp.wasabeef.glide.transformations.CropCircleWithBorderTransformation;

public class AudioCallActivity extends BaseAvCallActivity {
    @BindView(R.id.bg_head)
    ImageView bgHead;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_nick)
    TextView tvNick;
    @BindView(R.id.v_waiting)
    AvCallWaitingView vWaiting;
    @BindView(R.id.v_control)
    AvChatControlView v_control;

    @Override
    public int getContentViewId() {
        // Uses the audio layout only when initCallState() succeeds and returns 0 otherwise.
        return initCallState() ? R.layout.activity_audio_call : 0;
    }

    @Override
    public void getUserSuccess(UserProfile user) {
        // A null profile means the peer could not be loaded: a toast is shown and hangupCall runs
        // instead of showing the waiting view.
        if (user != null) {
            remoteUser = user;
            showWaitingResponseView();
            // Only incoming calls run startInviting here, after the waiting view has been filled;
            // outgoing calls skip it.
            if (!isOutgoing) startInviting();
            // Registers the peer with chatManager as the current chat, with type 1 and the id and
            // nickname taken from the profile.
            ChatInfo chatInfo = new ChatInfo();
            chatInfo.setType(1);
            chatInfo.setId(user.userId);
            chatInfo.setChatName(user.nickName);
            chatManager.setCurrentChatInfo(chatInfo);
        } else {
            ToastUtil2.showToast("获取用户信息失败，请稍后重试");
            hangupCall();
        }
    }

    @Override
    public void init() {
        super.init();
        // When canStart is false, the views' callbacks and the call type are left unset.
        if (!canStart) return;
        vWaiting.setOptionCallback(this);
        v_control.setAvChatUICallback(this);
        // Type 1 is the audio value: getCallType returns the same number, and the select dialog
        // passes 1 for its audio button.
        AvCallManager.getInstance().setCallType(1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each view is null-checked, then the control view is released and the waiting view's
        // callback is cleared so it no longer points at this finishing activity.
        if (v_control != null) {
            v_control.release();
        }
        if (vWaiting != null) {
            vWaiting.setOptionCallback(null);
        }
    }

    @Override
    public void onLineBusy(String s) {
        // Posted with runOnUiThread so the toast shows on the main thread whatever thread delivers
        // the callback; onNoResp and onReject follow the same pattern.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtil.toastLongMessage("对方正在通话中");
            }
        });
    }

    @Override
    public void onNoResp(String s) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtil.toastLongMessage("对方无应答");
            }
        });
    }

    @Override
    public void onReject(String s) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtil.toastLongMessage("对方拒绝通话");
            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // 正在电话中，点击回到通话界面
        if (isInFloatWindow) {
            isInFloatWindow = false;
            AvCallManager.getInstance().closeFloatWindow();
        }
    }

    @Override
    public void onUserEnter(String userId) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // 启动计时器
                FloatWindowManager.getInstance().startTimer();
                showCallingView();
            }
        });
    }

    @Override
    public void showControlPanel() {
        super.showControlPanel();
        // The peer profile is handed to the float window before the service is bound, so the
        // window knows which user the call is with. Without float permission the user is asked for
        // it instead, and the screen stays in front.
        if (ActivityTracker.getInstance().hasFloatPermission()) {
            ActivityStack.getInstance().removeTempActivity(this);
            // 移动到后台
            isInFloatWindow = true;
            moveTaskToBack(true);
            FloatWindowManager.getInstance().setUserInfo(remoteUser);
            AvCallManager.getInstance().bindFloatWindowService(null);
        } else {
            showFloatPermissionDialog();
        }
    }

    /**
     * 显示通话显示界面
     */
    @Override
    protected void showCallingView() {
        vWaiting.setVisibility(View.GONE);
        v_control.setVisibility(View.VISIBLE);
    }

    @Override
    public void onUserLeave(String s) {
    }

    @Override
    public void getUserFailed(String msg) {
    }

    @Override
    public void onUserVoiceVolume(Map<String, Integer> volumeMap) {

    }

    @Override
    public void onUserVideoAvailable(String s, boolean b) {

    }

    @Override
    public int getCallType() {
        return 1;
    }

    /**
     * 显示等待响应界面
     */
    @Override
    protected void showWaitingResponseView() {
        super.showWaitingResponseView();
        // Requires remoteUser to be set; getUserSuccess assigns it just before calling this. The
        // background gets a blur of radius 50 and the head a circular crop with a 1dp white
        // border, and both panels receive the peer and the call direction.
        ImageLoader2.getInstance().loadImage(remoteUser.avatar, bgHead, new jp.wasabeef.glide.transformations.BlurTransformation(50));
        ImageLoader2.getInstance().loadImage(remoteUser.avatar, ivHead, new CropCircleWithBorderTransformation(DensityUtil.dpToPx(1.0F), Color.WHITE));
        tvNick.setText(remoteUser.nickName);
        vWaiting.setPeerInfo(remoteUser, isOutgoing);
        v_control.setPeerInfo(remoteUser, isOutgoing);
    }

    @Override
    public void onNewCmdMsg(BaseCustomMsg msg) {

    }

    @Override
    public void updateCallState(boolean isConnect, String cId) {
    }
}
