/*
 * Gson envelope whose "gift" key holds one Gift.
 */
package com.dalretec.modellib.data.model.gift;

import com.google.gson.annotations.SerializedName;

/**
 * 礼物包装类
 */

public class GiftWrapper {
    @SerializedName("gift")
    public Gift gift;
}
