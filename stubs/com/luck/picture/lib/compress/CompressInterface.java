// Stand-in: com.luck.picture.lib.compress.CompressInterface of the app's PictureSelector fork
// (not in pictureselector 2.7.3-rc10): the callback of CompressImgUtil.
package com.luck.picture.lib.compress;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public interface CompressInterface {

    interface CompressListener {
        void onCompressSuccess(List<LocalMedia> imgs);

        void onCompressError(List<LocalMedia> imgs, String msg);
    }
}
