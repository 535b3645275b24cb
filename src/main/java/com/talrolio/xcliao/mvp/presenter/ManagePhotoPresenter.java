package com.talrolio.xcliao.mvp.presenter;

import com.talrolio.xcliao.mvp.view.ManagePhotoView;
import com.pingan.baselibs.base.lifecycle.mvp.RxPresenter;
import com.dalretec.modellib.api.ModelRepository;
import com.dalretec.modellib.data.model.ItemListResp;
import com.dalretec.modellib.net.callback.SafeObserver;

/**
 * Uploads album photos (/user/dating_upload.php) and saves the album list
 * (/user/dating_album_photo/set.php).
 */
public class ManagePhotoPresenter extends RxPresenter<ManagePhotoView> {

    public void uploadImage(String path) {
        addSubscribe(ModelRepository.uploadImage(path).toFlowable()
                .subscribeWith(new SafeObserver<String>() {
                    @Override
                    public void onSafeNext(String url) {
                        if (mView != null) {
                            mView.savePhoto(url);
                        }
                    }

                    @Override
                    public void onError(String message) {
                        if (mView != null) {
                            mView.onUploadFailed(message);
                        }
                    }
                }));
    }

    /**
     * The json lists photos by 1-based order: a url goes in at that place, an empty url takes
     * the photo there out; the server answers with the whole album.
     */
    public void savePhotos(String json) {
        addSubscribe(ModelRepository.setAlbumAll(json).toFlowable()
                .subscribeWith(new SafeObserver<ItemListResp>() {
                    @Override
                    public void onSafeNext(ItemListResp data) {
                        if (mView != null) {
                            mView.onSaveSuccess(data);
                        }
                    }

                    @Override
                    public void onError(String message) {
                        if (mView != null) {
                            mView.onSaveFailed(message);
                        }
                    }
                }));
    }
}
