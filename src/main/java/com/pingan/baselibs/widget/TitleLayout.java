/*
 * Inflates a fixed title-bar layout into itself and offers chainable setters for the title, the
 * left button and a right slot. The right slot shows either text or an image, and each right
 * setter hides the other view. Colour setters take colour resource ids and resolve them through
 * the context. setStyle and setBarColor both write the bar background, so whichever runs later
 * wins.
 */
package com.pingan.baselibs.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pingan.baselibs.R;

/**
 * Title bar: a back/left button, the title in the middle, and a text or an image on the right.
 * The left and right parts stay hidden until they are set.
 */
public class TitleLayout extends RelativeLayout {
    /** Transparent bar with no divider, for titles over a picture. */
    public static final int STYLE_TRANSPARENT = 0;
    /** White bar with a divider below. */
    public static final int STYLE_NORMAL = 1;

    /**
     * Public, so callers can change the left button directly; the other views are private and
     * reached only through the setters.
     */
    public TextView tvLeft;
    private final TextView tvTitle;
    private final TextView tvRight;
    private final ImageView ivRight;
    private final View divider;

    public TitleLayout(Context context) {
        this(context, null);
    }

    public TitleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot is true, so the layout's views become children of this RelativeLayout and
        // the lookups below find them; a lookup returns null if the layout lacks that id.
        LayoutInflater.from(context).inflate(R.layout.base_title_bar, this, true);
        tvLeft = findViewById(R.id.tv_title_back);
        tvTitle = findViewById(R.id.tv_title);
        tvRight = findViewById(R.id.tv_title_right);
        ivRight = findViewById(R.id.iv_title_right);
        divider = findViewById(R.id.v_title_divider);
    }

    /**
     * Each setter returns this so calls chain, as setTitleWithBack does with
     * setTitle(title).setBackListener(listener).
     */
    public TitleLayout setTitle(String title) {
        tvTitle.setText(title);
        return this;
    }

    public TitleLayout setTitleText(String title) {
        return setTitle(title);
    }

    /** Shows the back button with the given click action. */
    public TitleLayout setBackListener(OnClickListener listener) {
        tvLeft.setVisibility(VISIBLE);
        tvLeft.setOnClickListener(listener);
        return this;
    }

    public TitleLayout setLeftClickListener(OnClickListener listener) {
        return setBackListener(listener);
    }

    public TitleLayout setTitleWithBack(String title, OnClickListener backListener) {
        return setTitle(title).setBackListener(backListener);
    }

    /** Left button with a text (0 for none) and an icon (0 for none). */
    public TitleLayout setLeftButton(int textRes, int iconRes, OnClickListener listener) {
        // getString(0) would throw Resources.NotFoundException, so a 0 id becomes an empty label.
        tvLeft.setText(textRes == 0 ? "" : getContext().getString(textRes));
        // An icon id of 0 leaves the start of the button without a drawable.
        tvLeft.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);
        return setBackListener(listener);
    }

    public TitleLayout setRightText(String text, OnClickListener listener) {
        ivRight.setVisibility(GONE);
        tvRight.setVisibility(VISIBLE);
        tvRight.setText(text);
        tvRight.setOnClickListener(listener);
        return this;
    }

    public TitleLayout setRightText(int textRes, OnClickListener listener) {
        return setRightText(getContext().getString(textRes), listener);
    }

    public TitleLayout setRightTextColor(int colorRes) {
        // colorRes is a colour resource id, not an ARGB value; ContextCompat.getColor turns it
        // into one.
        tvRight.setTextColor(ContextCompat.getColor(getContext(), colorRes));
        return this;
    }

    public TitleLayout setRightImage(int imageRes, OnClickListener listener) {
        tvRight.setVisibility(GONE);
        ivRight.setVisibility(VISIBLE);
        ivRight.setImageResource(imageRes);
        ivRight.setOnClickListener(listener);
        return this;
    }

    public TitleLayout setStyle(int style) {
        // Any value other than STYLE_TRANSPARENT, not only STYLE_NORMAL, gives the white bar with
        // the divider.
        if (style == STYLE_TRANSPARENT) {
            setBackgroundResource(android.R.color.transparent);
            divider.setVisibility(GONE);
        } else {
            setBackgroundResource(android.R.color.white);
            divider.setVisibility(VISIBLE);
        }
        return this;
    }

    public TitleLayout setTitleColor(int colorRes) {
        tvTitle.setTextColor(ContextCompat.getColor(getContext(), colorRes));
        return this;
    }

    /** Colour of the left and right texts. */
    public TitleLayout setTextColor(int colorRes) {
        int color = ContextCompat.getColor(getContext(), colorRes);
        // The title's colour is left as it was; setTitleColor sets that one.
        tvLeft.setTextColor(color);
        tvRight.setTextColor(color);
        return this;
    }

    public TitleLayout setBarColor(int colorRes) {
        setBackgroundColor(ContextCompat.getColor(getContext(), colorRes));
        return this;
    }
}
