package com.tencent.imsdk.v2;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Tencent IM SDK's V2TIMMessageManager: builds messages, sends them into the
 * in-memory store of V2TIMManager, reads a conversation's history and marks it read.
 */
public class V2TIMMessageManager {
    private final V2TIMManager manager;

    V2TIMMessageManager(V2TIMManager manager) {
        this.manager = manager;
    }

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        if (listener != null && !manager.msgListeners.contains(listener)) {
            manager.msgListeners.add(listener);
        }
    }

    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        manager.msgListeners.remove(listener);
    }

    public V2TIMMessage createTextMessage(String text) {
        V2TIMMessage message = new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_TEXT);
        message.setTextElem(new V2TIMTextElem(text));
        return message;
    }

    public V2TIMMessage createCustomMessage(byte[] data) {
        V2TIMMessage message = new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM);
        message.setCustomElem(new V2TIMCustomElem(data));
        return message;
    }

    public V2TIMMessage createImageMessage(String imagePath) {
        V2TIMMessage message = new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE);
        message.setImageElem(new V2TIMImageElem(imagePath));
        return message;
    }

    public V2TIMMessage createSoundMessage(String soundPath, int duration) {
        V2TIMMessage message = new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_SOUND);
        message.setSoundElem(new V2TIMSoundElem(soundPath, duration));
        return message;
    }

    /**
     * type is ignored.
     */
    public V2TIMMessage createVideoMessage(String videoFilePath, String type, int duration, String snapshotPath) {
        V2TIMMessage message = new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO);
        message.setVideoElem(new V2TIMVideoElem(videoFilePath, snapshotPath, duration));
        return message;
    }

    public V2TIMMessage createFaceMessage(int index, byte[] data) {
        V2TIMMessage message = new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_FACE);
        message.setFaceElem(new V2TIMFaceElem(index, data));
        return message;
    }

    /**
     * Sends a message from the logged-in user to receiver: it is stored in that conversation
     * (unless onlineUserOnly, which only reaches a peer that is online: nobody here) and the
     * conversation listeners are told. Fails with 6014 when nobody is logged in, 6017 without a
     * receiver, and with the backend's code when its callback refuses the message
     * (V2TIMServerCallback). Returns the message id.
     */
    public String sendMessage(V2TIMMessage message, String receiver, String groupID, int priority, boolean onlineUserOnly,
                              V2TIMOfflinePushInfo offlinePushInfo, V2TIMSendCallback<V2TIMMessage> callback) {
        if (message == null || TextUtils.isEmpty(receiver)) {
            if (message != null) message.setStatus(V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL);
            if (callback != null) callback.onError(V2TIMManager.ERR_INVALID_PARAMETERS, "receiver is empty");
            return message == null ? null : message.getMsgID();
        }
        V2TIMServerCallback.Refusal refusal = V2TIMServerCallback.beforeSendMsg(manager.getLoginUser(), receiver, message);
        if (refusal != null) {
            message.setStatus(V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL);
            if (callback != null) callback.onError(refusal.code, refusal.info);
            return message.getMsgID();
        }
        boolean[] created = new boolean[1];
        V2TIMConversation conversation = manager.storeSent(message, receiver, onlineUserOnly, created);
        if (conversation == null) {
            message.setStatus(V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL);
            if (callback != null) callback.onError(V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return message.getMsgID();
        }
        if (callback != null) {
            callback.onProgress(100);
            callback.onSuccess(message);
        }
        if (!onlineUserOnly) {
            manager.notifyConversation(conversation, created[0]);
        }
        return message.getMsgID();
    }

    /**
     * Up to count messages of the conversation with userID that are older than lastMsg (all when
     * lastMsg is null), newest first.
     */
    public void getC2CHistoryMessageList(String userID, int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        List<V2TIMMessage> result = new ArrayList<>();
        synchronized (manager) {
            if (manager.getLoginUser() == null) {
                if (callback != null) callback.onError(V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
                return;
            }
            V2TIMConversation conversation = manager.conversations().get(userID);
            if (conversation != null) {
                int end = lastMsg == null ? conversation.messages.size() : conversation.messages.indexOf(lastMsg);
                if (end < 0) end = conversation.messages.size();
                for (int i = end - 1; i >= 0 && result.size() < count; i--) {
                    result.add(conversation.messages.get(i));
                }
            }
        }
        if (callback != null) callback.onSuccess(result);
    }

    /** Marks every message from userID read and clears the conversation's unread count. */
    public void markC2CMessageAsRead(String userID, V2TIMCallback callback) {
        V2TIMConversation conversation;
        synchronized (manager) {
            if (manager.getLoginUser() == null) {
                if (callback != null) callback.onError(V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
                return;
            }
            conversation = manager.conversations().get(userID);
            if (conversation != null) {
                for (V2TIMMessage message : conversation.messages) {
                    message.setRead(true);
                }
                conversation.setUnreadCount(0);
            }
        }
        if (callback != null) callback.onSuccess();
        if (conversation != null) manager.notifyConversation(conversation, false);
    }

    /** This store holds one-to-one conversations only, so no group conversation has unread messages. */
    public void markGroupMessageAsRead(String groupID, V2TIMCallback callback) {
        if (callback == null) return;
        if (manager.getLoginUser() == null) {
            callback.onError(V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
        } else {
            callback.onSuccess();
        }
    }
}
