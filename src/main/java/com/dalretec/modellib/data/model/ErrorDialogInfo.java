/*
 * Describes an error dialog parsed by Gson: title, content, avatar and background image, plus a
 * list of ButtonInfo items under "button". The list is null when that key is absent.
 */
package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ErrorDialogInfo implements Serializable {

    /**
     * 标题
     */
    @SerializedName("title")
    public String title;

    /**
     * 提示信息
     */
    @SerializedName("content")
    public String content;

    /**
     * 按钮数据信息
     */
    @SerializedName("button")
    public List<ButtonInfo> button;

    /**
     * 头像
     */
    @SerializedName("avatar")
    public String avatar;

    /**
     * 背景图
     */
    @SerializedName("bgimg_url")
    public String bgImgUrl;
}
