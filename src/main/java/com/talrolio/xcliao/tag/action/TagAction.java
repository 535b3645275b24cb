/*
 * Base class for tag actions: each subclass receives an Activity in its constructor and does its
 * work in execute. The subclasses are built through static create factories. Most take an Activity
 * and a Uri and read query parameters from it, while a few take only the Activity. execute runs
 * later against the stored activity. The class also declares string constants that name tag types.
 */
package com.talrolio.xcliao.tag.action;

import android.app.Activity;

public abstract class TagAction {
    /**
     * Each constant holds the literal tag key; the names do not always match the text, for example
     * SAND_SHOUYINTAI is sandshouyintai and ROOM_JOIN is livejoinroom.
     */
    public static final String WEBVIEW               = "webview";
    public static final String GOTO                  = "goto";
    public static final String CHECKOUT              = "checkout";
    public static final String PAYMENT               = "payment";
    public static final String VIDEOPLAYER           = "videoplayer";
    public static final String FEEDBACK              = "feedback";
    public static final String VIDEOCALL             = "videocall";
    public static final String SENDMSG               = "sendmsg";
    public static final String LOGOUT                = "logout";
    public static final String SAND_SHOUYINTAI         = "sandshouyintai";
    public static final String MYBLOG                = "myblog";
    public static final String POPUP_SET_INFO        = "popupsetinfo";
    public static final String SHARE        = "share";
    public static final String CLOSE        = "close";
    public static final String USER_INFO            = "userinfo";
    public static final String MAKE_PAYMENT             = "makepayment";
    public static final String SEND_GROUP_MSG             = "sendgroupmsg";
    public static final String PERSONAL_INFO_DIALOG             = "personal_info_dialog";


    public static final String SET_INFO            = "setinfo";

    public static final String CLUB_INVITE             = "club_invite";
    public static final String HUIYUAN             = "huiyuan";
    public static final String CLUB_APPLY_LIST             = "club_apply_list";
    public static final String CHOOSE_CLUB             = "choose_club";

    public static final String FAST_AV                 = "fast_av";
    public static final String OPEN_BOX                = "open_box";


    public static final String MYPHOTOS              = "myphotos";
    public static final String SETTING               = "setting";
    public static final String VIDEO_VERIFY          = "videoverify"; //视频认证
    public static final String ADD_BLOG              = "addblog";
    public static final String ROOM_JOIN             = "livejoinroom";
    public static final String GUARD                 = "guard";
    public static final String NIM_LOG_UPLOAD        = "nim_log_upload";
    public static final String CLOSE_POPUP                = "closepopup";
    public static final String GET_PACKET_DETAILS    = "getpacketdetails";
    public static final String CLUB                  = "club";
    public static final String CLUB_LIST             = "club_list";
    public static final String VIEW_INVITE = "view_invite";
    /**
     * Protected so subclasses use it directly. FinishAction and UserProfileAction check it for
     * null and finishing before use.
     */
    protected Activity activity;

    public TagAction(Activity activity) {
        this.activity = activity;
    }

    /**
     * Runs the action against the stored activity; subclasses read their inputs from fields set
     * when they were created.
     */
    public abstract void execute();


}
