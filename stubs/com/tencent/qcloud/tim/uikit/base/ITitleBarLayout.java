package com.tencent.qcloud.tim.uikit.base;

import android.view.View;

/**
 * Stand-in for TUIKit's ITitleBarLayout: a title bar with left, middle and right parts.
 */
public interface ITitleBarLayout {

    enum POSITION {
        LEFT,
        MIDDLE,
        RIGHT
    }

    void setTitle(String title, POSITION position);

    View getLeftGroup();

    void setRightIcon(int resId);
}
