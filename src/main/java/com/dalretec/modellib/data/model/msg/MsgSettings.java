/*
 * Gson-mapped pair of chat settings, chat_screen and chat_top, both kept as raw strings.
 */
package com.dalretec.modellib.data.model.msg;

import com.google.gson.annotations.SerializedName;

public class MsgSettings {

    @SerializedName("chat_screen")
    public String chatScreen;
    @SerializedName("chat_top")
    public String chatTop;
}
