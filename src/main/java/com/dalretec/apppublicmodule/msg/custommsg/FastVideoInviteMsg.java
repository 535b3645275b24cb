/*
 * Fixed video_joinroom_invite command carrying channel, caller, timestamp, text and room name. It
 * also carries a type string whose two known values are listed in VideoSupeiStatus.
 */
package com.dalretec.apppublicmodule.msg.custommsg;

import com.google.gson.annotations.SerializedName;
import com.dalretec.modellib.data.model.MsgUserInfo;

import java.io.Serializable;

/**
 * 用户A通知用户B点击一聊实现约聊
 */
public class FastVideoInviteMsg extends BaseCustomMsg implements Serializable {
    @SerializedName("channelid")
    public String channelId; //第三方建议唯一id
    /**
     * toJson nests this object under info, so this type key does not clash with the outer
     * "type":100 of the envelope.
     */
    @SerializedName("type")
    public String type; //"video_supei_valid" 表示拉去B成功，弹出等待弹窗 / "video_supei_invalid" 表示未匹配上B
    @SerializedName("timestamp")
    public String timestamp; //视频通话时长
    @SerializedName("caller")
    public MsgUserInfo caller; //主叫用户
    @SerializedName("msg")
    public String msg; //文案内容
    @SerializedName("room_name")
    public String roomName; //房间名

    public FastVideoInviteMsg() {
        super("video_joinroom_invite");
    }

    /**
     * Interface fields are implicitly public static final, so these are constants for the type
     * field.
     */
    public interface VideoSupeiStatus {
        String VALID_STATUS = "video_supei_valid";
        String INVALID_STATUS = "video_supei_invalid";
    }
}
