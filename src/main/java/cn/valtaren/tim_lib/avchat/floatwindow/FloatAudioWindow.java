/*
 * Shows a small square audio-call bubble that displays the elapsed call time. onAttach registers
 * it with FloatWindowManager for timer ticks and shows it; a confirmed tap unregisters it and
 * opens AudioCallActivity in a new task.
 */
package cn.valtaren.tim_lib.avchat.floatwindow;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;

import cn.valtaren.tim_lib.avchat.AudioCallActivity;

import com.pingan.baselibs.AppContext;
import com.pingan.baselibs.utils.DensityUtil;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.R2;
import com.tencent.qcloud.tim.uikit.utils.DateTimeUtil;

public class FloatAudioWindow extends BaseFloatWindow implements FloatWindowManager.FloatWindowListener {

    @BindView(R2.id.tv_time)
    TextView tvTime;

    public FloatAudioWindow(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.float_audio_layout;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected void initParams(View layout, WindowManager.LayoutParams params) {
        super.initParams(layout, params);
        params.width = DensityUtil.dp2px(67.0F);
        params.height = DensityUtil.dp2px(67.0F);
        // Subtraction binds tighter than >>, so x is half the width left beside the bubble: with
        // screenWidth 1080 and a width of 201 px, x = 879 >> 1 = 439. y sits at a fifth of the
        // screen height.
        params.x = screenWidth - params.width >> 1;
        params.y = (int) (screenHeight * 0.2);
    }


    /**
     * leftTime carries the elapsed seconds counted by FloatWindowManager; tvTime is null before
     * binding and after unbind, hence the check.
     */
    public void onTimeChanged(int leftTime) {
        if (tvTime != null) {
            tvTime.setText(DateTimeUtil.formatSecondsTo00(leftTime));
        }
    }

    /**
     * Audio calls have no video, so video changes are ignored.
     */
    public void onVideoMuteChanged(boolean isVideoAvailable) {

    }


    @Override
    protected int getGravity() {
        return Gravity.TOP;
    }

    protected void openCallActivity() {
        // Unregisters before leaving so ticks stop reaching this window; NEW_TASK is required
        // because the activity is started from an application context rather than an Activity.
        FloatWindowManager.getInstance().removeListener(this);
        Intent intent = new Intent(AppContext.getContext(), AudioCallActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppContext.getContext().startActivity(intent);
    }

    public void onAttach() {
        FloatWindowManager.getInstance().addListener(this);
        show();
    }
}
