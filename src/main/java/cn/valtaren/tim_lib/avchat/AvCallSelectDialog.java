/*
 * Shows a bottom action sheet that offers one user a video or voice call and starts it through
 * AvCallManager. setUserInfo must be called before the dialog is shown, because init dismisses the
 * dialog when no user is set; each option's label includes that profile's rate text when it has
 * one. A click must pass two throttles before a call starts, and any click that gets past the
 * first throttle closes the dialog.
 */
package cn.valtaren.tim_lib.avchat;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.tools.DoubleUtils;
import com.pingan.baselibs.base.BaseDialogFragment;
import com.pingan.baselibs.utils.DensityUtil;
import com.dalretec.modellib.data.model.UserProfile;
import com.tencent.qcloud.tim.uikit.R;

public class AvCallSelectDialog extends BaseDialogFragment {


    @BindView(R.id.tv_video)
    TextView tvVideo;
    @BindView(R.id.tv_audio)
    TextView tvAudio;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    private UserProfile callInfo;

    /**
     * Static, so the one-second window is shared by every instance of this dialog. It starts at 0,
     * so the first check passes.
     */
    private static long lastClickTime;

    /**
     * 双击某个按钮在短时间内多次访问弹起多个同类型的窗口时用到
     */
    public static boolean canClickAgain() {
        // Example: a check at 5000 ms passes and stores 5000, a check at 5600 fails (600 < 1000),
        // and a check at 6000 passes again. A failed check does not move the window.
        if (System.currentTimeMillis() - lastClickTime >= 1000) {
            lastClickTime = System.currentTimeMillis();
            return true;
        } else return false;
    }

    public AvCallSelectDialog setUserInfo(UserProfile user) {
        callInfo = user;
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_av_call_select;
    }

    @Override
    protected int getWindowAnimations() {
        return DensityUtil.screenWidth;
    }

    @Override
    protected int getThemeStyle() {
        return R.style.ActionSheetDialogStyle;
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected void init() {
        if (null == callInfo) {
            dismissDialog();
            return;
        }
        // When the rate text is empty, the format string has no %s and the extra argument is
        // ignored, which gives the plain label.
        tvVideo.setText(String.format(!TextUtils.isEmpty(callInfo.videoRateText) ? "视频通话（%s）" : "视频通话", callInfo.videoRateText));
        tvAudio.setText(String.format(!TextUtils.isEmpty(callInfo.audioRateText) ? "语音通话（%s）" : "语音通话", callInfo.audioRateText));
    }

    @OnClick({R.id.tv_video, R.id.tv_audio, R.id.tv_cancel})
    public void onClick(View view) {
        if (DoubleUtils.isFastDoubleClick()) return;
        int id = view.getId();
        if (id == R.id.tv_video) {
            if (canClickAgain()) {
                // 2 starts a video call, and the audio branch below passes 1.
                AvCallManager.getInstance().startCall(getActivity(), 2, callInfo.userId);
            }
        } else if (id == R.id.tv_audio) {
            if (canClickAgain()) {
                AvCallManager.getInstance().startCall(getActivity(), 1, callInfo.userId);
            }
        }
        // Cancel reaches only this line. Video and audio also close the dialog even when
        // canClickAgain blocked the call.
        dismissDialog();
    }
}
