/*
 * Serializable, Gson-mapped result of a random box check, holding a status string and a message.
 */
package com.dalretec.modellib.data.model.msg;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RandomBoxCheckInfo implements Serializable {

    @SerializedName("status")
    public String status;
    @SerializedName("msg")
    public String msg;
}
