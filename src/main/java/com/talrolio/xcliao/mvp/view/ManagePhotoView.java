package com.talrolio.xcliao.mvp.view;

import com.dalretec.modellib.data.model.ItemListResp;
import com.pingan.baselibs.base.lifecycle.mvp.TipView;

/**
 * What ManagePhotoPresenter reports back to the album screen.
 */
public interface ManagePhotoView extends TipView {

    /**
     * A photo was uploaded; its url is to be saved into the album.
     */
    void savePhoto(String url);

    /**
     * The upload failed, so no url was added to the album.
     */
    void onUploadFailed(String message);

    void onSaveSuccess(ItemListResp data);

    /**
     * The album list was not saved. message is the error text.
     */
    void onSaveFailed(String message);
}
