/*
 * Builds display entries for the people in a live room from one of three sources: a user profile,
 * the room record or the seat records. Each factory returns null for null input.
 * listFromRoomAndSeats combines them: it treats the first seat as the host and moves that entry to
 * the end, and it adds the room owner only when no seat yields a user.
 */
package com.dalretec.modellib.data.model.live.seat;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.dalretec.modellib.data.model.UserProfile;
import com.dalretec.modellib.data.model.live.LiveCommonInfo;
import com.dalretec.modellib.data.model.live.SeatProfile;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SeatUser {
    @SerializedName("selected")
    public boolean selected;//受邀人是否选择
    @SerializedName("nickname")
    public String nickname;//昵称
    @SerializedName("avatar")
    public String avatar;//头像
    @SerializedName("roleName")
    public String roleName;//角色身份
    @SerializedName("userid")
    public String userId;

    /**
     * Returns null for a null profile. The role is the fixed host label when isHost is set and the
     * nickname otherwise, and the entry starts selected.
     */
    public static SeatUser fromUserInfo(UserProfile userProfile, boolean isHost) {
        SeatUser seatUser = null;
        if (userProfile != null) {
            seatUser = new SeatUser();
            seatUser.avatar = userProfile.getAvatar();
            seatUser.nickname = userProfile.getNickName();
            seatUser.roleName = isHost ? "主持人" : userProfile.getNickName();
            seatUser.userId = userProfile.getUserId();
            seatUser.selected = true;
        }

        return seatUser;
    }

    /**
     * Returns null rather than an empty list for a null profile, and otherwise an immutable
     * one-element list.
     */
    public static List<SeatUser> listFromUserInfo(UserProfile userProfile, boolean isHost) {
        SeatUser seatUser = fromUserInfo(userProfile, isHost);
        return seatUser == null ? null : Collections.singletonList(seatUser);
    }

    public static List<SeatUser> listFromRoomAndSeats(LiveCommonInfo roomInfo, List<SeatInfo> seats) {
        List<SeatUser> userList = new ArrayList<>();
        SeatUser roomUser = fromRoom(roomInfo);

        if (seats != null) {
            SeatUser seatUser = null;
            for (int i = 0; i < seats.size(); i++) {
                SeatInfo seat = seats.get(i);
                // The host check uses the index i, so if seat 0 is skipped, no seat gets the host
                // label.
                if (seat == null || seat.userInfo == null || seat.uid == 0 || TextUtils.isEmpty(seat.userId)) {
                    continue;
                }
                // Example: if seats A, B and C are all filled, the result is B, C, A, with A
                // labelled as host.
                if (i == 0) {
                    seatUser = fromSeat(seat, true);
                } else {
                    SeatUser usr = fromSeat(seat, false);
                    if (usr != null) {
                        userList.add(usr);
                    }
                }
            }
            if (seatUser != null) {
                //主持人排到较后
                userList.add(seatUser);
            }
        }

        // With a null or all-empty seat list, the result is the single owner entry, or an empty
        // list if the room is null as well; the result is never null.
        if (userList.size() == 0 && roomUser != null) {
            userList.add(roomUser);
        }

        return userList;
    }

    /**
     * Unlike fromUserInfo, this leaves selected false and takes userId from the seat rather than
     * from the profile.
     */
    public static SeatUser fromSeat(SeatInfo seat, boolean isHost) {
        SeatUser seatUser = null;
        if (seat != null && seat.userInfo != null) {
            seatUser = new SeatUser();
            SeatProfile profile = seat.userInfo;
            seatUser.avatar = profile.avatar;
            seatUser.nickname = profile.nickname;
            seatUser.userId = seat.userId;
            seatUser.roleName = isHost ? "主持人" : profile.nickname;
        }

        return seatUser;
    }

    /**
     * Gives the owner the fixed owner role and marks the entry selected.
     */
    public static SeatUser fromRoom(LiveCommonInfo roomInfo) {
        SeatUser seatUser = null;
        if (roomInfo != null) {
            seatUser = new SeatUser();
            seatUser.avatar = roomInfo.avatar;
            seatUser.nickname = roomInfo.nickname;
            seatUser.userId = roomInfo.userId;
            seatUser.roleName = "房主";
            seatUser.selected = true;
        }

        return seatUser;
    }
}
