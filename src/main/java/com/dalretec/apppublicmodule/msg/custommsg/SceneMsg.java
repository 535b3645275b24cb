/*
 * Scene-call payload typed ENTER_SCENE; scene is a raw string that SceneEnum.fromValue can turn
 * into a constant.
 */
package com.dalretec.apppublicmodule.msg.custommsg;

import com.google.gson.annotations.SerializedName;

/**
 * 场景唤起
 */

public class SceneMsg extends BaseCustomMsg {

    public SceneMsg() {
        super(CustomMsgType.ENTER_SCENE);
    }

    @SerializedName("scene")
    public String scene;
}
