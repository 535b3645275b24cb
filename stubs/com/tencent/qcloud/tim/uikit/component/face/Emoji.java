package com.tencent.qcloud.tim.uikit.component.face;

import android.graphics.Bitmap;

/**
 * Stand-in for TUIKit's Emoji: one emoji, written in text as its filter (e.g. "[微笑]") and drawn
 * from its picture.
 */
public class Emoji {
    private String filter;
    private String desc;
    private Bitmap icon;
    private int resId;

    public String getFilter() {
        return filter;
    }

    public void setFilter(String filter) {
        this.filter = filter;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public Bitmap getIcon() {
        return icon;
    }

    public void setIcon(Bitmap icon) {
        this.icon = icon;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }
}
