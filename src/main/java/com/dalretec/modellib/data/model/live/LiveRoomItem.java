/*
 * Gson-mapped list entry for one live room: room, message-room and chat-room ids, play URL, cover
 * images, host profile, city and the nested rating from xingguang, plus operating extras for
 * right-side icon URLs, connected-user avatars and a target address for creating a room.
 */
package com.dalretec.modellib.data.model.live;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * @Description 房间信息
 */
public class LiveRoomItem {
    @SerializedName("avatar")
    public String avatar; //用户头像
    @SerializedName("nickname")
    public String nickname; //用户昵称
    @SerializedName("usernum")
    public String usernum; //用户名
    @SerializedName("ID")
    public String liveId; //直播间id
    @SerializedName("msgroomid")
    public String msgRoomId; //消息房间id
    @SerializedName("roomid")
    public String roomId; //聊天室id
    @SerializedName("playurl")
    public String playUrl; //播放地址
    @SerializedName("xingguang")
    public AnchorInfo anchorInfo; //直播间美誉度信息
    @SerializedName("live_category")
    public String liveCategory; //直播间类型
    @SerializedName("pic")
    public String pic; //直播间封面
    @SerializedName("userid")
    public String userId; //主播id
    @SerializedName("username")
    public String username;//主播用户名
    @SerializedName("city")
    public String city; //所在城市
    @SerializedName("roomname")
    public String roomName; //房间名


    /**
     * cover is separate from pic and neither falls back to the other; the list fields below stay
     * null, not empty, when their keys are absent.
     */
    @SerializedName("cover")
    public String cover;

    /**
     * 动态运营右侧图标
     */
    @SerializedName("right_icons")
    public List<String> rightIcons;

    /**
     * 动态运营连麦用户头像
     */
    @SerializedName("con_list")
    public List<ConnectedUser> conList;

    /**
     * 动态运营创建房间目标地址
     */
    @SerializedName("target")
    public String target;
}
