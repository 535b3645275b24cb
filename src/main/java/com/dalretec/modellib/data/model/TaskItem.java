/*
 * Album photo parsed by Gson; order defaults to 0 when absent and status stays a string.
 */
package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * 相册中的一张照片：地址、排序和审核状态
 */
public class TaskItem {
    @SerializedName("url")
    public String url;
    @SerializedName("order")
    public int order;
    @SerializedName("status")
    public String status;
}
