/*
 * Converts dp to px through DensityUtil, using the given context's density.
 */
package com.pingan.baselibs.utils;

import android.content.Context;

public class DisplayUtils {
    public static int dpToPx(Context context, float dp) {
        return DensityUtil.dp2px(context, dp);
    }
}
