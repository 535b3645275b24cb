/*
 * Runs the upload and publish requests of the post screen, registers each with addSubscribe, and
 * reports every outcome to PostView. An image upload posts the file as a multipart part and maps
 * the server's answer map to its "iconurl" entry. A video upload combines the cover upload and the
 * video upload with Single.zip and hands both urls on only when both succeed. Publishing takes the
 * url strings these uploads return, so the screen calls it after they finish.
 */
package com.talrolio.xcliao.presenter;

import com.google.gson.reflect.TypeToken;
import com.talrolio.xcliao.presenter.view.PostView;
import com.pingan.baselibs.base.lifecycle.mvp.RxPresenter;
import com.dalretec.modellib.api.ModelRepository;
import com.dalretec.modellib.net.ApiGenerator;
import com.dalretec.modellib.net.api.NearbyService;
import com.dalretec.modellib.net.callback.ResponseTransformer;
import com.dalretec.modellib.net.callback.SafeObserver;
import com.dalretec.modellib.net.callback.SharedInstance;

import io.reactivex.Single;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Uploads a dynamic's files to /nearby/blogs/upload.php (images) and /user/upload/image_video.php
 * (videos), then publishes it through /nearby/blogs/add.php.
 */
public class PostPresenter extends RxPresenter<PostView> {

    public PostPresenter(PostView mView) {
        super(mView);
    }

    /**
     * Uploads one image; the view gets its url on the server with the type it was given.
     */
    public void uploadFile(String path, final int type) {
        // The type is never sent to the server; it is only handed back with the url or the failure
        // so the screen can match them to its pending upload.
        addSubscribe(uploadBlogImage(path).toFlowable().subscribeWith(new SafeObserver<String>() {
            @Override
            public void onNext(String url) {
                super.onNext(url);
                mView.onUploadResult(url, type);
            }

            @Override
            public void onError(String error) {
                super.onError(error);
                mView.onUploadFailed(error, type);
            }
        }));
    }

    /**
     * Uploads a video's first frame and the video; the view gets the video url and the frame url.
     */
    public void uploadVideo(String coverPath, String videoPath) {
        // zip emits only once both uploads succeed; the first error disposes the other upload and
        // goes straight to onError.
        addSubscribe(Single.zip(uploadBlogImage(coverPath), ModelRepository.uploadVideo(videoPath),
                new BiFunction<String, String, String[]>() {
                    @Override
                    public String[] apply(String cover, String video) throws Exception {
                        // The video url goes first, so onFileUploaded receives the video url as
                        // its first argument and the cover url as its second.
                        return new String[]{video, cover};
                    }
                }).toFlowable().subscribeWith(new SafeObserver<String[]>() {
            @Override
            public void onNext(String[] urls) {
                super.onNext(urls);
                mView.onFileUploaded(urls[0], urls[1]);
            }

            @Override
            public void onError(String error) {
                super.onError(error);
                // The failure is reported with file type 0 whichever of the two uploads failed.
                mView.onUploadFailed(error, 0);
            }
        }));
    }

    /**
     * Publishes the text with the comma-joined picture urls and the video url (empty for none).
     */
    public void publish(String content, String pictures, String videoUrl) {
        // The last argument is 0 on every publish; the SharedInstance answer is only awaited, and
        // its content is not read.
        addSubscribe(ApiGenerator.createService(NearbyService.class).addBlog(content, pictures, videoUrl, 0)
                .compose(ResponseTransformer.<SharedInstance>getAdapter(SharedInstance.class))
                .toFlowable().subscribeWith(new SafeObserver<SharedInstance>() {
                    @Override
                    public void onNext(SharedInstance sharedInstance) {
                        super.onNext(sharedInstance);
                        mView.onPublishSuccess();
                    }

                    @Override
                    public void onError(String error) {
                        super.onError(error);
                        mView.onPublishFailed(error);
                    }
                }));
    }

    private static Single<String> uploadBlogImage(String path) {
        File file = new File(path);
        RequestBody body = RequestBody.create(MediaType.parse("image/*"), file);
        // The server reads the form field named image; the file's own name is sent as the
        // filename.
        MultipartBody.Part part = MultipartBody.Part.createFormData("image", file.getName(), body);
        return ApiGenerator.createService(NearbyService.class).uploadBlogImage(part)
                .compose(ResponseTransformer.<Map<String, String>>getAdapter(new TypeToken<Map<String, String>>() {
                }.getType()))
                .map(new Function<Map<String, String>, String>() {
                    @Override
                    public String apply(Map<String, String> map) throws Exception {
                        // Only the iconurl entry is kept; if the map lacks it, the null result
                        // fails the Single with a NullPointerException, since RxJava's map rejects
                        // null.
                        return map.get("iconurl");
                    }
                });
    }
}
