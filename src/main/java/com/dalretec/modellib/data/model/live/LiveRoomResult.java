/*
 * Room-detail response: data is parsed into LiveRoomInfo, holding ids, stream URLs, host profile,
 * switches for connection, mic, camera and shake, red packets, rank users, seat lists and share
 * info, with all nested types filled in the same Gson pass. The static toCommonInfo then copies
 * the entry-related subset into a LiveCommonInfo, the record used when entering the room.
 */
package com.dalretec.modellib.data.model.live;

import com.google.gson.annotations.SerializedName;
import com.dalretec.modellib.data.model.UserUpdateResp;
import com.dalretec.modellib.data.model.live.seat.SeatInfo;
import com.dalretec.modellib.data.model.live.voice.VoiceSeatInfo;

import java.io.Serializable;
import java.util.List;

/**
 * 房间信息接口
 */
public class LiveRoomResult implements Serializable {
    @SerializedName("data")
    public LiveRoomInfo roomData;

    public static class LiveRoomInfo implements Serializable {
        @SerializedName("ID")
        public String liveId; //直播id
        @SerializedName("msgroomid")
        public String msgRoomId; //消息房间id
        @SerializedName("msgroomname")
        public String msgRoomName;
        @SerializedName("charm")
        public String charm; //魅力值
        @SerializedName("roomid")
        public String roomId; //聊天室id
        /**
         * liveConnection, upAudio, upVideo and shake are int flags that parse to 0 when their keys
         * are absent.
         */
        @SerializedName("live_connection")
        public int liveConnection; //连麦开关
        @SerializedName("usernum")
        public String userNum; //房间号
        @SerializedName("pic")
        public String pic; //直播封面
        @SerializedName("notice")
        public String notice; //公告
        @SerializedName("redpack_goldnum_placeholder")
        public String redpackGoldNumPlaceholder; //红包金币预置语
        @SerializedName("redpack_num_placeholder")
        public String redpackNumPlaceholder; //红包数量预置语
        @SerializedName("redpack_remark_placeholder")
        public String redpackRemarkPlaceholder; //红包备注信息预置语
        @SerializedName("playurl")
        public String playUrl; //拉流地址
        @SerializedName("pushurl")
        public String pushUrl; //推流地址
        @SerializedName("role")
        public int role; //观众角色
        @SerializedName("live_category")
        public String liveCategory; //直播间类型
        @SerializedName("userid")
        public String userId; //主播id
        @SerializedName("username")
        public String username; //房间号
        @SerializedName("nickname")
        public String nickname; //主播昵称
        @SerializedName("avatar")
        public String avatar; //主播头像
        @SerializedName("isfollow")
        public int isFollow; //是否关注主播
        @SerializedName("status")
        public String status; //直播状态
        @SerializedName("xingguang")
        public AnchorInfo anchorInfo; //直播间等级信息
        @SerializedName("activity")
        public LiveAdInfo activity;
        /**
         * packets reuses the red-packet type nested in UserUpdateResp; isPackets is a separate int
         * flag and nothing here keeps it in step with the list.
         */
        @SerializedName("packets")
        public List<UserUpdateResp.Redpacket> packets; //红包列表
        @SerializedName("ispackets")
        public int isPackets; //是否存在红包
        @SerializedName("list")
        public List<RankUser> list; //排行榜用户列表
        @SerializedName("up_audio")
        public int upAudio; //麦昔克风状态
        @SerializedName("up_video")
        public int upVideo; //摄像头状态
        @SerializedName("shake")
        public int shake; //抖一抖开关
        @SerializedName("icons")
        public List<String> icons; //在线用户列表
        @SerializedName("share")
        public LiveShareInfo shareInfo; //分享信息
        /**
         * vipSeats, hostLocation and fixedLocation use three different element types, and each
         * list is null when its key is absent.
         */
        @SerializedName("vip_seats") //vip座位
        public List<VipSeat> vipSeats;
        @SerializedName("host_location") //主持麦位
        public List<SeatInfo> hostLocation;
        @SerializedName("fixed_location") //固定麦位
        public List<VoiceSeatInfo> fixedLocation;
        @SerializedName("voice_id")
        public String voiceId;
    }

    /**
     * 创建一个进场信息
     */
    public static LiveCommonInfo toCommonInfo(LiveRoomInfo info) {
        // A null info yields null instead of an empty record, so callers must null-check the
        // result.
        if (info != null) {
            LiveCommonInfo commonInfo = new LiveCommonInfo();
            // Copies host profile, follow flag, ids, category, notice, red-packet prompts and both
            // stream URLs; role and the fields LiveRoomInfo lacks keep defaults of 0 or null.
            commonInfo.avatar = info.avatar;
            commonInfo.nickname = info.nickname;
            commonInfo.userId = info.userId;
            commonInfo.username = info.username;
            commonInfo.isFollow = info.isFollow;
            commonInfo.liveId = info.liveId;
            commonInfo.liveCategory = info.liveCategory;
            commonInfo.msgRoomId = info.msgRoomId;
            commonInfo.roomId = info.roomId;
            commonInfo.notice = info.notice;
            commonInfo.redpackGoldNumPlaceholder = info.redpackGoldNumPlaceholder;
            commonInfo.redpackNumPlaceholder = info.redpackNumPlaceholder;
            commonInfo.redpackRemarkPlaceholder = info.redpackRemarkPlaceholder;
            // playUrl and pushUrl are copied from their own fields here, whereas
            // StartLiveInfo.toCommonInfo sets both from one address.
            commonInfo.playUrl = info.playUrl;
            commonInfo.pushUrl = info.pushUrl;
            return commonInfo;
        }
        return null;
    }
}
