package com.talrolio.xcliao.utils;

/**
 * Text checks.
 */
public class StringUtils {

    /**
     * True for null and for text of length 0.
     */
    public static boolean isEmpty(CharSequence text) {
        // Text made only of spaces counts as not empty.
        return text == null || text.length() == 0;
    }
}
