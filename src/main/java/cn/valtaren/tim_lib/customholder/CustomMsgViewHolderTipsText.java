/*
 * Renders a system tip as a full-width label whose look depends on the message's style string.
 * initView sets match-parent width with a 10dp top margin. setData picks warning, danger or
 * default styling and formats links through the app router, with a different link color for each
 * style. It then enables link taps. Warning and danger draw a rounded, outlined background with
 * their own fill, border and text colors from resources. Any other style, including null, only
 * sets the text.
 */
package cn.valtaren.tim_lib.customholder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.pingan.baselibs.utils.DensityUtil;
import com.dalretec.apppublicmodule.router.AppRouter;
import com.dalretec.apppublicmodule.router.AppRouterHolder;
import com.dalretec.apppublicmodule.msg.custommsg.TipsTextMsg;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.R2;

public class CustomMsgViewHolderTipsText extends BaseCustomMsgHolder<TipsTextMsg> {
    @BindView(R2.id.message_item_notification_label)
    protected TextView notificationTextView;
    /**
     * warningType and dangerType are matched exactly and case-sensitively against
     * TipsTextMsg.style.
     */
    private String warningType = "warning";
    private String dangerType = "danger";
    private String infoType = "info";
    /**
     * Holds the last formatted text and is overwritten on each bind that has a router.
     */
    private SpannableString styledText;

    public CustomMsgViewHolderTipsText(@NonNull Context context) {
        super(context);
    }

    public CustomMsgViewHolderTipsText(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomMsgViewHolderTipsText(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView() {
        // The parent setup runs first, then these params replace any set before: full width,
        // content height, 10dp gap above.
        super.initView();
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        lp.topMargin = DensityUtil.dp2px(10);
        setLayoutParams(lp);
    }

    @Override
    protected int getViewId() {
        return R.layout.nim_message_item_notification;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void setData(TipsTextMsg data) {
        // A null or empty message keeps the fallback string.
        String content = getContext().getString(R.string.unknown_tips_msg);
        if (!TextUtils.isEmpty(data.message)) {
            content = data.message;
        }
        AppRouter router = AppRouterHolder.getRouter();
        // A null style never equals the constants, so it takes the default branch below.
        if (TextUtils.equals(data.style, warningType)) {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.RECTANGLE);
            drawable.setGradientType(GradientDrawable.RECTANGLE);
            // The corner radius of 10 and the stroke width of 1 are raw pixel values, not
            // converted from dp as the margin is.
            drawable.setCornerRadius(10);
            drawable.setColor(getResources().getColor(R.color.bg_warning));
            notificationTextView.setBackground(drawable);
            drawable.setStroke(1, getResources().getColor(R.color.rim_warning));
            notificationTextView.setTextColor(getResources().getColor(R.color.text_warning));
            // Without a router, the styling is applied but the text is not set.
            if (router != null) {
                styledText = router.formatLinkedText(getContext(), content,
                        true, Color.parseColor("#66512c"));
                notificationTextView.setText(styledText);
            }
        } else if (TextUtils.equals(data.style, dangerType)) {
            // The danger branch builds the same shape as warning but with its own background,
            // border and text colors, and a different link color.
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.RECTANGLE);
            drawable.setStroke(1, getResources().getColor(R.color.rim_danger));
            drawable.setGradientType(GradientDrawable.RECTANGLE);
            drawable.setCornerRadius(10);
            drawable.setColor(getResources().getColor(R.color.bg_danger));
            notificationTextView.setBackground(drawable);
            notificationTextView.setTextColor(getResources().getColor(R.color.text_danger));

            if (router != null) {
                styledText = router.formatLinkedText(getContext(), content,
                        true, Color.parseColor("#843534"));
                notificationTextView.setText(styledText);
            }
        } else if (router != null) {
            styledText = router.formatLinkedText(getContext(), content,
                    true, Color.parseColor("#666666"));
            notificationTextView.setText(styledText);
        }
        // Set in every branch so link spans respond to taps.
        notificationTextView.setMovementMethod(LinkMovementMethod.getInstance());
    }

}
