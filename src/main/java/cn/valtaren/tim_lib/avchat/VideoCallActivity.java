/*
 * Implements the video call screen on top of the base call flow, using a video layout manager with
 * one cell per user. getUserSuccess builds the local preview and the peer info. onUserEnter adds
 * the peer's cell, and onUserVideoAvailable connects the engine's remote rendering to it.
 * showControlPanel moves the peer's video view into FloatWindowManager and binds the float
 * service; onRestart puts that view back into the peer's cell. Masks are blurred through the
 * engine on cells and on the float window, and snapshots from the engine are saved as JPEG files
 * and sent through the presenter. Callbacks that change the layout cells (user enter, leave, busy,
 * no response, reject) are posted with runOnUiThread.
 */
package cn.valtaren.tim_lib.avchat;

import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;

import cn.valtaren.tim_lib.avchat.floatwindow.AvFloatWindowService;
import cn.valtaren.tim_lib.avchat.floatwindow.FloatWindowManager;
import cn.valtaren.tim_lib.avchat.view.AvCallWaitingView;
import cn.valtaren.tim_lib.avchat.view.AvChatControlView;

import com.luck.picture.lib.tools.PictureFileUtils;
import com.pingan.baselibs.base.ActivityStack;
import com.pingan.baselibs.utils.ImageLoader2;
import com.pingan.baselibs.utils.ToastUtil2;
import com.dalretec.apppublicmodule.msg.custommsg.BaseCustomMsg;
import com.dalretec.modellib.api.CallRepository;
import com.dalretec.modellib.base.UserCacheManager;
import com.dalretec.modellib.data.model.AppConfig;
import com.dalretec.modellib.data.model.Guardian;
import com.dalretec.modellib.data.model.ServerConfig;
import com.dalretec.modellib.data.model.UserProfile;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.liteav.login.UserModel;
import com.tencent.liteav.trtcvideocalldemo.ui.videolayout.TRTCVideoLayout;
import com.tencent.liteav.trtcvideocalldemo.ui.videolayout.TRTCVideoLayoutManager;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.utils.PermissionUtils;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.tencent.rtmp.ui.TXCloudVideoView;

import cn.valtaren.tim_lib.ActivityTracker;

import io.reactivex.observers.DisposableSingleObserver;

import java.io.File;
import java.util.Map;

public class VideoCallActivity extends BaseAvCallActivity {

    private static final String TAG2 = VideoCallActivity.class.getSimpleName();

    @BindView(2131428134)
    AvCallWaitingView vWaiting;

    @BindView(2131428125)
    AvChatControlView v_control;


    /**
     * Runs once the float window service can render. If the mask was visible at collapse, the
     * float window's mask view is registered for blur, so masked video stays blurred in the small
     * window.
     */
    BlurRenderCallback blurCallback = new BlurRenderCallback(){
        @Override
        public void onBlurRenderReady() {
            if(FloatWindowManager.getInstance().isMaskVisible()){
                ImageView mskView = AvCallManager.getInstance().getFloatWindowService().getMaskView();
                callManager.addBlurRenderView(mskView);
            }
        }
    };

    @BindView(2131428037)
    TRTCVideoLayoutManager mLayoutManagerTrtc;

    @Override
    public void closeCamera() {
        // The local cell is found by the self user id. If no cell exists yet, nothing changes, and
        // the engine camera stays as it is too.
        TRTCVideoLayout videoLayout = mLayoutManagerTrtc.findCloudViewView(selfUser.userId);
        if (videoLayout == null) {
            return;
        }
        videoLayout.setVideoAvailable(false, true, "摄像头已关闭");
        callManager.closeCamera();
    }

    public interface BlurRenderCallback{
        void onBlurRenderReady();
    }

    @Override
    public int getContentViewId() {
        // Returning 0 means no layout for a refused launch; init then closes the screen.
        if(initCallState()){
            return R.layout.activity_video_call;
        }else {
            return 0;
        }

    }

    @Override
    public void getUserFailed(String s) {
        ToastUtil2.show(s);
        hangupCall();
    }

    @Override
    public void getUserSuccess(UserProfile userProfile) {
        // Reached after fetchUserInfo. Only the side that is not isOutgoing places the call, using
        // the room it joined earlier. The C2C chat info points chatManager at the peer.
        if (userProfile != null) {
            remoteUser = userProfile;
            showWaitingResponseView();
            if (!isOutgoing) {
                startInviting();
            }
            ChatInfo chatInfo = new ChatInfo();
            chatInfo.setType(V2TIMConversation.V2TIM_C2C);
            chatInfo.setId(userProfile.userId);
            chatInfo.setChatName(userProfile.nickName);
            chatManager.setCurrentChatInfo(chatInfo);
        } else {
            ToastUtil2.show("获取用户信息失败，请稍后重试");
            hangupCall();
        }
    }

    @Override
    public void init() {
        super.init();
        // super.init may already have closed the screen, so the views are not touched then.
        if(!canStart){
            return;
        }
        vWaiting.setOptionCallback(this);
        v_control.setAvChatUICallback(this);
        // 2 is the same value that getCallType returns.
        AvCallManager.getInstance().setCallType(2);
        mLayoutManagerTrtc.hideAllAudioVolumeProgressBar();
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(vWaiting != null){
            vWaiting.setOptionCallback(null);
        }

        if(v_control != null){
            v_control.release();
        }
    }


    @Override
    public void onLineBusy(String userId) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Removes the peer's cell, then shows why the call did not connect.
                mLayoutManagerTrtc.recyclerCloudViewView(userId);
                ToastUtil.toastLongMessage("对方正在通话中");
            }
        });
    }

    @Override
    public void onNoResp(String userId) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mLayoutManagerTrtc.recyclerCloudViewView(userId);
                ToastUtil.toastLongMessage("对方无应答");
            }
        });
    }

    @Override
    public void onReject(String userId) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mLayoutManagerTrtc.recyclerCloudViewView(userId);
                ToastUtil.toastLongMessage("对方拒绝通话");
            }
        });
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Request code 11: when the first permission is granted, openCamera reopens the local
        // camera preview.
        if (requestCode == 11) {
            // Only the first result is checked; anything else opens the manual-settings dialog.
            if (grantResults.length > 0 && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                openCamera();
            } else {
                PermissionUtils.showPermissionDialog(this, "权限被禁用，当前功能无法正常使用，请手动设置");
            }
        }
    }


    @Override
    protected void onRestart() {
        super.onRestart();
        // Only runs after a collapse. The float window's video frame is put back as the first
        // child of the cell found by remoteUserId, then the float window is closed.
        if (isInFloatWindow) {
            // 把悬浮窗中的画面放回通话界面
            TRTCVideoLayout selfVideoLayout =
                    mLayoutManagerTrtc.findCloudViewView(remoteUserId);
            FrameLayout floatWindowVideo = FloatWindowManager.getInstance().getVideoView();
            if (floatWindowVideo != null) {
                ((ViewGroup) floatWindowVideo.getParent()).removeView(floatWindowVideo);
                selfVideoLayout.addView(floatWindowVideo, 0);
            }
            isInFloatWindow = false;
            AvCallManager.getInstance().closeFloatWindow();
        }

    }

    @Override
    public void onSnapshotVideo(Bitmap snapshotVideo) {
        // Returns quietly when the bitmap is null, the screen is finishing, the self profile is
        // missing or the save failed.
        if(snapshotVideo == null){
            return;
        }
        if(isFinishing()){
            return;
        }
        if(selfUser == null){
            return;
        }
        File file =  saveSnapshot(snapshotVideo);
        if(file == null){
            return;
        }
        AppConfig sessionInfo = UserCacheManager.getInstance().getSessionInfo();
        if(sessionInfo!=null) {
            ServerConfig config = sessionInfo.config;
            if(config!=null) {
                // Sends the saved file path and the engine's current room id to the address in the
                // session's server config. Nothing is sent without session info or config.
                presenter.sendCallStatus(config.pron.addr,file.getAbsolutePath(),String.valueOf(callManager.getCurRoomId()));
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pushed again on every stop; showControlPanel removes it when collapsing.
        ActivityStack.getInstance().pushTempActivity(this);
    }

    @Override
    public void onUserEnter(String userId) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The peer has joined: the float window timer starts, the control view replaces
                // the waiting view, and the peer's cell is added with video off until
                // onUserVideoAvailable.
                FloatWindowManager.getInstance().startTimer();
                showCallingView();

                TRTCVideoLayout trtcVideoLayout = allocVideoLayout(remoteUser, true);
                if (trtcVideoLayout == null) {
                    return;
                }
                trtcVideoLayout.setVideoAvailable(false, false, null);
            }
        });
    }

    @Override
    public void onUserLeave(String userId) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mLayoutManagerTrtc.recyclerCloudViewView(userId);
            }
        });
    }

    @Override
    public void onUserVideoAvailable(String userId, boolean isVideoAvailable) {
        // Without a cell for this user the update is ignored. Otherwise the cell, the float window
        // and the engine's remote rendering follow the flag together.
        TRTCVideoLayout trtcVideoLayout = mLayoutManagerTrtc.findCloudViewView(userId);
        if (trtcVideoLayout != null) {
            trtcVideoLayout.setVideoAvailable(isVideoAvailable, false, isVideoAvailable ? null : "对方摄像头已关闭");
            FloatWindowManager.getInstance().setVideoAvailable(isVideoAvailable);
            if (isVideoAvailable) {
                callManager
                        .startRemoteView(userId, trtcVideoLayout.getVideoView());
            } else {
                callManager.stopRemoteView(userId);
            }
        }
    }


    @Override
    public void openCamera() {

        // Reopens the local preview, for example after the camera permission is granted.
        TRTCVideoLayout selfVideoLayout = mLayoutManagerTrtc.findCloudViewView(selfUser.userId);
        if (selfVideoLayout == null) {
            return;
        }
        selfVideoLayout.setVideoAvailable(true, true,null);
        callManager.openCamera(true, selfVideoLayout.getVideoView());
    }

    @Override
    public void showControlPanel() {

        // Without overlay permission the screen only prompts and stays in full size.
        if (!ActivityTracker.getInstance().hasFloatPermission()) {
            showFloatPermissionDialog();
            return;
        }
        // The screen leaves the temp list and moves its task to the back before the float window
        // is prepared.
        ActivityStack.getInstance().removeTempActivity(this);
        isInFloatWindow = true;
        moveTaskToBack(true);
        // 显示悬浮窗
        FloatWindowManager.getInstance().setUserInfo(remoteUser);
        TRTCVideoLayout remoteVideoLayout = mLayoutManagerTrtc.findCloudViewView(remoteUserId);
        // With no peer cell there is no video to move, so the call is hung up.
        if (remoteVideoLayout == null) {
            hangupCall();
            return;
        }
        TXCloudVideoView videoView = remoteVideoLayout.getVideoView();
        // The cell's mask state is copied to the float window. A placeholder view resets it to
        // hidden, since there is nothing to blur.
        FloatWindowManager.getInstance().setMaskVisible(remoteVideoLayout.isShowingMask());
        if (videoView == null) {
            //没有画面时分配一个占位videoView
            videoView = mLayoutManagerTrtc.allocCloudVideoView(remoteUserId).getVideoView();
            FloatWindowManager.getInstance().setMaskVisible(false);
        }
        FloatWindowManager.getInstance().setVideoView(videoView);

        // Binding passes blurCallback, so blur is applied to the float window's mask once it is
        // ready.
        AvCallManager.getInstance().bindFloatWindowService(blurCallback);
    }

    @Override
    protected void showCallingView() {
        vWaiting.setVisibility(View.GONE);
        v_control.setVisibility(View.VISIBLE);
    }

    @Override
    protected void showWaitingResponseView() {
        super.showWaitingResponseView();
        // Tells the layout manager which user id is the local one.
        mLayoutManagerTrtc.setMySelfUserId(selfUser.userId);

        UserModel selfModel = new UserModel();
        selfModel.userId = selfUser.userId;
        selfModel.phone = "";
        selfModel.userName = selfUser.nickName;
        selfModel.userAvatar = selfUser.avatar;

        // The argument order flips with isOutgoing: that side sends the peer as sender and itself
        // as receiver, and the other side the reverse.
        if(isOutgoing){
            fetchGuardian(remoteUserId, selfModel.userId, callManager.getCurRoomId());
        }else{
            fetchGuardian(selfModel.userId, remoteUserId, callManager.getCurRoomId());
        }

        TRTCVideoLayout selfVideoLayout = allocVideoLayout(selfUser, false);
        if (selfVideoLayout == null) {
            return;
        }

        // The local cell is shown at once, but the camera opens only if permission was held at
        // init; otherwise it waits for onRequestPermissionsResult.
        selfVideoLayout.setVideoAvailable(true, true, null);
        //打开本地预览
        if (hasCameraPermission) {
            callManager.openCamera(true, selfVideoLayout.getVideoView());
        }
        vWaiting.setPeerInfo(remoteUser, isOutgoing);
        v_control.setPeerInfo(remoteUser, isOutgoing);
    }


    @Override
    public void updateCallState(boolean showMask, String userId) {
        // Shows or hides the user's cell mask. For the peer, when the float service is bound, its
        // mask and mask view follow too. The cell's mask is then blurred through the engine:
        // render blur for the peer, local blur for any other user id.
        TRTCVideoLayout trtcVideoLayout = mLayoutManagerTrtc.findCloudViewView(userId);
        trtcVideoLayout.setMaskShow(showMask);
        AvFloatWindowService avFloatWindowService = AvCallManager.getInstance().getFloatWindowService();
        if(avFloatWindowService!=null&&userId.equals(remoteUser.userId)){
            avFloatWindowService.setMaskVisible(showMask);
            ImageView mskView = avFloatWindowService.getMaskView();
            if(mskView!=null){
                if(showMask){
                    callManager.addBlurRenderView(mskView);
                }else{
                    callManager.removeBlurRenderView(mskView);
                }
            }

        }



        if (userId.equals(remoteUser.userId)) {
            if(showMask){
                callManager.addBlurRenderView(trtcVideoLayout.getMsk_view());
            }else{
                callManager.removeBlurRenderView(trtcVideoLayout.getMsk_view());
            }
        } else {
            if(showMask){
                callManager.addBlurLocalView(trtcVideoLayout.getMsk_view());
            }else{
                callManager.removeBlurLocalView(trtcVideoLayout.getMsk_view());
            }
        }
    }
    /**
     * The result is passed to the control view; errors are ignored.
     */
    public void fetchGuardian(String senderId,String recieverId,String channelId){
        CallRepository.getGuardianInfo(senderId,recieverId,channelId)
                .subscribe(new DisposableSingleObserver<Guardian>() {
                    @Override
                    public void onSuccess(Guardian guardian) {
                        v_control.setSession(guardian);
                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }
                });
    }
    private TRTCVideoLayout allocVideoLayout(UserProfile user, boolean isRemote) {
        // The second argument is true only for the peer's cell on the isOutgoing side.
        TRTCVideoLayout layout = mLayoutManagerTrtc.allocCloudVideoView(user.userId, isRemote && isOutgoing);
        if (layout == null) {
            return null;
        }
        layout.getUserNameTv().setText(user.nickName);
        if (!TextUtils.isEmpty(user.avatar)) {
            // The avatar is loaded blurred (BlurTransformation with radius 50); it is skipped when the
            // avatar is empty.
            ImageLoader2.getInstance().load(user.avatar, layout.getHeadImg(), new jp.wasabeef.glide.transformations.BlurTransformation(50));
        }
        return layout;
    }

    /**
     * Writes the bitmap as JPEG at quality 100 into a folder named by the Base64 (NO_WRAP) of the
     * self user id, next to the "snapshot" folder in the app's external files. The file is named
     * by the current time in milliseconds. Returns null only if a failure happens before the File
     * object is made.
     */
    private File saveSnapshot(Bitmap snapshotVideo){
        File file = null;
        try{
            //   /storage/emulated/0/Android/data/com.xxx.xxx/files/snapshot/
            File fileDir = getExternalFilesDir("snapshot");
            //   在记录快照前删除旧的快照目录
            String user = Base64.encodeToString(selfUser.userId.getBytes(), Base64.NO_WRAP);
            File keyDir = new File(fileDir.getParentFile(), user);
            if(keyDir.exists()){
                // An existing user folder is removed and made again before the new snapshot is
                // written.
                keyDir.delete();
            }
            keyDir.mkdirs();
            //  针对当前用户的目录
            file = new File(keyDir.getAbsolutePath(),System.currentTimeMillis()+".jpg");
            // PictureSelector's PictureFileUtils.saveBitmapFile is not in the served library
            // version, so the snapshot is written here as a JPEG file.
            java.io.FileOutputStream out = new java.io.FileOutputStream(file);
            snapshotVideo.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.close();
        }catch (Exception e){
            e.printStackTrace();
        }
        return file;
    }

    @Override
    public void onNewCmdMsg(BaseCustomMsg baseCustomMsg) {

    }

    @Override
    public void onUserVoiceVolume(Map<String, Integer> volumeMap) {

    }

    @Override
    public int getCallType() {
        // 2 marks a video call; init also gives this value to AvCallManager.
        return 2;
    }
}
