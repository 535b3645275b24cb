/*
 * Declares Retrofit calls for start-up and system tasks: site and app configuration, device
 * registration, version checks, file download, and the WeChat OAuth token and user-info endpoints.
 * Calls to the app backend wrap replies in ApiResponse, while the WeChat calls map the raw reply
 * straight into WxAuthToken or WXUserInfo. The device sign and the OAuth credentials are passed in
 * by the caller; nothing here builds them.
 */
package com.dalretec.modellib.net.api;

import com.dalretec.modellib.data.model.AppConfig;
import com.dalretec.modellib.data.model.AppUpdate;
import com.dalretec.modellib.data.model.ChannelCodes;
import com.dalretec.modellib.data.model.WXUserInfo;
import com.dalretec.modellib.data.model.WxAuthToken;
import com.dalretec.modellib.net.callback.ApiResponse;
import com.dalretec.modellib.net.callback.SharedInstance;

import io.reactivex.Single;
import io.reactivex.Flowable;

import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface SysApi {
  /**
   * HTTPS to a fixed address, like the app endpoints. It takes no parameters.
   */
  @GET("https://203.0.113.7/bkdm.php")
  Single<ApiResponse<ChannelCodes>> getSiteConfig();

  /**
   * Exchanges an authorization code for a token; appid, secret, code and grant_type all go in the
   * query string, and any passed as null is left out by Retrofit.
   */
  @GET("https://api.weixin.qq.com/sns/oauth2/access_token")
  Single<WxAuthToken> fetchWxAccessToken(@Query("appid") String appid,
                                             @Query("secret") String secret,
                                             @Query("code") String code,
                                             @Query("grant_type") String grantType);

  @GET("https://api.weixin.qq.com/sns/oauth2/refresh_token")
  Single<WxAuthToken> refreshWxToken(@Query("appid") String appid,
                                         @Query("refresh_token") String refreshToken,
                                         @Query("grant_type") String grantType);

  @GET("https://api.weixin.qq.com/sns/userinfo")
  Single<WXUserInfo> getWxUserInfo(@Query("access_token") String accessToken,
                                         @Query("openid") String openid);

  @GET("https://api.server.example/sys/init.php")
  Single<ApiResponse<AppConfig>> init();

  @FormUrlEncoded
  @POST("https://api.server.example/sys/init/abc.php")
  Single<ApiResponse<SharedInstance>> initDevice(@Field("device") String device,
                                             @Field("sign") String sign);

  @Streaming
  @GET
  Flowable<ResponseBody> downloadFile(@Url String fileUrl);

  @GET("https://api.server.example/sys/ext/get_new.php")
  Single<ApiResponse<AppUpdate>> getNewVersion();
}
