/*
 * Covers app configuration, update checks, device registration and file downloads through SysApi.
 * The app configuration is kept in UserCacheManager's session slot. getAppConfig answers from that
 * slot when it holds a valid object and otherwise fetches, and each fetch stores its result there.
 * Downloads come in two forms. One is a Flowable that writes the body to disk on the IO scheduler
 * and delivers on the main thread. The other is a callback form that uses its own OkHttpClient and
 * reports to a DownloadListener.
 */
package com.dalretec.modellib.api;

import com.dalretec.modellib.base.UserCacheManager;
import com.dalretec.modellib.data.model.AppConfig;
import com.dalretec.modellib.data.model.AppUpdate;
import com.dalretec.modellib.util.AppUtil;
import com.dalretec.modellib.net.ApiGenerator;
import com.dalretec.modellib.net.api.SysApi;
import com.dalretec.modellib.net.callback.ResponseTransformer;
import com.dalretec.modellib.net.callback.SharedInstance;

import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.realm.RealmObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class UserApi {

    public static Single<AppConfig> getAppConfig() {
        // The slot's object is used only while it is still valid, and the cast to AppConfig relies
        // on the slot having been filled by fetchAppConfig.
        RealmObject sessionInfo = UserCacheManager.getInstance().getSessionInfo();
        if (sessionInfo != null && sessionInfo.isValid()) {
            return Single.just((AppConfig) sessionInfo);
        }
        return fetchAppConfig();
    }

    /**
     * Always goes to the network and overwrites the session slot with the reply, so a later
     * getAppConfig can answer without a request.
     */
    public static Single<AppConfig> fetchAppConfig() {
        return ApiGenerator.createService(SysApi.class)
                .init()
                .compose(ResponseTransformer.getAdapter(AppConfig.class))
                .doOnSuccess(new Consumer<AppConfig>() {
                    @Override
                    public void accept(AppConfig appConfig) throws Exception {
                        UserCacheManager.getInstance().setSessionInfo(appConfig);
                    }
                });
    }

    public static Single<AppUpdate> fetchAppUpdate() {
        return ApiGenerator.createService(SysApi.class)
                .getNewVersion()
                .compose(ResponseTransformer.getAdapter(AppUpdate.class));
    }

    /**
     * Sends the raw device id together with the value AppUtil.encrypt returns for "device" and
     * that id.
     */
    public static Single<SharedInstance> initDevice() {
        String deviceId = AppUtil.getDeviceId();
        String deviceNo = AppUtil.encrypt("device", deviceId);
        return ApiGenerator.createService(SysApi.class)
                .initDevice(deviceId, deviceNo)
                .compose(ResponseTransformer.getAdapter(SharedInstance.class));
    }

    /**
     * Overwrites any file at path with the stream contents; failures are printed and rethrown as
     * unchecked exceptions so callers see them as errors.
     */
    private static void writeStreamToFile(InputStream input, String path) {
        String savePath = path;
        File file = new File(savePath);
        if (file.exists()) {
            file.delete();
        }
        try {
            FileOutputStream output = new FileOutputStream(file);
            // Copies in 2048-byte chunks. read returns -1 at the end of the stream, and only the
            // len bytes actually read are written.
            byte[] buffer = new byte[2048];
            int len = 0;
            while ((len = input.read(buffer)) != -1) {
                output.write(buffer, 0, len);
            }
            output.flush();
            input.close();
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }

    /**
     * Each ResponseBody is written to path inside doOnNext, before it reaches the subscriber.
     * subscribeOn puts the request and the file write on the IO scheduler, and results are
     * observed on the main thread.
     */
    public static Flowable<ResponseBody> downloadFileObservable(final String url, final String path) {
        return ApiGenerator.createService(SysApi.class)
                .downloadFile(url)
                .doOnNext(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        writeStreamToFile(responseBody.byteStream(), path);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static  void downloadFileAsync(final String url, final String path, final DownloadListener listener) {

        // A new OkHttpClient is built for each call, and enqueue runs the request on OkHttp's own
        // threads, so the listener is called off the main thread.
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder()
                .url(url)
                .build();
        final Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

                if (listener != null)
                    listener.onFailure();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                InputStream is = null;
                // 0x20000 gives a 131072-byte copy buffer.
                byte[] buf = new byte[0x20000];
                int len = 0;
                FileOutputStream fos = null;
                try {
                    // A missing body is reported as a failure and nothing is written.
                    if (response.body() == null) {
                        if (listener != null)
                            listener.onFailure();
                        return;
                    }
                    is = response.body().byteStream();

                    File file = new File(path);
                    if (file.exists()) {
                        file.delete();
                    }
                    fos = new FileOutputStream(file);
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                    }
                    fos.flush();
                    // onSuccess fires only after every chunk has been written and flushed. An
                    // exception while copying calls onFailure instead.
                    if (listener != null) {
                        listener.onSuccess();
                    }
                } catch (Exception e) {
                    if(listener != null)
                        listener.onFailure();
                    e.printStackTrace();
                } finally {
                    // Both streams are closed whether or not copying succeeded; a failure while
                    // closing is only printed.
                    try {
                        if (is != null)
                            is.close();
                        if (fos != null)
                            fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Result callbacks for downloadFileAsync, invoked on OkHttp's callback thread. The listener
     * may be null, and each call to it is guarded.
     */
    public interface DownloadListener {
        void onSuccess();

        void onFailure();
    }
}
