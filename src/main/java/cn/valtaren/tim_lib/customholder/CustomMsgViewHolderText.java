/*
 * Shows a plain custom text message as one label that supports links. setData falls back to a
 * stock unknown-message string when the text is null or empty. It asks the app router to turn the
 * text into a spannable with blue links, then enables link taps on the label.
 */
package cn.valtaren.tim_lib.customholder;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.dalretec.apppublicmodule.router.AppRouter;
import com.dalretec.apppublicmodule.router.AppRouterHolder;
import com.dalretec.apppublicmodule.msg.custommsg.CommonTextMsg;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.R2;

public class CustomMsgViewHolderText extends BaseCustomMsgHolder<CommonTextMsg> {
    /**
     * The only view this holder fills; its binding class assigns it.
     */
    @BindView(R2.id.message_item_notification_label)
    protected TextView notificationTextView;

    public CustomMsgViewHolderText(@NonNull Context context) {
        super(context);
    }

    public CustomMsgViewHolderText(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomMsgViewHolderText(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getViewId() {
        return R.layout.nim_message_item_text;
    }

    @Override
    public void setData(CommonTextMsg data) {
        // The fallback is read first and replaced only by a non-empty msg; data itself must not be
        // null.
        String content = getContext().getString(R.string.unknown_tips_msg);
        if (!TextUtils.isEmpty(data.msg)) {
            content = data.msg;
        }

        AppRouter router = AppRouterHolder.getRouter();
        // Without a router, the label's text is not set, so it keeps whatever an earlier bind
        // wrote.
        if (router != null) {
            SpannableString spannableString = router.formatLinkedText(getContext(), content,
                    true, Color.BLUE);
            notificationTextView.setText(spannableString);
        }
        // Needed so taps on link spans are handled; this is set even when no text was written.
        notificationTextView.setMovementMethod(LinkMovementMethod.getInstance());
    }

}
