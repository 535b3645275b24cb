/*
 * Holds one entry of the mine action list, made of a tag, an icon resource id and a label, with
 * Gson names equal to the field names; MineActionAdapter reads only the icon and the label.
 */
package com.talrolio.xcliao.module.mine.action;

import com.google.gson.annotations.SerializedName;

public class MineActionItem {
    @SerializedName("tag")
    private String tag;//tag标签

    /**
     * An int drawable resource id, passed straight to setImageResource by the adapter.
     */
    @SerializedName("icon")
    private int icon;//图标

    @SerializedName("label")
    private String label;//文本

    public MineActionItem(String tag, int icon, String label) {
        this.tag = tag;
        this.icon = icon;
        this.label = label;
    }

    public int getIcon() {
        return icon;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
