/*
 * Gson wrapper for the live-init response; initData is null when data is absent, and otherwise
 * carries only an address string.
 */
package com.dalretec.modellib.data.model.live;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 直播初始化
 */
public class LiveInitResult implements Serializable {
    @SerializedName("data")
    public LiveInitInfo initData;

    public static class LiveInitInfo implements Serializable {
        @SerializedName("address")
        public String address; //访问头地址
    }
}
