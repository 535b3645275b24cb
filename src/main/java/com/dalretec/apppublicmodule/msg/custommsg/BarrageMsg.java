/*
 * Wraps one BarrageInfo under the giftbarrage key. The caller supplies the command instead of the
 * class fixing it.
 */
package com.dalretec.apppublicmodule.msg.custommsg;

import com.google.gson.annotations.SerializedName;
import com.dalretec.modellib.data.model.BarrageInfo;

/**
 * 弹幕消息
 */

public class BarrageMsg extends BaseCustomMsg {

    @SerializedName("giftbarrage")
    public BarrageInfo giftBarrage;

    public BarrageMsg(String cmd) {
        super(cmd);
    }

}
