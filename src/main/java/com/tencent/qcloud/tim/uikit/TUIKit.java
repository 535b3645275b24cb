/*
 * Routes IM SDK events to a static list of IMEventListener objects. init must run first: it keeps
 * the application context and registers the SDK listener and the message listener, and after that
 * each received message goes through dispatch. login stores the user id and sig in the general
 * config, and logout clears them, only when the server reports success; both report back through
 * an optional IUIKitCallBack. The listener list is copy-on-write, so each loop walks a snapshot,
 * and a listener may add or remove listeners from inside a callback.
 */
package com.tencent.qcloud.tim.uikit;

import android.content.Context;

import com.dalretec.apppublicmodule.msg.custommsg.BaseCustomMsg;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSDKListener;
import com.tencent.liteav.login.UserModel;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import cn.valtaren.tim_lib.ChatMessageParser;

/**
 * TUIKit's entry point, this project's variant: starts the IM SDK stand-in, logs in
 * and out, hands the SDK's kick-out and user-sig-expired events to the registered IMEventListeners,
 * and each message received to them by its kind (custom, text, online-only notify), as the
 * project's ChatMessageParser reads it.
 */
public class TUIKit {
    private static final String MODULE = "TUIKit";

    private static Context appContext;
    /**
     * Copy-on-write: a listener that removes itself inside onForceOffline does not break the loop
     * that is calling it, and no ConcurrentModificationException is thrown.
     */
    private static final List<IMEventListener> listeners = new CopyOnWriteArrayList<>();
    private static final V2TIMAdvancedMsgListener messageListener = new V2TIMAdvancedMsgListener() {
        @Override
        public void onRecvNewMessage(V2TIMMessage msg) {
            // Every message the SDK delivers goes through dispatch, whichever conversation it
            // belongs to.
            dispatch(msg);
        }
    };

    private static final V2TIMSDKListener sdkListener = new V2TIMSDKListener() {
        @Override
        public void onKickedOffline() {
            for (IMEventListener listener : listeners) {
                // Each registered listener is told in turn, in the order it was added.
                listener.onForceOffline();
            }
        }

        @Override
        public void onUserSigExpired() {
            for (IMEventListener listener : listeners) {
                listener.onUserSigExpired();
            }
        }
    };

    public static void init(Context context, int sdkAppID, TUIKitConfigs configs) {
        // Holds the application context, not the caller's Activity, so the static field does not
        // pin a screen; the given context is used only when getApplicationContext returns null.
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // A null configs passes a null SDK config to initSDK.
        V2TIMManager.getInstance().initSDK(context, sdkAppID, configs == null ? null : configs.getSdkConfig(), sdkListener);
        V2TIMManager.getMessageManager().addAdvancedMsgListener(messageListener);
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static TUIKitConfigs getConfigs() {
        return TUIKitConfigs.getConfigs();
    }

    public static void login(final String userid, final String usersig, final IUIKitCallBack callback) {
        V2TIMManager.getInstance().login(userid, usersig, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                // The id and sig are stored only after the server accepts them, and listeners hear
                // imLoginSuccess before the caller's callback runs.
                getConfigs().getGeneralConfig().setUserId(userid);
                getConfigs().getGeneralConfig().setUserSig(usersig);
                for (IMEventListener listener : listeners) {
                    listener.imLoginSuccess();
                }
                if (callback != null) {
                    callback.onSuccess(null);
                }
            }

            @Override
            public void onError(int code, String desc) {
                // On failure no listener is told, and the config keeps whatever id and sig it held
                // before.
                if (callback != null) {
                    callback.onError(MODULE, code, desc);
                }
            }
        });
    }

    public static void logout(final IUIKitCallBack callback) {
        V2TIMManager.getInstance().logout(new V2TIMCallback() {
            @Override
            public void onSuccess() {
                // Clears the stored credentials only when logout succeeds; after a failed logout
                // they stay set.
                getConfigs().getGeneralConfig().setUserId(null);
                getConfigs().getGeneralConfig().setUserSig(null);
                if (callback != null) {
                    callback.onSuccess(null);
                }
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) {
                    callback.onError(MODULE, code, desc);
                }
            }
        });
    }

    public static void addIMEventListener(IMEventListener listener) {
        // Null and duplicate listeners are ignored (contains uses equals), so registering twice
        // still gives one call per event.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public static void removeIMEventListener(IMEventListener listener) {
        listeners.remove(listener);
    }

    private static void dispatch(V2TIMMessage msg) {
        // With no listeners the message is not parsed at all.
        if (listeners.isEmpty()) {
            return;
        }
        // The sender is parsed once and the same UserModel is handed to every listener.
        UserModel user = ChatMessageParser.toUserModel(msg);
        for (IMEventListener listener : listeners) {
            // Every message, whatever its kind, reaches onNewMessage before any kind-specific
            // call.
            listener.onNewMessage(msg);
        }
        int type = msg.getElemType();
        if (type == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
            BaseCustomMsg custom = ChatMessageParser.parseCustomMessage(msg);
            // An online-only custom message always goes to onRecNewNotifyMsg, even when custom is
            // null; a stored one reaches onNewCustomMessage only if it parsed. For example, an
            // unparsable stored custom message gets only onNewMessage.
            if (V2TIMManager.isOnlineUserOnly(msg)) {
                for (IMEventListener listener : listeners) {
                    listener.onRecNewNotifyMsg(user, custom);
                }
            } else if (custom != null) {
                for (IMEventListener listener : listeners) {
                    listener.onNewCustomMessage(user, custom);
                }
            }
        } else if (type == V2TIMMessage.V2TIM_ELEM_TYPE_NONE || type == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) {
            // Only empty and text elements are sent here; other element types, such as images,
            // reach listeners only through onNewMessage.
            for (IMEventListener listener : listeners) {
                listener.onRecNewNorMalMsg(user, msg);
            }
        }
    }
}
