/*
 * Plain text message under the TEXT command.
 */
package com.dalretec.apppublicmodule.msg.custommsg;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CommonTextMsg extends BaseCustomMsg {
    @SerializedName("msg")
    public String msg;
    /**
     * Expose only takes effect on a Gson built with excludeFieldsWithoutExposeAnnotation. The
     * plain Gson in toJson ignores it and still writes from.
     */
    @Expose(deserialize = false, serialize = false)
    @SerializedName("from")
    public String from;

    public CommonTextMsg() {
        super("TEXT");
    }
}
