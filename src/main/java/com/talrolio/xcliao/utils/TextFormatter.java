package com.talrolio.xcliao.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.view.View;

import com.talrolio.xcliao.router.ActivityRouter;
import com.pingan.baselibs.base.ActivityStack;

/**
 * Styles server texts: links in them become taps that go through ActivityRouter.
 */
public class TextFormatter {

    /**
     * The whole text in the given colour; with a url, a tap on it opens that target.
     */
    public static CharSequence formatMessage(String content, int atBoundColor, String atUrl) {
        if (content == null) {
            // Null gives empty text with no spans.
            return "";
        }
        SpannableString text = new SpannableString(fromHtml(content));
        // Spans go on the parsed text, so the range covers what is shown, not the markup.
        text.setSpan(new ForegroundColorSpan(atBoundColor), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (!TextUtils.isEmpty(atUrl)) {
            // The whole text is one tap target and is not underlined. Like any ClickableSpan, it
            // only reacts when the TextView has a LinkMovementMethod.
            text.setSpan(new TargetSpan(atUrl, false, atBoundColor), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return text;
    }

    /**
     * Reads the content as HTML; each link (a href) becomes a span in the given colour, underlined
     * if asked, that opens its target through ActivityRouter.
     */
    public static SpannableString formatLinkedText(Context context, String content, boolean underline, int color) {
        // Null content is read as empty text.
        SpannableString text = new SpannableString(fromHtml(content == null ? "" : content));
        URLSpan[] links = text.getSpans(0, text.length(), URLSpan.class);
        for (URLSpan link : links) {
            int start = text.getSpanStart(link);
            int end = text.getSpanEnd(link);
            // The URLSpan is removed so only TargetSpan handles the tap. The new span keeps the
            // link's range.
            text.removeSpan(link);
            text.setSpan(new TargetSpan(link.getURL(), underline, color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return text;
    }

    private static CharSequence fromHtml(String html) {
        // From N on, a mode must be given. Legacy mode parses the same way as the one-argument
        // call used below N.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        }
        return Html.fromHtml(html);
    }

    private static class TargetSpan extends ClickableSpan {
        private final String target;
        private final boolean underline;
        private final int color;

        TargetSpan(String target, boolean underline, int color) {
            this.target = target;
            this.underline = underline;
            this.color = color;
        }

        @Override
        public void onClick(View widget) {
            Context context = widget.getContext();
            // Texts shown outside an activity (notifications, float windows) route from the
            // screen in front.
            Activity activity = context instanceof Activity ? (Activity) context : ActivityStack.getInstance().getTopActivity();
            // With no activity in front, the tap does nothing.
            if (activity != null) {
                ActivityRouter.route(activity, target);
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Colour and underline are set at draw time, overriding the TextView's link colour.
            ds.setColor(color);
            ds.setUnderlineText(underline);
        }
    }
}
