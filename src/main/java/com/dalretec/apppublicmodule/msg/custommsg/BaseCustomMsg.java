/*
 * Base for the custom messages: subclasses pass a cmd string up and inherit toJson. toJson uses
 * Gson to serialize their public fields along with cmd.
 */
package com.dalretec.apppublicmodule.msg.custommsg;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * 自定义消息基类
 * 如果要解析，则需将解析后的数据放在bean下的info字段里
 */

public abstract class BaseCustomMsg implements Serializable {
    public static final String TYPE_KEY = "type";
    public static final String INFO_KEY = "info";
    public static final int CUSTOM_TYPE = 100;

    @SerializedName("cmd")
    public String cmd; //命令

    public BaseCustomMsg(String cmd) {
        this.cmd = cmd;
    }

    /**
     * Only cmd chatroom_top is written flat; any other cmd is nested. For example, LiveLikeMsg
     * gives {"type":100,"info":{"cmd":"Living_Like"}}, with HashMap setting the key order and
     * default Gson omitting null fields.
     */
    public String toJson() {
        if ("chatroom_top".equals(cmd)) {//扁平结构
            return new Gson().toJson(this);
        } else {
            Map<String, Object> map = new HashMap<>();
            map.put(TYPE_KEY, CUSTOM_TYPE);
            map.put(INFO_KEY, this);
            return new Gson().toJson(map);
        }
    }
}
