/*
 * Gson payload typed RICH_TEXT holding an image, the sender's MsgUserInfo2, a text and a link.
 */
package com.dalretec.apppublicmodule.msg.custommsg;

import com.google.gson.annotations.SerializedName;
import com.dalretec.modellib.data.model.msg.MsgUserInfo2;

/**
 * 富文本消息
 */

public class RichTextMsg extends BaseCustomMsg {

    public RichTextMsg() {
        super(CustomMsgType.RICH_TEXT);
    }

    @SerializedName("image")
    public String image;
    /**
     * Nested object parsed from the userinfo key; it stays null when the key is absent.
     */
    @SerializedName("userinfo")
    public MsgUserInfo2 userInfo;
    @SerializedName("msg")
    public String message;
    @SerializedName("href")
    public String href;
}
