/*
 * Runs the shared side of a one-to-one call screen; subclasses supply the layout and the views.
 * The subclass's getContentViewId calls initCallState, which refuses the launch while the shared
 * call engine still waits for an earlier call screen to close. init reads the peer's UserModel
 * from the intent and registers this screen as a listener on the engine. If isOutgoing, it rings
 * and asks the presenter for the peer profile; otherwise it joins a room first, and showJoinInfo
 * stores the room data and then fetches the profile. Every close goes through finish: it hangs up,
 * reopens the main activity if needed and flags the engine.
 */
package cn.valtaren.tim_lib.avchat;

import android.Manifest;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.os.IBinder;
import android.os.Vibrator;
import android.view.WindowManager;

import com.pingan.baselibs.base.ActivityStack;
import com.pingan.baselibs.base.BaseActivity;
import com.dalretec.apppublicmodule.permission.PermissionUtils2;
import com.pingan.baselibs.utils.StatusBarUtil;
import com.pingan.baselibs.utils.ToastUtil2;
import com.dalretec.apppublicmodule.dialog.ConfirmDialog;
import com.dalretec.apppublicmodule.router.AppRouterHolder;
import com.dalretec.modellib.api.ModelRepository;
import com.dalretec.modellib.data.model.UserProfile;
import com.tencent.liteav.login.UserModel;
import com.tencent.liteav.model.ITRTCAVCall;
import com.tencent.liteav.model.TRTCAVCallImpl;
import com.tencent.liteav.model.TRTCAVCallListener;
import com.tencent.qcloud.tim.uikit.modules.chat.C2CChatManagerKit;
import com.tencent.qcloud.tim.uikit.utils.PermissionUtils;
import com.tencent.qcloud.tim.uikit.utils.TUIKitLog;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import cn.valtaren.tim_lib.ActivityTracker;
import cn.valtaren.tim_lib.avchat.floatwindow.FloatWindowManager;
import cn.valtaren.tim_lib.avchat.presenter.JoinRoomPresenter;
import cn.valtaren.tim_lib.avchat.presenter.JoinRoomView;

import common.util.log.Logger;

import java.util.List;

import org.json.JSONObject;

/**
 * 通话界面的父类activity
 *
 */
public abstract class BaseAvCallActivity extends BaseActivity<JoinRoomPresenter> implements JoinRoomView, TRTCAVCallListener, AvCallController {

    protected static final String TAG = BaseAvCallActivity.class.getSimpleName();

    /**
     * TYPE_CALLING is also the default when the intent has no EXTRA_TYPE, and it is the only value
     * that makes init set isOutgoing.
     */
    public static final int TYPE_CALLING = 1;
    public static final int TYPE_BEING_CALLED = 2;
    public static final String EXTRA_TYPE = "type";
    public static final String EXTRA_USER_MODEL = "user_model";
    /**
     * The extra that init reads depends on the type: isOutgoing reads
     * EXTRA_BEING_CALLED_USER_MODEL, and every other type reads EXTRA_USER_MODEL.
     */
    public static final String EXTRA_BEING_CALLED_USER_MODEL = "beingcall_user_model";

    /**
     * Holds the shared engine from TRTCAVCallImpl.sharedInstance. init sets it only after the peer
     * model is found, so finish and onDestroy null-check it.
     */
    protected ITRTCAVCall callManager;
    protected C2CChatManagerKit chatManager;
    protected String remoteUserId;

    protected UserProfile remoteUser;
    protected UserProfile selfUser;

    protected int callType;
    protected Vibrator vibrator; // 震动
    protected Ringtone ringtone; // 普通铃声
    protected boolean isInFloatWindow; // 是否在 悬浮窗
    /**
     * rejectCall and hangupCall clear it. onBackPressed uses it to choose between collapsing the
     * screen and hanging up.
     */
    public boolean isInCall; // 是否在通话状态中
    protected boolean isOutgoing;
    /**
     * Set by initCallState. init, and the subclass init after it, return early when it is false.
     */
    protected boolean canStart; // 是否能通话
    /**
     * roomId, roomInfo and roomExtra are filled only by showJoinInfo and read by startInviting. On
     * the isOutgoing path, which never joins a room, they keep their defaults (0 and null).
     */
    private int roomId;

    private String roomInfo;
    private String roomExtra;


    protected ServiceConnection serviceConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName arg0, IBinder arg1) {
            // arg1 为 service 与 activity 通信的桥梁
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {

        }
    };
    protected boolean hasCameraPermission;

    protected void showWaitingResponseView() {

    }

    protected void showCallingView() {

    }

    @Override
    public void showControlPanel() {

    }


    /**
     * 主动挂断
     */
    @Override
    public void rejectCall() {
        // Stops the ringing and rejects through the engine. finish then also calls hangup on the
        // same engine.
        isInCall = false;

        //不响应来电
        vibrator.cancel();
        ringtone.stop();

        callManager.reject();
        finish();
    }


    @Override
    protected boolean showTitleBar() {
        return false;
    }

    @Override
    public int getCallType() {
        // The base value 0 is overridden by subclasses. init passes the result to the float window
        // manager, and startInviting passes it to callManager.call.
        return 0;
    }

    /**
     * Keeps the screen on and lets the call screen show over the lock screen and wake the display.
     * initView applies these flags.
     */
    private void setWindowFlags() {
        getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON //The screen stays on
                        | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                        | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                        | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
        );
    }


    /**
     * Makes onStart push this screen onto the ActivityStack temp list only once.
     */
    private boolean isFirstStart = true; // 第一次onStart，并且没有执行onStop


    /**
     * Returns whether this call screen may run and must be called before init. finish sets the
     * engine's waiting flag; while that flag is set, this launch is dropped: the main activity is
     * opened, this screen closes, and the status bar is not styled.
     */
    protected boolean initCallState() {
        callType = getIntent().getIntExtra(EXTRA_TYPE, TYPE_CALLING);

        TRTCAVCallImpl tc = (TRTCAVCallImpl) TRTCAVCallImpl.sharedInstance(this);
        boolean callBeenHangUp = tc.isWaitingLastActivityFinished();
        if (callBeenHangUp) {
            try {
                Class c = AppRouterHolder.getRouter().getMainActivityClass();
                Intent _intent = new Intent(this, c);
                startActivity(_intent);
                TUIKitLog.w(TAG, "ignore activity launch");
                finish();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // canStart becomes false even if opening the main activity threw, so init still closes
            // the screen.
            canStart = false;
            return canStart;
        } else {
            canStart = true;
        }
        //通话界面状态栏不使用黑色字体
        isStatusBarTextBlack = false;
        StatusBarUtil.applyStatusBar(this);
        return canStart;
    }

    /**
     * Confirm sends the user to the system overlay settings. Cancel does nothing, and the screen
     * stays in full size.
     */
    protected void showFloatPermissionDialog() {
        ConfirmDialog.create(this, null, "缩小画面悬浮展示，需要使用【悬浮窗】权限，是否前往设置？",
                false, new ConfirmDialog.ConfirmCallback() {
                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onConfirm() {
                        PermissionUtils2.openOverlaySettings(BaseAvCallActivity.this);
                    }
                }).show();
    }

    @Override
    public void showJoinInfo(int roomId, String roomInfo, String roomExtra) {

        // A roomId of 0 counts as a failed lookup: a toast is shown and the call is hung up
        // instead of fetching the peer.
        if (roomId == 0) {
            ToastUtil2.show("获取房间信息异常，请稍后重试");
            hangupCall();
            return;
        }
        this.roomInfo = roomInfo;
        this.roomExtra = roomExtra;
        this.roomId = roomId;
        // The fetch ends in the subclass's getUserSuccess or getUserFailed, which reach
        // startInviting with the room fields set here.
        presenter.fetchUserInfo(remoteUserId);
    }

    @Override
    public void finish() {
        // Every close path hangs up the engine here, even after rejectCall or hangupCall already
        // did so.
        if (callManager != null) {
            callManager.hangup();
        }

        if (AppRouterHolder.getRouter() != null) {
            Class c = AppRouterHolder.getRouter().getMainActivityClass();
            // The main activity is started only when the ActivityStack does not hold it, so
            // closing the call does not leave the user with no screen.
            if (!ActivityStack.getInstance().hasActivity(c)) {
                Intent intent = new Intent(this, c);
                startActivity(intent);
            }
        }
        Logger.debug("setWaitingLastActivityFinished waiting = ");
        TRTCAVCallImpl tc = (TRTCAVCallImpl) TRTCAVCallImpl.sharedInstance(this);
        // This flag is what initCallState checks, so a new call screen launched right after this
        // close is refused.
        tc.setWaitingLastActivityFinished(true);
        super.finish();
    }

    @Override
    public void init() {

        if (!canStart) {
            finish();
            return;
        }
        /**初始化im*/
        isInCall = true;
        chatManager = new C2CChatManagerKit();
        FloatWindowManager.getInstance().setCallType(getCallType());

        NotificationManager manager = (NotificationManager) getSystemService(
                Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            // Clears every notification this app has posted, including any incoming-call notice.
            manager.cancelAll();
        }
        // Checked once, for the camera and the microphone together. The subclass reads it to
        // decide whether to open the local preview.
        hasCameraPermission = PermissionUtils.checkPermission(this, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        ringtone = RingtoneManager.getRingtone(this, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE));

        selfUser = ModelRepository.getCachedProfile();

        Intent intent = getIntent();
        //呼叫端&被呼叫端 通过type字段进行区分。
        isOutgoing = callType == TYPE_CALLING;

        UserModel model;
        if (isOutgoing) {
            model = (UserModel) intent.getSerializableExtra(EXTRA_BEING_CALLED_USER_MODEL);
            //响铃
            vibrator.vibrate(new long[]{0L, 1000L, 1000L}, 0);
            ringtone.play();
        } else {
            model = (UserModel) intent.getSerializableExtra(EXTRA_USER_MODEL);
        }

        // A missing peer model ends the call. callManager is still unset here, so the screen is
        // closed directly instead of through hangupCall.
        if (model == null) {
            isInCall = false;
            finish();
            return;
        }
        //IM初始化
        callManager = TRTCAVCallImpl.sharedInstance(BaseAvCallActivity.this);
        callManager.addListener(this);

        remoteUserId = model.userId;
        callManager.SetRemoteUserID(remoteUserId);

        // isOutgoing goes straight to the profile. The other side first joins a room, so that
        // showJoinInfo has a room id before the profile arrives.
        if (isOutgoing) {
            presenter.fetchUserInfo(remoteUserId);
        } else {
            presenter.joinRoom(remoteUserId);
        }

        // onDestroy clears this flag again.
        AvCallManager.getInstance().setInCallScreen(true);

    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        presenter = new JoinRoomPresenter(this);
    }

    @Override
    public void initView() {
        setWindowFlags();
    }


    @Override
    public void onJoinError(String err) {
        ToastUtil2.show("获取房间信息异常：" + err);
        hangupCall();
    }


    @Override
    public void onBackPressed() {
        // While a call runs, back goes to showControlPanel, which the video subclass uses to
        // collapse into the float window. Otherwise back hangs up.
        if (isInCall) {
            // 收起至悬浮框
            showControlPanel();
        } else {
            hangupCall();
        }
    }

    @Override
    public void onCallEnd() {
        finish();
    }

    /**
     * 取消通话回调
     */
    @Override
    public void onCallingCancel() {
        // remoteUser stays null if the profile never loaded, so the name part of the toast is then
        // empty.
        ToastUtil.toastLongMessage((remoteUser != null ? remoteUser.nickName : "") + " 取消了通话");
        finish();
    }

    /**
     * 无应答回调
     */
    @Override
    public void onCallingTimeout() {
        ToastUtil.toastLongMessage((remoteUser != null ? remoteUser.nickName : "") + " 通话超时");
        finish();
    }

    @Override
    public void onError(int errCode, String errMsg) {
        // Error -1301 only shows a toast; the call keeps running.
        if (errCode == -1301) {
            ToastUtil.toastLongMessage("打开摄像头失败，请检查摄像头权限是否开启");
        } else if (errCode >= 120200 && errCode <= 130000) {
            try {
                JSONObject j = new JSONObject(errMsg);
                int code = (int) j.get("code");
                if (code == 201 || code == 200) {
                    finish();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            ToastUtil.toastLongMessage("通话错误[" + errCode + "]:" + errMsg);
            finish();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // chatManager exists only when init got past the canStart check.
        if (chatManager != null) {
            chatManager.destroyChat();
            chatManager = null;
        }
        AvCallManager.getInstance().setInCallScreen(false);
        FloatWindowManager.getInstance().release();
        ActivityStack.getInstance().removeTempActivity(this);
        // The float window is closed only if this screen had moved into it.
        if (isInFloatWindow) {
            AvCallManager.getInstance().closeFloatWindow();
        }
        if (vibrator != null) {
            vibrator.cancel();
        }
        if (ringtone != null) {
            ringtone.stop();
        }

        if (callManager != null) {
            callManager.closeCamera();
            callManager.removeListener(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The tracker reports "none" while paused and "av_team" with the peer id while resumed.
        ActivityTracker.getInstance().setCurrentSession("none", null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ActivityTracker.getInstance().setCurrentSession("av_team", remoteUserId);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Pushed once at the first start. The video subclass pushes again on each onStop, and
        // showControlPanel removes it.
        if (isFirstStart) {
            Logger.info("addSingleInstanceActivity");
            ActivityStack.getInstance().pushTempActivity(this);
            isFirstStart = false;
        }
    }

    @Override
    public void openCamera() {

    }

    /**
     * 挂断并关闭界面
     */
    @Override
    public void hangupCall() {
        // Hangs up explicitly; finish then hangs up again and flags the engine.
        isInCall = false;
        callManager.hangup();
        finish();
    }

    @Override
    public void outsideFinish() {
        hangupCall();
    }

    @Override
    public void dismissWaiting() {
        // Accepts the pending call: stops the ring and vibration, tells the engine to accept, then
        // shows the in-call view.
        vibrator.cancel();
        ringtone.stop();
        callManager.accept();
        showCallingView();
    }

    /**
     * 开始呼叫
     */
    protected void startInviting() {
        // The peer profile is required; without it the screen closes instead of placing the call.
        if (remoteUser == null) {
            ToastUtil2.show("获取对方信息异常");
            finish();
            return;
        }
        // Uses the room id, info and extra stored by showJoinInfo.
        callManager.call(remoteUserId, roomId, getCallType(), roomInfo, roomExtra);
    }

    @Override
    public C2CChatManagerKit getChatManager() {
        return chatManager;
    }


    @Override
    public void closeCamera() {

    }

    @Override
    public void onInvited(String sender, List<String> userIdList, boolean isFromGroup, int callType) {
    }

    @Override
    public void onUserAudioAvailable(String userId, boolean isVideoAvailable) {

    }

    @Override
    public void onGroupCallInviteeListUpdate(List<String> userIdList) {

    }

    @Override
    public void onSnapshotVideo(Bitmap snapshotVideo) {
    }


    @Override
    public ITRTCAVCall getAvCall() {
        return callManager;
    }
}
