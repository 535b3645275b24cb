/*
 * Turns IM payloads into app-level values: dispatchImResponse decodes a JSON reply into an android
 * Message and hands it to MessageDispatcher, and toUserModel builds a caller profile from a
 * message. The remaining methods decode custom elements and build one-line conversation summaries.
 * getSummary picks getCustomMsgSummary or getMessageSummary by the runtime type of its argument.
 * getMessageSummary falls back through parseCustomMessage into getCustomMsgSummary when a custom
 * element is not a call record. All methods are static and keep no state.
 */
package cn.valtaren.tim_lib;

import android.os.Message;
import android.text.TextUtils;

import com.pingan.baselibs.utils.JsonUtils;
import com.dalretec.apppublicmodule.parser.CustomMsgParser;
import com.dalretec.apppublicmodule.msg.custommsg.BaseCustomMsg;
import com.dalretec.apppublicmodule.msg.custommsg.CommonTextMsg;
import com.dalretec.modellib.data.model.ErrorButtonInfo;
import com.dalretec.modellib.net.callback.ApiResponse;
import com.dalretec.modellib.net.callback.MessageDispatcher;
import com.dalretec.modellib.net.callback.SharedInstance;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.liteav.login.UserModel;
import com.tencent.liteav.model.CallModel;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.utils.DateTimeUtil;

import common.util.log.Logger;

/**
 * 解析聊天消息的工具类
 */
public class ChatMessageParser {


    /**
     * 解析返回的数据并交给上层分发
     *
     * @param id   消息编号
     * @param data json 内容
     */
    public static void dispatchImResponse(int id, String data) {
        //只处理 120200 ~ 130000 范围内的编号
        if (id < 120200 || id > 130000) {
            // Both bounds are inclusive, so 120200 and 130000 are still parsed while 120199
            // returns here.
            return;
        }

        // A failure anywhere from parsing to dispatch is caught and printed, and then nothing is
        // dispatched.
        try {
            ApiResponse apiResponse = JsonUtils.fromJson(data, ApiResponse.class);
            // The parsed data field is replaced by the shared SharedInstance singleton before the
            // code is read.
            apiResponse.data = SharedInstance.getInstance();
            int code = apiResponse.code;
            Message message = new Message();
            // The reply code becomes message.what so handlers can switch on it; obj is chosen per
            // code below and stays null for any code other than 200, 201, 202 and 207.
            message.what = code;
            if (code == 202) {
                // Code 202 wraps the reply's content and button into an ErrorButtonInfo.
                ErrorButtonInfo errorButtonInfo = new ErrorButtonInfo();
                errorButtonInfo.content = apiResponse.content;
                errorButtonInfo.button = apiResponse.button;
                message.obj = errorButtonInfo;
            } else if (code == 207) {
                message.obj = apiResponse.dataErr;
            } else if (code == 200 || code == 201) {
                message.obj = apiResponse.info;
            }
            // With no handler registered the message is dropped.
            if (MessageDispatcher.getHandler() != null) {
                MessageDispatcher.dispatchMessage(message);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns null for a null message. The display name falls back in order: the nickname carried
     * by the message, then the nickname from the locally queried profile of the sender, then the
     * sender id itself.
     */
    public static UserModel toUserModel(V2TIMMessage msg) {
        if (msg == null) {
            return null;
        }
        UserModel user = new UserModel();
        user.userId = msg.getSender();
        user.userAvatar = msg.getFaceUrl();
        if (TextUtils.isEmpty(msg.getNickName())) {
            TIMUserProfile timUserProfile = TIMFriendshipManager.getInstance().queryUserProfile(msg.getSender());
            if (timUserProfile != null && !TextUtils.isEmpty(timUserProfile.getNickName())) {
                user.userName = timUserProfile.getNickName();
            } else {
                user.userName = msg.getSender();
            }
        } else {
            user.userName = msg.getNickName();
        }
        return user;
    }

    /**
     * Decodes the custom element only when one exists, MessageInfoUtil does not mark its data as
     * an ignored dialing signal, and the element type is 2. The bytes become a String in the
     * platform default charset and go to CustomMsgParser. Any exception, including one from a null
     * message, yields null.
     */
    public static BaseCustomMsg parseCustomMessage(V2TIMMessage mMessage) {

        try {
            if (mMessage.getCustomElem() != null && !MessageInfoUtil.isOnlineIgnoredDialing(mMessage.getCustomElem().getData())
                    && mMessage.getElemType() == 2) {
                V2TIMCustomElem elem = mMessage.getCustomElem();
                String customStr = new String(elem.getData());
                Logger.error("getSender = " + mMessage.getSender() + ",custom data = " + customStr);
                return CustomMsgParser.parse(customStr);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }


    /**
     * Unlike parseCustomMessage, this skips the ignored-dialing check and the logging. Null comes
     * back for a missing TIM message, status 4, element type 0, any element type other than 2, and
     * any exception such as one from a null messageInfo.
     */
    public static BaseCustomMsg getCustomMessage(MessageInfo messageInfo) {
        try {
            V2TIMMessage v2TIMMessage = messageInfo.getTimMessage();
            if (v2TIMMessage == null || v2TIMMessage.getStatus() == 4
                    || v2TIMMessage.getElemType() == 0) {
                return null;
            }
            if (v2TIMMessage.getElemType() == 2) {
                V2TIMCustomElem customElem = v2TIMMessage.getCustomElem();
                String json = new String(customElem.getData());
                BaseCustomMsg baseCustomMsg = CustomMsgParser.parse(json);
                return baseCustomMsg;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Picks the summary path by runtime type; null or any other type gets an empty summary.
     */
    public static String getSummary(Object lastMessage) {
        if(lastMessage instanceof BaseCustomMsg){
            return getCustomMsgSummary((BaseCustomMsg) lastMessage);
        } else if(lastMessage instanceof V2TIMMessage){
            return ChatMessageParser.getMessageSummary((V2TIMMessage) lastMessage);
        }
        return "";
    }

    /**
     * A null message or an unknown cmd gets the generic custom-message label; gift and TIPS_TEXT
     * get empty summaries, and TEXT shows its own text.
     */
    public static String getCustomMsgSummary(BaseCustomMsg baseCustomMsg) {
        String summary = "";
        if (baseCustomMsg != null) {
            if ("gift".equals(baseCustomMsg.cmd)){
                return "";
            }else if ("TEXT".equals(baseCustomMsg.cmd)) {
                // The cast assumes every message with cmd TEXT is a CommonTextMsg; it is not
                // guarded and sits outside any try.
                CommonTextMsg msg = (CommonTextMsg) baseCustomMsg;
                summary = msg.msg;
                return summary;
            }else if ("TIPS_TEXT".equals(baseCustomMsg.cmd)) {
                return "";
            }
        }
        return "【自定义消息】";
    }

    /**
     * Only element types 1 and 2 can yield non-empty text: type 1 returns the text element, and
     * type 2 is first read as a call record. Types not listed keep the initial summary.
     */
    public static String getMessageSummary(V2TIMMessage message) {
        if (message == null) {
            return "";
        }

        String summary = "";
        if (message.getElemType() == 5) {
            summary = "";
        } else if (message.getElemType() == 4) {
            summary = "";
        } else if (message.getElemType() == 3) {
            summary = "";
        } else if (message.getElemType() == 1) {
            summary  = message.getTextElem().getText();
        } else if (message.getElemType() == 2) {
            // A custom element that converts to a call model is summarized by its action. Action 5
            // includes the duration formatted by formatSecondsTo00, and actions outside 1 to 7
            // keep the initial summary.
            CallModel model = CallModel.convert2VideoCallData(message);
            if (model != null) {
                switch (model.action) {
                    case 1:
                        summary = "";
                        break;
                    case 2:
                        summary = "";
                        break;
                    case 3:
                        summary = "";
                        break;
                    case 4:
                        summary = "";
                        break;
                    case 5:
                        summary = "" + DateTimeUtil.formatSecondsTo00(model.duration) + "";
                        break;
                    case 6:
                        summary = "";
                        break;
                    case 7:
                        summary = "";
                        break;
                }
            } else {
                // The element is not a call record, so it is parsed as a custom message; if that
                // returns null, getCustomMsgSummary gives the generic label.
                summary = getCustomMsgSummary(ChatMessageParser.parseCustomMessage(message));
            }
        }
        return summary;
    }

}
