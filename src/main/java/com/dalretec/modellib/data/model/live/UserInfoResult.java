/*
 * Audience lookup response whose data is parsed into UserInfo2: profile, address, gender, age,
 * follow and VIP state, points, tags, share info, a star-light number and the usernum value.
 */
package com.dalretec.modellib.data.model.live;

import com.google.gson.annotations.SerializedName;
import com.dalretec.modellib.data.model.ImageInfo3;

import java.util.List;

/**
 * @Description 观众信息接口
 */
public class UserInfoResult{

    @SerializedName("data")
    public UserInfo2 userInfo;

    public static class UserInfo2{
        @SerializedName("avatar")
        public String avatar; //用户头像
        @SerializedName("nickname")
        public String nickname; //用户昵称
        @SerializedName("username")
        public String username; //用户id
        @SerializedName("address")
        public String address; //用户地址
        @SerializedName("gender")
        public int gender; //用户性别
        @SerializedName("age")
        public String age; //用户年龄
        /**
         * isFollow and gender are ints that default to 0 when absent, so 0 also means the key was
         * missing.
         */
        @SerializedName("isfollow")
        public int isFollow; //是否已关注
        @SerializedName("viplevel")
        public String vipLevel; //会员等级
        @SerializedName("timelong")
        public String timeLong; //开会员时长
        @SerializedName("jifen")
        public String points; //积分
        @SerializedName("tags")
        public List<ImageInfo3> tags; //用户标签
        @SerializedName("share")
        public LiveShareInfo shareInfo; //分享信息
        /**
         * xingguang is read as a float here, while rooms, rank rows and profiles parse the same
         * key as an AnchorInfo object, so the two expect different JSON shapes.
         */
        @SerializedName("xingguang")
        public float starLight; //星光值
        @SerializedName("usernum")
        public String userNum; //房间号
    }

}
