/*
 * One danmaku row view. setData fills the avatar, nickname, description and optional images from a
 * BarrageInfo, then measures the content row so the background can be sized to it. Gift messages
 * build the description from styled spans for the receiver and the gift. Other messages render the
 * subtitle as HTML, which the AppRouter may reformat. After setData, measuredWidth holds the
 * content width; durationMs, tag, offsetX, offsetY and itemType are public fields that setData
 * never touches.
 */
package com.dalretec.apppublicmodule.anim;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pingan.baselibs.utils.DensityUtil;
import com.pingan.baselibs.utils.ImageLoader2;
import com.dalretec.apppublicmodule.R;
import com.dalretec.apppublicmodule.router.AppRouter;
import com.dalretec.apppublicmodule.router.AppRouterHolder;
import com.dalretec.modellib.data.model.BarrageInfo;
import com.dalretec.modellib.data.model.MsgUserInfo;

public class BarrageItem extends FrameLayout {

    public int durationMs;
    public String tag;

    /**
     * Unconstrained width of the info row, refreshed by every setData call; 0 before the first
     * call.
     */
    public int measuredWidth;

    public int offsetX;
    public int offsetY;

    public int itemType;

    private TextView nickView;
    private TextView descView;
    private ImageView giftBigView;
    private ImageView giftSmallView;
    private ImageView extView;
    private ImageView headView;
    private LinearLayout infoLayout;
    private BarrageInfo info;
    private View bgView;

    public BarrageItem(@NonNull Context context) {
        super(context);
        // Inflated with this frame as parent, so the layout's views become its children.
        View root = LayoutInflater.from(context).inflate(R.layout.item_barrage_layout, this);
        initViews(root);
    }

    private void initViews(View root) {
        nickView = root.findViewById(R.id.tv_nick);
        descView = root.findViewById(R.id.tv_desc);
        giftBigView = root.findViewById(R.id.iv_gift_big);
        giftSmallView = root.findViewById(R.id.iv_gift_small);
        extView = root.findViewById(R.id.iv_ext);
        headView = root.findViewById(R.id.iv_head);
        infoLayout = root.findViewById(R.id.ll_info);
        bgView = root.findViewById(R.id.iv_bg);
    }

    public BarrageInfo getModel() {
        return info;
    }

    /**
     * A null info is ignored and the previous content stays.
     */
    public void setData(BarrageInfo info) {
        if (info == null) {
            return;
        }

        this.info = info;

        if (info.isGift) {
            // When an ext image exists, the gift goes in the small slot next to it; otherwise it
            // goes in the big slot.
            boolean ext = !TextUtils.isEmpty(info.extImage);

            giftBigView.setVisibility(ext ? View.GONE : View.VISIBLE);
            giftSmallView.setVisibility(ext ? View.VISIBLE : View.GONE);
            if (ext) {
                ImageLoader2.getInstance().load(info.extImage, extView);
            }
            extView.setVisibility(ext ? View.VISIBLE : View.GONE);

            // The gift image is loaded only when the message carries a gift.
            if (info.gift != null) {
                ImageLoader2.getInstance().load(info.gift.src, ext ? giftSmallView : giftBigView);
            }

            MsgUserInfo fromUserInfo = info.fromUserInfo;
            if (fromUserInfo != null) {
                nickView.setText(fromUserInfo.nickname);
                ImageLoader2.getInstance().loadCircle(info.fromUserInfo.avatar, headView);
            }

            // Without both a receiver and a gift, the description keeps whatever text it had
            // before.
            if (info.toUserInfo != null && info.gift != null) {
                // Cleared first, because the following lines append to it.
                descView.setText("");
                SpannableString nameSpan = new SpannableString(info.toUserInfo.nickname);
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#ffbebe"));
                UnderlineSpan underlineSpan = new UnderlineSpan();
                // The receiver name is coloured and underlined and the gift name is coloured. With
                // receiver "Ann" and gift "Rose", the result reads 为Ann送出一个[Rose].
                nameSpan.setSpan(colorSpan, 0, nameSpan.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                nameSpan.setSpan(underlineSpan, 0, nameSpan.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                SpannableString giftSpan = new SpannableString(info.gift.name);
                ForegroundColorSpan giftColorSpan = new ForegroundColorSpan(Color.parseColor("#7EBF68"));
                giftSpan.setSpan(giftColorSpan, 0, giftSpan.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                descView.append("为");
                descView.append(nameSpan);
                descView.append("送出一个[");
                descView.append(giftSpan);
                descView.append("]");
            }

        } else {
            giftBigView.setVisibility(View.GONE);
            giftSmallView.setVisibility(View.GONE);
            nickView.setText(info.title);

            AppRouter appRouter = AppRouterHolder.getRouter();

            SpannableString ss;
            // Both branches convert the subtitle HTML the same way, and the result is wrapped in a
            // SpannableString.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                ss = new SpannableString(Html.fromHtml(info.subtitle, Html.FROM_HTML_MODE_LEGACY));
            } else {
                ss = new SpannableString(Html.fromHtml(info.subtitle));
            }

            if (appRouter != null) {
                // The router's output replaces the converted text and is built from its plain
                // string, so styling from the HTML is not carried over.
                ss = appRouter.formatLinkedText(getContext(), ss.toString(), false, -1);
            }
            descView.setText(ss);

            // Empty colour strings leave the layout's default text colours.
            if (!TextUtils.isEmpty(info.titleColor)) {
                nickView.setTextColor(Color.parseColor(info.titleColor));
            }

            if (!TextUtils.isEmpty(info.subtitleColor)) {
                descView.setTextColor(Color.parseColor(info.subtitleColor));
            }

            ImageLoader2.getInstance().loadCircle(info.avatar, headView);
        }

        // Applies to both message kinds; this is the only place where non-gift messages get the
        // ext image.
        if (!TextUtils.isEmpty(info.extImage)) {
            ImageLoader2.getInstance().load(info.extImage, extView);
            extView.setVisibility(View.VISIBLE);
        } else {
            extView.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(info.bgColor)) {
            // A corner radius of 60 dp, converted to pixels.
            int radius = DensityUtil.dp2px(60);
            int bgColor = Color.parseColor(info.bgColor);
            GradientDrawable shape = new GradientDrawable();

            shape.setColor(bgColor);
            shape.setCornerRadius(radius);
            bgView.setBackgroundDrawable(shape);

            // opacity counts as transparency: 0.3 gives alpha 0.7, and any value outside 0 to 1
            // gives full opacity.
            float opacity = info.opacity;
            if (opacity >= 0 && opacity <= 1) {
                bgView.setAlpha(1 - opacity);
            }  else {
                bgView.setAlpha(1f);
            }


        } else {
            bgView.setBackgroundResource(R.drawable.bg_multi_gift_layout);
            bgView.setAlpha(1f);
        }


        // UNSPECIFIED lets the info row take its natural width. That width is copied to the
        // background's layout params and to measuredWidth.
        final int spec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        infoLayout.measure(spec, spec);
        bgView.getLayoutParams().width = infoLayout.getMeasuredWidth();
        measuredWidth = infoLayout.getMeasuredWidth();
    }
}
