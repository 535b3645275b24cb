package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Tencent IM SDK's V2TIMConversation: a one-to-one conversation held in memory,
 * with its messages (oldest first), unread count and pinned flag.
 */
public class V2TIMConversation {
    public static final int V2TIM_C2C = 1;
    public static final int V2TIM_GROUP = 2;

    private final String userID;
    private String showName;
    private String faceUrl;
    private int unreadCount;
    private boolean pinned;
    final List<V2TIMMessage> messages = new ArrayList<>();
    /** Order in which conversations last got a message (timestamps are whole seconds). */
    long lastActivity;

    V2TIMConversation(String userID) {
        this.userID = userID;
    }

    public String getConversationID() {
        return "c2c_" + userID;
    }

    /**
     * Always C2C, so group conversations, which the SDK has, never occur here.
     */
    public int getType() {
        return V2TIM_C2C;
    }

    public String getUserID() {
        return userID;
    }

    public String getGroupID() {
        return null;
    }

    public String getShowName() {
        return showName == null || showName.isEmpty() ? userID : showName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public boolean isPinned() {
        return pinned;
    }

    public V2TIMMessage getLastMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    void setShowName(String showName) {
        this.showName = showName;
    }

    void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    void setPinned(boolean pinned) {
        this.pinned = pinned;
    }
}
