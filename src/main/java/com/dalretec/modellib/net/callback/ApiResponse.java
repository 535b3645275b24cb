/*
 * Gson fills this envelope from JSON keys; ResponseTransformer returns data when code is 0, uses
 * content and button for code 202, data_err for 207, and info as error text.
 */
package com.dalretec.modellib.net.callback;

import com.google.gson.annotations.SerializedName;
import com.dalretec.modellib.data.model.ButtonInfo;
import com.dalretec.modellib.data.model.ErrorDialogInfo;

public class ApiResponse<T> {
    @SerializedName("code")
    public int code;
    @SerializedName("info")
    public String info;
    @SerializedName("data")
    public T data;

    @SerializedName("content")
    public String content;
    @SerializedName("button")
    public ButtonInfo button;

    @SerializedName("data_err")
    public ErrorDialogInfo dataErr;
}
