/*
 * Payload typed UPDATE_SESSION_DATA listing target users as a JSON array under the camelCase key
 * targetUsers.
 */
package com.dalretec.apppublicmodule.msg.custommsg;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 更新会话数据
 */

public class UpdateSessionDataMsg extends BaseCustomMsg {

    public UpdateSessionDataMsg() {
        super(CustomMsgType.UPDATE_SESSION_DATA);
    }

    @SerializedName("targetUsers")
    public List<String> targetUsers;
}
