/*
 * Gson wrapper that pairs a list of send_message strings with a list of UserTarget entries.
 */
package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MessageList {

    @SerializedName("send_message")
    public List<String> sendMessage;
    @SerializedName("list")
    public List<UserTarget> list;

}
