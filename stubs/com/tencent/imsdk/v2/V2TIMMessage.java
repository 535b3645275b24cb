package com.tencent.imsdk.v2;

/**
 * Stand-in for the Tencent IM SDK's V2TIMMessage: one message held in memory on this device
 * (sender, peer, time, status and its one element). Built by V2TIMMessageManager.create*Message.
 */
public class V2TIMMessage {
    public static final int V2TIM_ELEM_TYPE_NONE = 0;
    public static final int V2TIM_ELEM_TYPE_TEXT = 1;
    public static final int V2TIM_ELEM_TYPE_CUSTOM = 2;
    public static final int V2TIM_ELEM_TYPE_IMAGE = 3;
    public static final int V2TIM_ELEM_TYPE_SOUND = 4;
    public static final int V2TIM_ELEM_TYPE_VIDEO = 5;
    public static final int V2TIM_ELEM_TYPE_FACE = 8;

    public static final int V2TIM_MSG_STATUS_SENDING = 1;
    public static final int V2TIM_MSG_STATUS_SEND_SUCC = 2;
    public static final int V2TIM_MSG_STATUS_SEND_FAIL = 3;
    public static final int V2TIM_MSG_STATUS_HAS_DELETED = 4;

    private static long sequence;

    private final String msgID;
    private long timestamp;
    private String sender;
    private String nickName;
    private String faceUrl;
    private String userID;
    private boolean self;
    private boolean read;
    private boolean onlineUserOnly;
    private int status = V2TIM_MSG_STATUS_SENDING;
    private final int elemType;
    private V2TIMTextElem textElem;
    private V2TIMCustomElem customElem;
    private V2TIMImageElem imageElem;
    private V2TIMSoundElem soundElem;
    private V2TIMVideoElem videoElem;
    private V2TIMFaceElem faceElem;

    V2TIMMessage(int elemType) {
        synchronized (V2TIMMessage.class) {
            sequence++;
            msgID = System.currentTimeMillis() + "-" + sequence;
        }
        this.elemType = elemType;
        this.timestamp = System.currentTimeMillis() / 1000;
    }

    public String getMsgID() {
        return msgID;
    }

    /** Seconds since the epoch. */
    public long getTimestamp() {
        return timestamp;
    }

    public String getSender() {
        return sender;
    }

    public String getNickName() {
        return nickName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    /** The other party of a one-to-one conversation. */
    public String getUserID() {
        return userID;
    }

    /**
     * This always gives null because this stub stores one-to-one messages only. The real SDK gives
     * the group's ID for a group message.
     */
    public String getGroupID() {
        return null;
    }

    public boolean isSelf() {
        return self;
    }

    public boolean isRead() {
        return read;
    }

    /**
     * This always gives false, unlike the real SDK, which reports whether the peer has read a
     * one-to-one message.
     */
    public boolean isPeerRead() {
        return false;
    }

    public int getStatus() {
        return status;
    }

    public int getElemType() {
        return elemType;
    }

    public V2TIMTextElem getTextElem() {
        return textElem;
    }

    public V2TIMCustomElem getCustomElem() {
        return customElem;
    }

    public V2TIMImageElem getImageElem() {
        return imageElem;
    }

    public V2TIMSoundElem getSoundElem() {
        return soundElem;
    }

    public V2TIMVideoElem getVideoElem() {
        return videoElem;
    }

    public V2TIMFaceElem getFaceElem() {
        return faceElem;
    }

    boolean isOnlineUserOnly() {
        return onlineUserOnly;
    }

    void setOnlineUserOnly(boolean onlineUserOnly) {
        this.onlineUserOnly = onlineUserOnly;
    }

    void setSender(String sender, String nickName, String faceUrl) {
        this.sender = sender;
        this.nickName = nickName;
        this.faceUrl = faceUrl;
    }

    void setUserID(String userID) {
        this.userID = userID;
    }

    void setSelf(boolean self) {
        this.self = self;
    }

    void setRead(boolean read) {
        this.read = read;
    }

    void setStatus(int status) {
        this.status = status;
    }

    void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    void setTextElem(V2TIMTextElem textElem) {
        this.textElem = textElem;
    }

    void setCustomElem(V2TIMCustomElem customElem) {
        this.customElem = customElem;
    }

    void setImageElem(V2TIMImageElem imageElem) {
        this.imageElem = imageElem;
    }

    void setSoundElem(V2TIMSoundElem soundElem) {
        this.soundElem = soundElem;
    }

    void setVideoElem(V2TIMVideoElem videoElem) {
        this.videoElem = videoElem;
    }

    void setFaceElem(V2TIMFaceElem faceElem) {
        this.faceElem = faceElem;
    }
}
