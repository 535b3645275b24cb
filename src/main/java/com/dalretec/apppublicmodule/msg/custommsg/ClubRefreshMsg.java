/*
 * Fixed refresh_party command whose only payload besides cmd is the room id under roomid.
 */
package com.dalretec.apppublicmodule.msg.custommsg;

import com.google.gson.annotations.SerializedName;

/**
 * 语音房刷新
 */

public class ClubRefreshMsg extends BaseCustomMsg {
    @SerializedName("roomid")
    public String roomId;


    public ClubRefreshMsg() {
        super("refresh_party");
    }
}
