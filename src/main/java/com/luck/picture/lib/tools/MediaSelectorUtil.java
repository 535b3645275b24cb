// com.luck.picture.lib.tools.MediaSelectorUtil of the app's PictureSelector fork (not in
// pictureselector 2.7.3-rc10), this project's variant: opens the real PictureSelector gallery for images, with the app's
// image engine (the result comes back to the activity's onActivityResult with REQUEST_CODE) and
// saves a local video's first frame.
package com.luck.picture.lib.tools;

import android.app.Activity;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.Constants;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.pingan.baselibs.utils.GlideEngine;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public final class MediaSelectorUtil {

    /** The request code the callers read the picked media under. */
    public static final int REQUEST_CODE = 2775;

    private MediaSelectorUtil() {
    }

    /**
     * Picks up to maxCount images; selected is the list already picked (may be null).
     */
    public static void selectImg(Activity activity, int maxCount, boolean compress, List<LocalMedia> selected) {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .selectionMode(maxCount > 1 ? PictureConfig.MULTIPLE : PictureConfig.SINGLE)
                .maxSelectNum(maxCount)
                .isCamera(true)
                .isCompress(compress)
                .selectionData(selected)
                .forResult(REQUEST_CODE);
    }

    /**
     * Picks one image for an avatar, cropped square.
     */
    public static void selectAvatar(Activity activity, boolean compress) {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .selectionMode(PictureConfig.SINGLE)
                .maxSelectNum(1)
                .isCamera(true)
                .isEnableCrop(true)
                .withAspectRatio(1, 1)
                .isCompress(compress)
                .forResult(REQUEST_CODE);
    }

    /**
     * Saves the first frame of the local video as a JPEG in Constants' base folder and returns its
     * path, or null when no frame can be read or written.
     */
    public static String getLocalVideoFirstPicPath(String videoPath) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        Bitmap frame;
        try {
            retriever.setDataSource(videoPath);
            // At time 0, OPTION_CLOSEST_SYNC returns the nearest sync frame, which is normally the
            // opening frame.
            frame = retriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
        } catch (RuntimeException e) {
            return null;
        } finally {
            // release runs on both paths, the early return included, so the retriever's native
            // resources are always freed.
            try {
                retriever.release();
            } catch (Exception ignored) {
                // nothing was opened
            }
        }
        if (frame == null) {
            return null;
        }
        // A time-stamped name makes each call write a new file. Nothing in this class deletes
        // them.
        File out = new File(Constants.getBaseFolder(), "frame_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream fos = new FileOutputStream(out)) {
            // JPEG at quality 80 out of 100.
            frame.compress(Bitmap.CompressFormat.JPEG, 80, fos);
            return out.getAbsolutePath();
        } catch (IOException e) {
            return null;
        } finally {
            // The bitmap is recycled whether or not writing succeeded, so it must not be used
            // after this.
            frame.recycle();
        }
    }
}
