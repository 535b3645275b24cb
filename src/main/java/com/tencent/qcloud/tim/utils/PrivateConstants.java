/*
 * Holds fixed configuration for offline push through several phone vendors' services and for crash
 * reporting. Each vendor group pairs string app ids and keys with a long certificate ID.
 */
package com.tencent.qcloud.tim.utils;

public class PrivateConstants {
    public final static String MZ_PUSH_APPKEY = "";                                             // 魅族推送 appkey
    public final static String MZ_PUSH_APPID = "";                                              // 魅族推送 appid
    /**
     * These fields are static final and set from literals, so they are compile-time constants
     * copied into calling classes; changing one means rebuilding every class that reads it.
     */
    public final static long MZ_PUSH_BUZID = 0L;                                                // 魅族推送证书 ID
    public final static String HW_PUSH_APPID = "YOUR_HW_PUSH_APPID";                                   // 华为离线推送的 appid
    public final static long HW_PUSH_BUZID = 14868;                                                   // 华为推送证书 ID
    public final static String XM_PUSH_APPID = "YOUR_XM_PUSH_APPID";                                   // 小米离线推送的 appid
    public final static String XM_PUSH_APPKEY = "YOUR_XM_PUSH_APPKEY";                                 // 小米离线推送的 appkey
    public final static long XM_PUSH_BUZID = 14876;                                                   // 小米推送证书 ID
    public final static String OPPO_PUSH_APPID = "YOUR_OPPO_PUSH_APPID";                               // OPPO推送 appid
    public final static String OPPO_PUSH_APPKEY = "YOUR_OPPO_PUSH_APPKEY";                             // OPPO推送 appkey
    /**
     * This vendor group is the only one here that needs a secret as well as an app id and key.
     */
    public final static String OPPO_PUSH_APPSECRET = "YOUR_OPPO_PUSH_APPSECRET";                       // OPPO推送 appsecret
    public final static long OPPO_PUSH_BUZID = 14888;                                                 // OPPO推送证书 ID
    public final static String VIVO_PUSH_APPID = "YOUR_VIVO_PUSH_APPID";                               // vivo推送 appid
    public final static String VIVO_PUSH_APPKEY = "YOUR_VIVO_PUSH_APPKEY";                             // vivo推送 appkey
    public final static long VIVO_PUSH_BUZID = 14875;                                                 // vivo推送证书 ID
    /**
     * This push service gets only a certificate ID here, with no app id or key.
     */
    public final static long GOOGLE_FCM_PUSH_BUZID = 0;                                               // Google FCM 推送证书 ID
    /**
     * This is the only entry that is not push configuration, and it has no certificate ID.
     */
    public final static String BUGLY_APPID = "";
}
