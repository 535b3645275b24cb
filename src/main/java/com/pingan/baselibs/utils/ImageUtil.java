/*
 * Static Glide loads bound to the view's context. There is no null check, so a null view throws.
 */
package com.pingan.baselibs.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Glide loads that fix the image size or round it.
 */
public class ImageUtil {
    public static void load(String url, ImageView view) {
        Glide.with(view.getContext()).load(url).into(view);
    }

    public static void loadImage(String url, ImageView view) {
        load(url, view);
    }

    public static void loadImage(String url, ImageView view, int width, int height) {
        loadSized(url, view, width, height);
    }

    public static void loadSized(String url, ImageView view, int width, int height) {
        // override makes Glide decode to width by height px instead of the view's measured size.
        Glide.with(view.getContext()).load(url).apply(new RequestOptions().override(width, height)).into(view);
    }

    public static void loadRounded(String url, ImageView view) {
        // This crops the image to a circle rather than rounding its corners.
        Glide.with(view.getContext()).load(url).apply(RequestOptions.circleCropTransform()).into(view);
    }
}
