package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * 广告位内容（/user/banner.php）：container 为 "image" 时显示 gallery 轮播，为 "webview" 时打开 url。
 * 每个位置 pos 只缓存一条。
 */
public class RichContent extends RealmObject {
    /** Emitted in place of a failed load. */
    public static final RichContent EMPTY = new RichContent();

    /**
     * pos is the primary key, so two stored rows can never share a position.
     */
    @PrimaryKey
    @SerializedName("pos")
    public int pos;
    @SerializedName("container")
    public String container;
    @SerializedName("url")
    public String url;
    @SerializedName("gallery")
    public RealmList<GalleryItem> gallery;

    public String getContainer() {
        return container;
    }

    public String getUrl() {
        return url;
    }

    public RealmList<GalleryItem> getGallery() {
        return gallery;
    }

    /** Stamps the position this content is stored under. */
    public void setPos(int pos) {
        this.pos = pos;
    }

    /** Removes the stored gallery items and then this row. */
    public void deleteFromStore() {
        // The gallery items are separate Realm objects, and deleting only this row would leave
        // them stored. They go first, while this row is still valid for reading.
        if (gallery != null) {
            gallery.deleteAllFromRealm();
        }
        deleteFromRealm();
    }
}
