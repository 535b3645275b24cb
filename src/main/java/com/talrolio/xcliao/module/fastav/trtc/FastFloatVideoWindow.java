/*
 * Shows an ongoing video call as a small floating window near the top of the screen. onAttach
 * moves the shared video view from FloatWindowManager into this window, subscribes for timer and
 * video-state updates, and shows the window; dismiss unsubscribes again. While subscribed, ticks
 * update the elapsed-time label, and video-state changes switch between the picture and a blurred
 * avatar. openCallActivity returns to the full FastVideoActivity.
 */
package com.talrolio.xcliao.module.fastav.trtc;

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

import com.talrolio.xcliao.R;
import com.talrolio.xcliao.module.fastav.FastVideoActivity;
import com.pingan.baselibs.AppContext;
import com.pingan.baselibs.utils.DensityUtil;
import com.pingan.baselibs.utils.ImageLoader2;
import com.tencent.qcloud.tim.uikit.utils.DateTimeUtil;

import cn.valtaren.tim_lib.avchat.floatwindow.BaseFloatWindow;
import cn.valtaren.tim_lib.avchat.floatwindow.FloatWindowManager;

public class FastFloatVideoWindow extends BaseFloatWindow implements FloatWindowManager.FloatWindowListener {
    @BindView(R.id.trtc_tc_cloud_view)
    FrameLayout mTXCloudVideoView;
    @BindView(R.id.iv_head)
    ImageView iv_head;
    @BindView(R.id.tv_time)
    TextView tvTime;


    public FastFloatVideoWindow(Context context) {
        super(context);
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.float_video_layout;
    }

    @Override
    protected int getGravity() {
        return Gravity.TOP;
    }

    @Override
    public void onAttach() {
        // Clears any view left over from an earlier attach before adopting the shared video view.
        mTXCloudVideoView.removeAllViews();
        FrameLayout frameLayout = FloatWindowManager.getInstance().getVideoView();
        if (frameLayout != null) {
            // An Android view can have only one parent, so it is removed from its current
            // container before being added here; addView would throw otherwise.
            ViewGroup parent = (ViewGroup) frameLayout.getParent();
            parent.removeView(frameLayout);
            mTXCloudVideoView.addView(frameLayout);
        }
        FloatWindowManager.getInstance().addListener(this);
        refreshHeadImage();
        show();
    }

    @Override
    protected void initParams(View view2, WindowManager.LayoutParams params) {
        super.initParams(view2, params);
        // Fixed 96x136 dp size. For example, at 3x density that is 288x432 px, and on a screen
        // 1080 px wide and 2340 px high the placement below gives x = (1080 - 288) >> 1 = 396 and
        // y = 468.
        params.width = DensityUtil.dp2px(96f);
        params.height = DensityUtil.dp2px(136f);
        //初始时设置到屏幕水平居中,高度上1/5位置
        params.x = (screenWidth - params.width) >> 1;
        params.y = (int) (screenHeight * 0.2);
    }

    @Override
    protected void openCallActivity() {
        Intent i = new Intent(AppContext.getContext(), FastVideoActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppContext.getContext().startActivity(i);
    }

    @Override
    public void onTimeChanged(int seconds) {
        // Skips the update while tvTime is null instead of failing.
        if(tvTime!=null){
            tvTime.setText(DateTimeUtil.formatSecondsTo00(seconds));
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Balances the addListener in onAttach, so a dismissed window gets no more time or video
        // callbacks.
        FloatWindowManager.getInstance().removeListener(this);
    }

    @Override
    public void onVideoMuteChanged(boolean isVideoAvailable) {
        refreshHeadImage();
    }

    private void refreshHeadImage() {
        boolean isVideoAvailable = FloatWindowManager.getInstance().isVideoAvailable();
        // The avatar is loaded only when the video is not available, and hidden otherwise, so it
        // covers nothing while the picture shows.
        if (!isVideoAvailable) {
            // The avatar comes from FloatWindowManager's user info and is blurred with radius 30
            // by the Glide transformations library.
            ImageLoader2.getInstance().load(FloatWindowManager.getInstance().getUserInfo().getAvatar(), iv_head,
                    new jp.wasabeef.glide.transformations.BlurTransformation(30));
        }
        iv_head.setVisibility(isVideoAvailable ? View.GONE : View.VISIBLE);
    }
}
