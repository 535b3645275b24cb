// Stand-in: com.luck.picture.lib.compress.CompressImgUtil of the app's PictureSelector fork (not in
// pictureselector 2.7.3-rc10): compresses one image to a JPEG beside Constants' base folder on a
// worker thread and reports the result on the main thread.
package com.luck.picture.lib.compress;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.luck.picture.lib.config.Constants;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

public class CompressImgUtil {

    /** Longest side of the compressed image, in pixels. */
    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 80;

    private final Context context;
    private final String path;
    private final CompressInterface.CompressListener listener;

    private CompressImgUtil(Context context, String path, CompressInterface.CompressListener listener) {
        this.context = context;
        this.path = path;
        this.listener = listener;
    }

    public static CompressImgUtil compress(Context context, String path, CompressInterface.CompressListener listener) {
        return new CompressImgUtil(context, path, listener);
    }

    /**
     * Starts the compression.
     */
    public void compress() {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<LocalMedia> imgs = new ArrayList<>();
                LocalMedia media = new LocalMedia();
                media.setPath(path);
                imgs.add(media);
                String error = null;
                try {
                    media.setCompressPath(compressFile(path));
                    media.setCompressed(true);
                } catch (Exception e) {
                    error = e.getMessage() != null ? e.getMessage() : e.toString();
                }
                final String msg = error;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener == null) {
                            return;
                        }
                        if (msg == null) {
                            listener.onCompressSuccess(imgs);
                        } else {
                            listener.onCompressError(imgs, msg);
                        }
                    }
                });
            }
        }).start();
    }

    private static String compressFile(String path) throws Exception {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw new IllegalArgumentException("not an image: " + path);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / (options.inSampleSize * 2) >= MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            throw new IllegalArgumentException("can't decode " + path);
        }
        File out = new File(Constants.getBaseFolder(), "compress_" + System.currentTimeMillis() + ".jpg");
        FileOutputStream fos = new FileOutputStream(out);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, fos);
            fos.flush();
        } finally {
            fos.close();
            bitmap.recycle();
        }
        return out.getAbsolutePath();
    }
}
