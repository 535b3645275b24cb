/*
 * VIP page data, Serializable so it can be passed between screens. The colours and image are raw
 * strings; parsing them is left to the view.
 */
package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * VIP 充值页数据：页面配色、背景图和可选的会员商品
 */
public class VipRecharge implements Serializable {
    @SerializedName("bg_color")
    public String bgColor;
    @SerializedName("stroke_color")
    public String strokeColor;
    @SerializedName("text_color")
    public String textColor;
    @SerializedName("bg_image")
    public String bgImage;
    @SerializedName("products")
    public List<VipList> products;

    /**
     * One VIP product. productId is filled from the JSON key id, and price stays a display string.
     */
    public static class VipList implements Serializable {
        @SerializedName("id")
        public String productId;
        @SerializedName("title")
        public String title;
        @SerializedName("title_color")
        public String titleColor;
        @SerializedName("description")
        public String description;
        @SerializedName("price")
        public String price;
        @SerializedName("icon")
        public String icon;
    }
}
