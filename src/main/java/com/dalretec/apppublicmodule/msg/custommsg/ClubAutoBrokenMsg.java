/*
 * Payload for the auto_disconnect command: a code held as a String, content text, a ButtonInfo and
 * the userid, each under its own JSON key.
 */
package com.dalretec.apppublicmodule.msg.custommsg;

import com.google.gson.annotations.SerializedName;
import com.dalretec.modellib.data.model.ButtonInfo;

public class ClubAutoBrokenMsg extends BaseCustomMsg {
    @SerializedName("code")
    public String code;
    @SerializedName("content")
    public String content;
    @SerializedName("button")
    public ButtonInfo button;
    @SerializedName("userid")
    public String userId;//发起主播id

    public ClubAutoBrokenMsg() {
        super("auto_disconnect");
    }
}
