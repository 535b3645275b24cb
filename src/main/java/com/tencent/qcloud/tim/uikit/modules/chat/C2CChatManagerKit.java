package com.tencent.qcloud.tim.uikit.modules.chat;

import android.text.TextUtils;

import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import cn.valtaren.tim_lib.ChatMessageParser;
import cn.valtaren.tim_lib.avchat.floatwindow.FloatWindowManager;

/**
 * TUIKit's C2CChatManagerKit, this project's variant: one one-to-one chat over the IM
 * SDK stand-in. It sends messages to the current ChatInfo's user, keeps the chat's messages (history
 * and those that arrive while it is open) for a chat screen, and tells FloatWindowManager's message
 * listeners of each send's outcome (how the call screens see their own messages); the backend's
 * refusal of a message goes on to the server popups.
 */
public class C2CChatManagerKit {
    private static final String MODULE = "C2CChatManagerKit";
    /**
     * Each loadChatMessages asks for at most this many messages older than the oldest one held.
     */
    private static final int PAGE = 20;

    /** Told whenever the chat's message list changes. */
    public interface MessageListener {
        void onMessagesChanged();
    }

    private ChatInfo currentChatInfo;
    private final List<MessageInfo> messages = new ArrayList<>();
    private MessageListener messageListener;
    /**
     * Set by destroyChat; setCurrentChatInfo clears it and registers the receiver again, so the
     * kit can be reused.
     */
    private boolean destroyed;

    private final V2TIMAdvancedMsgListener receiver = new V2TIMAdvancedMsgListener() {
        @Override
        public void onRecvNewMessage(V2TIMMessage msg) {
            // Only stored messages from the current chat's user are kept; online-only commands and
            // other senders' messages are dropped.
            if (currentChatInfo == null || V2TIMManager.isOnlineUserOnly(msg)
                    || !TextUtils.equals(msg.getSender(), currentChatInfo.getId())) {
                return;
            }
            messages.add(MessageInfoUtil.createMessageInfo(msg));
            // Marked read only while a screen listens; otherwise the message is kept but stays
            // unread.
            if (messageListener != null) {
                V2TIMManager.getMessageManager().markC2CMessageAsRead(currentChatInfo.getId(), null);
            }
            changed();
        }
    };

    public C2CChatManagerKit() {
        V2TIMManager.getMessageManager().addAdvancedMsgListener(receiver);
    }

    public void setCurrentChatInfo(ChatInfo chatInfo) {
        // The list survives only a switch to the same user id; any other change, including to or
        // from null, clears it.
        if (currentChatInfo == null || chatInfo == null || !TextUtils.equals(currentChatInfo.getId(), chatInfo.getId())) {
            messages.clear();
        }
        currentChatInfo = chatInfo;
        // The receiver is added again only after destroyChat, so repeated calls do not add it a
        // second time.
        if (destroyed) {
            destroyed = false;
            V2TIMManager.getMessageManager().addAdvancedMsgListener(receiver);
        }
    }

    public ChatInfo getCurrentChatInfo() {
        return currentChatInfo;
    }

    /** The chat's messages, oldest first. */
    public List<MessageInfo> getMessages() {
        return messages;
    }

    public void setMessageListener(MessageListener listener) {
        messageListener = listener;
    }

    /**
     * Loads the page of history before the oldest message shown (the latest page at first), marks
     * the chat read, and hands the page (oldest first) to callBack.
     */
    public void loadChatMessages(final IUIKitCallBack callBack) {
        if (currentChatInfo == null) {
            if (callBack != null) callBack.onError(MODULE, -1, "no chat");
            return;
        }
        // The oldest held message is the anchor; null asks for the latest page.
        V2TIMMessage oldest = messages.isEmpty() ? null : messages.get(0).getTimMessage();
        // Captured so a reply that arrives after the chat changed or ended is dropped instead of
        // mixed into another chat.
        final ChatInfo chat = currentChatInfo;
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(currentChatInfo.getId(), PAGE, oldest,
                new V2TIMValueCallback<List<V2TIMMessage>>() {
                    @Override
                    public void onSuccess(List<V2TIMMessage> list) {
                        if (destroyed || currentChatInfo != chat) {
                            return;
                        }
                        List<MessageInfo> page = new ArrayList<>();
                        for (V2TIMMessage message : list) {
                            page.add(MessageInfoUtil.createMessageInfo(message));
                        }
                        // Reversing makes the page oldest first so it can go in front: with
                        // m21..m40 held and m20..m1 returned, the list becomes m1..m40.
                        Collections.reverse(page);
                        messages.addAll(0, page);
                        V2TIMManager.getMessageManager().markC2CMessageAsRead(currentChatInfo.getId(), null);
                        changed();
                        if (callBack != null) callBack.onSuccess(page);
                    }

                    @Override
                    public void onError(int code, String desc) {
                        if (callBack != null) callBack.onError(MODULE, code, desc);
                    }
                });
    }

    /**
     * Sends a message to the current chat's user. A new message is added to the chat's list first;
     * a retry (a message that failed before) is sent again in place.
     */
    public void sendMessage(final MessageInfo message, boolean retry, final IUIKitCallBack callBack) {
        if (message == null || currentChatInfo == null) {
            if (callBack != null) callBack.onError(MODULE, -1, "no chat");
            return;
        }
        // Marked as sending before listeners are told, so the row shows it pending.
        message.setSelf(true);
        message.setStatus(MessageInfo.MSG_STATUS_SENDING);
        // A retry already in the list is not added twice; one no longer there is appended again.
        if (!retry || !messages.contains(message)) {
            messages.add(message);
        }
        changed();
        V2TIMManager.getMessageManager().sendMessage(message.getTimMessage(), currentChatInfo.getId(), null, 0, false, null,
                new V2TIMSendCallback<V2TIMMessage>() {
                    @Override
                    public void onProgress(int progress) {
                    }

                    @Override
                    public void onSuccess(V2TIMMessage v2TIMMessage) {
                        // The server's timestamp and sender replace the local values.
                        message.setStatus(MessageInfo.MSG_STATUS_SEND_SUCCESS);
                        message.setMsgTime(v2TIMMessage.getTimestamp());
                        message.setFromUser(v2TIMMessage.getSender());
                        changed();
                        FloatWindowManager.getInstance().notifySendSuccess(ChatMessageParser.toUserModel(v2TIMMessage), message);
                        if (callBack != null) callBack.onSuccess(message);
                    }

                    @Override
                    public void onError(int code, String desc) {
                        message.setStatus(MessageInfo.MSG_STATUS_SEND_FAIL);
                        changed();
                        FloatWindowManager.getInstance().notifySendError(code, desc, message);
                        // A refusal by the app's backend (120200 to 130000) carries its reply, for the popups.
                        ChatMessageParser.dispatchImResponse(code, desc);
                        if (callBack != null) callBack.onError(MODULE, code, desc);
                    }
                });
    }

    /** Ends the chat: stops listening for messages and forgets them. */
    public void destroyChat() {
        destroyed = true;
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(receiver);
        currentChatInfo = null;
        messageListener = null;
        messages.clear();
    }

    /**
     * Listeners are called on the calling thread, at once.
     */
    private void changed() {
        if (messageListener != null) {
            messageListener.onMessagesChanged();
        }
    }
}
