/*
 * Gson-mapped rank row with avatar, nickname, user id, role name, a day-rank image record and the
 * rating from xingguang; LiveRoomResult lists these under list.
 */
package com.dalretec.modellib.data.model.live;

import com.google.gson.annotations.SerializedName;
import com.dalretec.modellib.data.model.ImageInfo3;

/**
 * @Description 排行数据
 */
public class RankUser {
    @SerializedName("avatar")
    public String avatar; //用户头像
    @SerializedName("nickname")
    public String nickname; //用户昵称
    @SerializedName("userid")
    public String userId; //用户id
    @SerializedName("rolename")
    public String roleName; //角色名称
    @SerializedName("ranking_day")
    public ImageInfo3 rankingDay; //用户日排名
    @SerializedName("xingguang")
    public AnchorInfo anchorInfo; //用户美誉度信息
}
