package com.pingan.baselibs.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Screen size and dp/px conversion. The sizes are read from the system display at class load and
 * again from the application's resources by init.
 */
public class DensityUtil {
    public static int screenWidth;
    public static int screenHeight;
    /** How far a rising animation travels: a quarter of the screen height, in px. */
    public static float translateDistance;
    private static float density;

    static {
        // The sizes are usable before init, taken from the system display.
        apply(Resources.getSystem().getDisplayMetrics());
    }

    public static void init(Context context) {
        apply(context.getResources().getDisplayMetrics());
        // Keeps ScreenUtil's width in step with the portrait width used here.
        ScreenUtil.screenWidth = screenWidth;
    }

    private static void apply(DisplayMetrics metrics) {
        density = metrics.density;
        // min and max make the sizes the same in either orientation: a 1920x1080 landscape screen
        // gives width 1080 and height 1920.
        screenWidth = Math.min(metrics.widthPixels, metrics.heightPixels);
        screenHeight = Math.max(metrics.widthPixels, metrics.heightPixels);
        translateDistance = screenHeight / 4f;
    }

    public static int dp2px(float dp) {
        // Adding 0.5 rounds to the nearest pixel: 10 dp at density 2.75 is 27.5 and becomes 28.
        return (int) (dp * density + 0.5f);
    }

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dpToPx(float dp) {
        return dp2px(dp);
    }

    public static int dpToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dip2px(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int getStatusBarHeight(Context context) {
        Resources res = context.getResources();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        // Identifier 0 means the platform has no such dimension, so 24 dp is used instead.
        return id > 0 ? res.getDimensionPixelSize(id) : dp2px(context, 24f);
    }
}
