package com.tencent.imsdk.v2;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMUserProfile;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the Tencent IM SDK's V2TIMManager (its server can't be had): login state, and per
 * logged-in user the one-to-one conversations and their messages, all held in memory on this
 * device. A message sent is stored in the peer's conversation; a message from a peer is put in
 * with {@link #receiveFromPeer} (how a run or a test shows an incoming call, gift or text), then
 * stored and handed to the registered listeners. {@link #loginElsewhere} and {@link #expireUserSig}
 * raise the session events the IM server sends. Callbacks run on the caller's thread.
 */
public class V2TIMManager {
    public static final int V2TIM_STATUS_LOGINED = 1;
    public static final int V2TIM_STATUS_LOGINING = 2;
    public static final int V2TIM_STATUS_LOGOUT = 3;

    /** The SDK's error codes used here. */
    public static final int ERR_INVALID_PARAMETERS = 6017;
    public static final int ERR_SDK_NOT_LOGGED_IN = 6014;
    public static final int ERR_SDK_NOT_INITIALIZED = 6013;

    private static final V2TIMManager INSTANCE = new V2TIMManager();

    private boolean initialized;
    private String loginUser;
    /** login user -> peer id -> conversation */
    private final Map<String, Map<String, V2TIMConversation>> store = new HashMap<>();
    final List<V2TIMAdvancedMsgListener> msgListeners = new CopyOnWriteArrayList<>();
    final List<V2TIMConversationListener> conversationListeners = new CopyOnWriteArrayList<>();
    private long activity;
    private final V2TIMMessageManager messageManager = new V2TIMMessageManager(this);
    private final V2TIMConversationManager conversationManager = new V2TIMConversationManager(this);

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static V2TIMMessageManager getMessageManager() {
        return INSTANCE.messageManager;
    }

    public static V2TIMConversationManager getConversationManager() {
        return INSTANCE.conversationManager;
    }

    /**
     * context, sdkAppID and config are ignored, and onConnectSuccess comes before this returns;
     * the SDK raises it only once it reaches its server.
     */
    public synchronized boolean initSDK(Context context, int sdkAppID, V2TIMSDKConfig config, V2TIMSDKListener listener) {
        initialized = true;
        sdkListener = listener;
        if (listener != null) {
            listener.onConnectSuccess();
        }
        return true;
    }

    /**
     * userSig is never checked here, so any non-empty userID logs in; the SDK's server rejects a
     * bad or expired sig.
     */
    public void login(String userID, String userSig, V2TIMCallback callback) {
        synchronized (this) {
            if (!initialized) {
                if (callback != null) callback.onError(ERR_SDK_NOT_INITIALIZED, "sdk not initialized");
                return;
            }
            if (TextUtils.isEmpty(userID)) {
                if (callback != null) callback.onError(ERR_INVALID_PARAMETERS, "userID is empty");
                return;
            }
            loginUser = userID;
        }
        TIMFriendshipManager.getInstance().getUsersProfile(java.util.Collections.singletonList(userID), false, null);
        if (callback != null) callback.onSuccess();
    }

    public void logout(V2TIMCallback callback) {
        synchronized (this) {
            loginUser = null;
        }
        if (callback != null) callback.onSuccess();
    }

    /** The listener initSDK was given: the session events (kicked offline, user sig expired) go to it. */
    private V2TIMSDKListener sdkListener;

    /**
     * What the IM server does when the logged-in account logs in on another device: this device is
     * logged out and told it was kicked offline. Returns false (nothing happens) if that account
     * isn't the one logged in here.
     */
    public boolean loginElsewhere(String userID) {
        V2TIMSDKListener listener;
        synchronized (this) {
            if (loginUser == null || !loginUser.equals(userID)) {
                return false;
            }
            loginUser = null;
            listener = sdkListener;
        }
        if (listener != null) listener.onKickedOffline();
        return true;
    }

    /** What the IM server does when the user sig this device logged in with runs out. */
    public boolean expireUserSig() {
        V2TIMSDKListener listener;
        synchronized (this) {
            if (loginUser == null) {
                return false;
            }
            loginUser = null;
            listener = sdkListener;
        }
        if (listener != null) listener.onUserSigExpired();
        return true;
    }

    public synchronized String getLoginUser() {
        return loginUser;
    }

    /**
     * Never V2TIM_STATUS_LOGINING, since login finishes at once; the SDK reports it while a login
     * is under way.
     */
    public synchronized int getLoginStatus() {
        return loginUser == null ? V2TIM_STATUS_LOGOUT : V2TIM_STATUS_LOGINED;
    }

    /** Sends a custom message to a user; see V2TIMMessageManager.sendMessage. */
    public String sendC2CCustomMessage(byte[] customData, String userID, V2TIMValueCallback<V2TIMMessage> callback) {
        V2TIMMessage message = messageManager.createCustomMessage(customData);
        return messageManager.sendMessage(message, userID, null, 0, false, null, wrap(callback));
    }

    /** Sends a text message to a user; see V2TIMMessageManager.sendMessage. */
    public String sendC2CTextMessage(String text, String userID, V2TIMValueCallback<V2TIMMessage> callback) {
        V2TIMMessage message = messageManager.createTextMessage(text);
        return messageManager.sendMessage(message, userID, null, 0, false, null, wrap(callback));
    }

    /**
     * Puts in a message as received from a peer by the logged-in user: it is stored in the peer's
     * conversation (unread) unless onlineUserOnly, the peer's nickname and avatar are remembered,
     * and the message listeners, then the conversation listeners, are told. Returns false (nothing
     * delivered) while nobody is logged in.
     */
    public boolean receiveFromPeer(String senderID, String nickName, String faceUrl, V2TIMMessage message, boolean onlineUserOnly) {
        V2TIMConversation conversation = null;
        boolean created = false;
        synchronized (this) {
            if (loginUser == null || TextUtils.isEmpty(senderID) || message == null) {
                return false;
            }
            message.setSender(senderID, nickName, faceUrl);
            message.setUserID(senderID);
            message.setSelf(false);
            message.setRead(false);
            message.setStatus(V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC);
            message.setOnlineUserOnly(onlineUserOnly);
            if (!onlineUserOnly) {
                Map<String, V2TIMConversation> conversations = conversations();
                conversation = conversations.get(senderID);
                if (conversation == null) {
                    conversation = new V2TIMConversation(senderID);
                    conversations.put(senderID, conversation);
                    created = true;
                }
                conversation.messages.add(message);
                conversation.lastActivity = ++activity;
                conversation.setUnreadCount(conversation.getUnreadCount() + 1);
                if (!TextUtils.isEmpty(nickName)) conversation.setShowName(nickName);
                if (!TextUtils.isEmpty(faceUrl)) conversation.setFaceUrl(faceUrl);
            }
        }
        TIMFriendshipManager.getInstance().cacheUserProfile(senderID, nickName, faceUrl);
        for (V2TIMAdvancedMsgListener listener : msgListeners) {
            listener.onRecvNewMessage(message);
        }
        if (conversation != null) {
            notifyConversation(conversation, created);
        }
        return true;
    }

    // ---- store, used by the message and conversation managers ----

    /**
     * Whether a message was sent online-only (a command that is delivered but not stored in the
     * conversation). The real SDK keeps this inside; TUIKit's stand-in reads it here to tell
     * notify messages from chat messages.
     */
    public static boolean isOnlineUserOnly(V2TIMMessage message) {
        return message != null && message.isOnlineUserOnly();
    }

    /** Conversations of the logged-in user; callers hold the lock and have checked the login. */
    Map<String, V2TIMConversation> conversations() {
        Map<String, V2TIMConversation> map = store.get(loginUser);
        if (map == null) {
            map = new HashMap<>();
            store.put(loginUser, map);
        }
        return map;
    }

    /** Stores a message sent by the logged-in user; returns the conversation, or null if not logged in. */
    V2TIMConversation storeSent(V2TIMMessage message, String receiver, boolean onlineUserOnly, boolean[] created) {
        String self;
        synchronized (this) {
            self = loginUser;
            if (self == null) {
                return null;
            }
        }
        TIMUserProfile profile = TIMFriendshipManager.getInstance().queryUserProfile(self);
        synchronized (this) {
            message.setSender(self, profile == null ? null : profile.getNickName(), profile == null ? null : profile.getFaceUrl());
            message.setUserID(receiver);
            message.setSelf(true);
            message.setRead(true);
            message.setOnlineUserOnly(onlineUserOnly);
            message.setStatus(V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC);
            Map<String, V2TIMConversation> conversations = conversations();
            V2TIMConversation conversation = conversations.get(receiver);
            if (conversation == null) {
                conversation = new V2TIMConversation(receiver);
                TIMUserProfile peer = TIMFriendshipManager.getInstance().queryUserProfile(receiver);
                if (peer != null) {
                    conversation.setShowName(peer.getNickName());
                    conversation.setFaceUrl(peer.getFaceUrl());
                }
                created[0] = true;
            }
            if (!onlineUserOnly) {
                conversations.put(receiver, conversation);
                conversation.messages.add(message);
                conversation.lastActivity = ++activity;
            }
            return conversation;
        }
    }

    void notifyConversation(V2TIMConversation conversation, boolean created) {
        List<V2TIMConversation> changed = new ArrayList<>();
        changed.add(conversation);
        for (V2TIMConversationListener listener : conversationListeners) {
            if (created) {
                listener.onNewConversation(changed);
            } else {
                listener.onConversationChanged(changed);
            }
        }
    }

    private static V2TIMSendCallback<V2TIMMessage> wrap(final V2TIMValueCallback<V2TIMMessage> callback) {
        return new V2TIMSendCallback<V2TIMMessage>() {
            @Override
            public void onProgress(int progress) {
            }

            @Override
            public void onSuccess(V2TIMMessage message) {
                if (callback != null) callback.onSuccess(message);
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) callback.onError(code, desc);
            }
        };
    }
}
