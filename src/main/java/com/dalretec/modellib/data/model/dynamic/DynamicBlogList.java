/*
 * Realm-stored list of DynamicModel entries keyed by a string id, which Gson fills from a JSON
 * "blogs" array. Its delete() removes the whole graph in order: each entry's own delete(), then
 * the list's rows, then this object.
 */
package com.dalretec.modellib.data.model.dynamic;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dalretec.modellib.base.Deletable;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;
import io.realm.r7;

/**
 * 动态列表
 */

public class DynamicBlogList extends RealmObject implements Deletable, r7 {

    /**
     * With a Gson built using excludeFieldsWithoutExposeAnnotation, id is skipped both when
     * reading and when writing JSON, so code must set it, for example through O(String).
     */
    @Expose(deserialize = false, serialize = false)
    @PrimaryKey
    public String id;
    @SerializedName("blogs")
    public RealmList<DynamicModel> blogs;

    /**
     * Only Realm's proxy subclass runs realm$injectObjectContext(); an instance made with new
     * stays unmanaged.
     */
    public DynamicBlogList() {
        // Realm 代理对象需要注入上下文
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Entries go before the list and the list before this object, because after deleteFromRealm
     * this object and its fields can no longer be read; null entries are skipped.
     */
    @Override
    public void delete() {
        if (h3() != null) {
            for (int i = 0; i < h3().size(); i++) {
                DynamicModel dynamicModel = (DynamicModel) h3().get(i);
                if (dynamicModel != null) {
                    dynamicModel.delete();
                }
            }
            h3().deleteAllFromRealm();
        }
        deleteFromRealm();
    }

    @Override
    public String M0() {
        return id;
    }

    @Override
    public RealmList h3() {
        return blogs;
    }

    @Override
    public void O(String id) {
        this.id = id;
    }

    @Override
    public void p(RealmList blogs) {
        this.blogs = blogs;
    }
}
