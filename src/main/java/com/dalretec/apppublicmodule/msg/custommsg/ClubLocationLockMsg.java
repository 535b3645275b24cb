/*
 * Fixed location_lock command with status and location, both Strings; ClubRefreshLinkMsg holds
 * location as an int instead.
 */
package com.dalretec.apppublicmodule.msg.custommsg;

import com.google.gson.annotations.SerializedName;

public class ClubLocationLockMsg extends BaseCustomMsg {
    @SerializedName("status")
    public String status;
    @SerializedName("location")
    public String location;

    public ClubLocationLockMsg() {
        super("location_lock");
    }
}
