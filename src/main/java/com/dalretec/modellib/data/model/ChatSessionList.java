/*
 * One page of the contact list as parsed by Gson; the total unread count stays a string.
 */
package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 亲密列表的一页
 */
public class ChatSessionList {
    @SerializedName("items")
    public List<ChatContact> items;
    @SerializedName("total_unreadmsgnum")
    public String totalUnreadMsgNum;
}
