/*
 * Same MicUser list as MicListResult, but read from the data key instead of list.
 */
package com.dalretec.modellib.data.model.live;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * @Description 麦位列表信息接口
 */

public class MicUserListResult {
    @SerializedName("data")
    public List<MicUser> micUsers; //麦位用户列表

}
