/*
 * Wraps a single UserUpdateResp.Redpacket parsed from the "redpacket" key.
 */
package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RedPacketInfo implements Serializable {
    @SerializedName("redpacket")
    public UserUpdateResp.Redpacket redPacket;
}
