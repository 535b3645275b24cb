/*
 * Turns the JSON of an IM custom message into a BaseCustomMsg subclass. parse finds the object
 * that carries "cmd", which is either the top level or the nested info object. It looks the cmd up
 * in TYPES and lets Gson fill that class from the object. A cmd missing from TYPES still yields a
 * CustomCmdMsg when it equals one of CustomMsgType's public field values, and anything else gives
 * null. TYPES is filled once, in the static block when the class loads, and is only read
 * afterwards.
 */
package com.dalretec.apppublicmodule.parser;

import android.text.TextUtils;

import com.dalretec.apppublicmodule.msg.custommsg.AVolumeMsg;
import com.dalretec.apppublicmodule.msg.custommsg.AvCountDownMsg;
import com.dalretec.apppublicmodule.msg.custommsg.BarrageMsg;
import com.dalretec.apppublicmodule.msg.custommsg.BaseCustomMsg;
import com.dalretec.apppublicmodule.msg.custommsg.ChatRoomQuitMsg;
import com.dalretec.apppublicmodule.msg.custommsg.ChatctrlMsg;
import com.dalretec.apppublicmodule.msg.custommsg.CloseCameraMsg;
import com.dalretec.apppublicmodule.msg.custommsg.ClubAutoBrokenMsg;
import com.dalretec.apppublicmodule.msg.custommsg.ClubCloseMicMsg;
import com.dalretec.apppublicmodule.msg.custommsg.ClubLinkApplyDealMsg;
import com.dalretec.apppublicmodule.msg.custommsg.ClubLinkApplyMsg;
import com.dalretec.apppublicmodule.msg.custommsg.ClubLocationLockMsg;
import com.dalretec.apppublicmodule.msg.custommsg.ClubNoticeMsg;
import com.dalretec.apppublicmodule.msg.custommsg.ClubRefreshLinkMsg;
import com.dalretec.apppublicmodule.msg.custommsg.ClubRefreshMsg;
import com.dalretec.apppublicmodule.msg.custommsg.CommonTextMsg;
import com.dalretec.apppublicmodule.msg.custommsg.CustomBoxMsg;
import com.dalretec.apppublicmodule.msg.custommsg.CustomCmdMsg;
import com.dalretec.apppublicmodule.msg.custommsg.CustomMsgType;
import com.dalretec.apppublicmodule.msg.custommsg.EndcallMsg;
import com.dalretec.apppublicmodule.msg.custommsg.FastVideoAgreeMsg;
import com.dalretec.apppublicmodule.msg.custommsg.FastVideoInviteMsg;
import com.dalretec.apppublicmodule.msg.custommsg.FullScreenMsg;
import com.dalretec.apppublicmodule.msg.custommsg.GiftChatMsg;
import com.dalretec.apppublicmodule.msg.custommsg.GiftComboEndMsg;
import com.dalretec.apppublicmodule.msg.custommsg.GiftPrizeMsg;
import com.dalretec.apppublicmodule.msg.custommsg.GlobalTipsMsg;
import com.dalretec.apppublicmodule.msg.custommsg.GuardMsg;
import com.dalretec.apppublicmodule.msg.custommsg.InviteVideoverifyMsg;
import com.dalretec.apppublicmodule.msg.custommsg.LiveBackMsg;
import com.dalretec.apppublicmodule.msg.custommsg.LiveCloseMsg;
import com.dalretec.apppublicmodule.msg.custommsg.LiveDiceMsg;
import com.dalretec.apppublicmodule.msg.custommsg.LiveKickOutMsg;
import com.dalretec.apppublicmodule.msg.custommsg.LiveLeaveMsg;
import com.dalretec.apppublicmodule.msg.custommsg.LiveLikeMsg;
import com.dalretec.apppublicmodule.msg.custommsg.LiveLinkBrokenMsg;
import com.dalretec.apppublicmodule.msg.custommsg.LiveLinkMsg;
import com.dalretec.apppublicmodule.msg.custommsg.LiveNoticeMsg;
import com.dalretec.apppublicmodule.msg.custommsg.LiveRemindMsg;
import com.dalretec.apppublicmodule.msg.custommsg.LiveTextMsg;
import com.dalretec.apppublicmodule.msg.custommsg.LiveWarnMsg;
import com.dalretec.apppublicmodule.msg.custommsg.MaskVideoCloseMsg;
import com.dalretec.apppublicmodule.msg.custommsg.MaskVideoOpenMsg;
import com.dalretec.apppublicmodule.msg.custommsg.MsgPlacement;
import com.dalretec.apppublicmodule.msg.custommsg.PaymentMsg;
import com.dalretec.apppublicmodule.msg.custommsg.PaymentVIPMsg;
import com.dalretec.apppublicmodule.msg.custommsg.RedPacketMsg;
import com.dalretec.apppublicmodule.msg.custommsg.RichTextMsg;
import com.dalretec.apppublicmodule.msg.custommsg.RoomChangeMsg;
import com.dalretec.apppublicmodule.msg.custommsg.SceneMsg;
import com.dalretec.apppublicmodule.msg.custommsg.SetShotVideoMsg;
import com.dalretec.apppublicmodule.msg.custommsg.StreamstartMsg;
import com.dalretec.apppublicmodule.msg.custommsg.SwitchMsg;
import com.dalretec.apppublicmodule.msg.custommsg.TeamJoinMsg;
import com.dalretec.apppublicmodule.msg.custommsg.TeamKickOutMsg;
import com.dalretec.apppublicmodule.msg.custommsg.TeamReJoinMsg;
import com.dalretec.apppublicmodule.msg.custommsg.TipsTextMsg;
import com.dalretec.apppublicmodule.msg.custommsg.ToolTipsMsg;
import com.dalretec.apppublicmodule.msg.custommsg.UpdateExtMsg;
import com.dalretec.apppublicmodule.msg.custommsg.UpdateSessionDataMsg;
import com.dalretec.apppublicmodule.msg.custommsg.UpdateguardscoreMsg;
import com.dalretec.apppublicmodule.msg.custommsg.VideoTextMsg;
import com.dalretec.apppublicmodule.msg.custommsg.VideoVerifyMsg;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.HashMap;
import java.util.Map;

/**
 * Reads an IM custom message's JSON into its msg.custommsg class. Messages are written by
 * BaseCustomMsg.toJson as {"type":100,"info":{"cmd":...}}, and "chatroom_top" flat as
 * {"cmd":"chatroom_top",...}; the cmd picks the class.
 */
public class CustomMsgParser {

    /**
     * One shared Gson with default settings: fields are matched by their Java names unless
     * annotated, and JSON members with no matching field are ignored.
     */
    private static final Gson GSON = new Gson();
    /**
     * Maps each cmd string to the class it is read into. It is written only in the static block,
     * so parses only read it.
     */
    private static final Map<String, Class<? extends BaseCustomMsg>> TYPES = new HashMap<>();

    static {
        // These entries decide which class parse returns. A cmd left out still parses, as a
        // CustomCmdMsg, as long as CustomMsgType declares it.
        TYPES.put(CustomMsgType.LIVING_LIKE, LiveLikeMsg.class);
        TYPES.put(CustomMsgType.LIVE_TEXT, LiveTextMsg.class);
        TYPES.put(CustomMsgType.LIVE_WARNING, LiveWarnMsg.class);
        TYPES.put(CustomMsgType.LIVE_INTERACTIVE, LiveKickOutMsg.class);
        TYPES.put(CustomMsgType.LIVE_END, LiveCloseMsg.class);
        TYPES.put(CustomMsgType.LIVING_LEAVE, LiveLeaveMsg.class);
        TYPES.put(CustomMsgType.LIVING_BACK, LiveBackMsg.class);
        // Several cmds share one class: these three all read into LiveLinkMsg, and pairs below
        // share AVolumeMsg, BarrageMsg and SceneMsg. The class alone therefore does not tell which
        // cmd arrived.
        TYPES.put(CustomMsgType.LIVING_AGREE_CONNECT_VIDEO, LiveLinkMsg.class);
        TYPES.put(CustomMsgType.LIVING_PUSH_VIDEO, LiveLinkMsg.class);
        TYPES.put(CustomMsgType.JOIN_CONNECTION, LiveLinkMsg.class);
        TYPES.put(CustomMsgType.LIVING_SPEAKING_USERS_REPORT, AVolumeMsg.class);
        TYPES.put(CustomMsgType.LIVING_SPEAKING_MASTER_REPORT, AVolumeMsg.class);
        TYPES.put(CustomMsgType.SYSTEM_PROMPT, GlobalTipsMsg.class);
        TYPES.put(CustomMsgType.COUNT_DOWN, AvCountDownMsg.class);
        TYPES.put(CustomMsgType.MSG_ROOM_NAME, RoomChangeMsg.class);
        TYPES.put(CustomMsgType.END_CAMERA, CloseCameraMsg.class);
        TYPES.put(CustomMsgType.SCREEN_MASK_ON, MaskVideoOpenMsg.class);
        TYPES.put(CustomMsgType.SCREEN_MASK_OFF, MaskVideoCloseMsg.class);
        TYPES.put(CustomMsgType.SET_SHOT_INTERVAL, SetShotVideoMsg.class);
        TYPES.put(CustomMsgType.FULL_SCREEN, FullScreenMsg.class);
        TYPES.put(CustomMsgType.UPDATE_SESSION_DATA, UpdateSessionDataMsg.class);
        TYPES.put(CustomMsgType.LIVE_DICE, LiveDiceMsg.class);
        TYPES.put(CustomMsgType.AUTO_SHUTDOWN, LiveLinkBrokenMsg.class);
        TYPES.put(CustomMsgType.REMIND_MSG, LiveRemindMsg.class);
        TYPES.put(CustomMsgType.ROOM_ABNORMAL_OUT, TeamReJoinMsg.class);
        TYPES.put(CustomMsgType.TEXT, CommonTextMsg.class);
        TYPES.put(CustomMsgType.ROOM_ADMIN_OUT, TeamKickOutMsg.class);
        TYPES.put(CustomMsgType.CUSTOM_BOX, CustomBoxMsg.class);
        TYPES.put(CustomMsgType.RICH_TEXT, RichTextMsg.class);
        // The flat form: its cmd sits at the top level, so parse reads MsgPlacement from the whole
        // root object.
        TYPES.put(CustomMsgType.CHATROOM_TOP, MsgPlacement.class);
        TYPES.put(CustomMsgType.GUARD, GuardMsg.class);
        TYPES.put(CustomMsgType.REFRESH_PARTY, ClubRefreshMsg.class);
        TYPES.put(CustomMsgType.SWITCH, SwitchMsg.class);
        TYPES.put(CustomMsgType.TIPS_TEXT, TipsTextMsg.class);
        TYPES.put(CustomMsgType.AUTO_DISCONNECT, ClubAutoBrokenMsg.class);
        TYPES.put(CustomMsgType.UPDATE_GUARD_SCORE, UpdateguardscoreMsg.class);
        TYPES.put(CustomMsgType.VIDEO_JOINROOM_INVITE, FastVideoInviteMsg.class);
        TYPES.put(CustomMsgType.CHAT_CTRL, ChatctrlMsg.class);
        TYPES.put(CustomMsgType.FAST_VIDEO_AGREE, FastVideoAgreeMsg.class);
        TYPES.put(CustomMsgType.END_CALL, EndcallMsg.class);
        TYPES.put(CustomMsgType.END_MICROPHONE, ClubCloseMicMsg.class);
        TYPES.put(CustomMsgType.VIDEO_VERIFY, VideoVerifyMsg.class);
        TYPES.put(CustomMsgType.LOCATION_LOCK, ClubLocationLockMsg.class);
        TYPES.put(CustomMsgType.PAYMENT, PaymentMsg.class);
        TYPES.put(CustomMsgType.TOOLTIP_DOT, ToolTipsMsg.class);
        TYPES.put(CustomMsgType.PAYMENT_VIP, PaymentVIPMsg.class);
        TYPES.put(CustomMsgType.UPDATE_NOTICE, ClubNoticeMsg.class);
        TYPES.put(CustomMsgType.LIVE_NOTICE, LiveNoticeMsg.class);
        TYPES.put(CustomMsgType.CLUB_REFRESH_LINK, ClubRefreshLinkMsg.class);
        TYPES.put(CustomMsgType.GIFT, GiftChatMsg.class);
        TYPES.put(CustomMsgType.CONNECT_ASK, ClubLinkApplyMsg.class);
        TYPES.put(CustomMsgType.INVITE_VIDEOVERIFY, InviteVideoverifyMsg.class);
        TYPES.put(CustomMsgType.DEAL_CONNECT_ASK, ClubLinkApplyDealMsg.class);
        TYPES.put(CustomMsgType.STREAMSTART, StreamstartMsg.class);
        TYPES.put(CustomMsgType.VIDEO_TEXT, VideoTextMsg.class);
        TYPES.put(CustomMsgType.REDPACKET_NORMAL, RedPacketMsg.class);
        TYPES.put(CustomMsgType.GIFT_WINNING, GiftPrizeMsg.class);
        TYPES.put(CustomMsgType.DANMU_GIFT, BarrageMsg.class);
        TYPES.put(CustomMsgType.DANMU_GENERAL, BarrageMsg.class);
        TYPES.put(CustomMsgType.ENTER_SCENE, SceneMsg.class);
        TYPES.put(CustomMsgType.QUIT_SCENE, SceneMsg.class);
        TYPES.put(CustomMsgType.UPDATE_EX, UpdateExtMsg.class);
        TYPES.put(CustomMsgType.CHATROOM_JOIN, TeamJoinMsg.class);
        TYPES.put(CustomMsgType.GIFT_MULTI_END, GiftComboEndMsg.class);
        TYPES.put(CustomMsgType.CHATROOM_QUIT, ChatRoomQuitMsg.class);
    }

    /**
     * The message, or null when the JSON carries no cmd or a cmd that is not a custom message
     * type. A cmd of CustomMsgType without fields of its own comes back as a CustomCmdMsg.
     * Malformed JSON throws.
     */
    public static BaseCustomMsg parse(String json) {
        // Null or empty input returns null without parsing.
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        // Besides malformed text, valid JSON whose top level is not an object, such as an array or
        // a bare number, throws IllegalStateException from getAsJsonObject.
        JsonObject root = JsonParser.parseString(json).getAsJsonObject();
        JsonObject body = root;
        JsonElement info = root.get(BaseCustomMsg.INFO_KEY);
        // A top-level cmd wins; only without one, and with info being an object, does the search
        // move into info. {"type":100,"info":{"cmd":"x"}} reads from info, and
        // {"cmd":"chatroom_top","info":{}} stays on the root. An info that is a string leaves the
        // search on the root, which has no cmd, so null follows.
        if (!root.has("cmd") && info != null && info.isJsonObject()) {
            body = info.getAsJsonObject();
        }
        JsonElement cmdElement = body.get("cmd");
        // A cmd that is an object, an array or JSON null gives null. A number passes and is read
        // as its text, so 5 becomes "5".
        if (cmdElement == null || !cmdElement.isJsonPrimitive()) {
            return null;
        }
        String cmd = cmdElement.getAsString();
        // The lookup matches the exact, case-sensitive string.
        Class<? extends BaseCustomMsg> type = TYPES.get(cmd);
        if (type != null) {
            // Gson reads only body, so for the nested form the outer fields such as type are not
            // copied into the message. Members of body that the class lacks are dropped, and
            // fields absent from body keep whatever the class gives them.
            return GSON.fromJson(body, type);
        }
        // A cmd that is a CustomMsgType constant but has no entry in TYPES becomes a bare
        // CustomCmdMsg carrying just the cmd. An unknown cmd such as "foo" gives null.
        return isCustomMsgType(cmd) ? new CustomCmdMsg(cmd) : null;
    }

    private static boolean isCustomMsgType(String cmd) {
        // Reflects over CustomMsgType's public fields, inherited ones included, on every call, and
        // compares each value with cmd. A field whose value is not an equal String, a number for
        // example, never matches.
        for (java.lang.reflect.Field field : CustomMsgType.class.getFields()) {
            try {
                if (cmd.equals(field.get(null))) {
                    return true;
                }
            } catch (IllegalAccessException e) {
                // An access failure on any field ends the search with false, without checking the
                // fields after it.
                return false;
            }
        }
        return false;
    }
}
