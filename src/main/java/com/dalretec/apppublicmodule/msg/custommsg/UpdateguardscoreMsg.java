/*
 * Payload typed UPDATE_GUARD_SCORE giving one user's integer guard score.
 */
package com.dalretec.apppublicmodule.msg.custommsg;

import com.google.gson.annotations.SerializedName;

/**
 * 自定义消息
 * 守护积分更新 (updateguardscore)
 */

public class UpdateguardscoreMsg extends BaseCustomMsg {

    public UpdateguardscoreMsg() {
        super(CustomMsgType.UPDATE_GUARD_SCORE);
    }

    /**
     * userid
     * guardscore
     */
    @SerializedName("userid")
    public String userId;
    @SerializedName("guardscore")
    public int guardScore;

    /**
     * Prints the wire key names rather than the field names; for example, userId "42" and score 7
     * give UpdateguardscoreMsg{userid='42', guardscore=7}.
     */
    @Override
    public String toString() {
        return "UpdateguardscoreMsg{" +
                "userid='" + userId + '\'' +
                ", guardscore=" + guardScore +
                '}';
    }
}
