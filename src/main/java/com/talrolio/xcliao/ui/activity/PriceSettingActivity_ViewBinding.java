/*
 * Binds the price-setting screen's views to fields of the activity, sends clicks on four views to
 * its onViewClicked, and loads two drawables into its check and uncheck fields. The one-argument
 * constructor binds against the window's decor view and then delegates to the two-argument
 * constructor, which does all the work. unbind clears every activity field it set and detaches
 * every listener it added. It may run only once: target becomes null, and a second call throws
 * IllegalStateException.
 */
package com.talrolio.xcliao.ui.activity;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrolio.xcliao.R;

public class PriceSettingActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses it as its "already cleared" guard.
     */
    private PriceSettingActivity target;
    /**
     * The four view fields exist only so unbind can remove the click listeners later; iv_promote
     * has no matching activity field.
     */
    private View viewCheckboxPrivateLetter;
    private View viewLlVideoAnswer;
    private View viewLlVoiceAnswer;
    private View viewIvPromote;

    @UiThread
    public PriceSettingActivity_ViewBinding(PriceSettingActivity priceSettingActivity) {
        // The decor view is the window's root, so id lookups search the whole activity hierarchy.
        this(priceSettingActivity, priceSettingActivity.getWindow().getDecorView());
    }

    @Override
    @CallSuper
    public void unbind() {
        PriceSettingActivity priceSettingActivity = this.target;
        if (priceSettingActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the views are released, so a later call fails the null check above
        // instead of touching nulled fields.
        this.target = null;
        priceSettingActivity.tvVideoAnswer = null;
        priceSettingActivity.tvVoiceAnswer = null;
        priceSettingActivity.checkboxPrivateLetter = null;
        priceSettingActivity.ll_video_answer = null;
        priceSettingActivity.ll_voice_answer = null;
        // Detaching the listener matters because each anonymous listener holds a reference to the
        // activity.
        this.viewCheckboxPrivateLetter.setOnClickListener(null);
        this.viewCheckboxPrivateLetter = null;
        this.viewLlVideoAnswer.setOnClickListener(null);
        this.viewLlVideoAnswer = null;
        this.viewLlVoiceAnswer.setOnClickListener(null);
        this.viewLlVoiceAnswer = null;
        this.viewIvPromote.setOnClickListener(null);
        this.viewIvPromote = null;
    }

    @UiThread
    public PriceSettingActivity_ViewBinding(final PriceSettingActivity priceSettingActivity, View view) {
        this.target = priceSettingActivity;
        // findRequiredViewAsType throws if the id is absent or the view is not a TextView; the
        // quoted text only names the field in that error.
        priceSettingActivity.tvVideoAnswer = Utils.findRequiredViewAsType(view, R.id.tv_video_answer, "field 'tvVideoAnswer'", TextView.class);
        priceSettingActivity.tvVoiceAnswer = Utils.findRequiredViewAsType(view, R.id.tv_voice_answer, "field 'tvVoiceAnswer'", TextView.class);
        // Found once and reused for the cast, the stored reference and the listener, so all three
        // refer to the same view.
        View checkboxView = Utils.findRequiredView(view, R.id.checkbox_private_letter, "field 'checkboxPrivateLetter' and method 'onViewClicked'");
        priceSettingActivity.checkboxPrivateLetter = Utils.castView(checkboxView, R.id.checkbox_private_letter, "field 'checkboxPrivateLetter'", TextView.class);
        this.viewCheckboxPrivateLetter = checkboxView;
        // The debouncing listener ignores a click that follows another debounced click too
        // closely, so a double tap calls onViewClicked once.
        checkboxView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                priceSettingActivity.onViewClicked(view2);
            }
        });
        View videoAnswerView = Utils.findRequiredView(view, R.id.ll_video_answer, "field 'll_video_answer' and method 'onViewClicked'");
        priceSettingActivity.ll_video_answer = Utils.castView(videoAnswerView, R.id.ll_video_answer, "field 'll_video_answer'", LinearLayout.class);
        this.viewLlVideoAnswer = videoAnswerView;
        videoAnswerView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                priceSettingActivity.onViewClicked(view2);
            }
        });
        View voiceAnswerView = Utils.findRequiredView(view, R.id.ll_voice_answer, "field 'll_voice_answer' and method 'onViewClicked'");
        priceSettingActivity.ll_voice_answer = Utils.castView(voiceAnswerView, R.id.ll_voice_answer, "field 'll_voice_answer'", LinearLayout.class);
        this.viewLlVoiceAnswer = voiceAnswerView;
        voiceAnswerView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                priceSettingActivity.onViewClicked(view2);
            }
        });
        // Only a listener is attached here, with no activity field, which is why the description
        // mentions just the method.
        View promoteView = Utils.findRequiredView(view, R.id.iv_promote, "method 'onViewClicked'");
        this.viewIvPromote = promoteView;
        promoteView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                priceSettingActivity.onViewClicked(view2);
            }
        });
        // The drawables are resolved through the bound view's context; ContextCompat works across
        // API levels.
        Context context = view.getContext();
        priceSettingActivity.check = ContextCompat.getDrawable(context, R.mipmap.ic_check);
        priceSettingActivity.uncheck = ContextCompat.getDrawable(context, R.mipmap.ic_uncheck);
    }
}
