/*
 * Shows the terms-and-privacy notice that the user must answer before continuing. init builds one
 * styled text with two tappable clause labels, each opening its policy page in a browser, and
 * makes the TextView pass taps to those spans. The generated binding routes both buttons to
 * onClick: agreeing reports AGREE_RESULT_CODE to resultListener and then closes, while disagreeing
 * only closes.
 */
package com.talrolio.xcliao.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrolio.xcliao.ActivityLauncher;
import com.talrolio.xcliao.R;
import com.pingan.baselibs.base.BaseDialogFragment;
import com.pingan.baselibs.utils.DensityUtil;

public class AgreementTipsDialog extends BaseDialogFragment {

    /**
     * Passed to resultListener only when the agree button is tapped; disagreeing dismisses with no
     * result callback at all.
     */
    public static final int AGREE_RESULT_CODE = 100;

    @BindView(R.id.tv_clause_content)
    TextView tv_clause_content;


    @Override
    protected int getLayoutId() {
        return R.layout.dialog_agreement_tips;
    }

    @Override
    protected void initBundle(Bundle savedInstanceState) {
        super.initBundle(savedInstanceState);
    }

    @NonNull
    private ClickableSpan userAgreementSpan() {
        // A new span is built on every call; tapping it opens the fixed user-agreement page
        // through ActivityLauncher.openBrowser, passing null and true as its last two arguments.
        ClickableSpan span = new ClickableSpan() {

            @Override
            public void onClick(@NonNull View widget) {
                ActivityLauncher.openBrowser(getActivity(), "https://app.example/help/policy.html", null, true);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Keeps the default link styling from the superclass, then overrides its color and
                // removes the underline so the clause reads as plain colored text.
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#35A6F3"));
                ds.setUnderlineText(false);
            }
        };
        return span;
    }

    @NonNull
    private ClickableSpan privacyPolicySpan() {
        ClickableSpan span =  new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                try {
                    // The package name is Base64-encoded and sent as the _t query parameter. Any
                    // exception, such as getActivity() returning null after the fragment is
                    // detached, is caught and only logged, so the tap then does nothing.
                    String policy = Base64.encodeToString(getActivity().getPackageName().getBytes(), Base64.DEFAULT);
                    String url = String.format("%s?_t=%s", "https://app.example/help/privacy.php", policy);
                    ActivityLauncher.openBrowser(getActivity(), url, null, true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#35A6F3"));
                ds.setUnderlineText(false);
            }
        };
        return span;
    }

    @Override
    protected void init() {
        // The final text is the string resource, then the user-agreement label, a joining word,
        // the privacy label and a closing sentence. Each label carries its span over its full
        // length, and SPAN_EXCLUSIVE_EXCLUSIVE keeps text appended right next to it from being
        // pulled into the link.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        SpannableString userAgreement = new SpannableString("《用户协议》");
        SpannableString privacyPolicy = new SpannableString("《隐私权政策》");
        userAgreement.setSpan(userAgreementSpan(), 0, userAgreement.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        privacyPolicy.setSpan(privacyPolicySpan(), 0, privacyPolicy.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(getString(R.string.agreement_content_tips))
                .append(userAgreement).append("和")
                .append(privacyPolicy).append("，点击同意即表示你已阅读并同意全部条款。");
        tv_clause_content.setText(builder);
        // Without LinkMovementMethod the TextView would draw the spans but ignore taps on them.
        tv_clause_content.setMovementMethod(LinkMovementMethod.getInstance());

    }

    @Override
    protected int getDialogWidth() {
        // Leaves 40dp on each side: on a 1080px-wide screen at density 3 the dialog is 1080 - 240
        // = 840px wide.
        return DensityUtil.screenWidth - DensityUtil.dp2px(getContext(), 80);
    }

    @Override
    protected boolean isOutsideCancelable() {
        // Returns false, so an outside tap is not treated as a way to answer; only the two buttons
        // close the dialog.
        return false;
    }

    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }

    @OnClick({R.id.tv_disagree, R.id.tv_agree})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_agree:
                if (resultListener != null) {
                    resultListener.onResult(AGREE_RESULT_CODE, null);
                }
                // falls through: agreeing also closes the dialog
            case R.id.tv_disagree:
                dismissDialog();
                break;
        }
    }
}
