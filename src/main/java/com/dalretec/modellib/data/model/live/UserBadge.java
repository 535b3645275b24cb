/*
 * Badge record used for the tuhao and charm badges on MicUser: level, full and small icon URLs,
 * name and value, all kept as strings.
 */
package com.dalretec.modellib.data.model.live;

import com.google.gson.annotations.SerializedName;

/**
 * 徽章信息
 */
public class UserBadge  {
    @SerializedName("level")
    public String level;
    @SerializedName("icon")
    public String icon;
    @SerializedName("icon_s")
    public String iconSmall;
    @SerializedName("name")
    public String name;
    @SerializedName("value")
    public String value;
}
