/*
 * Gson-mapped message body made of a type string and the envelope under info.
 */
package com.dalretec.modellib.data.model.msg;

import com.google.gson.annotations.SerializedName;

public class MsgBody {

    @SerializedName("type")
    public String type;
    @SerializedName("info")
    public MsgEnvelope info;
}
