/*
 * App setting cached in Realm, parsed by Gson from the hide_overlay_tip key; the getter returns
 * the raw int.
 */
package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

/**
 * 应用设置，随 AppConfig 缓存；hideOverlayTip 为 1 时不再提示悬浮窗权限
 */
public class AppSettings extends RealmObject {
    @SerializedName("hide_overlay_tip")
    public int hideOverlayTip;

    public int getHideOverlayTip() {
        return hideOverlayTip;
    }
}
