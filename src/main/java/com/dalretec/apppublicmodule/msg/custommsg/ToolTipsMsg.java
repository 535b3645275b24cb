/*
 * Red-dot prompt payload typed TOOLTIP_DOT, with a position, content, a count, and a user's avatar
 * and nickname.
 */
package com.dalretec.apppublicmodule.msg.custommsg;

import com.google.gson.annotations.SerializedName;

/**
 * 小红点消息提示
 */

public class ToolTipsMsg extends BaseCustomMsg {

    public ToolTipsMsg() {
        super(CustomMsgType.TOOLTIP_DOT);
    }

    /**
     * Known tooltip kind strings; none of this class's own fields refer to them.
     */
    public interface TooltipType{
        String BLOG_COMMENT = "blog_comment";
        String NEW_BLOGS = "new_blogs";
    }

    @SerializedName("position")
    public String position;
    @SerializedName("content")
    public String content;
    /**
     * Integer count, which stays 0 when the key is absent.
     */
    @SerializedName("number")
    public int number;
    @SerializedName("avatar")
    public String avatar;
    @SerializedName("nickname")
    public String nickname;

}
