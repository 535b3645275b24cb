/*
 * Serializable room-entry record combining the live-room, message-room and chat-room ids, the
 * stream URLs, red-packet prompt texts and the user's profile and follow state.
 * LiveRoomResult.toCommonInfo and StartLiveInfo.toCommonInfo each fill a different subset, so
 * which fields are set depends on which builder produced the instance.
 */
package com.dalretec.modellib.data.model.live;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 进场信息
 */
public class LiveCommonInfo implements Serializable {
    @SerializedName("ID")
    public String liveId; //直播间id
    @SerializedName("msgroomid")
    public String msgRoomId; //消息房间id
    @SerializedName("roomid")
    public String roomId; //聊天室id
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
    /**
     * Neither toCommonInfo copies role, so instances they return carry 0 here.
     */
    @SerializedName("role")
    public int role; //观众角色
    @SerializedName("live_category")
    public String liveCategory; //直播间类型
    @SerializedName("userid")
    public String userId; //用户id
    @SerializedName("username")
    public String username;//用户号
    @SerializedName("nickname")
    public String nickname; //用户名
    @SerializedName("avatar")
    public String avatar; //用户头像
    @SerializedName("isfollow")
    public int isFollow; //是否已关注
    /**
     * redpackNumDouble, the two describe texts and channelId are filled by neither toCommonInfo
     * and stay null on their results.
     */
    @SerializedName("redpack_num_double")
    public String redpackNumDouble; //双击屏幕预置语
    @SerializedName("redpack_num_describe")
    public String redpackNumDescribe; //红包描述预置语
    @SerializedName("redpack_num_default_describe")
    public String redpackNumDefaultDescribe; //红包默认描述
    @SerializedName("channelId")
    public String channelId; //频道id
}
