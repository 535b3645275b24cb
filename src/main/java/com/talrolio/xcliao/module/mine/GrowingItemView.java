/*
 * A horizontal, vertically centred row built in code: a badge image followed by a 12 sp text.
 * setGrowing is its only input. It hides the whole row for null, hides only the badge when there
 * is no image, resizes the badge when a size is given, and writes "label value" into the text.
 */
package com.talrolio.xcliao.module.mine;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pingan.baselibs.utils.DensityUtil;
import com.pingan.baselibs.utils.ImageLoader2;
import com.dalretec.modellib.data.model.BadgeImage;

/**
 * One growth value on a profile (wealth, charm, fans): its level badge and its label and value.
 */
public class GrowingItemView extends LinearLayout {

    private final ImageView ivBadge;
    private final TextView tvValue;
    /**
     * The last value passed to setGrowing, possibly null, returned unchanged by getGrowing.
     */
    private BadgeImage growing;

    public GrowingItemView(Context context) {
        // Delegates so the child views are built in one place only.
        this(context, null);
    }

    public GrowingItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        ivBadge = new ImageView(context);
        // Added with this class's LayoutParams, which is what makes the cast in setGrowing valid.
        addView(ivBadge, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        tvValue = new TextView(context);
        // setTextSize(float) takes scaled pixels, so the text follows the user's font size
        // setting.
        tvValue.setTextSize(12);
        addView(tvValue, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public BadgeImage getGrowing() {
        return growing;
    }

    public void setGrowing(BadgeImage growing) {
        this.growing = growing;
        if (growing == null) {
            // GONE rather than INVISIBLE, so an empty item takes no room in its parent.
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        if (TextUtils.isEmpty(growing.src)) {
            // With no image only the badge is hidden; the label and value still show.
            ivBadge.setVisibility(GONE);
        } else {
            ivBadge.setVisibility(VISIBLE);
            LayoutParams lp = (LayoutParams) ivBadge.getLayoutParams();
            // The badge size comes in dp; without one the image keeps its own size.
            if (growing.width > 0 && growing.height > 0) {
                // Both sizes must be positive; if either is zero, the size set by an earlier call
                // (or WRAP_CONTENT) stays. For example width 20 and height 12 become dp2px(20) by
                // dp2px(12) pixels.
                lp.width = DensityUtil.dp2px(growing.width);
                lp.height = DensityUtil.dp2px(growing.height);
                ivBadge.setLayoutParams(lp);
            }
            ImageLoader2.getInstance().display(growing.src, ivBadge);
        }
        // Label "Lv" with value 5 gives "Lv 5"; an empty label gives just "5", with no leading
        // space.
        String label = TextUtils.isEmpty(growing.label) ? "" : growing.label + " ";
        tvValue.setText(label + growing.value);
    }
}
