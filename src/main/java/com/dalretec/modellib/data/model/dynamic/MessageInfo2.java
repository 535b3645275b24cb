/*
 * Plain Gson target, not a Realm object, for a message tied to a user and a blog, with picture and
 * video fields. pictureList is an ordinary List, and icon is a nested ImageInfo3.
 */
package com.dalretec.modellib.data.model.dynamic;

import com.google.gson.annotations.SerializedName;
import com.dalretec.modellib.data.model.ImageInfo3;

import java.util.List;

public class MessageInfo2 {

    @SerializedName("userid")
    public String userId;
    @SerializedName("blogid")
    public String blogId;
    @SerializedName("nickname")
    public String nickname;
    @SerializedName("icon")
    public ImageInfo3 icon;
    @SerializedName("avatar")
    public String avatar;
    @SerializedName("msg")
    public String msg;
    @SerializedName("time")
    public String time;
    @SerializedName("picturelist")
    public List<String> pictureList;
    @SerializedName("video_url")
    public String videoUrl;
}
