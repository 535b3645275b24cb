/*
 * Shows a portrait video-call thumbnail that hosts the shared call video view, an elapsed-time
 * label, a blurred avatar shown while video is off, and a mask image. onAttach moves the video
 * view from its current parent into this window, registers with FloatWindowManager and restores
 * video and mask state from it before showing; the manager then drives onTimeChanged and
 * onVideoMuteChanged. Mask state is written back to the manager so the next attach restores it,
 * and dismiss unregisters the window.
 */
package cn.valtaren.tim_lib.avchat.floatwindow;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.valtaren.tim_lib.avchat.VideoCallActivity;

import com.pingan.baselibs.AppContext;
import com.pingan.baselibs.utils.DensityUtil;
import com.pingan.baselibs.utils.ImageLoader2;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.R2;
import com.tencent.qcloud.tim.uikit.utils.DateTimeUtil;

/**
 * 悬浮窗
 */
public class FloatVideoWindow extends BaseFloatWindow implements FloatWindowManager.FloatWindowListener {


    @BindView(R2.id.trtc_tc_cloud_view)
    FrameLayout mTXCloudVideoView;

    @BindView(R2.id.iv_head)
    ImageView iv_head;

    @BindView(R2.id.tv_time)
    TextView tvTime;
    /**
     * Not bound by annotation: it is looked up in initParams, so it stays null until that has run.
     */
    private ImageView maskView;


    public FloatVideoWindow(Context context) {
        super(context);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.float_video_layout;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected int getGravity() {
        return Gravity.TOP;
    }


    @Override
    protected void initParams(View layout, WindowManager.LayoutParams params) {
        super.initParams(layout, params);
        params.width = DensityUtil.dp2px(96.0F);
        params.height = DensityUtil.dp2px(136.0F);
        // Minus binds before >>, so x is half the width left over: with screenWidth 1080 and a 288
        // px width, (1080 - 288) >> 1 = 396.
        params.x = screenWidth - params.width >> 1;
        params.y = (int) (screenHeight * 0.2);

        maskView = layout.findViewById(R.id.msk_view);
    }

    public void onTimeChanged(int leftTime) {
        if (tvTime != null) {
            tvTime.setText(DateTimeUtil.formatSecondsTo00(leftTime));
        }
    }

    /**
     * The argument is not used; refreshHead rereads the flag from FloatWindowManager.
     */
    public void onVideoMuteChanged(boolean isVideoAvailable) {
        //视频开关改变 需要刷新状态
        refreshHead();
    }

    public void setMaskVisible(boolean isVisible) {
        if (isVisible) {
            maskView.setVisibility(View.VISIBLE);
        } else {
            maskView.setVisibility(View.GONE);
        }
        // Stored in the manager so onAttach can restore the same mask state when the window is
        // attached again.
        FloatWindowManager.getInstance().setMaskVisible(isVisible);
    }

    private void refreshHead() {
        boolean isVideoAvailable = FloatWindowManager.getInstance().isVideoAvailable();
        // The avatar is loaded only while the video is not available. When the video is available,
        // the head image is hidden.
        if (!isVideoAvailable) {
            // Blurs with radius 30 through the Glide transformations library; the manager's user
            // info must already be set when video is off.
            ImageLoader2.getInstance().load(FloatWindowManager.getInstance().getUserInfo().avatar, iv_head,
                    new jp.wasabeef.glide.transformations.BlurTransformation(30));
        }
        iv_head.setVisibility(isVideoAvailable ? View.GONE : View.VISIBLE);
    }

    protected void openCallActivity() {
        Intent intent = new Intent(AppContext.getContext(), VideoCallActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppContext.getContext().startActivity(intent);
    }

    public void onAttach() {
        // Clears any view left from a previous attach before inserting the shared video view.
        mTXCloudVideoView.removeAllViews();
        FrameLayout videoView = FloatWindowManager.getInstance().getVideoView();
        // A view can have only one parent, so the video view is detached from its current parent
        // before being added here; this expects it to already have a parent.
        if (videoView != null) {
            ((ViewGroup) videoView.getParent()).removeView(videoView);
            mTXCloudVideoView.addView(videoView);
        }
        // Registers for timer ticks and video changes; dismiss undoes this.
        FloatWindowManager.getInstance().addListener(this);
        //设置视频开关状态
        refreshHead();

        //设置遮罩蒙版开关状态
        if (FloatWindowManager.getInstance().isMaskVisible()) {
            maskView.setVisibility(View.VISIBLE);
        } else {
            maskView.setVisibility(View.GONE);
        }
        show();
    }

    public ImageView getMaskView() {
        return maskView;
    }

    @Override
    public void dismiss() {
        // Unregisters so the manager stops calling into a dismissed window.
        super.dismiss();
        FloatWindowManager.getInstance().removeListener(this);
    }
}
