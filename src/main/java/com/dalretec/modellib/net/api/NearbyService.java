/*
 * Declares the app's calls to one remote backend as a Retrofit service interface: greetings,
 * nearby search, follows and fans, blogs and comments, live rooms, staff moderation actions and
 * clubs. Retrofit builds the implementation from the annotations. Each method maps its arguments
 * to form fields, query parameters or multipart parts. It returns a cold RxJava Single that
 * performs the request when subscribed and emits the body decoded into ApiResponse with the
 * declared payload type. Every path is an absolute URL, so it overrides the base URL of the
 * Retrofit instance. The interface keeps no state, and any order between calls is left to the
 * callers.
 */
package com.dalretec.modellib.net.api;

import com.dalretec.modellib.data.model.ChatRequest;
import com.dalretec.modellib.data.model.MsgUserInfo;
import com.dalretec.modellib.data.model.UserListItem;
import com.dalretec.modellib.data.model.AdRecord;
import com.dalretec.modellib.data.model.MessageList;
import com.dalretec.modellib.data.model.MenuGroup;
import com.dalretec.modellib.data.model.FullscreenResult;
import com.dalretec.modellib.data.model.RoomListInfo;
import com.dalretec.modellib.data.model.UserSummary;
import com.dalretec.modellib.data.model.FanInfo;
import com.dalretec.modellib.data.model.dynamic.BlogCommentInfo;
import com.dalretec.modellib.data.model.dynamic.CountInfo;
import com.dalretec.modellib.data.model.dynamic.MessageInfo2;
import com.dalretec.modellib.data.model.dynamic.BlogWrapper;
import com.dalretec.modellib.data.model.dynamic.DynamicBlogList;
import com.dalretec.modellib.data.model.live.LiveInitResult;
import com.dalretec.modellib.data.model.live.LiveRoomResult;
import com.dalretec.modellib.data.model.live.StartLiveResult;
import com.dalretec.modellib.data.model.live.MicUserListResult;
import com.dalretec.modellib.data.model.live.MicListResult;
import com.dalretec.modellib.data.model.live.UserInfoResult;
import com.dalretec.modellib.data.model.live.UserProfileResult;
import com.dalretec.modellib.data.model.live.LiveRoomListResult;
import com.dalretec.modellib.data.model.msg.FullLanguageResponse;
import com.dalretec.modellib.data.model.msg.MsgPayload;
import com.dalretec.modellib.data.model.club.ClubJoinRecord;
import com.dalretec.modellib.data.model.club.ChatConfig;
import com.dalretec.modellib.data.model.club.ClubBanner;
import com.dalretec.modellib.data.model.club.ClubDetail;
import com.dalretec.modellib.data.model.club.ConnectUser;
import com.dalretec.modellib.data.model.club.ConnectRequest;
import com.dalretec.modellib.data.model.club.RoomSummary;
import com.dalretec.modellib.data.model.club.LiveMenu;
import com.dalretec.modellib.data.model.club.ChatMessage;
import com.dalretec.modellib.data.model.club.InviteList;
import com.dalretec.modellib.data.model.room.LiveTarget;
import com.dalretec.modellib.data.model.room.RoomCard;
import com.dalretec.modellib.data.model.room.RoomInfo;
import com.dalretec.modellib.net.callback.ApiResponse;
import com.dalretec.modellib.net.callback.SharedInstance;

import io.reactivex.Single;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * Methods returning Single need an RxJava 2 call adapter on the Retrofit instance, and a converter
 * that can build ApiResponse from the body. Without them, Retrofit throws when a method is first
 * parsed. Each subscription to a returned Single issues a new HTTP request, and nothing here
 * caches results.
 */
public interface NearbyService {

    /**
     * A plain GET with no arguments, so every call sends an identical request.
     */
    @GET("https://api.example/nearby/fullscreen/say_hello.php")
    Single<ApiResponse<MessageList>> getSayHello();

    @GET("https://api.example/nearby/fullscreen.php")
    Single<ApiResponse<FullscreenResult>> getFullscreen();

    /**
     * FormUrlEncoded sends the body as application/x-www-form-urlencoded, one key per Field, with
     * values URL-encoded. For example, content "a&b" goes out as content=a%26b and arrives intact.
     * A null String field is left out of the body rather than sent empty.
     */
    @FormUrlEncoded
    @POST("https://api.example/user/accost/sayhello_add.php")
    Single<ApiResponse<SharedInstance>> addSayHello(@Field("content") String content);

    /**
     * The id travels as a String, so it is sent exactly as the caller formats it.
     */
    @FormUrlEncoded
    @POST("https://api.example/user/accost/sayhello_delete.php")
    Single<ApiResponse<SharedInstance>> deleteSayHello(@Field("id") String id);

    /**
     * The Java parameter is named id, but the server sees only the annotation key userid. Renaming
     * the parameter changes nothing on the wire, while changing the key does.
     */
    @FormUrlEncoded
    @POST("https://api.example/user/accost/sayhello_list.php")
    Single<ApiResponse<FullLanguageResponse>> getSayHelloList(@Field("userid") String id);


    /**
     * blockUser and unblockUser post the same single userid field to different endpoints and
     * decode the same SharedInstance payload.
     */
    @FormUrlEncoded
    @POST("https://api.example/nearby/blocked.php")
    Single<ApiResponse<SharedInstance>> blockUser(@Field("userid") String userid);

    /**
     * type is a primitive int, so it is always present and sent as decimal text: 3 becomes type=3.
     */
    @FormUrlEncoded
    @POST("https://api.example/nearby/report.php")
    Single<ApiResponse<SharedInstance>> reportUser(@Field("userid") String userid, @Field("type") int type);

    @FormUrlEncoded
    @POST("https://api.example/nearby/unblock.php")
    Single<ApiResponse<SharedInstance>> unblockUser(@Field("userid") String userid);

    @FormUrlEncoded
    @POST("https://api.example/nearby/delfuns.php")
    Single<ApiResponse<SharedInstance>> removeFans(@Field("userid") String userid);

    /**
     * A null roomid drops that field, so the body then carries only userid. The payload decodes
     * into a map from String keys to Integer values, which callers read by key rather than through
     * a model class.
     */
    @FormUrlEncoded
    @POST("https://api.example/nearby/addfollow.php")
    Single<ApiResponse<Map<String, Integer>>> addFollow(@Field("userid") String userid, @Field("roomid") String roomid);

    @FormUrlEncoded
    @POST("https://api.example/nearby/delfollow.php")
    Single<ApiResponse<SharedInstance>> removeFollow(@Field("userid") String userid);

    /**
     * offset and limit are primitive ints, so both are always sent. For example, offset 0 and
     * limit 20 produce offset=0&limit=20.
     */
    @FormUrlEncoded
    @POST("https://api.example/nearby/followlist.php")
    Single<ApiResponse<List<UserSummary>>> getFollowList(@Field("offset") int offset, @Field("limit") int limit);

    /**
     * Only tab can be omitted, by passing null, because every other argument is primitive. The
     * float coordinates are turned to text through String.valueOf and carry about seven
     * significant digits. A longitude of 121.473701 therefore keeps only about four decimals by
     * the time it reaches the body.
     */
    @FormUrlEncoded
    @POST("https://api.example/nearby/search.php")
    Single<ApiResponse<AdRecord>> searchNearby(
            @Field("tab") String tab,
            @Field("gender") int gender,
            @Field("verified") int verified,
            @Field("longitude") float longitude,
            @Field("latitude") float latitude,
            @Field("offset") int offset,
            @Field("timestamp") int timestamp,
            @Field("limit") int limit);

    /**
     * The parameter order here is offset, tab, limit, unlike searchNearby. The server matches
     * fields by key, but offset and limit are both int, so swapped positional arguments compile
     * and silently exchange page position and size.
     */
    @FormUrlEncoded
    @POST("https://api.example/nearby/search/index_top.php")
    Single<ApiResponse<List<UserListItem>>> getTopSearch(@Field("offset") int offset,
                                                     @Field("tab") String tab,
                                                     @Field("limit") int limit);

    /**
     * Query puts userid in the URL's query string, URL-encoded, instead of a body. A null value
     * drops the parameter altogether.
     */
    @GET("https://api.example/nearby/chatrequest.php")
    Single<ApiResponse<ChatRequest>> getChatRequest(@Query("userid") String userid);

    /**
     * keyword may be null, which omits it, while offset, limit and lasttime are ints and always
     * sent.
     */
    @FormUrlEncoded
    @POST("https://api.example/nearby/funs.php")
    Single<ApiResponse<List<FanInfo>>> getFans(@Field("keyword") String keyword,
                                           @Field("offset") int offset,
                                           @Field("limit") int limit,
                                           @Field("lasttime") int lasttime);

    /**
     * Every query value here is a String, including timestamp, so the caller formats it. The
     * response decodes into the same ChatRequest payload type as getChatRequest.
     */
    @GET("https://api.example/nearby/chatroom/init.php")
    Single<ApiResponse<ChatRequest>> initChatRoom(@Query("roomid") String roomid, @Query("timestamp") String timestamp,
                                              @Query("s") String s);

    /**
     * danmu is an int and always present. forcepushlist and s are Strings, and each is dropped
     * when null.
     */
    @FormUrlEncoded
    @POST("https://api.example/nearby/chatroom/send.php")
    Single<ApiResponse<MsgPayload>> sendChatMessage(@Field("roomid") String roomId, @Field("content") String content,
                                                @Field("timestamp") String timestamp, @Field("danmu") int danmu,
                                                @Field("forcepushlist") String forcepushlist,
                                                @Field("s") String s);

    /**
     * A parameterless GET whose list arrives wrapped in a RoomListInfo object.
     */
    @GET("https://api.example/nearby/chatroom/rooms.php")
    Single<ApiResponse<RoomListInfo>> getChatRooms();

    /**
     * pictures is a single form field, so several picture references have to be packed into one
     * string by the caller. locked is an int and always sent.
     */
    @FormUrlEncoded
    @POST("https://api.example/nearby/blogs/add.php")
    Single<ApiResponse<SharedInstance>> addBlog(@Field("description") String description,
                                            @Field("pictures") String pictures,
                                            @Field("video_url") String videoUrl,
                                            @Field("locked") int locked);

    @FormUrlEncoded
    @POST("https://api.example/nearby/blogs/praise.php")
    Single<ApiResponse<SharedInstance>> praiseBlog(@Field("blogid") String blogId);

    /**
     * Returns the same BlogWrapper payload as getBlogDetail, so the caller can refresh a blog from
     * this response without a second request.
     */
    @FormUrlEncoded
    @POST("https://api.example/nearby/blogs/unlock.php")
    Single<ApiResponse<BlogWrapper>> unlockBlog(@Field("blogid") String blogId);

    @FormUrlEncoded
    @POST("https://api.example/nearby/blogs/delete.php")
    Single<ApiResponse<SharedInstance>> deleteBlog(@Field("blogid") String blogId);

    /**
     * An unnamed Part must be a MultipartBody.Part that carries its own form name and filename,
     * typically built with MultipartBody.Part.createFormData. The payload is a map of String to
     * String read by key.
     */
    @Multipart
    @POST("https://api.example/nearby/blogs/upload.php")
    Single<ApiResponse<Map<String, String>>> uploadBlogImage(@Part MultipartBody.Part img);

    /**
     * getBlogs and getUserBlogs post to the same endpoint. getUserBlogs only adds userid, so
     * calling it with a null userid produces exactly the body of getBlogs.
     */
    @FormUrlEncoded
    @POST("https://api.example/nearby/blogs.php")
    Single<ApiResponse<DynamicBlogList>> getBlogs(@Field("tab") String tab,
                                              @Field("offset") int offset,
                                              @Field("limit") int limit);

    @FormUrlEncoded
    @POST("https://api.example/nearby/blogs.php")
    Single<ApiResponse<DynamicBlogList>> getUserBlogs(@Field("tab") String tab,
                                                  @Field("userid") String userid,
                                                  @Field("offset") int offset,
                                                  @Field("limit") int limit);

    @FormUrlEncoded
    @POST("https://api.example/nearby/blogs/detail.php")
    Single<ApiResponse<BlogWrapper>> getBlogDetail(@Field("blogid") String blogId);

    /**
     * Pages through a blog's comments with int offset and limit, both always sent.
     */
    @FormUrlEncoded
    @POST("https://api.example/nearby/blogs/comments.php")
    Single<ApiResponse<List<BlogCommentInfo>>> getBlogComments(@Field("blogid") String blogid,
                                                           @Field("offset") int offset,
                                                           @Field("limit") int limit);

    /**
     * A null replyToId removes the replyto_id field from the body entirely instead of sending it
     * empty.
     */
    @FormUrlEncoded
    @POST("https://api.example/nearby/blogs/add_comments.php")
    Single<ApiResponse<SharedInstance>> addBlogComment(@Field("blogid") String blogid,
                                                   @Field("replyto_id") String replyToId,
                                                   @Field("content") String content);

    /**
     * Paged like getBlogComments but with no blog id, and it decodes into MessageInfo2 items.
     */
    @FormUrlEncoded
    @POST("https://api.example/nearby/blogs/new_comments.php")
    Single<ApiResponse<List<MessageInfo2>>> getNewComments(@Field("offset") int offset,
                                                       @Field("limit") int limit);

    /**
     * A parameterless GET returning a CountInfo payload.
     */
    @GET("https://api.example/nearby/blogs/new_blogs")
    Single<ApiResponse<CountInfo>> getNewBlogs();

    /**
     * The Java parameter lock maps to the key is_lock. location and is_lock are ints and always
     * sent, while a null s is dropped.
     */
    @FormUrlEncoded
    @POST("https://api.example/nearby/live/location_lock.php")
    Single<ApiResponse<SharedInstance>> lockLiveLocation(@Field("stream_id") String streamId,
                                                     @Field("location") int location,
                                                     @Field("is_lock") int lock,
                                                     @Field("s") String s);
    /**
     * checkLiveInit and startLive share the category and party_roomid keys, so one caller can pass
     * the same values to both.
     */
    @FormUrlEncoded
    @POST("https://api.example/nearby/live/initcheck.php")
    Single<ApiResponse<LiveInitResult>> checkLiveInit(@Field("category") String category,
                                                  @Field("party_roomid") String partyroomid);

    @FormUrlEncoded
    @POST("https://api.example/nearby/live/start.php")
    Single<ApiResponse<StartLiveResult>> startLive(@Field("roomname") String roomname,
                                               @Field("party_roomid") String partyroomid,
                                               @Field("category") String category);

    /**
     * The Java name streamid maps to the plural key streams_id. The payload type here is
     * UserInfoResult.
     */
    @FormUrlEncoded
    @POST("https://api.example/nearby/live/endbroadcast.php")
    Single<ApiResponse<UserInfoResult>> endBroadcast(@Field("roomid") String roomid,
                                                 @Field("streams_id") String streamid);

    @FormUrlEncoded
    @POST("https://api.example/nearby/liveroomrecommend.php")
    Single<ApiResponse<UserProfileResult>> getLiveRoomRecommend(@Field("roomid") String roomid,
                                                            @Field("streams_id") String streamid);

    /**
     * Unlike most paged calls, offset, limit and timestamp are Strings. The caller converts them,
     * for example String.valueOf(20), and any of them can be omitted by passing null.
     */
    @FormUrlEncoded
    @POST("https://api.example/nearby/livelist.php")
    Single<ApiResponse<LiveRoomListResult>> getLiveList(@Field("tab") String tab,
                                                    @Field("offset") String offset,
                                                    @Field("limit") String limit,
                                                    @Field("timestamp") String timestamp);


    /**
     * getLiveSession and joinLiveRoom take the same three fields and decode the same
     * LiveRoomResult, but they hit different endpoints.
     */
    @FormUrlEncoded
    @POST("https://api.example/nearby/live/sessiondata.php")
    Single<ApiResponse<LiveRoomResult>> getLiveSession(@Field("roomid") String roomid,
                                                   @Field("streams_id") String stream_id,
                                                   @Field("category") String category);

    @FormUrlEncoded
    @POST("https://api.example/nearby/live/joinroom.php")
    Single<ApiResponse<LiveRoomResult>> joinLiveRoom(@Field("roomid") String roomid,
                                                 @Field("streams_id") String stream_id,
                                                 @Field("category") String category);

    /**
     * scene is a String here but an int in freezeAction and freezeUser. In a form body both become
     * text, so "2" and 2 yield identical bytes.
     */
    @FormUrlEncoded
    @POST("https://api.example/nearby/securitymenu.php")
    Single<ApiResponse<MenuGroup>> getSecurityMenu(@Field("roomid") String roomid,
                                                 @Field("userid") String userid,
                                                 @Field("scene") String scene);

    @FormUrlEncoded
    @POST("https://api.example/nearby/securitystaff/freeze_action.php")
    Single<ApiResponse<SharedInstance>> freezeAction(@Field("userid") String userId,
                                                 @Field("scene") int scene,
                                                 @Field("roomid") String roomId);

    /**
     * Same fields as freezeAction plus s, posted to a separate endpoint.
     */
    @FormUrlEncoded
    @POST("https://api.example/nearby/securitystaff/freeze_user.php")
    Single<ApiResponse<SharedInstance>> freezeUser(@Field("userid") String userId,
                                               @Field("scene") int scene,
                                               @Field("roomid") String roomId,
                                               @Field("s") String s);

    /**
     * Unlike unfreezeUser, this also sends roomid alongside userid.
     */
    @FormUrlEncoded
    @POST("https://api.example/nearby/securitystaff/unfreeze_action.php")
    Single<ApiResponse<SharedInstance>> unfreezeAction(@Field("userid") String userId,
                                                   @Field("roomid") String roomId);

    @FormUrlEncoded
    @POST("https://api.example/nearby/securitystaff/add.php")
    Single<ApiResponse<SharedInstance>> addSecurityStaff(@Field("userid") String userId);

    @FormUrlEncoded
    @POST("https://api.example/nearby/securitystaff/del.php")
    Single<ApiResponse<SharedInstance>> deleteSecurityStaff(@Field("userid") String userId);

    /**
     * MicUserListResult is also the payload of getRoomRank, getLiveConnect and getClubRank, so one
     * model decodes all four lists.
     */
    @GET("https://api.example/nearby/securitystaff.php")
    Single<ApiResponse<MicUserListResult>> getSecurityStaff();

    @FormUrlEncoded
    @POST("https://api.example/nearby/securitystaff/unfreeze_user.php")
    Single<ApiResponse<SharedInstance>> unfreezeUser(@Field("userid") String userId);

    /**
     * shutDownLive and disableSecurityStaff send the same three keys to different endpoints and
     * differ only by the call chosen.
     */
    @FormUrlEncoded
    @POST("https://api.example/nearby/securitystaff/shut_down.php")
    Single<ApiResponse<SharedInstance>> shutDownLive(@Field("streams_id") String streamsId,
                                                 @Field("roomid") String roomId,
                                                 @Field("s") String s);

    @FormUrlEncoded
    @POST("https://api.example/nearby/securitystaff/disabled.php")
    Single<ApiResponse<SharedInstance>> disableSecurityStaff(@Field("streams_id") String streamsId,
                                                         @Field("roomid") String roomId,
                                                         @Field("s") String s);

    @FormUrlEncoded
    @POST("https://api.example/nearby/securitystaff/kickout.php")
    Single<ApiResponse<SharedInstance>> kickoutUser(@Field("roomid") String roomId,
                                                @Field("streams_id") String streamId,
                                                @Field("userid") String userId);

    /**
     * The Java name streamId maps to the plural key streams_id, and the list decodes into
     * MicListResult.
     */
    @FormUrlEncoded
    @POST("https://api.example/nearby/live/onlineusers.php")
    Single<ApiResponse<MicListResult>> getOnlineUsers(@Field("offset") int offset,
                                                  @Field("limit") int limit,
                                                  @Field("roomid") String roomid,
                                                  @Field("streams_id") String streamId);

    /**
     * This endpoint expects the singular key stream_id, as do banSpeak and toggleLiveMedia, while
     * most others use streams_id. When adding a call, copy the key the endpoint needs rather than
     * the Java name. isroom is an int and always sent.
     */
    @FormUrlEncoded
    @POST("https://api.example/nearby/live/roomrank.php")
    Single<ApiResponse<MicUserListResult>> getRoomRank(@Field("type") String type,
                                                 @Field("offset") int offset,
                                                 @Field("limit") int limit,
                                                 @Field("stream_id") String streamId,
                                                 @Field("userid") String userId,
                                                 @Field("isroom") int isRoom);

    /**
     * Mirrors lockLiveLocation but identifies the target by roomid instead of stream_id.
     */
    @FormUrlEncoded
    @POST("https://api.example/nearby/club/location_lock.php")
    Single<ApiResponse<SharedInstance>> lockClubLocation(@Field("roomid") String roomId,
                                                     @Field("location") int location,
                                                     @Field("is_lock") int isLock,
                                                     @Field("s") String s);

    /**
     * ban_speak is an int, so it is always sent as a number.
     */
    @FormUrlEncoded
    @POST("https://api.example/nearby/live/ban_speak.php")
    Single<ApiResponse<SharedInstance>> banSpeak(@Field("voice_id") String voiceId,
                                             @Field("stream_id") String streamId,
                                             @Field("ban_speak") int banSpeak,
                                             @Field("s") String s);

    /**
     * Sends five String keys, each dropped when null, including channelid and voice_id.
     */
    @FormUrlEncoded
    @POST("https://api.example/nearby/securitystaff/kickout_voice.php")
    Single<ApiResponse<SharedInstance>> kickoutVoice(@Field("roomid") String roomId,
                                                 @Field("voice_id") String voiceId,
                                                 @Field("channelid") String channelId,
                                                 @Field("streams_id") String streamId,
                                                 @Field("userid") String userId);

    /**
     * message is URL-encoded like every form value, so free text with & or = is kept whole.
     */
    @FormUrlEncoded
    @POST("https://api.example/nearby/securitystaff/warning.php")
    Single<ApiResponse<SharedInstance>> sendSecurityWarning(@Field("streams_id") String stream_id,
                                                       @Field("roomid") String roomId,
                                                       @Field("userid") String userId,
                                                       @Field("message") String message,
                                                       @Field("s") String s);


    /**
     * The order here is limit then offset, the reverse of getFollowList. getLiveConnect(20, 0)
     * asks for limit 20 at offset 0, and swapped arguments still compile.
     */
    @FormUrlEncoded
    @POST("https://api.example/nearby/live/connect.php")
    Single<ApiResponse<MicUserListResult>> getLiveConnect(@Field("limit") int limit,
                                              @Field("offset") int offset);

    /**
     * uid is an int here, while user ids elsewhere in this interface are Strings.
     */
    @FormUrlEncoded
    @POST("https://api.example/nearby/live/upjoinroom.php")
    Single<ApiResponse<SharedInstance>> joinRoomUpload(@Field("uid") int uid,
                                                   @Field("streams_id") String streamId);



    /**
     * Decodes into MsgPayload, the same type the chat send calls return.
     */
    @FormUrlEncoded
    @POST("https://api.example/nearby/live/video_room.php")
    Single<ApiResponse<MsgPayload>> openVideoRoom(@Field("live_category") String liveCategory,
                                          @Field("live_userid") String liveUserId,
                                          @Field("userid") String userId);

    /**
     * location and is_video_voice are ints and always present.
     */
    @FormUrlEncoded
    @POST("https://api.example/nearby/live/live_voice_room.php")
    Single<ApiResponse<SharedInstance>> openLiveVoiceRoom(@Field("live_category") String liveCategory,
                                                  @Field("live_userid") String liveUserId,
                                                  @Field("userid") String userId,
                                                  @Field("location") int location,
                                                  @Field("is_video_voice") int is_video_voice);

    /**
     * sign is the last field and is sent like any other String, dropped when null.
     */
    @FormUrlEncoded
    @POST("https://api.example/nearby/live/save_voice.php")
    Single<ApiResponse<SharedInstance>> saveVoice(@Field("live_category") String liveCategory,
                                              @Field("channelid") String channelId,
                                              @Field("live_userid") String live_userid,
                                              @Field("userid") String userId,
                                              @Field("streams_id") String streamsId,
                                              @Field("uid") int uid,
                                              @Field("is_video_voice") int is_video_voice,
                                              @Field("sign") String sign);

    /**
     * addVoiceChannel and addVoice post to the same endpoint. addVoice adds is_video_voice,
     * isaudio and isvideo, and it takes location before channelId, while addVoiceChannel takes
     * channelId first. Since location is an int and channelId a String, a positional mix-up fails
     * to compile rather than misrouting.
     */
    @FormUrlEncoded
    @POST("https://api.example/nearby/live/add_voice.php")
    Single<ApiResponse<SharedInstance>> addVoiceChannel(@Field("live_category") String liveCategory,
                                                    @Field("channelid") String channelId,
                                                    @Field("location") int location,
                                                    @Field("live_userid") String live_userid,
                                                    @Field("userid") String userId,
                                                    @Field("voice_id") String voice_id,
                                                    @Field("sign") String sign);

    @FormUrlEncoded
    @POST("https://api.example/nearby/live/add_voice.php")
    Single<ApiResponse<SharedInstance>> addVoice(@Field("live_category") String liveCategory,
                                                    @Field("location") int location,
                                                    @Field("channelid") String channelId,
                                                    @Field("live_userid") String live_userid,
                                                    @Field("userid") String userId,
                                                    @Field("voice_id") String voice_id,
                                                    @Field("is_video_voice") int is_video_voice,
                                                    @Field("isaudio") int isaudio,
                                                    @Field("isvideo") int isvideo,
                                                    @Field("sign") String sign);

    /**
     * isaudio and isvideo are Strings here, unlike the int fields of addVoice, so the caller
     * chooses their text and can omit either one with null.
     */
    @FormUrlEncoded
    @POST("https://api.example/nearby/live/toggle.php")
    Single<ApiResponse<SharedInstance>> toggleLiveMedia(
            @Field("voice_id") String voice_id,
            @Field("stream_id") String stream_id,
            @Field("isaudio") String isaudio,
            @Field("isvideo") String isvideo,
            @Field("s") String s);

    /**
     * All three int keys are always sent, while a null userid is omitted.
     */
    @FormUrlEncoded
    @POST("https://api.example/nearby/live/cancel_video.php")
    Single<ApiResponse<SharedInstance>> cancelVideo(@Field("live_userid") String live_userid,
                                                @Field("is_video_voice") int is_video_voice,
                                                @Field("userid") String userId,
                                                @Field("cancel") int cancel);

    /**
     * Annotation order does not matter, so POST before Multipart behaves the same as the reverse.
     * truename and idnumber are named RequestBody parts that callers build with
     * RequestBody.create. The two image parts are unnamed MultipartBody.Part values carrying their
     * own names.
     */
    @POST("https://api.example/nearby/live/realnameauth.php")
    @Multipart
    Single<ApiResponse<SharedInstance>> submitRealNameAuth(@Part("truename") RequestBody truename,
                                                       @Part("idnumber") RequestBody idnumber,
                                                       @Part MultipartBody.Part face_d,
                                                       @Part MultipartBody.Part face_z);

    /**
     * Same shape as sendChatMessage without forcepushlist, posted to a separate endpoint.
     */
    @FormUrlEncoded
    @POST("https://api.example/nearby/chatroom/live_send.php")
    Single<ApiResponse<MsgPayload>> sendLiveChatMessage(@Field("roomid") String roomId, @Field("content") String content,
                                                @Field("timestamp") String timestamp, @Field("danmu") int danmu,
                                                @Field("s") String s);

    /**
     * Returns a bare list of RoomSummary rather than a wrapper object.
     */
    @GET("https://api.example/nearby/club/club_list.php")
    Single<ApiResponse<List<RoomSummary>>> getClubList();

    /**
     * createClub and createClubWithImage hit the same endpoint. The first sends a form body, the
     * second a multipart body whose room_name text part must be wrapped as a RequestBody.
     */
    @FormUrlEncoded
    @POST("https://api.example/nearby/club/create_club.php")
    Single<ApiResponse<ClubJoinRecord>> createClub(@Field("room_name") String roomName);

    @Multipart
    @POST("https://api.example/nearby/club/create_club.php")
    Single<ApiResponse<ClubJoinRecord>> createClubWithImage(@Part("room_name") RequestBody roomName,
                                                        @Part MultipartBody.Part cover);

    /**
     * updateClubInfo and updateClubWithImage share this endpoint. The form variant sends name and
     * notice, while the multipart one sends only roomid and a cover part.
     */
    @FormUrlEncoded
    @POST("https://api.example/nearby/club/update_club.php")
    Single<ApiResponse<SharedInstance>> updateClubInfo(@Field("roomid") String roomId,
                                                   @Field("room_name") String roomName,
                                                   @Field("notice") String notice);

    /**
     * Multipart even without a file, so each text value must be wrapped as a RequestBody. The
     * parameter named roomName fills the roomid part.
     */
    @Multipart
    @POST("https://api.example/nearby/club/update_notice.php")
    Single<ApiResponse<SharedInstance>> updateClubNotice(@Part("roomid") RequestBody roomName,
                                                     @Part("title") RequestBody title,
                                                     @Part("descript") RequestBody descript);

    @POST("https://api.example/nearby/club/update_club.php")
    @Multipart
    Single<ApiResponse<SharedInstance>> updateClubWithImage(@Part("roomid") RequestBody roomId,
                                                        @Part MultipartBody.Part cover);

    /**
     * Same parts as updateClubNotice plus an unnamed image part, posted to the same endpoint.
     */
    @Multipart
    @POST("https://api.example/nearby/club/update_notice.php")
    Single<ApiResponse<SharedInstance>> updateClubNoticeWithImage(@Part("roomid") RequestBody roomId,
                                                              @Part("title") RequestBody title,
                                                              @Part("descript") RequestBody descript,
                                                              @Part MultipartBody.Part content_image);

    /**
     * timestamp and s are Strings and are dropped when null. The payload decodes into ChatConfig.
     */
    @FormUrlEncoded
    @POST("https://api.example/nearby/club.php")
    Single<ApiResponse<ChatConfig>> getClub(@Field("roomid") String roomid,
                                       @Field("timestamp") String timestamp,
                                       @Field("s") String s);

    /**
     * The Java name categroy fills the key rank_type, and limit comes before offset in the
     * parameter order.
     */
    @FormUrlEncoded
    @POST("https://api.example/nearby/club/club_rank.php")
    Single<ApiResponse<MicUserListResult>> getClubRank(@Field("roomid") String roomid,
                                               @Field("rank_type") String categroy,
                                               @Field("limit") int limit,
                                               @Field("offset") int offset);

    /**
     * Returns the same List of MsgUserInfo as getClubMembers, so both can feed one list model.
     */
    @FormUrlEncoded
    @POST("https://api.example/nearby/club/active_users.php")
    Single<ApiResponse<List<MsgUserInfo>>> getActiveUsers(@Field("roomid") String roomid);

    /**
     * userids is a single String field, so several ids have to be joined into one string by the
     * caller. kickClubMembers takes its ids the same way.
     */
    @FormUrlEncoded
    @POST("https://api.example/nearby/club/invite_club.php")
    Single<ApiResponse<SharedInstance>> inviteToClub(@Field("roomid") String roomId,
                                                 @Field("userids") String userIds);

    /**
     * This call sends the key inviteid, while getClubInvite sends invite_id for the same kind of
     * value. Both keys are sent exactly as written.
     */
    @FormUrlEncoded
    @POST("https://api.example/nearby/club/choose_club.php")
    Single<ApiResponse<LiveTarget>> chooseClubInvite(@Field("inviteid") String inviteid,
                                                 @Field("status") String status);

    @FormUrlEncoded
    @POST("https://api.example/nearby/club/view_notice.php")
    Single<ApiResponse<RoomCard>> getClubNotice(@Field("roomid") String roomId);

    /**
     * Takes the same fields as sendChatMessage but decodes into ChatMessage instead of MsgPayload.
     */
    @FormUrlEncoded
    @POST("https://api.example/nearby/club/club_send.php")
    Single<ApiResponse<ChatMessage>> sendClubMessage(@Field("roomid") String roomId, @Field("content") String content,
                                                 @Field("timestamp") String timestamp, @Field("danmu") int danmu,
                                                 @Field("forcepushlist") String forcepushlist,
                                                 @Field("s") String s);

    /**
     * requestClubConnect and connectClub send the same three keys, with location as a String, to
     * different endpoints. Only connectClub returns a ConnectRequest payload.
     */
    @FormUrlEncoded
    @POST("https://api.example/nearby/club/connect_ask.php")
    Single<ApiResponse<SharedInstance>> requestClubConnect(@Field("roomid") String roomId,
                                                       @Field("connect_type") String categroy,
                                                       @Field("location") String location);

    @FormUrlEncoded
    @POST("https://api.example/nearby/club/connect_applys.php")
    Single<ApiResponse<List<ConnectUser>>> getConnectApplys(@Field("roomid") String roomId);

    /**
     * The keys are sent exactly as written, including vedio_status. connect_id is the same key
     * that disconnectClub uses.
     */
    @FormUrlEncoded
    @POST("https://api.example/nearby/club/av_on_off.php")
    Single<ApiResponse<SharedInstance>> toggleAudioVideo(@Field("roomid") String roomId,
                                                     @Field("connect_id") String connectId,
                                                     @Field("audio_status") String audio_status,
                                                     @Field("vedio_status") String vedio_status);

    /**
     * cancelClubAsk shares roomid and connect_type with dealClubAsk, which adds userid and a deal
     * value passed as a String.
     */
    @FormUrlEncoded
    @POST("https://api.example/nearby/club/cancel_ask")
    Single<ApiResponse<SharedInstance>> cancelClubAsk(@Field("roomid") String roomId,
                                                  @Field("connect_type") String connectType);

    @FormUrlEncoded
    @POST("https://api.example/nearby/club/deal_ask.php")
    Single<ApiResponse<SharedInstance>> dealClubAsk(@Field("roomid") String roomId,
                                                  @Field("connect_type") String connectType,
                                                  @Field("userid") String userid,
                                                  @Field("deal") String deal);

    /**
     * Decodes into RoomInfo from the room package, rather than a club model.
     */
    @FormUrlEncoded
    @POST("https://api.example/nearby/club/club_session_data.php")
    Single<ApiResponse<RoomInfo>> getClubSessionData(@Field("roomid") String roomId);

    @FormUrlEncoded
    @POST("https://api.example/nearby/club/club_connect.php")
    Single<ApiResponse<ConnectRequest>> connectClub(@Field("roomid") String roomId,
                                                @Field("connect_type") String connectType,
                                                @Field("location") String location);

    @FormUrlEncoded
    @POST("https://api.example/nearby/club/club_disconnect.php")
    Single<ApiResponse<SharedInstance>> disconnectClub(@Field("roomid") String roomId,
                                                @Field("connect_id") String connectId);

    @FormUrlEncoded
    @POST("https://api.example/nearby/club/kick_club.php")
    Single<ApiResponse<SharedInstance>> kickClubMembers(@Field("roomid") String roomId,
                                                @Field("userids") String userids);

    @FormUrlEncoded
    @POST("https://api.example/nearby/club/view_invite.php")
    Single<ApiResponse<ClubBanner>> getClubInvite(@Field("invite_id") String inviteid);

    @FormUrlEncoded
    @POST("https://api.example/nearby/club/invite_list.php")
    Single<ApiResponse<InviteList>> getInviteList(@Field("roomid") String roomId);

    @FormUrlEncoded
    @POST("https://api.example/nearby/club/get_member_list.php")
    Single<ApiResponse<List<MsgUserInfo>>> getClubMembers(@Field("roomid") String roomId);

    /**
     * banClubMember and unbindClubMember post the same roomid and userid pair to different
     * endpoints.
     */
    @FormUrlEncoded
    @POST("https://api.example/nearby/club/club_member_ban.php")
    Single<ApiResponse<SharedInstance>> banClubMember(@Field("roomid") String roomId,
                                                  @Field("userid") String userid);

    @FormUrlEncoded
    @POST("https://api.example/nearby/club/club_member_unbind.php")
    Single<ApiResponse<SharedInstance>> unbindClubMember(@Field("roomid") String roomId,
                                                  @Field("userid") String userid);

    /**
     * quitClubV2 and quitClub send the same single field to separate endpoints, and which one runs
     * depends only on the method the caller picks.
     */
    @FormUrlEncoded
    @POST("https://api.example/nearby/club/quit_club2.php")
    Single<ApiResponse<SharedInstance>> quitClubV2(@Field("roomid") String roomId);

    @FormUrlEncoded
    @POST("https://api.example/nearby/club/quit_club.php")
    Single<ApiResponse<SharedInstance>> quitClub(@Field("roomid") String roomId);

    @FormUrlEncoded
    @POST("https://api.example/nearby/club/get_club_info.php")
    Single<ApiResponse<ClubDetail>> getClubInfo(@Field("roomid") String roomId);

    @FormUrlEncoded
    @POST("https://api.example/nearby/club/disband_club.php")
    Single<ApiResponse<SharedInstance>> disbandClub(@Field("roomid") String roomId);

    /**
     * Posts only roomid and decodes into LiveMenu.
     */
    @FormUrlEncoded
    @POST("https://api.example/nearby/club/get_party.php")
    Single<ApiResponse<LiveMenu>> getClubParty(@Field("roomid") String roomId);
}
