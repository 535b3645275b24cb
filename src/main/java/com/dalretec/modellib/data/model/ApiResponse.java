/*
 * Wraps a generic server reply, parsed by Gson and storable through Realm. It holds an integer
 * status code, an info message and the payload kept as text.
 */
package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class ApiResponse extends RealmObject {

    @SerializedName("code")
    public int code;

    @SerializedName("info")
    public String info;

    /**
     * This is a String field, so Gson accepts a JSON string here, but a JSON object under this key
     * fails parsing.
     */
    @SerializedName("data")
    public String data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
