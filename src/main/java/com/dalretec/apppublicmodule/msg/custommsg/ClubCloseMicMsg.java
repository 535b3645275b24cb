/*
 * Fixed endmicrophone command carrying a channel id and message text, keyed channelid and msg in
 * JSON.
 */
package com.dalretec.apppublicmodule.msg.custommsg;

import com.google.gson.annotations.SerializedName;

public class ClubCloseMicMsg extends BaseCustomMsg {
    @SerializedName("channelid")
    public String channelId;
    @SerializedName("msg")
    public String msg;

    public ClubCloseMicMsg() {
        super("endmicrophone");
    }
}
