/*
 * Static wrappers around the remote user, room and club endpoints. Each method gets a
 * NearbyService from ApiGenerator, calls one endpoint and passes the reply through
 * ResponseTransformer.getAdapter with the model class it expects, so callers receive a typed
 * Single or Flowable. Some calls first build a signature with AppUtil from chosen arguments and
 * send it as an extra parameter. getOnlineUsers also reshapes the room's user list into the user
 * objects used by messages. The class keeps no fields, so calls share no state and need no set
 * order.
 */
package com.dalretec.modellib.api;

import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.pingan.baselibs.AppContext;
import com.dalretec.modellib.data.model.AdRecord;
import com.dalretec.modellib.data.model.ChatRequest;
import com.dalretec.modellib.data.model.FullscreenResult;
import com.dalretec.modellib.data.model.MenuGroup;
import com.dalretec.modellib.data.model.MessageList;
import com.dalretec.modellib.data.model.MsgUserInfo;
import com.dalretec.modellib.data.model.RoomListInfo;
import com.dalretec.modellib.data.model.UserListItem;
import com.dalretec.modellib.data.model.room.LiveTarget;
import com.dalretec.modellib.data.model.room.RoomCard;
import com.dalretec.modellib.data.model.room.RoomInfo;
import com.dalretec.modellib.data.model.dynamic.BlogCommentInfo;
import com.dalretec.modellib.data.model.dynamic.BlogWrapper;
import com.dalretec.modellib.data.model.dynamic.CountInfo;
import com.dalretec.modellib.data.model.dynamic.DynamicBlogList;
import com.dalretec.modellib.data.model.dynamic.MessageInfo2;
import com.dalretec.modellib.data.model.live.LiveInitResult;
import com.dalretec.modellib.data.model.live.LiveRoomListResult;
import com.dalretec.modellib.data.model.live.LiveRoomResult;
import com.dalretec.modellib.data.model.live.MicListResult;
import com.dalretec.modellib.data.model.live.MicUser;
import com.dalretec.modellib.data.model.live.MicUserListResult;
import com.dalretec.modellib.data.model.live.StartLiveResult;
import com.dalretec.modellib.data.model.live.UserInfoResult;
import com.dalretec.modellib.data.model.live.UserProfileResult;
import com.dalretec.modellib.data.model.msg.FullLanguageResponse;
import com.dalretec.modellib.data.model.msg.MsgPayload;
import com.dalretec.modellib.data.model.club.ChatConfig;
import com.dalretec.modellib.data.model.club.ChatMessage;
import com.dalretec.modellib.data.model.club.ClubBanner;
import com.dalretec.modellib.data.model.club.ClubDetail;
import com.dalretec.modellib.data.model.club.ClubJoinRecord;
import com.dalretec.modellib.data.model.club.ConnectRequest;
import com.dalretec.modellib.data.model.club.ConnectUser;
import com.dalretec.modellib.data.model.club.InviteList;
import com.dalretec.modellib.data.model.club.LiveMenu;
import com.dalretec.modellib.data.model.club.RoomSummary;
import com.dalretec.modellib.net.ApiGenerator;
import com.dalretec.modellib.net.api.NearbyService;
import com.dalretec.modellib.net.callback.ResponseTransformer;
import com.dalretec.modellib.net.callback.SharedInstance;
import com.dalretec.modellib.util.AppUtil;

import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.realm.Realm;

import org.reactivestreams.Publisher;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Holds only static methods and no instance state, so it is used without creating an instance.
 */
public class UserListApi {

    public static Single<SharedInstance> freezeUser(String liveUserid, int timeStep, String reason) {

        // Only liveUserid goes into the signature; timeStep and reason are sent with the request
        // but are not part of what is signed.
        String sign = AppUtil.sign(liveUserid);
        return ApiGenerator.createService(NearbyService.class)
                .freezeUser(liveUserid, timeStep, reason, sign)
                .compose(ResponseTransformer.getAdapter(SharedInstance.class));
    }

    /**
     * Fetches the club's notice for the given club id and adapts the reply to a RoomCard.
     */
    public static Single<RoomCard> getClubNotice(String clubId){
        return ApiGenerator.createService(NearbyService.class)
                .getClubNotice(clubId)
                .compose(ResponseTransformer.getAdapter(RoomCard.class));
    }

    /**
     * Sends only the room name and adapts the reply to a ClubJoinRecord.
     */
    public static Single<ClubJoinRecord> createClub(String roomName){
        return ApiGenerator.createService(NearbyService.class)
                .createClub(roomName)
                .compose(ResponseTransformer.getAdapter(ClubJoinRecord.class));
    }

    public static Single<SharedInstance> addVoiceChannel( String roomId,
                                                            String channelId  ,
                                                            int location,
                                                      String live_userid,
                                                      String userid,
                                                      String voice_extra){
        // The signature is built from name/value pairs in this order: location, channelid,
        // live_userid, userid. roomId and voice_extra are sent with the request but are left out
        // of the signature.
        String sign = AppUtil.signParams("location",location,"channelid", channelId,"live_userid",live_userid,"userid",userid);

        return ApiGenerator.createService(NearbyService.class)
                .addVoiceChannel(roomId,channelId,location,live_userid, userid, voice_extra,sign)
                .compose(ResponseTransformer.getAdapter(SharedInstance.class));

    }

    public static Object j_placeholder_guard() {
        return null;
    }

    /** 与该用户聊天的限制与提示 */
    public static Single<ChatRequest> getChatRequest(String userId) {
        return ApiGenerator.createService(NearbyService.class)
                .getChatRequest(userId)
                .compose(ResponseTransformer.getAdapter(ChatRequest.class));
    }

    /** 房间的在线用户（第一页），转成消息里用的用户信息 */
    public static Flowable<List<MsgUserInfo>> getOnlineUsers(String roomId) {
        // The leading arguments are 0 and 50, and the fourth argument is null. Going by the
        // method's existing comment, only that first page of the room's users is fetched.
        return ApiGenerator.createService(NearbyService.class)
                .getOnlineUsers(0, 50, roomId, null)
                .compose(ResponseTransformer.getAdapter(MicListResult.class))
                .map(new Function<MicListResult, List<MsgUserInfo>>() {
                    @Override
                    public List<MsgUserInfo> apply(MicListResult result) throws Exception {
                        List<MsgUserInfo> users = new ArrayList<>();
                        // A null user list from the server gives an empty list rather than null.
                        // For example, a result whose micUsers is null maps to [], while a result
                        // holding three MicUser entries maps to three MsgUserInfo objects in the
                        // same order.
                        if (result.micUsers != null) {
                            for (MicUser micUser : result.micUsers) {
                                // Only userId, nickname, avatar and gender are copied across. Any
                                // other MsgUserInfo field keeps the value it has on a new
                                // instance.
                                MsgUserInfo user = new MsgUserInfo();
                                user.userId = micUser.userId;
                                user.nickname = micUser.nickname;
                                user.avatar = micUser.avatar;
                                user.gender = micUser.gender;
                                users.add(user);
                            }
                        }
                        return users;
                    }
                })
                .toFlowable();
    }
}
