/*
 * Serializable, Gson-mapped entry with an id, text content and a delete field, all read as
 * strings.
 */
package com.dalretec.modellib.data.model.msg;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FullLanguge implements Serializable {

    @SerializedName("id")
    public String id;
    @SerializedName("content")
    public String content;
    @SerializedName("delete")
    public String delete;
}
