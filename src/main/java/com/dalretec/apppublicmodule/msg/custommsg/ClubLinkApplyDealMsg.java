/*
 * Pairs with ClubLinkApplyMsg (CONNECT_ASK). It shares the roomid, connect_type and userid keys
 * and adds deal_type, location and msg; every field is a String.
 */
package com.dalretec.apppublicmodule.msg.custommsg;

import com.google.gson.annotations.SerializedName;

public class ClubLinkApplyDealMsg extends BaseCustomMsg {
    @SerializedName("roomid")
    public String roomId;
    @SerializedName("deal_type")
    public String dealType;
    @SerializedName("connect_type")
    public String connectType;
    @SerializedName("location")
    public String location;
    @SerializedName("userid")
    public String userId;
    @SerializedName("msg")
    public String msg;

    public ClubLinkApplyDealMsg() {
        super("DEAL_CONNECT_ASK");
    }
}
