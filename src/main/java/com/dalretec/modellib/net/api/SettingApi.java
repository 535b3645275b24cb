/*
 * Declares Retrofit calls for chat settings, audio and video fee rates and feedback. Reads and fee
 * selection use GET, with any argument in the query string, while updates and feedback post
 * URL-encoded forms; every call returns a Single with one wrapped response.
 */
package com.dalretec.modellib.net.api;

import com.dalretec.modellib.data.model.ChatSetting;
import com.dalretec.modellib.data.model.Category;
import com.dalretec.modellib.net.callback.ApiResponse;
import com.dalretec.modellib.net.callback.SharedInstance;

import io.reactivex.Single;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface SettingApi {

  @GET("https://api.server.example/setting/get.php")
  Single<ApiResponse<ChatSetting>> get();

  /**
   * The parameters are boxed Integers, and Retrofit leaves out fields whose value is null, so one
   * setting can be sent alone; updateSettings(1, null, null) posts only msgaccept=1.
   */
  @FormUrlEncoded
  @POST("https://api.server.example/setting/set.php")
  Single<ApiResponse<SharedInstance>> updateSettings(@Field("msgaccept") Integer msgAccept,
                                                       @Field("callaccept") Integer callAccept,
                                                       @Field("msgcharge") Integer msgCharge);

  @GET("https://api.server.example/setting/audiofeerate.php")
  Single<ApiResponse<List<Category>>> getAudioFeeRates();

  @GET("https://api.server.example/setting/videofeerate.php")
  Single<ApiResponse<List<Category>>> getVideoFeeRates();

  /**
   * cid goes in the query string of a GET, so setAudioFee("3") requests the endpoint with cid=3;
   * setVideoFee works the same way for video.
   */
  @GET("https://api.server.example/setting/setaudiofee.php")
  Single<ApiResponse<SharedInstance>> setAudioFee(@Query("cid") String cid);

  @GET("https://api.server.example/setting/setvideofee.php")
  Single<ApiResponse<SharedInstance>> setVideoFee(@Query("cid") String cid);

  @FormUrlEncoded
  @POST("https://api.server.example/setting/feedback.php")
  Single<ApiResponse<SharedInstance>> submitFeedback(@Field("contact") String contact,
                                              @Field("info") String info);
}
