/*
 * Gson-mapped inner message carrying text, a command string, an extra text field and the
 * structured extras under datas.
 */
package com.dalretec.modellib.data.model.msg;

import com.google.gson.annotations.SerializedName;

public class MsgEnvelope {

    @SerializedName("msg")
    public String msg;
    @SerializedName("cmd")
    public String cmd;
    @SerializedName("text_ext")
    public String textExt;
    @SerializedName("datas")
    public ComMsgExtData datas;
}
