/*
 * Realm-stored chat preferences for one user: whether texts and calls are accepted, whether
 * messages are charged, and the video mode.
 */
package com.dalretec.modellib.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * 聊天设置
 */
public class ChatSetting extends RealmObject {

    /**
     * Every instance gets key 1 from the constructor, so a Realm holds at most one ChatSetting
     * row.
     */
    @PrimaryKey
    @Expose
    public long primaryKey;

    @SerializedName("userid")
    public String userId;          //用户ID
    @SerializedName("msgaccept")
    public int msgAccept;           //是否接收文字
    @SerializedName("callaccept")
    public int callAccept;          //是否接收语音
    @SerializedName("msgcharge")
    public int msgCharge;           //是否需要付费

    /**
     * Gson calls a no-arg constructor when one exists, so objects parsed from JSON also get key 1.
     */
    public ChatSetting() {
        primaryKey = 1;
    }

    public void setMsgAccept(int msgAccept) {
        this.msgAccept = msgAccept;
    }

    public void setCallAccept(int callAccept) {
        this.callAccept = callAccept;
    }

    public void setMsgCharge(int msgCharge) {
        this.msgCharge = msgCharge;
    }

    /** 视频接听模式 */
    @SerializedName("videomode")
    public int videoMode;

    public int getVideoMode() {
        return videoMode;
    }
}
