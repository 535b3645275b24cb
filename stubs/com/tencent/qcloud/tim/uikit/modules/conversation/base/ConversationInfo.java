package com.tencent.qcloud.tim.uikit.modules.conversation.base;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for TUIKit's ConversationInfo (this project's variant): one row of a conversation list
 * (peer id, title, avatars, unread count, last message text and time, pinned), plus the intimate
 * list's tags and intimacy.
 */
public class ConversationInfo implements Serializable {
    private String id;
    private String conversationId;
    private String title;
    private List<Object> iconUrlList = new ArrayList<>();
    private int unRead;
    private long lastMessageTime;
    private String receivelastmsg;
    private boolean group;
    private boolean top;
    private Object iconInfo;
    private Object intimacy;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getConversationId() {
        return conversationId;
    }

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<Object> getIconUrlList() {
        return iconUrlList;
    }

    public void setIconUrlList(List<Object> iconUrlList) {
        this.iconUrlList = iconUrlList;
    }

    public int getUnRead() {
        return unRead;
    }

    public void setUnRead(int unRead) {
        this.unRead = unRead;
    }

    /** Seconds since the epoch. */
    public long getLastMessageTime() {
        return lastMessageTime;
    }

    public void setLastMessageTime(long lastMessageTime) {
        this.lastMessageTime = lastMessageTime;
    }

    /** The text shown for the last message. */
    public String getReceivelastmsg() {
        return receivelastmsg;
    }

    public void setReceivelastmsg(String receivelastmsg) {
        this.receivelastmsg = receivelastmsg;
    }

    public boolean isGroup() {
        return group;
    }

    public void setGroup(boolean group) {
        this.group = group;
    }

    public boolean isTop() {
        return top;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    public Object getIconInfo() {
        return iconInfo;
    }

    public void setIconInfo(Object iconInfo) {
        this.iconInfo = iconInfo;
    }

    public Object getIntimacy() {
        return intimacy;
    }

    public void setIntimacy(Object intimacy) {
        this.intimacy = intimacy;
    }
}
