/*
 * One mic occupant as parsed by Gson: voice id, connection flag, profile, rating, gift value, tag
 * images and two badge records.
 */
package com.dalretec.modellib.data.model.live;

import com.google.gson.annotations.SerializedName;
import com.dalretec.modellib.data.model.ImageInfo3;

import java.util.List;

public class MicUser {
    @SerializedName("voice_id")
    public String voiceId; //声音id
    /**
     * isConnection and gender are int flags that are 0 when absent, while age and giftGold stay
     * strings.
     */
    @SerializedName("isconnection")
    public int isConnection; //是否连麦
    @SerializedName("userid")
    public String userId; //用户id
    @SerializedName("avatar")
    public String avatar; //用户头像地址
    @SerializedName("nickname")
    public String nickname; //用户昵称
    @SerializedName("gender")
    public int gender; //用户性别
    @SerializedName("age")
    public String age; //用户年龄
    @SerializedName("xingguang")
    public AnchorInfo anchorInfo;//美誉度信息
    @SerializedName("giftgold")
    public String giftGold; //礼物价格
    @SerializedName("tags")
    public List<ImageInfo3> tags; //用户标签
    /**
     * 徽章模块
     */
    @SerializedName("tuhao")
    public UserBadge tuhao;
    /**
     * charm and tuhao share the UserBadge shape, each with its own level, icons, name and value.
     */
    @SerializedName("charm")
    public UserBadge charm;

}
