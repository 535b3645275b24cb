/*
 * Gson reply to a profile update. appConfig carries the refreshed session. redPacket is null when
 * the reply has no redpacket key.
 */
package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 修改资料（/user/update.php）的返回：新的会话配置，以及可能附带的红包
 */
public class UserUpdateResp {
    @SerializedName("session")
    public AppConfig appConfig;
    @SerializedName("redpacket")
    public Redpacket redPacket;

    /**
     * Serializable so it can be passed in an Intent or Bundle. Java serialization also requires
     * the ButtonInfo held in button to be serializable, or writing fails.
     */
    public static class Redpacket implements Serializable {
        @SerializedName("redpacket_id")
        public String redpacketId;
        @SerializedName("avatar")
        public String avatar;
        @SerializedName("nickname")
        public String nickname;
        @SerializedName("description")
        public String description;
        @SerializedName("remark")
        public String remark;
        /**
         * Money is kept as the server's string and is not parsed here.
         */
        @SerializedName("money")
        public String money;
        @SerializedName("opened_msg")
        public String openedMsg;
        @SerializedName("error_msg")
        public String errorMsg;
        @SerializedName("button")
        public ButtonInfo button;
    }
}
