package com.pingan.baselibs.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.pingan.baselibs.base.BaseActivity;

/**
 * Status bar colour and text colour of an activity's window.
 */
public class StatusBarUtil {

    /**
     * Transparent status bar with dark or light text, as a BaseActivity's isStatusBarTextBlack
     * says (dark for other activities).
     */
    public static void applyStatusBar(Activity activity) {
        // Any activity that is not a BaseActivity gets dark text.
        boolean dark = !(activity instanceof BaseActivity) || ((BaseActivity) activity).isStatusBarTextBlack;
        // The bar is made transparent first. setTextDark then reads the flags this step wrote and
        // keeps them.
        setTransparent(activity);
        setTextDark(activity.getWindow(), dark);
    }

    /** Dark status bar text, for light backgrounds. */
    public static void setLightMode(Activity activity) {
        setTextDark(activity.getWindow(), true);
    }

    /** Content drawn under a transparent status bar. */
    public static void setTransparent(Activity activity) {
        Window window = activity.getWindow();
        // While the translucent flag is on, the window ignores setStatusBarColor, so it is
        // cleared.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decor = window.getDecorView();
        // OR-ed onto the current flags so the light-status-bar bit and any others stay. The layout
        // flags let content draw under the bar and keep the insets fixed.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    public static void setStatusBarColor(Activity activity, int color) {
        Window window = activity.getWindow();
        // setStatusBarColor only draws with this flag on.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    private static void setTextDark(Window window, boolean dark) {
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        // Only the light-status-bar bit is switched; the other visibility flags are kept as read.
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }
}
