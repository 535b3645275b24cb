package com.tencent.qcloud.tim.uikit.modules.message;

import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * Stand-in for TUIKit's MessageInfoUtil: builds the MessageInfo of each kind the chat sends
 * (text, custom JSON, image, video, voice, sticker) over the IM SDK stand-in, and reads a received
 * V2TIMMessage into one.
 */
public class MessageInfoUtil {
    /** businessID that marks a call signal in a custom message: the call engine's, not the chat's. */
    public static final String BUSINESS_ID_AV_CALL = "av_call";

    public static MessageInfo buildTextMessage(String message) {
        MessageInfo info = create(V2TIMManager.getMessageManager().createTextMessage(message));
        info.setExtra(message);
        info.setMsgType(MessageInfo.MSG_TYPE_TEXT);
        return info;
    }

    /** One-to-one chats have no @-mentions to deliver, so this is the text message. */
    public static MessageInfo buildTextAtMessage(List<String> atUserList, String message) {
        // In this stub atUserList is ignored, unlike TUIKit, which builds the message with the IM
        // SDK's createTextAtMessage so that the mentioned users travel with it.
        return buildTextMessage(message);
    }

    public static MessageInfo buildCustomMessage(String data) {
        byte[] bytes = data == null ? new byte[0] : data.getBytes(StandardCharsets.UTF_8);
        MessageInfo info = create(V2TIMManager.getMessageManager().createCustomMessage(bytes));
        info.setExtra("[自定义消息]");
        info.setMsgType(MessageInfo.MSG_TYPE_CUSTOM);
        return info;
    }

    public static MessageInfo buildCustomFaceMessage(int groupId, String faceName) {
        byte[] bytes = faceName == null ? new byte[0] : faceName.getBytes(StandardCharsets.UTF_8);
        MessageInfo info = create(V2TIMManager.getMessageManager().createFaceMessage(groupId, bytes));
        info.setExtra("[自定义表情]");
        info.setMsgType(MessageInfo.MSG_TYPE_CUSTOM_FACE);
        return info;
    }

    /** uri is a file uri; the image's size is read from the file. */
    public static MessageInfo buildImageMessage(Uri uri, boolean compressed) {
        String path = uri == null ? null : uri.getPath();
        MessageInfo info = create(V2TIMManager.getMessageManager().createImageMessage(path));
        info.setDataUri(uri);
        info.setDataPath(path);
        if (path != null) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            info.setImgWidth(Math.max(options.outWidth, 0));
            info.setImgHeight(Math.max(options.outHeight, 0));
        }
        info.setExtra("[图片]");
        info.setMsgType(MessageInfo.MSG_TYPE_IMAGE);
        return info;
    }

    /** duration in milliseconds, as the camera reports it. */
    public static MessageInfo buildVideoMessage(String imgPath, String videoPath, int width, int height, long duration) {
        MessageInfo info = create(V2TIMManager.getMessageManager()
                .createVideoMessage(videoPath, "mp4", (int) (duration / 1000), imgPath));
        info.setDataPath(imgPath);
        info.setDataUri(videoPath == null ? null : Uri.parse(videoPath));
        info.setImgWidth(width);
        info.setImgHeight(height);
        info.setExtra("[视频]");
        info.setMsgType(MessageInfo.MSG_TYPE_VIDEO);
        return info;
    }

    /** duration in milliseconds, as AudioPlayer reports it. */
    public static MessageInfo buildAudioMessage(String recordPath, int duration) {
        MessageInfo info = create(V2TIMManager.getMessageManager().createSoundMessage(recordPath, duration / 1000));
        info.setDataPath(recordPath);
        info.setExtra("[语音]");
        info.setMsgType(MessageInfo.MSG_TYPE_AUDIO);
        return info;
    }

    /** The MessageInfo of a message sent or received. */
    public static MessageInfo createMessageInfo(V2TIMMessage message) {
        if (message == null) {
            return null;
        }
        MessageInfo info = new MessageInfo();
        info.setTimMessage(message);
        info.setSelf(message.isSelf());
        info.setFromUser(message.getSender());
        info.setMsgTime(message.getTimestamp());
        switch (message.getStatus()) {
            case V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC:
                info.setStatus(MessageInfo.MSG_STATUS_SEND_SUCCESS);
                break;
            case V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL:
                info.setStatus(MessageInfo.MSG_STATUS_SEND_FAIL);
                break;
            default:
                info.setStatus(MessageInfo.MSG_STATUS_SENDING);
        }
        switch (message.getElemType()) {
            case V2TIMMessage.V2TIM_ELEM_TYPE_TEXT:
                info.setMsgType(MessageInfo.MSG_TYPE_TEXT);
                info.setExtra(message.getTextElem().getText());
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM:
                info.setMsgType(MessageInfo.MSG_TYPE_CUSTOM);
                info.setExtra("[自定义消息]");
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE:
                info.setMsgType(MessageInfo.MSG_TYPE_IMAGE);
                info.setDataPath(message.getImageElem().getPath());
                info.setExtra("[图片]");
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_SOUND:
                info.setMsgType(MessageInfo.MSG_TYPE_AUDIO);
                info.setDataPath(message.getSoundElem().getPath());
                info.setExtra("[语音]");
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO:
                info.setMsgType(MessageInfo.MSG_TYPE_VIDEO);
                info.setDataPath(message.getVideoElem().getSnapshotPath());
                info.setExtra("[视频]");
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_FACE:
                info.setMsgType(MessageInfo.MSG_TYPE_CUSTOM_FACE);
                info.setExtra("[自定义表情]");
                break;
            default:
                info.setMsgType(MessageInfo.MSG_TYPE_TEXT);
                info.setExtra("");
        }
        return info;
    }

    /**
     * Whether custom data is a call signal (JSON with businessID "av_call"): the call engine
     * handles those, so chat and custom-message parsing skip them.
     */
    public static boolean isOnlineIgnoredDialing(byte[] data) {
        if (data == null || data.length == 0) {
            return false;
        }
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            return TextUtils.equals(json.optString("businessID"), BUSINESS_ID_AV_CALL);
        } catch (Exception e) {
            return false;
        }
    }

    private static MessageInfo create(V2TIMMessage message) {
        MessageInfo info = new MessageInfo();
        info.setTimMessage(message);
        info.setSelf(true);
        info.setFromUser(V2TIMManager.getInstance().getLoginUser());
        info.setMsgTime(message.getTimestamp());
        info.setStatus(MessageInfo.MSG_STATUS_SENDING);
        return info;
    }
}
