/*
 * Keeps five notification toggles: message ring and vibrate, call ring and vibrate, and message
 * float. All start true, and Gson runs these initializers, so a reply missing a key leaves that
 * toggle on.
 */
package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;

public class NotifySettings {

    // 消息铃声
    @SerializedName("msgRing")
    public boolean msgRing = true;

    // 消息振动
    @SerializedName("msgVibrate")
    public boolean msgVibrate = true;

    // 来电铃声
    @SerializedName("callRing")
    public boolean callRing = true;

    // 来电振动
    @SerializedName("callVibrate")
    public boolean callVibrate = true;

    // 消息悬浮
    @SerializedName("msgFloat")
    public boolean msgFloat = true;
}
