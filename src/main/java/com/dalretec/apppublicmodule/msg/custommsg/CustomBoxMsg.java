/*
 * Fixed CUSTOM_BOX command pairing a String code with an ErrorDialogInfo under data_err, the same
 * error-dialog type that GlobalTipsMsg carries.
 */
package com.dalretec.apppublicmodule.msg.custommsg;

import com.google.gson.annotations.SerializedName;
import com.dalretec.modellib.data.model.ErrorDialogInfo;

public class CustomBoxMsg extends BaseCustomMsg {
    @SerializedName("code")
    public String code;
    @SerializedName("data_err")
    public ErrorDialogInfo dataErr;

    public CustomBoxMsg() {
        super("CUSTOM_BOX");
    }
}
