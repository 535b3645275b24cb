/*
 * Shows a dialog with a large top image, a text body, the tv_not_pass label when asked for, and a
 * column of action buttons, all built from an ErrorDialogInfo passed in through setErrorInfo
 * before the dialog is shown. init fills the bound views and creates one Button per non-null
 * ButtonInfo, styling each from its color strings and falling back to app defaults. A button
 * either just closes the dialog or routes by its tag and then closes, and it records which one in
 * resultCode. onDismiss passes that code to the result listener, so the listener learns how the
 * dialog ended each time it is dismissed.
 */
package com.talrolio.xcliao.dialog;

import android.content.DialogInterface;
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

import java.util.List;

/**
 * 头部为大图的弹框
 */

public class HeadTipsDialog extends BaseDialogFragment {

    @BindView(R.id.iv_head)
    ImageView iv_head;
    @BindView(R.id.tv_not_pass)
    TextView tv_not_pass;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.ll_option)
    LinearLayout ll_option;

    /**
     * Set only through setErrorInfo; while it is null, init leaves the layout as it was inflated.
     */
    private ErrorDialogInfo errorInfo;
    private boolean notPassVisible;
    // 103：直接关闭弹框，102：执行了按钮动作
    private int resultCode = 103;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_head_tips;
    }

    @Override
    protected int getDialogWidth() {
        return DensityUtil.screenWidth - DensityUtil.dpToPx(70.0F);
    }

    @Override
    protected void init() {
        // Without info or an attached context nothing is filled, so setErrorInfo must be called
        // before the dialog's views are set up.
        if (errorInfo == null || getContext() == null) return;

        ImageLoader2.getInstance().loadImage(errorInfo.avatar, iv_head);
        tv_content.setText(errorInfo.content);

        tv_not_pass.setVisibility(notPassVisible ? View.VISIBLE : View.GONE);

        // Clears buttons from an earlier init, so running init again does not stack duplicates.
        ll_option.removeAllViews();
        List<ButtonInfo> buttons = errorInfo.button;
        if (buttons != null) {
            for (int i = 0; i < buttons.size(); i++) {
                final ButtonInfo buttonInfo = buttons.get(i);
                if (buttonInfo == null) continue;

                Button button = new Button(getContext());
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dpToPx(40.0F));
                lp.bottomMargin = DensityUtil.dpToPx(10.0F);
                button.setLayoutParams(lp);

                try {
                    // An empty color uses the default drawable; a value that Color.parseColor
                    // rejects, such as "abc", throws, and the catch applies the same default.
                    if (TextUtils.isEmpty(buttonInfo.backgroundColor)) {
                        button.setBackgroundResource(R.drawable.common_bg_pink_round10_sp);
                    } else {
                        int radius = DensityUtil.dpToPx(25.0F);
                        int color = Color.parseColor(buttonInfo.backgroundColor);
                        GradientDrawable gd = new GradientDrawable();
                        gd.setColor(color);
                        gd.setCornerRadius(radius);
                        button.setBackground(gd);
                    }
                } catch (Exception e) {
                    button.setBackgroundResource(R.drawable.common_bg_pink_round10_sp);
                }

                try {
                    // An empty text color gives white; an unparseable one throws, and the catch
                    // also falls back to white.
                    button.setTextColor(TextUtils.isEmpty(buttonInfo.textColor) ?
                            ContextCompat.getColor(getContext(), R.color.white) : Color.parseColor(buttonInfo.textColor));
                } catch (Exception e) {
                    button.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                }

                // FROM_HTML_MODE_LEGACY exists from API 24; older versions use the one-argument
                // form, so button text may carry simple HTML markup on all versions.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    button.setText(Html.fromHtml(buttonInfo.text, Html.FROM_HTML_MODE_LEGACY));
                } else {
                    button.setText(Html.fromHtml(buttonInfo.text));
                }
                button.setTextSize(16.0F);

                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Any tag containing "closepopup", for example "x_closepopup", only closes
                        // and reports 103; every other tag, null included, is passed to
                        // ActivityRouter and reports 102.
                        if (buttonInfo.tag != null && buttonInfo.tag.contains("closepopup")) {
                            resultCode = 103;
                            closeDialog();
                        } else {
                            // resultCode is set before closeDialog, so onDismiss reads the updated
                            // value.
                            ActivityRouter.route(getActivity(), buttonInfo.tag);
                            resultCode = 102;
                            closeDialog();
                        }
                    }
                });
                ll_option.addView(button);
            }
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The listener is called before the base dismissal runs; a dismissal that no button caused
        // reports whatever resultCode holds, which starts at 103.
        if (resultListener != null) resultListener.onResult(resultCode, null);
        super.onDismiss(dialog);
    }

    /**
     * Stores what init reads and returns this for chaining; it has an effect only if called before
     * the dialog's views are set up.
     */
    public HeadTipsDialog setErrorInfo(boolean notPassVisible, ErrorDialogInfo errorInfo) {
        this.errorInfo = errorInfo;
        this.notPassVisible = notPassVisible;
        return this;
    }
}
