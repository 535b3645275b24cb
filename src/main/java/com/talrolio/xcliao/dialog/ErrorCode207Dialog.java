/*
 * Shows an error dialog described by an ErrorDialogInfo. setDialogInfo must be called before the
 * fragment's init runs; otherwise init returns without filling any view. init fills the header
 * image, title and content, then builds one full-width button for each non-null ButtonInfo.
 * Buttons with a positive delay start disabled and are registered for a shared countdown.
 * countdownTask, posted on the button container, ticks once per second: it rewrites each waiting
 * label with the seconds left and re-enables the button when its delay has passed. The plain view
 * tag also serves as the disabled flag that the click handler checks.
 */
package com.talrolio.xcliao.dialog;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.talrolio.xcliao.R;
import com.talrolio.xcliao.router.ActivityRouter;
import com.pingan.baselibs.base.BaseDialogFragment;
import com.pingan.baselibs.utils.DensityUtil;
import com.pingan.baselibs.utils.ImageLoader2;
import com.dalretec.modellib.data.model.ButtonInfo;
import com.dalretec.modellib.data.model.ErrorDialogInfo;

import java.util.ArrayList;
import java.util.List;

public class ErrorCode207Dialog extends BaseDialogFragment {


    @Override
    protected int getLayoutId() {
        return R.layout.dialog_error207;
    }

    private ErrorDialogInfo dialogInfo;

    @BindView(R.id.iv_top)
    ImageView iv_top;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.v_title_space)
    View v_title_space;

    @BindView(R.id.tv_content)
    TextView tv_content;

    @BindView(R.id.ll_option)
    LinearLayout ll_option;

    /**
     * Largest delay among the buttons; the countdown keeps rescheduling until elapsedSeconds
     * reaches it.
     */
    private int maxCountdownSeconds = 0;

    /**
     * Seconds since the countdown started. All countdown buttons share it, and it is incremented
     * once per tick.
     */
    private int elapsedSeconds;

    /**
     * Holds only the buttons with a positive delay. It stays null when no button has one, and then
     * no countdown is posted.
     */
    private List<Button> countdownButtons;

    @Override
    protected void init() {
        if (dialogInfo == null) {
            return;
        }
        if (getContext() == null) {
            return;
        }

        // When there is no background URL, the bundled drawable is loaded instead. The image width
        // matches the dialog width from getDialogWidth.
        ImageLoader2.getInstance()
                .displayImage(TextUtils.isEmpty(dialogInfo.bgImgUrl) ?
                                R.drawable.bg_dialog_top : dialogInfo.bgImgUrl, iv_top,
                        DensityUtil.screenWidth - DensityUtil.dp2px(70));
        tv_title.setText(TextUtils.isEmpty(dialogInfo.title) ? "" : dialogInfo.title);
        // The spacer view is hidden together with the title, so an empty title leaves no gap.
        tv_title.setVisibility(TextUtils.isEmpty(dialogInfo.title) ? View.GONE : View.VISIBLE);
        v_title_space.setVisibility(TextUtils.isEmpty(dialogInfo.title) ? View.GONE : View.VISIBLE);
        tv_content.setText(TextUtils.isEmpty(dialogInfo.content) ? "" : dialogInfo.content);
        // These are reset before the buttons are rebuilt, so a repeated init neither duplicates
        // buttons nor continues an old countdown.
        ll_option.removeAllViews();
        countdownButtons = null;
        elapsedSeconds = 0;
        maxCountdownSeconds = 0;
        if (dialogInfo.button != null) {
            for (int i = 0; i < dialogInfo.button.size(); i++) {
                ButtonInfo info = dialogInfo.button.get(i);
                if (info == null) {
                    continue;
                }
                Button button = new Button(getContext());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
                        , DensityUtil.dp2px(45));
                params.leftMargin = DensityUtil.dp2px(15);
                params.rightMargin = DensityUtil.dp2px(15);
                params.bottomMargin = DensityUtil.dp2px(10);
                button.setLayoutParams(params);
                // An empty color uses the default rounded drawable. A color that Color.parseColor
                // rejects throws and falls back to a different drawable resource. Any other color
                // fills a 30dp-radius shape.
                try {
                    if (TextUtils.isEmpty(info.backgroundColor)) {
                        button.setBackgroundResource(R.drawable.common_bg_pink_round30_sp);
                    } else {
                        int radius = DensityUtil.dp2px(getContext(), 30);
                        int color = Color.parseColor(info.backgroundColor);
                        GradientDrawable drawable = new GradientDrawable();
                        drawable.setColor(color);
                        drawable.setCornerRadius(radius);
                        button.setBackground(drawable);
                    }
                } catch (Exception e) {
                    button.setBackgroundResource(R.drawable.common_bg_pink_round10_sp);
                }

                try {
                    // An empty or unparseable text color falls back to white in the same way.
                    button.setTextColor(TextUtils.isEmpty(info.textColor) ?
                            ContextCompat.getColor(getContext(), R.color.white) : Color.parseColor(info.textColor));
                } catch (Exception e) {
                    button.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                }
                renderHtmlText(info.text, button);
                button.setTextSize(16);
                // 设置倒计时按钮
                setupCountdown(info, button);

                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 如果按钮被禁用，不响应点击
                        if (v.getTag() != null) {
                            return;
                        }
                        if (getActivity() == null) {
                            return;
                        }
                        // A tag containing closepopup only closes the dialog. Any other tag is
                        // routed, and a clickClose of "1" also finishes the host activity. With a
                        // null tag the tap only dismisses.
                        if (info.tag != null) {
                            if (!info.tag.contains("closepopup")) {
                                ActivityRouter.route(getActivity(), info.tag);
                                if ("1".equals(info.clickClose)) {
                                    getActivity().finish();
                                }
                            }
                        }
                        ErrorCode207Dialog.this.dismissDialog();
                    }
                });
                ll_option.addView(button);
            }
            // 启动倒计时
            if (countdownButtons != null && countdownButtons.size() > 0) {
                // Runs the first tick on a later pass of the UI message queue; that tick shows
                // each button's full delay.
                ll_option.post(countdownTask);
            }
        }
    }

    @Override
    protected int getDialogWidth() {
        // Same width as the header image, leaving 35dp on each side.
        return DensityUtil.screenWidth - DensityUtil.dp2px(70);
    }


    /**
     * 渲染HTML格式文本
     */
    private void renderHtmlText(String text, Button button) {
        // A null text leaves the button label unset. From Android N the two-argument fromHtml is
        // used, because the one-argument form is deprecated from that level.
        if (text == null) return;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            button.setText(Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY));
        } else {
            button.setText(Html.fromHtml(text));
        }
    }

    /**
     * 设置倒计时按钮
     */
    private void setupCountdown(ButtonInfo info, Button button) {
        // Delays of zero or less leave the button enabled and out of the countdown list.
        int countdownSeconds = info.delay;
        if (countdownSeconds > 0) {
            // 记录最大倒计时时间
            if (countdownSeconds > maxCountdownSeconds) {
                maxCountdownSeconds = countdownSeconds;
            }
            // 在按钮的tag中存储倒计时信息
            button.setTag(countdownSeconds);
            button.setTag(R.id.tag_text, info.text); // 保存原始标题
            // 初始状态下按钮禁用
            button.setAlpha(0.4f);
            // 记录需要倒计时的按钮
            if (countdownButtons == null) {
                countdownButtons = new ArrayList<>();
            }
            countdownButtons.add(button);
        }
    }


    /**
     * 倒计时任务
     */
    private Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            // Example with one button of delay 3: the ticks at elapsedSeconds 0, 1 and 2 show the
            // text with 3s, 2s and 1s. The tick at 3 restores the plain text and clears the tag,
            // and because 3 is not below maxCountdownSeconds, no further tick is posted.
            if (countdownButtons != null) {
                // 更新所有需要倒计时的按钮
                for (Button button : countdownButtons) {
                    if (button.getTag() != null) {
                        int totalSeconds = (Integer) button.getTag();
                        // 获取保存的原始标题
                        String originalText = (String) button.getTag(R.id.tag_text);
                        if (originalText == null) {
                            continue;
                        }
                        // Clearing the tag also drops the button from later updates, because the
                        // loop skips buttons whose tag is null.
                        if (elapsedSeconds >= totalSeconds) {
                            // 倒计时结束，恢复按钮
                            button.setTag(null);
                            button.setAlpha(1.0f);
                            // 恢复原始文本
                            renderHtmlText(originalText, button);
                            continue;
                        }
                        int remainingSeconds = totalSeconds - elapsedSeconds;
                        // 直接显示在原有文本后面，中间加空格
                        String displayText = String.format("%s （%ss）", originalText, remainingSeconds);
                        renderHtmlText(displayText, button);
                    }
                }
            }

            // 继续倒计时
            if (elapsedSeconds < maxCountdownSeconds && !destroyed) {
                if (ll_option != null) {
                    // Removing any pending copy first keeps only one tick scheduled. Rescheduling
                    // also stops once the base class's destroyed flag is set.
                    ll_option.removeCallbacks(this);
                    ll_option.postDelayed(this, 1000);
                }
            }
            // Incremented after scheduling, so the next tick sees the following second.
            elapsedSeconds++;
        }
    };

    /**
     * Returns this so the call can be chained before the dialog is shown.
     */
    public ErrorCode207Dialog setDialogInfo(ErrorDialogInfo dialogInfo) {
        this.dialogInfo = dialogInfo;
        return this;
    }

    @Override
    protected boolean isOutsideCancelable() {
        return false;
    }

}
