/*
 * Gives the screen width in pixels: a value copied when the class loads, or read live from a
 * context's display metrics.
 */
package com.pingan.baselibs.utils;

import android.content.Context;

/**
 * Screen width, as DensityUtil measures it.
 */
public class ScreenUtil {
    public static int screenWidth = DensityUtil.screenWidth;

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
