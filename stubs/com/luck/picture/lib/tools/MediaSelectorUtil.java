// Stand-in: com.luck.picture.lib.tools.MediaSelectorUtil of the app's PictureSelector fork (not in
// pictureselector 2.7.3-rc10): opens the real PictureSelector gallery for images; the result comes
// back to the activity's onActivityResult with REQUEST_CODE.
package com.luck.picture.lib.tools;

import android.app.Activity;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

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
                .selectionMode(PictureConfig.SINGLE)
                .maxSelectNum(1)
                .isCamera(true)
                .isEnableCrop(true)
                .withAspectRatio(1, 1)
                .isCompress(compress)
                .forResult(REQUEST_CODE);
    }
}
