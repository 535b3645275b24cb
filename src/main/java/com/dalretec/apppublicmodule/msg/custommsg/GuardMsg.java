/*
 * Guard message under the guard command describing two users, each a nested UserInfo with name,
 * id, guard score and avatar. It also carries msg and tips text.
 */
package com.dalretec.apppublicmodule.msg.custommsg;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 守护消息
 */

public class GuardMsg extends BaseCustomMsg implements Serializable {
    @SerializedName("user1")
    public UserInfo user1;

    @SerializedName("user2")
    public UserInfo user2;

    @SerializedName("msg")
    public String msg;

    @SerializedName("tips")
    public String tips;


    public GuardMsg() {
        super("guard");
    }

    /**
     * Serializable so that Java serialization of GuardMsg can write user1 and user2.
     */
    public static class UserInfo implements Serializable {
        @SerializedName("nickname")
        public String nickname;

        @SerializedName("userid")
        public String userId;

        @SerializedName("guardscore")
        public int guardScore;

        @SerializedName("avatar")
        public String avatar;
    }
}
