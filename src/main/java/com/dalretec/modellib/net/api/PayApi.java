/*
 * Declares Retrofit calls for the pay backend: shop and quick product lists, order creation, web
 * prepay, receipt notification, wallet account, history and withdrawal. Every method posts a
 * URL-encoded form to an absolute URL and returns a Single that emits one ApiResponse or an error.
 * The interface holds no state and computes nothing, so every value, including card data and
 * receipts, is sent exactly as the caller passes it.
 */
package com.dalretec.modellib.net.api;

import com.dalretec.modellib.data.model.PayInfo;
import com.dalretec.modellib.data.model.ProductList;
import com.dalretec.modellib.data.model.ProductList2;
import com.dalretec.modellib.data.model.UrlInfo;
import com.dalretec.modellib.data.model.WalletInfo;
import com.dalretec.modellib.net.callback.ApiResponse;
import com.dalretec.modellib.net.callback.SharedInstance;

import io.reactivex.Single;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface PayApi {

  /**
   * Arguments run limit then offset, both int, so a swapped call still compiles;
   * getShopProducts(20, 40, b) sends limit=20&offset=40&brand=b.
   */
  @FormUrlEncoded
  @POST("https://api.server.example/pay/shop.php")
  Single<ApiResponse<ProductList>> getShopProducts(@Field("limit") int limit,
                                                       @Field("offset") int offset,
                                                       @Field("brand") String brand);

  @POST("https://api.server.example/pay/history.php")
  @FormUrlEncoded
  Single<ApiResponse<SharedInstance>> getPayHistory(@Field("type") String type);

  @POST("https://api.server.example/pay/withdraw.php")
  @FormUrlEncoded
  Single<ApiResponse<SharedInstance>> withdraw(@Field("userid") String userId,
                                          @Field("type") String type);

  /**
   * paymode comes from the parameter named method, and quantity is a primitive that is always
   * sent, while a null cardpwd or cardno is left out of the form by Retrofit.
   */
  @POST("https://api.server.example/pay/order.php")
  @FormUrlEncoded
  Single<ApiResponse<PayInfo>> createOrder(@Field("productid") String productId,
                                               @Field("paymode") String method,
                                               @Field("quantity") int quantity,
                                               @Field("cardpwd") String cardPwd,
                                               @Field("cardno") String cardNo);

  @POST("https://api.server.example/pay/quicklist.php")
  @FormUrlEncoded
  Single<ApiResponse<ProductList2>> getQuickList(@Field("brand") String brand,
                                                     @Field("action") String action,
                                                     @Field("scene") String scene);

  /**
   * The captured request headers, response headers and body travel as plain form strings, so the
   * caller must already have turned them into text; the reply is a UrlInfo.
   */
  @POST("https://api.server.example/pay/web_order/prepay_request.php")
  @FormUrlEncoded
  Single<ApiResponse<UrlInfo>> prepayRequest(@Field("request_headers") String requestHeaders,
                                        @Field("response_headers") String responseHeaders,
                                        @Field("body") String body,
                                        @Field("paymode") String mode);

  @POST("https://api.server.example/pay/myaccount.php")
  @FormUrlEncoded
  Single<ApiResponse<WalletInfo>> getAccount(@Field("type") String type);

  /**
   * Sends the payment mode with the receipt data as text; the reply is the generic SharedInstance
   * payload, not a typed model.
   */
  @POST("https://api.server.example/pay/notify.php")
  @FormUrlEncoded
  Single<ApiResponse<SharedInstance>> notifyPayment(@Field("paymode") String mode,
                                                        @Field("receiptdata") String data);
}
