/*
 * Opened red packet; money is kept as the server's string.
 */
package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * 拆红包的结果
 */
public class RedPacketDetail {
    @SerializedName("money")
    public String money;
}
