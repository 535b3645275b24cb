/*
 * Realm-stored API result from JSON: a numeric code, an info message and two texts under the dm
 * and ca keys.
 */
package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;
import io.realm.RealmObject;

public class ApiResult extends RealmObject {
    @SerializedName("code")
    public int code;
    @SerializedName("info")
    public String info;
    @SerializedName("dm")
    public String dmText;
    @SerializedName("ca")
    public String caText;
}
