package com.talrolio.xcliao.presenter.view;

import com.pingan.baselibs.base.lifecycle.mvp.TipView;

/**
 * View of the publish screen, driven by PostPresenter.
 */
public interface PostView extends TipView {

    /** An image was uploaded: its id on the server, and the file type (1 for an image). */
    void onUploadResult(String id, int filetype);

    /**
     * filetype is the type the upload was started with, and 0 for a video with its frame.
     */
    void onUploadFailed(String message, int filetype);

    /** A video and its first frame were uploaded. */
    void onFileUploaded(String fileId, String fileUrl);

    void onPublishSuccess();

    /**
     * message is the error text of the publish request.
     */
    void onPublishFailed(String message);

    void onPublishError(String message);
}
