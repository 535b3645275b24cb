package com.pingan.baselibs.utils;

import android.content.Context;
import android.widget.ImageView;

import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * The picture picker's image engine over ImageLoader2 (Glide): the grid, folder covers and
 * previews load the local path or url the picker hands in. The picker drops its engine each time
 * it closes, so every PictureSelector call passes this one again.
 */
public class GlideEngine implements ImageEngine {
    /**
     * One engine is shared by every picker call.
     */
    private static GlideEngine instance;

    public static synchronized GlideEngine createGlideEngine() {
        if (instance == null) {
            instance = new GlideEngine();
        }
        return instance;
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        ImageLoader2.getInstance().load(url, imageView);
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
        // The long-image view is never used; the image always goes into the plain ImageView.
        ImageLoader2.getInstance().load(url, imageView);
        // Loading is hidden as soon as the request is made, not when the image arrives.
        if (callback != null) {
            callback.onHideLoading();
        }
    }

    @Override
    public void loadFolderImage(Context context, String url, ImageView imageView) {
        // Folder covers get 4 dp rounded corners.
        ImageLoader2.getInstance().loadCornerImage(url, imageView, 4);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        // CENTER_CROP fills each grid cell.
        ImageLoader2.getInstance().load(url, imageView, ImageView.ScaleType.CENTER_CROP);
    }
}
