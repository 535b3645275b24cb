/*
 * Reuses every mask field unchanged, typed SCREEN_MASK_OFF via the parent's type-taking
 * constructor.
 */
package com.dalretec.apppublicmodule.msg.custommsg;

/**
 * 取消 屏蔽视频
 */

public class MaskVideoCloseMsg extends MaskVideoOpenMsg{

    public MaskVideoCloseMsg() {
        super(CustomMsgType.SCREEN_MASK_OFF);
    }
}
