/*
 * Fixed invite_videoverify command carrying only the target user's id under the userid key.
 */
package com.dalretec.apppublicmodule.msg.custommsg;

import com.google.gson.annotations.SerializedName;

/*
"cmd":"invite_videoverify", "userid":"请替换为222真实的用户ID"
 */
public class InviteVideoverifyMsg extends BaseCustomMsg {
    @SerializedName("userid")
    public String userId;

    public InviteVideoverifyMsg() {
        super("invite_videoverify");
    }
}
