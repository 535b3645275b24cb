/*
 * Reads MicUser entries from the list key, whereas MicUserListResult reads them from data.
 */
package com.dalretec.modellib.data.model.live;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * @Description 麦位列表信息接口
 */

public class MicListResult {
    @SerializedName("list")
    public List<MicUser> micUsers; //麦位列表

}
