/*
 * Maps scene strings from messages to constants, each holding its lowercase wire value.
 */
package com.dalretec.apppublicmodule.msg.custommsg;

/**
 * 场景
 */

public enum SceneEnum {

    CHAT("chat"),
    USER_INFO("userinfo"),
    VIDEO("video"),
    AUDIO("audio"),
    ;
    private String value;
    private SceneEnum(String value) {
        this.value = value;
    }

    /**
     * Scans the four constants in order; an unknown or null value falls back to CHAT instead of
     * throwing, so "video" gives VIDEO while "live" gives CHAT.
     */
    public static SceneEnum fromValue(String value) {
        for (SceneEnum s : values()) {
            if (s.getValue().equals(value)) {
                return s;
            }
        }
        return CHAT;
    }

    public String getValue() {
        return value;
    }
}
