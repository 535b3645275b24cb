/*
 * Wraps the call and upload requests of VideoApi, each built through ApiGenerator.createService
 * and passed through ResponseTransformer.getAdapter, so callers get a Single (or Flowable) of a
 * parsed model. Call setup, status reports and session requests attach a digest built by
 * AppUtil.joinParams from fixed key/value pairs. The upload path runs in stages:
 * compressAndUploadImage rescales the file to 320 pixels wide, rewrites it as JPEG, encrypts it in
 * place with CipherUtils, then hands it to uploadFileWithPart, whose type argument picks which
 * multipart field carries the ice text. uploadImage instead posts the raw file and then updates
 * the cached profile.
 */
package com.dalretec.modellib.api;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.pingan.baselibs.utils.CipherUtils;
import com.dalretec.modellib.data.model.Guardian;
import com.dalretec.modellib.data.model.JoinInfo;
import com.dalretec.modellib.data.model.UserProfile;
import com.dalretec.modellib.net.ApiGenerator;
import com.dalretec.modellib.net.api.VideoApi;
import com.dalretec.modellib.net.callback.ResponseTransformer;
import com.dalretec.modellib.net.callback.SharedInstance;
import com.dalretec.modellib.util.AppUtil;

import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.SingleSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class CallRepository {
    public interface CallEndReason {
        String TIMEOUT = "timeout";              //超时
        String REJECT = "reject";                //被叫拒绝
        String CALLER_HANGUP = "caller_hangup";  //主叫挂断
    }

    /**
     * 开始叫人
     */
    public static Single<JoinInfo> joinCall(String uid, String calledId, String channelId, String nonce) {
        // The digest pairs caller_userid, channelid and called_userid in that order; nonce is sent
        // alongside but is not part of the digest, so renaming or reordering the pairs changes the
        // digest that is sent.
        String digest = AppUtil.joinParams("caller_userid", uid, "channelid", channelId, "called_userid", calledId);
        return ApiGenerator.createService(VideoApi.class)
                .verifyCdr(uid, calledId, channelId, nonce, digest)
                .compose(ResponseTransformer.getAdapter(JoinInfo.class));
    }

    /**
     * Same JoinInfo mapping as getJoinInfo, but through the joinAudio endpoint instead of
     * joinRoom.
     */
    public static Single<JoinInfo> getChannelInfo(String roomid) {
        return ApiGenerator.createService(VideoApi.class)
                .joinAudio(roomid)
                .compose(ResponseTransformer.getAdapter(JoinInfo.class));
    }

    public static Single<JoinInfo> getJoinInfo(String roomId) {
        return ApiGenerator.createService(VideoApi.class)
                .joinRoom(roomId)
                .compose(ResponseTransformer.getAdapter(JoinInfo.class));
    }

    //更新通话状态
    public static Single<SharedInstance> updateCallStatus(String uid, String channelId, String status, String nonce) {
        // Here uid is signed under the called_userid key, together with channelid and status;
        // nonce again stays outside the digest.
        String digest = AppUtil.joinParams("called_userid", uid, "channelid", channelId, "status", status);
        return ApiGenerator.createService(VideoApi.class)
                .reportCdr(uid, channelId, status, nonce, digest)
                .compose(ResponseTransformer.getAdapter(SharedInstance.class));
    }

    public static Single<SharedInstance> sendCallStatus(String uid,String channelId,
                                                 String ice) {
        // Routes through compressAndUploadImage with channelId as the file path, ice as the digest
        // and type 0, so the file at that path is rescaled, encrypted, uploaded and deleted on
        // success.
        return compressAndUploadImage(uid, channelId, ice,0);
    }

    /**
     * 上传文件到api，type 决定 ice 放在哪个表单字段
     */
    private static Single<SharedInstance> uploadFileWithPart(String userId,
                                                        File file,
                                                        String ice,
                                                        String sign, int type) {
        // Every branch sends the file as an octet-stream part named "stream" and the sign in the
        // last text field; only the slot that holds ice differs.
        final MediaType upload_type = MediaType.parse("application/octet-stream");
        final RequestBody requestFile = RequestBody.create(upload_type, file);
        MultipartBody.Part multipartBody = MultipartBody.Part.createFormData("stream", file.getName(), requestFile);

        // Type 0 puts ice in the first text field, 1 in the second, and any other value (for
        // example 2 or -1) in the third; the unused fields are passed as null.
        if (type == 0) {
            return ApiGenerator.createService(VideoApi.class)
                    .uploadVideo(userId,
                            multipartBody,
                            RequestBody.create(MultipartBody.FORM, ice),
                            null,
                            null,
                            RequestBody.create(MultipartBody.FORM, sign)
                    ).compose(ResponseTransformer.getAdapter(SharedInstance.class));
        }
        else if (type == 1) {
            return ApiGenerator.createService(VideoApi.class)
                    .uploadVideo(userId,
                            multipartBody,
                            null,
                            RequestBody.create(MultipartBody.FORM, ice),
                            null,
                            RequestBody.create(MultipartBody.FORM, sign)
                    ).compose(ResponseTransformer.getAdapter(SharedInstance.class));
        }
        else {
            return ApiGenerator.createService(VideoApi.class)
                    .uploadVideo(userId,
                            multipartBody,
                            null,
                            null,
                            RequestBody.create(MultipartBody.FORM, ice),
                            RequestBody.create(MultipartBody.FORM, sign)
                    ).compose(ResponseTransformer.getAdapter(SharedInstance.class));
        }
    }


    public static Single<Guardian> getGuardianInfo(String userid, String roomId, String channelId) {
        // userid is signed under caller_userid and roomId under called_userid, in the same key
        // order as joinCall.
        String digest = AppUtil.joinParams("caller_userid", userid, "channelid", channelId, "called_userid", roomId);
        return ApiGenerator.createService(VideoApi.class)
                .requestSession(userid, roomId, channelId, digest)
                .compose(ResponseTransformer.getAdapter(Guardian.class));
    }

    /**
     * 压缩加密并并上传文件（目前就图片
     */
    public static Single<SharedInstance> compressAndUploadImage(
            final String userId,
            final String imagePath,
            final String digest,
            final int type) {

        // A null or empty path, or a path with no file behind it, fails at once with a
        // message-less Throwable, before any decoding is scheduled.
        if(TextUtils.isEmpty(imagePath)) {
            return Single.error(new Throwable());
        }

        final File file = new File(imagePath);
        if(!file.exists()){
            return Single.error(new Throwable());
        }

        // The body runs on subscription, on whatever scheduler the caller chooses; the source file
        // is overwritten twice (scaled JPEG, then ciphertext), so the original image is gone after
        // this step.
        return Single.create(new SingleOnSubscribe<byte[]>() {
            @Override
            public void subscribe(SingleEmitter<byte[]> subscriber) throws Exception {
                //获取原始image
                BitmapFactory.Options ops = new BitmapFactory.Options();
                // The first decode only fills ops.outWidth and ops.outHeight, without allocating
                // pixels.
                ops.inJustDecodeBounds = true;

                BitmapFactory.decodeFile(file.getPath(), ops);
                //图片目标宽度
                float targetSize = 320;

                //图片原始尺寸
                int oriWidth = ops.outWidth;
                int oriHeight = ops.outHeight;

                //计算缩放高度
                int newHeight = (int) (targetSize / oriWidth * oriHeight);

                // With bounds-only off, the same options now decode the full bitmap at its
                // original size, and the scaled copy is made from it.
                ops.inJustDecodeBounds = false;
                Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), ops);
                Bitmap b = Bitmap.createScaledBitmap(bitmap, (int) targetSize, newHeight, false);

                FileOutputStream fileOutputStream = new FileOutputStream(file);
                // The scaled bitmap always replaces the file as quality-100 JPEG, whatever format
                // the source was.
                b.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                fileOutputStream.close();

                //回收缩放后的Bitmap
                b.recycle();

                //加密文件
                ByteArrayOutputStream outStream = new ByteArrayOutputStream();
                // Reads the freshly written JPEG back into memory in 2048-byte chunks, because
                // CipherUtils.encrypt takes one whole byte array.
                FileInputStream inputStream = new FileInputStream(file);
                byte buffer[] = new byte[2048];

                while (true) {
                    int count = inputStream.read(buffer);
                    if (-1 == count) break;
                    outStream.write(buffer, 0, count);
                }
                inputStream.close();

                byte[] result = outStream.toByteArray();
                outStream.close();

                // The ciphertext both replaces the JPEG on disk and is what the flatMap signs; the
                // upload streams from the file, so the file contents and the signed bytes are the
                // same data.
                byte[] encodedResult = CipherUtils.encrypt(result, "YOUR_16_BYTE_KEY");

                ByteArrayInputStream arrayInputStream = new ByteArrayInputStream(encodedResult);
                FileOutputStream outputStream = new FileOutputStream(file);

                while (true) {
                    int count = arrayInputStream.read(buffer);
                    if (-1 == count) break;
                    outputStream.write(buffer, 0, count);
                }

                arrayInputStream.close();
                outputStream.close();

                subscriber.onSuccess(encodedResult);
            }
        }).flatMap(new Function<byte[], SingleSource<SharedInstance>>() {
            @Override
            public SingleSource<SharedInstance> apply(byte[] bytes) throws Exception {
                // The sign comes from AppUtil.signPayload over the encrypted bytes and the digest,
                // and the digest string itself is sent as the ice field.
                return uploadFileWithPart(userId,file, digest, AppUtil.signPayload(bytes, digest), type).doOnSuccess(new Consumer<SharedInstance>() {
                    @Override
                    public void accept(SharedInstance sharedInstance) throws Exception {
                        // The encrypted file is deleted only after a successful response; on any
                        // error it stays on disk in encrypted form.
                        if(file.exists()){
                            file.delete();
                        }
                    }
                });
            }
        });
    }

    /***
     * 上传文件到Api
     */
    private static Single<SharedInstance> uploadFile(String userId,
                                                File file,
                                                String ice,
                                                String sig, boolean video) {
        // Same multipart layout as uploadFileWithPart: video true matches its fallback type (ice
        // in the third field), false matches type 0.
        final MediaType upload_type = MediaType.parse("application/octet-stream");
        final RequestBody requestFile = RequestBody.create(upload_type, file);
        MultipartBody.Part multipartBody = MultipartBody.Part.createFormData("stream", file.getName(), requestFile);
        if (video)
            return ApiGenerator.createService(VideoApi.class)
                    .uploadVideo(userId,
                            multipartBody,
                            null,
                            null,
                            RequestBody.create(MultipartBody.FORM, ice),
                            RequestBody.create(MultipartBody.FORM, sig)
                    ).compose(ResponseTransformer.getAdapter(SharedInstance.class));
        else
            return ApiGenerator.createService(VideoApi.class)
                    .uploadVideo(userId,
                            multipartBody,
                            RequestBody.create(MultipartBody.FORM, ice),
                            null,
                            null,
                            RequestBody.create(MultipartBody.FORM, sig)
                    ).compose(ResponseTransformer.getAdapter(SharedInstance.class));
    }

    public static Flowable<JoinInfo> observeJoinInfo(String roomId) {
        // Converts the single createRoom response into a Flowable that emits one JoinInfo and
        // completes, or signals the error.
        return ApiGenerator.createService(VideoApi.class)
                .createRoom(roomId).compose(ResponseTransformer.getAdapter(JoinInfo.class))
                .toFlowable();
    }

    /**
     * 上传文件到api
     */
    private static Single<SharedInstance> uploadStream(String userId,
                                                  File file,
                                                  String ice,
                                                  String sign) {
        // Always places ice in the third field, the same request uploadFileWithPart builds for a
        // type other than 0 or 1.
        final MediaType upload_type = MediaType.parse("application/octet-stream");
        final RequestBody requestFile = RequestBody.create(upload_type, file);
        MultipartBody.Part multipartBody = MultipartBody.Part.createFormData("stream", file.getName(), requestFile);
        return ApiGenerator.createService(VideoApi.class)
                .uploadVideo(userId,
                        multipartBody,
                        null,
                        null,
                        RequestBody.create(MultipartBody.FORM, ice),
                        RequestBody.create(MultipartBody.FORM, sign)
                ).compose(ResponseTransformer.getAdapter(SharedInstance.class));
    }

    /**
     * 上传图片，成功后更新本地缓存的资料
     */
    public static Single<SharedInstance> uploadImage(File file) {
        final MediaType upload_type = MediaType.parse("application/octet-stream");
        final RequestBody requestFile = RequestBody.create(upload_type, file);
        // Unlike the other uploads, the part is named "image" and goes to verifyVideo with no user
        // id, ice or sign fields.
        MultipartBody.Part multipartBody = MultipartBody.Part.createFormData("image", file.getName(), requestFile);
        return ApiGenerator.createService(VideoApi.class)
                .verifyVideo(multipartBody)
                .compose(ResponseTransformer.getAdapter(SharedInstance.class))
                .doOnSuccess(new Consumer<SharedInstance>() {
                    @Override
                    public void accept(SharedInstance share) throws Exception {
                        // This runs only after a successful upload. It sets status to 2 and videoVerified
                        // to 2 (under review, as the server now reports it) in the cached profile, and
                        // does nothing if no profile is cached.
                        UserProfile userProfile = ModelRepository.getCachedProfile();
                        if (userProfile != null) {
                            userProfile.setStatus(2);
                            userProfile.setVideoVerified(2);
                            ModelRepository.cacheProfile(userProfile);
                        }
                    }
                });
    }
}
