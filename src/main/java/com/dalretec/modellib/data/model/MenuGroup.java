/*
 * Pairs a group label with its list of menu items for Gson; it is not stored through Realm.
 */
package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 菜单群组信息
 */
public class MenuGroup {

    @SerializedName("label")
    public String label;  // 群组名称

    @SerializedName("menu")
    public List<MenuItem> menu; // 菜单列表
}
