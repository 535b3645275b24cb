/*
 * Holds process-wide call state (whether the call screen is showing, whether the float window is
 * open, the call type) and launches the audio and video call activities. Outgoing calls go through
 * startCall, which asks for permissions and then starts the activity with "type" 2 and
 * "user_model". Incoming calls start it with "type" 1 and "beingcall_user_model". Each call launch
 * first sets TRTCAVCallImpl's waiting-last-activity-finished flag to false. The float window
 * service is bound and started by bindFloatWindowService, which keeps the service once connected,
 * and closeFloatWindow stops it, unbinds it and drops that reference.
 */
package cn.valtaren.tim_lib.avchat;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import cn.valtaren.tim_lib.avchat.floatwindow.AvFloatWindowService;

import com.pingan.baselibs.AppContext;
import com.dalretec.apppublicmodule.permission.PermissionUtils2;
import com.tencent.liteav.login.UserModel;
import com.tencent.liteav.model.TRTCAVCallImpl;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;

import common.util.log.Logger;

public class AvCallManager {

    /**
     * Created lazily by getInstance and shared by every caller in the process.
     */
    private static AvCallManager instance;

    private boolean inCallScreen = false;
    // 视频小窗口是否显示
    private boolean floatWindowOpen = false;

    /**
     * Only stored and returned here; startCall takes its own type argument and does not read this
     * field.
     */
    private int callType;

    /**
     * Null until the connection made in bindFloatWindowService reports connected; cleared again on
     * disconnect or by closeFloatWindow.
     */
    private AvFloatWindowService floatWindowService;

    /**
     * Kept so closeFloatWindow can unbind the same connection; each bindFloatWindowService call
     * replaces it.
     */
    private ServiceConnection serviceConnection;

    public static AvCallManager getInstance(){
        if(instance == null){
            synchronized (AvCallManager.class){
                if(instance == null){
                    instance = new AvCallManager();
                }
            }
        }
        return instance;
    }

    public boolean isInCallScreen() {
        return inCallScreen;
    }

    public boolean isFloatWindowOpen() {
        return floatWindowOpen;
    }

    /**
     * Stops the service, then unbinds; the unbind is skipped only when bindFloatWindowService was
     * never called. floatWindowOpen is left unchanged, so callers reset it through
     * setFloatWindowOpen.
     */
    public void closeFloatWindow(){
        Intent intent = new Intent(AppContext.getContext(), AvFloatWindowService.class);
        AppContext.getContext().stopService(intent);
        if(serviceConnection != null){
            AppContext.getContext().unbindService(serviceConnection);
        }
        floatWindowService = null;
    }

    private void startAudioCall(Context context, UserModel userModel) {
        Intent intent = new Intent(context, AudioCallActivity.class);
        // "type" 2 marks the caller side and travels with "user_model"; the incoming-call
        // launchers use 1 with "beingcall_user_model".
        intent.putExtra("type", 2);
        intent.putExtra("user_model", userModel);
        // FLAG_ACTIVITY_NEW_TASK lets the activity start from a Context that is not an Activity,
        // such as the application context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private void startVideoCall(Context context, UserModel userModel) {
        Logger.log("startVideoCall");
        Intent intent = new Intent(context, VideoCallActivity.class);
        intent.putExtra("type", 2);
        intent.putExtra("user_model", userModel);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public void setFloatWindowOpen(boolean open){
        floatWindowOpen = open;
    }

    public void setInCallScreen(boolean inCallScreen) {
        this.inCallScreen = inCallScreen;
    }

    public void startBeingAudioCallById(Context context, String callUserId){
        TRTCAVCallImpl manager = (TRTCAVCallImpl) TRTCAVCallImpl.sharedInstance(context);
        // Resets the flag on the shared TRTC instance before the screen opens, the same as in
        // every other launcher here.
        manager.setWaitingLastActivityFinished(false);
        Intent intent = new Intent(context, AudioCallActivity.class);
        intent.putExtra("type", 1);
        intent.putExtra("beingcall_user_model", createUserModel(callUserId));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public int getCallType() {
        return callType;
    }

    public void setCallType(int callType) {
        this.callType = callType;
    }

    /**
     * type 1 opens the audio screen and type 2 the video screen; any other value opens nothing.
     * The activity starts only from the permission success callback.
     */
    public void startCall(final Activity activity, final int type, String callUserId) {
        final UserModel user = createUserModel(callUserId);
        TRTCAVCallImpl manager = (TRTCAVCallImpl) TRTCAVCallImpl.sharedInstance(activity);
        manager.setWaitingLastActivityFinished(false);

        PermissionUtils2.requestAllPermissions(activity, new PermissionUtils2.SuccessCallback() {
            @Override
            public void onRequestSuccess() {
                if(type == 1){
                    startAudioCall(activity, user);
                }else if(type == 2){
                    startVideoCall(activity, user);
                }
            }
        });
    }

    public UserModel createUserModel(String callUserId) {
        UserModel user = new UserModel();
        user.userId = callUserId;
        // The signature comes from TUIKit's general config, not from anything tied to callUserId.
        user.userSig = TUIKitConfigs.getConfigs().getGeneralConfig().getUserSig();
        return user;
    }

    /**
     * Same as startBeingVideoCall, except that the UserModel is built from the id with
     * createUserModel.
     */
    public void startBeingVideoCallById(Context context, String callUserId){
        TRTCAVCallImpl manager = (TRTCAVCallImpl) TRTCAVCallImpl.sharedInstance(context);
        manager.setWaitingLastActivityFinished(false);
        Intent intent = new Intent(context, VideoCallActivity.class);
        intent.putExtra("type", 1);
        intent.putExtra("beingcall_user_model", createUserModel(callUserId));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public void startBeingVideoCall(Context context, UserModel userModel){
        Logger.log("beingVideoCall");
        TRTCAVCallImpl manager = (TRTCAVCallImpl) TRTCAVCallImpl.sharedInstance(context);
        manager.setWaitingLastActivityFinished(false);
        Intent intent = new Intent(context, VideoCallActivity.class);
        intent.putExtra("type", 1);
        intent.putExtra("beingcall_user_model", userModel);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public void startBeingAudioCall(Context context, UserModel userModel){
        TRTCAVCallImpl manager = (TRTCAVCallImpl) TRTCAVCallImpl.sharedInstance(context);
        manager.setWaitingLastActivityFinished(false);
        Intent intent = new Intent(context, AudioCallActivity.class);
        intent.putExtra("type", 1);
        intent.putExtra("beingcall_user_model", userModel);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public AvFloatWindowService getFloatWindowService() {
        return floatWindowService;
    }

    /**
     * 绑定小窗口服务
     */
    public void bindFloatWindowService(final VideoCallActivity.BlurRenderCallback callback) {
        Intent intent = new Intent(AppContext.getContext(), AvFloatWindowService.class);

        serviceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                // The service reference is stored before the callback fires, so onBlurRenderReady
                // can already read it through getFloatWindowService.
                AvCallManager.this.floatWindowService = ((AvFloatWindowService.LocalBinder) service).getService();
                if(callback != null){
                    callback.onBlurRenderReady();
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                AvCallManager.this.floatWindowService = null;
            }
        };

        // Binding with BIND_AUTO_CREATE creates the service, and startService keeps it running
        // apart from the binding. That is why closeFloatWindow both stops and unbinds it.
        AppContext.getContext().bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
        AppContext.getContext().startService(intent);

    }
}
