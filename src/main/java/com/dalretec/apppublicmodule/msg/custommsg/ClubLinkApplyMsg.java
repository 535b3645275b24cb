/*
 * Command CONNECT_ASK with three String fields, roomid, connect_type and userid, the same keys
 * that ClubLinkApplyDealMsg reuses.
 */
package com.dalretec.apppublicmodule.msg.custommsg;

import com.google.gson.annotations.SerializedName;

public class ClubLinkApplyMsg extends BaseCustomMsg {
    @SerializedName("roomid")
    public String roomId;
    @SerializedName("connect_type")
    public String connectType;
    @SerializedName("userid")
    public String userId;

    public ClubLinkApplyMsg() {
        super("CONNECT_ASK");
    }
}
