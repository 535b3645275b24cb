/*
 * Declares Retrofit endpoints for video and audio calls: room creation and joining, session setup,
 * call-record verification and reporting, and recorded-video upload. Each method returns an RxJava
 * Single wrapping ApiResponse. ResponseTransformer can turn that wrapper into its data or an
 * error.
 */
package com.dalretec.modellib.net.api;

import com.dalretec.modellib.data.model.Guardian;
import com.dalretec.modellib.data.model.JoinInfo;

import com.dalretec.modellib.net.callback.ApiResponse;
import com.dalretec.modellib.net.callback.SharedInstance;

import io.reactivex.Single;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;

public interface VideoApi {
    @POST("https://api.example/session.php")
    Single<ApiResponse<JoinInfo>> fetchSession();

    //开始视频聊天
    @FormUrlEncoded
    @POST("https://api.example/video/createroom.php")
    Single<ApiResponse<JoinInfo>> createRoom(@Field("userid") String toUserId);

    /**
     * Takes both user ids, the channel id and a sign value, and its data is parsed as Guardian
     * rather than JoinInfo.
     */
    @FormUrlEncoded
    @POST("https://api.example/video/session.php")
    Single<ApiResponse<Guardian>> requestSession(@Field("caller_userid") String fromUserId, @Field("called_userid") String toUserId, @Field("channelid") String channelId, @Field("sign") String sign);

    // 请求视频验证
    @FormUrlEncoded
    @POST("https://api.example/video/session/cdr_verify.php")
    Single<ApiResponse<JoinInfo>> verifyCdr(@Field("caller_userid") String fromUserId, @Field("called_userid") String toUserId, @Field("channelid") String channelId, @Field("streamtype") String streamtype, @Field("sign") String content);


    //上传录像
    @Multipart
    @POST
    Single<ApiResponse<SharedInstance>> uploadVideo(
            @Url String url,
            @Part MultipartBody.Part file,
            @Part("channelid") RequestBody channelid,
            @Part("streamsid") RequestBody streamsid,
            @Part("club_roomid") RequestBody room_id,
            @Part("s") RequestBody s
    );

    @Multipart
    @POST("https://api.example/video/videoverify.php")
    Single<ApiResponse<SharedInstance>> verifyVideo(@Part MultipartBody.Part file);

    // 加入聊天
    @FormUrlEncoded
    @POST("https://api.example/video/join.php")
    Single<ApiResponse<JoinInfo>> joinRoom(@Field("userid") String userid);

    //上传cdr
    @FormUrlEncoded
    @POST("https://api.example/video/cdr.php")
    Single<ApiResponse<SharedInstance>> reportCdr(@Field("called_userid") String toUserId, @Field("channelid") String channelId, @Field("status") String status, @Field("type") String type, @Field("sign") String content);

    //加入语音
    @FormUrlEncoded
    @POST("https://api.example/video/joinaudio.php")
    Single<ApiResponse<JoinInfo>> joinAudio(@Field("userid") String userId);


}
