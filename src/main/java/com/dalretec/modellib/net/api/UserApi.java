/*
 * Declares Retrofit calls for accounts and social features: login, registration and verification
 * codes, profiles and uploads, follows, chat sessions, red packets, boxes, matching rooms and VIP
 * recharge. Each method maps to one absolute URL, or to one given at call time, and returns a
 * Single or Flowable that emits the reply or an error. Values such as sign, timestamp and device
 * tokens pass through unchanged, since nothing here computes them. Some endpoints are shared by
 * two methods that send different field sets.
 */
package com.dalretec.modellib.net.api;

import com.dalretec.modellib.data.model.ChatSessionList;
import com.dalretec.modellib.data.model.FeeRateResponse;
import com.dalretec.modellib.data.model.GiftItem;
import com.dalretec.modellib.data.model.ItemListResp;
import com.dalretec.modellib.data.model.MsgUserInfo;
import com.dalretec.modellib.data.model.RandomBoxPrizeResult;
import com.dalretec.modellib.data.model.RedPacketDetail;
import com.dalretec.modellib.data.model.RedPacketInfo;
import com.dalretec.modellib.data.model.ResultInfo;
import com.dalretec.modellib.data.model.RoomRef;
import com.dalretec.modellib.data.model.SupeiRoomInfo;
import com.dalretec.modellib.data.model.UserAccount;
import com.dalretec.modellib.data.model.UserCounts;
import com.dalretec.modellib.data.model.UserListItem;
import com.dalretec.modellib.data.model.UserListResp;
import com.dalretec.modellib.data.model.UserProfile;
import com.dalretec.modellib.data.model.UserUpdateResp;
import com.dalretec.modellib.data.model.VipRecharge;
import com.dalretec.modellib.data.model.gift.GiftWrapper;
import com.dalretec.modellib.data.model.msg.RandomBoxCheckInfo;
import com.dalretec.modellib.data.model.RichContent;
import com.dalretec.modellib.net.callback.ApiResponse;
import com.dalretec.modellib.net.callback.SharedInstance;

import io.reactivex.Single;
import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface UserApi {

    /**
     * All seven fields are Strings, so any passed as null is dropped from the form by Retrofit; a
     * call with a null mobile sends no mobile key at all.
     */
    @FormUrlEncoded
    @POST("https://api.server.example/user/login.php")
    Single<ApiResponse<UserAccount>> login(@Field("areacode") String areacode,
                                               @Field("mobile") String mobile,
                                               @Field("userid") String userid,
                                               @Field("password") String password,
                                               @Field("devicetoken") String devicetoken,
                                               @Field("device") String device,
                                               @Field("sign") String sign);

    /**
     * Logs in with a login token in place of credentials, sends the same devicetoken, device and
     * sign fields as login, and returns the same UserAccount type.
     */
    @FormUrlEncoded
    @POST("https://api.server.example/user/quicklogin.php")
    Single<ApiResponse<UserAccount>> quickLogin(@Field("logintoken") String logintoken,
                                                    @Field("devicetoken") String devicetoken,
                                                    @Field("device") String device,
                                                    @Field("sign") String sign);

    /**
     * gender is a primitive int and always sent, while null strings such as unionid are left out
     * of the form.
     */
    @FormUrlEncoded
    @POST("https://api.server.example/user/openid_login.php")
    Single<ApiResponse<UserAccount>> openIdLogin(@Field("type") String type,
                                                     @Field("openid") String openid,
                                                     @Field("unionid") String unionid,
                                                     @Field("name") String name,
                                                     @Field("gender") int gender,
                                                     @Field("iconurl") String iconurl,
                                                     @Field("devicetoken") String devicetoken,
                                                     @Field("device") String device,
                                                     @Field("sign") String sign);

    /**
     * devicetoken comes before password here, the reverse of login's order, and both are Strings,
     * so a call with the two swapped still compiles.
     */
    @FormUrlEncoded
    @POST("https://api.server.example/user/register.php")
    Single<ApiResponse<UserAccount>> register(@Field("areacode") String areacode,
                                                  @Field("mobile") String mobile,
                                                  @Field("verifycode") String verifycode,
                                                  @Field("devicetoken") String devicetoken,
                                                  @Field("password") String password,
                                                  @Field("sign") String sign);

    /**
     * The new password is sent as passwd_one, while resetLoginPassword sends its oldPwd under that
     * same key.
     */
    @FormUrlEncoded
    @POST("https://api.server.example/user/dating_login/reset_passwd.php")
    Single<ApiResponse<SharedInstance>> resetPassword(@Field("areacode") String areacode,
                                               @Field("mobile") String mobile,
                                               @Field("verifycode") String vcode,
                                               @Field("passwd_one") String password,
                                               @Field("sign") String sign);
    
    /**
     * The form carries no user id or sign; resetLoginPassword("a", "b") posts
     * passwd_one=a&passwd_two=b.
     */
    @FormUrlEncoded
    @POST("https://api.server.example/user/login/reset_passwd.php")
    Single<ApiResponse<SharedInstance>> resetLoginPassword(@Field("passwd_one") String oldPwd,
                                                          @Field("passwd_two") String newPwd);

    /**
     * type is a primitive and always sent, and regionCode goes out under the areacode key that
     * login and register also use.
     */
    @FormUrlEncoded
    @POST("https://api.server.example/user/verifycode.php")
    Single<ApiResponse<SharedInstance>> sendVerifyCode(@Field("type") int type,
                                                          @Field("areacode") String regionCode,
                                                          @Field("mobile") String mobile,
                                                          @Field("udid") String udid,
                                                          @Field("sign") String sign);

    /**
     * Takes no arguments and returns a SupeiRoomInfo, the same type getSupeiIndex returns from its
     * own endpoint.
     */
    @GET("https://api.server.example/user/supei/supei.php")
    Single<ApiResponse<SupeiRoomInfo>> getSupeiInfo();

    /**
     * Posts to the same endpoint as getViewInfoBrief but adds the room, club room and refer
     * fields; any passed as null are left out.
     */
    @FormUrlEncoded
    @POST("https://api.server.example/user/viewinfo.php")
    Single<ApiResponse<UserProfile>> getViewInfo(@Field("userid") String userid,
                                         @Field("username") String username,
                                         @Field("roomid") String roomId,
                                         @Field("club_roomid") String clubRoomId,
                                         @Field("refer") String refer);

    /**
     * Same endpoint as getViewInfo, but sends only userid and username.
     */
    @FormUrlEncoded
    @POST("https://api.server.example/user/viewinfo.php")
    Single<ApiResponse<UserProfile>> getViewInfoBrief(@Field("userid") String userid,
                                           @Field("username") String username);

    @GET("https://api.server.example/user/qingmi/clear_unreadmsgnum.php ")
    Single<ApiResponse<ResultInfo>> clearUnreadCount();

    /**
     * The long timestamp is sent as decimal text beside the caller's sign, and the reply wraps a
     * GiftWrapper.
     */
    @POST("https://api.server.example/user/accost.php")
    @FormUrlEncoded
    Single<ApiResponse<GiftWrapper>> accost(@Field("userid") String userid,
                                                @Field("timestamp") long timestamp,
                                                @Field("sign") String sign);

    /**
     * Arguments run offset, timestamp, limit, all int, so a call with them swapped still compiles;
     * (0, t, 20) sends offset=0&timestamp=t&limit=20.
     */
    @FormUrlEncoded
    @POST("https://api.server.example/user/qingmi.php ")
    Single<ApiResponse<ChatSessionList>> getQingmiList(@Field("offset") int offset,
                                                           @Field("timestamp") int timestamp,
                                                           @Field("limit") int limit);

    @FormUrlEncoded
    @POST("https://api.server.example/user/qingmi/delete.php ")
    Single<ApiResponse<ResultInfo>> deleteQingmi(@Field("userid") String userid);

    /**
     * Only non-null fields are posted, and gender is a boxed Integer, so it can be left out too;
     * birthdate is sent as birthday.
     */
    @FormUrlEncoded
    @POST("https://api.server.example/user/update.php")
    Single<ApiResponse<UserUpdateResp>> updateProfile(@Field("nickname") String nickname,
                                                          @Field("birthday") String birthdate,
                                                          @Field("gender") Integer gender,
                                                          @Field("signtext") String signText,
                                                          @Field("iconurl") String iconUrl,
                                                          @Field("devicetoken") String devicetoken,
                                                          @Field("invite") String invite);

    /**
     * Posts to the same endpoint as updateProfile but carries only the two media URL fields.
     */
    @FormUrlEncoded
    @POST("https://api.server.example/user/update.php")
    Single<ApiResponse<UserUpdateResp>> updateMedia(
            @Field("video_pictures_url") String video_pictures_url,
            @Field("image_video_url") String image_video_url);

    @GET("https://api.server.example/user/guardquery.php")
    Single<ApiResponse<GiftItem>> getGuardInfo(@Query("userid") String userid);
    
    @POST("https://api.server.example/user/upload/image_video.php")
    @Multipart
    Single<ApiResponse<Map<String, String>>> uploadImageVideo(@Part() MultipartBody.Part file);
    
    /**
     * Varargs lets one request carry several log parts, but at least one must be given, as OkHttp
     * will not build a multipart body with no parts.
     */
    @POST("https://api.server.example/user/upload/err_log.php")
    @Multipart
    Single<ApiResponse<SharedInstance>> uploadErrorLog(@Part() MultipartBody.Part... file);

    /**
     * supeiId goes in the query string, and the reply gives the created room as a RoomRef.
     */
    @GET("https://api.server.example/user/supei/createroom.php")
    Single<ApiResponse<RoomRef>> createSupeiRoom(@Query("supei_id") String supeiId);

    @GET("https://api.server.example/user/banner.php")
    Single<ApiResponse<RichContent>> getBanners(@Query("pos") int pos);

    /**
     * The whole album is sent as one string under all_album; its format is up to the caller.
     */
    @FormUrlEncoded
    @POST("https://api.server.example/user/dating_album_photo/set.php")
    Single<ApiResponse<ItemListResp>> setAlbumAll(@Field("all_album") String ids);
    
    @POST("https://api.server.example/user/mygrowth.php")
    Single<ApiResponse<UserCounts>> getGrowth();

    /**
     * Amount, count and remark are all Strings, so nothing here checks them as numbers; sum and
     * number go out as goldnum and num.
     */
    @FormUrlEncoded
    @POST("https://api.server.example/user/putpackets.php")
    Single<ApiResponse<RedPacketInfo>> putRedPackets(@Field("roomid") String roomid,
                                                         @Field("goldnum") String sum,
                                                         @Field("num") String number,
                                                         @Field("remark") String message);

    /**
     * Unlike getRedPacket, the timestamp here is a String, and the reply is a user list, not
     * packet details.
     */
    @FormUrlEncoded
    @POST("https://api.server.example/user/getredpacket/getpacketdetails.php")
    Single<ApiResponse<UserListResp>> getRedPacketDetails(@Field("redpacket_id") String redPacketId,
                                                              @Field("timestamp") String timestamp,
                                                              @Field("sign") String sign);

    /**
     * Sends a long timestamp and sign; openRedPacket posts the same three fields plus scene to its
     * own endpoint.
     */
    @FormUrlEncoded
    @POST("https://api.server.example/user/getredpacket.php")
    Single<ApiResponse<RedPacketDetail>> getRedPacket(@Field("redpacket_id") String redPacketId,
                                                          @Field("timestamp") long timestamp,
                                                          @Field("sign") String sign);

    /**
     * 拆红包
     */
    @FormUrlEncoded
    @POST("https://api.server.example/user/getredpacket/openpacket.php")
    Single<ApiResponse<RedPacketDetail>> openRedPacket(@Field("redpacket_id") String redPacketId,
                                                          @Field("timestamp") long timestamp,
                                                          @Field("sign") String sign,
                                                           @Field("scene") String scene);

    /**
     * Shares its endpoint with getFollowList but adds tab and scene and parses UserListItem
     * entries; offset and limit are Strings here, unlike the int paging of getQingmiList.
     */
    @FormUrlEncoded
    @POST("https://api.server.example/user/followlist/json.php")
    Single<ApiResponse<List<UserListItem>>> getFollowListByTab(@Field("tab") String tab,
                                                               @Field("offset") String offset,
                                                               @Field("scene") String scene,
                                                               @Field("limit") String limit);

    /**
     * Sends only the paging fields and parses the list as MsgUserInfo.
     */
    @FormUrlEncoded
    @POST("https://api.server.example/user/followlist/json.php")
    Single<ApiResponse<List<MsgUserInfo>>> getFollowList(@Field("offset") String offset,
                                                             @Field("limit") String limit);

    /**
     * openBox and checkBoxOpen both send only boxid; the first returns the prize result, the
     * second a RandomBoxCheckInfo.
     */
    @FormUrlEncoded
    @POST("https://api.server.example/user/box/openBoxApi")
    Single<ApiResponse<RandomBoxPrizeResult>> openBox(@Field("boxid") String boxId);

    @FormUrlEncoded
    @POST("https://api.server.example/user/box/boxIsOpen")
    Single<ApiResponse<RandomBoxCheckInfo>> checkBoxOpen(@Field("boxid") String boxId);

    /**
     * Fetches an address given at call time and maps the body straight to SharedInstance, with no
     * ApiResponse wrapper and no streaming.
     */
    @GET
    Flowable<SharedInstance> downloadUrl(@Url String fileUrl);

    /**
     * dealSupei, quitSupei and startSupei all post roomid and cmd; the extra field is deal, quit,
     * or supei_id with sign.
     */
    @FormUrlEncoded
    @POST("https://api.server.example/user/supei/deal_supei")
    Single<ApiResponse<SharedInstance>> dealSupei(@Field("roomid") String roomId,
                                          @Field("cmd") String cmd,
                                          @Field("deal") String deal);

    @FormUrlEncoded
    @POST("https://api.server.example/user/supei/quit_supei.php")
    Single<ApiResponse<SharedInstance>> quitSupei(@Field("roomid") String roomId,
                                          @Field("cmd") String cmd,
                                          @Field("quit") String quit);

    @FormUrlEncoded
    @POST("https://api.server.example/pay/huiyuan.php?level= ")
    Single<ApiResponse<VipRecharge>> getVipRecharge(@Field("level") String level);
    
    @GET("https://api.server.example/user/supei/index.php")
    Single<ApiResponse<SupeiRoomInfo>> getSupeiIndex();
    
    @POST("https://api.server.example/user/rand/randName")
    Single<ApiResponse<ResultInfo>> getRandomName();

    /**
     * The parameter feeRateId is sent as supei_id, and the reply is a FeeRateResponse.
     */
    @FormUrlEncoded
    @POST("https://api.server.example/user/supei/start_supei.php")
    Single<ApiResponse<FeeRateResponse>> startSupei(@Field("supei_id") String feeRateId,
                                          @Field("roomid") String roomId,
                                          @Field("cmd") String cmd,
                                          @Field("sign") String sign);


    /**
     * uploadFile and uploadDatingPhoto each take one prepared part, as uploadImageVideo does, and
     * differ only in endpoint.
     */
    @POST("https://api.server.example/user/upload.php")
    @Multipart
    Single<ApiResponse<Map<String, String>>> uploadFile(@Part() MultipartBody.Part file);

    @POST("https://api.server.example/user/dating_upload.php")
    @Multipart
    Single<ApiResponse<Map<String, String>>> uploadDatingPhoto(@Part() MultipartBody.Part file);

    /**
     * addFollow and deleteFollow send userid in the query string of a GET and return the generic
     * payload.
     */
    @GET("https://api.server.example/user/addfollow.php")
    Single<ApiResponse<SharedInstance>> addFollow(@Query("userid") String userid);

    @GET("https://api.server.example/user/delfollow.php")
    Single<ApiResponse<SharedInstance>> deleteFollow(@Query("userid") String userid);
}
