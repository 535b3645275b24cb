/*
 * Profile response parsed into UserProfile: account fields, follow and VIP state, tags, share
 * info, the xingguang key as an AnchorInfo, and a list of recommended rooms.
 */
package com.dalretec.modellib.data.model.live;

import com.google.gson.annotations.SerializedName;
import com.dalretec.modellib.data.model.ImageInfo3;

import java.util.List;

/**
 * @Description 观众信息接口
 */
public class UserProfileResult {
    @SerializedName("data")
    public UserProfile profile;

    public static class UserProfile {
        @SerializedName("avatar")
        public String avatar; //用户头像
        @SerializedName("nickname")
        public String nickname; //用户昵称
        @SerializedName("username")
        public String username; //用户账号
        /**
         * Unlike UserInfo2, this carries userid alongside username and reads xingguang as an
         * object rather than a number.
         */
        @SerializedName("userid")
        public String userId; //用户默认id
        @SerializedName("address")
        public String address; //用户地址
        @SerializedName("gender")
        public int gender; //用户性别
        @SerializedName("age")
        public String age; //用户年龄
        @SerializedName("isfollow")
        public int isFollow; //是否已关注
        @SerializedName("viplevel")
        public String vipLevel; //会员等级
        @SerializedName("xingguang")
        public AnchorInfo anchorInfo; //主播信息
        @SerializedName("tags")
        public List<ImageInfo3> tags; //用户标签
        @SerializedName("share")
        public LiveShareInfo shareInfo; //分享信息
        /**
         * recommendRooms is null rather than empty when the recommend key is missing.
         */
        @SerializedName("recommend")
        public List<RecommendRoom> recommendRooms; //推荐直播列表
    }
}
