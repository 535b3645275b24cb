/*
 * Fixed club_refresh_link command with status, connect type, location, room id and a SeatProfile
 * under userinfo.
 */
package com.dalretec.apppublicmodule.msg.custommsg;

import com.google.gson.annotations.SerializedName;
import com.dalretec.modellib.data.model.live.SeatProfile;

public class ClubRefreshLinkMsg extends BaseCustomMsg {
    @SerializedName("status")
    public String status;
    @SerializedName("connect_type")
    public String connectType;
    /**
     * Unlike the String location in the other club messages, this is an int, left at 0 when the
     * key is absent.
     */
    @SerializedName("location")
    public int location;
    @SerializedName("roomid")
    public String roomId;
    @SerializedName("userinfo")
    public SeatProfile userInfo;

    public ClubRefreshLinkMsg() {
        super("club_refresh_link");
    }
}
