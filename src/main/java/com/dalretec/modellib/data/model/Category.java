package com.dalretec.modellib.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import io.realm.RealmObject;

public class Category extends RealmObject{
    @SerializedName("cid")
    public String cid;
    @SerializedName("name")
    public String name;
    @SerializedName("desc")
    public String desc;
    @SerializedName("extdesc")
    public String extDesc;
    /**
     * Selected is an int flag.
     */
    @SerializedName("selected")
    public int selected;
    /**
     * Order is not in the JSON, so it stays 0 unless code sets it.
     */
    @Expose
    public int order;

    /**
     * Not in the JSON: the rate list (audio or video) the category was fetched for.
     */
    @Expose
    public int type;

    public void setType(int type) {
        this.type = type;
    }
}
