/*
 * Declares Retrofit calls for the gift shop, a user's gifts and gift categories by scene; each
 * posts a URL-encoded form to an absolute URL and returns a Single that emits one wrapped response
 * or an error.
 */
package com.dalretec.modellib.net.api;

import com.dalretec.modellib.data.model.GiftInfo;
import com.dalretec.modellib.data.model.gift.Gift;
import com.dalretec.modellib.data.model.gift.GiftCategory;
import com.dalretec.modellib.net.callback.ApiResponse;

import io.reactivex.Single;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface GiftApi {

  @POST("https://api.server.example/gift/giftshop.php")
  @FormUrlEncoded
  Single<ApiResponse<List<Gift>>> getGiftShop(@Field("is_all") int showAll,
          @Field("streams_id") String streamsId);

  @POST("https://api.server.example/gift/usergift.php")
  @FormUrlEncoded
  Single<ApiResponse<List<GiftInfo>>> getUserGifts(@Field("userid") String userId);

  @POST("https://api.server.example/gift/giftshop/getGifts.php")
  @FormUrlEncoded
  Single<ApiResponse<List<GiftCategory>>> getGiftsByScene(
          @Field("scene") String scene);
}
