/*
 * Gson-mapped holder for a live search response, bundling two lists of user entries, a floating
 * pop-up ad and a list of rich-content banners.
 */
package com.dalretec.modellib.data.model.live;

import com.google.gson.annotations.SerializedName;
import com.dalretec.modellib.data.model.PopupAd;
import com.dalretec.modellib.data.model.RichContent;
import com.dalretec.modellib.data.model.UserListItem;

import java.util.List;

public class LiveSearchConfig {

    @SerializedName("search")
    public List<UserListItem> search;
    @SerializedName("float_ad")
    public PopupAd floatAd;
    @SerializedName("searchTop")
    public List<UserListItem> searchTop;
    @SerializedName("banner")
    public List<RichContent> banner;
}
