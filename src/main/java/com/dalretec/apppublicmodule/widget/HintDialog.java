/*
 * Wraps a platform Dialog around an inflated hint layout whose title, content, option and dismiss
 * views are bound through ButterKnife. Callers construct it, chain the setters, then call show.
 */
package com.dalretec.apppublicmodule.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pingan.baselibs.utils.DensityUtil;
import com.dalretec.apppublicmodule.R;

public class HintDialog {
    private Dialog dialog;
    private Context context;

    @BindView(R.id.tv_dismiss)
    TextView tvDismiss;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_option)
    TextView tvOption;

    public HintDialog(Context context) {
        this.context = context;
        initDialog();
    }

    public HintDialog setCancelable(boolean cancelable) {
        if (dialog != null)
            dialog.setCancelable(cancelable);
        return this;
    }

    protected void initDialog() {
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_limit_hint_layout, null);
        ButterKnife.bind(this, v);

        dialog = new Dialog(context);
        dialog.setContentView(v);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes(); // 获取对话框当前的参数值
        // Width is three quarters of the screen width, e.g. 810 px on a 1080 px screen.
        params.width = DensityUtil.screenWidth * 3 / 4;
        dialog.getWindow().setAttributes(params);


        // Default dismiss handler; setDismissAction replaces it when given a listener.
        tvDismiss.setOnClickListener(view -> dismiss());
    }

    public void show() {
        // dismiss clears context, so after the first dismiss show does nothing and the instance
        // cannot be shown again.
        if (dialog != null && context != null) {
            dialog.show();
        }
    }

    public HintDialog showDismissButton() {
        tvDismiss.setVisibility(View.VISIBLE);
        return this;
    }

    public HintDialog setContent(String content) {
        tvContent.setText(content);
        return this;
    }

    /**
     * A null listener keeps the default dismiss handler and empty text keeps the layout's label;
     * the button is made visible either way.
     */
    public HintDialog setDismissAction(View.OnClickListener listener, String dismissBtnText) {
        if (listener != null) {
            tvDismiss.setOnClickListener(listener);
        }
        if (!TextUtils.isEmpty(dismissBtnText)) {
            tvDismiss.setText(dismissBtnText);
        }
        tvDismiss.setVisibility(View.VISIBLE);
        return this;
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
        context = null;
    }

    public HintDialog setTitle(String title) {
        tvTitle.setText(title);
        tvTitle.setVisibility(View.VISIBLE);
        return this;
    }

    public HintDialog setOptionAction(View.OnClickListener listener, String optionBtnText) {
        if (listener != null) {
            tvOption.setOnClickListener(listener);
        }
        // Null or empty text falls back to a built-in default label.
        tvOption.setText(TextUtils.isEmpty(optionBtnText) ? "知道了" : optionBtnText);
        return this;
    }

}
