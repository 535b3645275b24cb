/*
 * One contact row, parsed by Gson and not stored in Realm. Counts and times arrive as strings and
 * are kept that way, so callers must parse them. tags stays null when the key is absent.
 */
package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 亲密列表中的一个联系人
 */
public class ChatContact {
    @SerializedName("userid")
    public String userId;
    @SerializedName("nickname")
    public String nickname;
    @SerializedName("avatar")
    public String avatar;
    @SerializedName("love")
    public String love;
    @SerializedName("lastmsg")
    public String lastMsg;
    /**
     * A string, so a caller that needs a number must parse it and handle a null or non-numeric
     * value.
     */
    @SerializedName("unreadmsgnum")
    public String unreadMsgNum;
    @SerializedName("dateline")
    public String lastTime;
    @SerializedName("tags")
    public List<ImageInfo3> tags;

    public String getUserId() {
        return userId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getLove() {
        return love;
    }

    public String getLastMsg() {
        return lastMsg;
    }

    public String getUnreadMsgNum() {
        return unreadMsgNum;
    }

    /**
     * This is the class's only setter, so a row can be marked read locally without reloading the
     * list.
     */
    public void setUnreadMsgNum(String unreadMsgNum) {
        this.unreadMsgNum = unreadMsgNum;
    }

    public String getLastTime() {
        return lastTime;
    }

    public List<ImageInfo3> getTags() {
        return tags;
    }
}
