/*
 * Fixed SYSTEM_PROMPT command with an int code, content, a ButtonInfo and an ErrorDialogInfo. It
 * combines the button of the call messages with the data_err of CustomBoxMsg.
 */
package com.dalretec.apppublicmodule.msg.custommsg;

import com.google.gson.annotations.SerializedName;
import com.dalretec.modellib.data.model.ButtonInfo;
import com.dalretec.modellib.data.model.ErrorDialogInfo;

public class GlobalTipsMsg extends BaseCustomMsg {

    @SerializedName("code")
    public int code;
    @SerializedName("content")
    public String content;
    @SerializedName("button")
    public ButtonInfo button;
    @SerializedName("data_err")
    public ErrorDialogInfo dataErr;

    public GlobalTipsMsg() {
        super("SYSTEM_PROMPT");
    }
}
