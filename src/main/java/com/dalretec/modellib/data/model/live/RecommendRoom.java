/*
 * Recommended room entry read by Gson into the recommend list of UserProfileResult, with ids, host
 * profile, cover, play address, category and status.
 */
package com.dalretec.modellib.data.model.live;

import com.google.gson.annotations.SerializedName;

/**
 * @Description 推荐房间
 */
public class RecommendRoom{
    @SerializedName("avatar")
    public String avatar; //用户头像
    @SerializedName("cover")
    public String cover; //直播封面
    @SerializedName("ID")
    public String liveId; //直播间id
    @SerializedName("roomid")
    public String roomId; //聊天室id
    @SerializedName("usernum")
    public String userNum; //房间号
    @SerializedName("userid")
    public String userId; //主播id
    @SerializedName("nickname")
    public String nickname; //主播昵称
    /**
     * gender is a String here while MicUser and the user results use int, and age and status are
     * strings too, so parsing for these types cannot be shared unchanged.
     */
    @SerializedName("gender")
    public String gender; //性别
    @SerializedName("age")
    public String age; //年龄
    @SerializedName("playaddr")
    public String playAddr; //播放地址
    @SerializedName("live_category")
    public String liveCategory; //直播间类型
    @SerializedName("status")
    public String status; //直播状态
}
