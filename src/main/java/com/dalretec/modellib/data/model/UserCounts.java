/*
 * Plain Gson model of a user's counters; each section (guards, posts, follows, fans, visitors)
 * shares the CountItem shape.
 */
package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;

public class UserCounts {
    @SerializedName("guardme")
    public CountItem guardMe;
    @SerializedName("blog")
    public CountItem blog;          //帖子
    @SerializedName("following")
    public CountItem following;     //关注
    @SerializedName("funs")
    public CountItem funs;         //粉丝
    @SerializedName("visitor")
    public CountItem visitor;       //最近访客

    /**
     * One counter: the current number, its increase and a badge display mode, all kept as strings
     * as they arrive from JSON.
     */
    public static class CountItem {
        @SerializedName("number")
        public String number;
        @SerializedName("incr")
        public String incr;
        @SerializedName("badgemode")
        public String badgeMode;    //显示方式
    }
}
