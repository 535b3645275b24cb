/*
 * Inflates title_bar_layout and finds its parts by id, so that layout must hold each id. setTitle
 * sends LEFT and RIGHT to their texts and any other position to the middle one. showTopSpace sizes
 * the top space to the platform's status_bar_height dimension, or to 0 where the platform has
 * none.
 */
package com.tencent.qcloud.tim.uikit.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.base.ITitleBarLayout;

/**
 * Stand-in for TUIKit's TitleBarLayout: a title bar with a left group (back), a middle title and a
 * right icon, and an optional space for the status bar above.
 */
public class TitleBarLayout extends LinearLayout implements ITitleBarLayout {
    private View topSpace;
    private LinearLayout leftGroup;
    private TextView leftTitle;
    private TextView middleTitle;
    private TextView rightTitle;
    private ImageButton rightIcon;

    public TitleBarLayout(Context context) {
        super(context);
        init(context);
    }

    public TitleBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TitleBarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.title_bar_layout, this);
        topSpace = findViewById(R.id.page_title_top_space);
        leftGroup = findViewById(R.id.page_title_left_group);
        leftTitle = findViewById(R.id.page_title_left_text);
        middleTitle = findViewById(R.id.page_title);
        rightTitle = findViewById(R.id.page_title_right_text);
        rightIcon = findViewById(R.id.page_title_right_icon);
    }

    @Override
    public void setTitle(String title, POSITION position) {
        switch (position) {
            case LEFT:
                leftTitle.setText(title);
                break;
            case RIGHT:
                rightTitle.setText(title);
                break;
            default:
                middleTitle.setText(title);
        }
    }

    @Override
    public LinearLayout getLeftGroup() {
        return leftGroup;
    }

    public ImageButton getRightIcon() {
        return rightIcon;
    }

    @Override
    public void setRightIcon(int resId) {
        rightIcon.setImageResource(resId);
        rightIcon.setVisibility(VISIBLE);
    }

    public void setOnLeftClickListener(OnClickListener listener) {
        leftGroup.setOnClickListener(listener);
    }

    /** Shows a space of the status bar's height above the bar (for a screen drawn under it). */
    public void showTopSpace(boolean show) {
        if (show) {
            int height = 0;
            int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (id > 0) {
                height = getResources().getDimensionPixelSize(id);
            }
            topSpace.getLayoutParams().height = height;
            topSpace.setVisibility(VISIBLE);
        } else {
            topSpace.setVisibility(GONE);
        }
    }
}
