/*
 * Pairs a club's info with its member list; the list is null, not empty, when the key is absent.
 */
package com.dalretec.modellib.data.model.club;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ClubDetail {

    @SerializedName("club_info")
    public ClubInfo clubInfo;
    @SerializedName("members_info")
    public List<ClubMember> membersInfo;

}
