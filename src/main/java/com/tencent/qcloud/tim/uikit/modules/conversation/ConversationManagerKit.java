/*
 * Bridges two conversation sources for the UI: the IM SDK's conversation manager and the
 * server-side intimate list reached through ModelRepository. The singleton registers one V2TIM
 * conversation listener in its private constructor, so each new or changed conversation fans out
 * through notifyChanged to the registered ConversationChangeListeners. loadConversation fetches
 * one page of up to PAGE conversations and maps each through toInfo; deleteAllConversation and
 * AllRead reuse that load and act on each row. The intimate-list methods subscribe to
 * ModelRepository calls and report to IntimateMsgUnreadWatchers. Both listener lists are
 * CopyOnWriteArrayLists, so each notification loop iterates a snapshot and callbacks may add or
 * remove entries while it runs.
 */
package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.text.TextUtils;

import com.dalretec.modellib.api.ModelRepository;
import com.dalretec.modellib.data.model.ChatContact;
import com.dalretec.modellib.data.model.ChatSessionList;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import cn.valtaren.tim_lib.ChatMessageParser;
import io.reactivex.functions.Consumer;

/**
 * TUIKit's ConversationManagerKit, this project's variant: the IM conversation list
 * over the IM SDK stand-in (load, pin, delete, mark read, told of changes), and the server's
 * intimate list (/user/qingmi*: load a page, delete one, clear unread) handed to the
 * IntimateMsgUnreadWatchers.
 */
public class ConversationManagerKit {
    /**
     * Tag passed as the module argument of IUIKitCallBack.onError in the error paths of
     * loadConversation, setConversationTop and deleteConversation.
     */
    private static final String MODULE = "ConversationManagerKit";
    /**
     * Size of the single page loadConversation requests, starting at offset 0;
     * deleteAllConversation and AllRead act only on conversations in that page.
     */
    private static final int PAGE = 100;
    /**
     * Created eagerly when the class initialises, which runs the constructor and registers the SDK
     * listener once.
     */
    private static final ConversationManagerKit INSTANCE = new ConversationManagerKit();

    /** Told the results of the intimate-list calls. */
    public interface IntimateMsgUnreadWatcher {
        /** Total unread count of the intimate list, when there is some. */
        void IntimateMsgnum(String msgnum);

        /**
         * Receives the loaded page, or an empty list after a failed load, so this class never
         * passes null here.
         */
        void IntimateMsgData(List<ChatContact> list);

        /**
         * Called after the server accepts IntimateAllRead's request to clear the unread counts.
         */
        void Readsucceed();

        /**
         * Called after IntimateDelete succeeds; it carries no argument, so a watcher cannot tell
         * from it alone which user was removed.
         */
        void Deletesucceed();
    }

    /** Told when an IM conversation is added or changes. */
    public interface ConversationChangeListener {
        /**
         * Called with no arguments from notifyChanged, both on SDK new or changed events and after
         * deleteAllConversation issues its deletes.
         */
        void onConversationChanged();
    }

    /**
     * Copy-on-write, so a watcher may unregister itself from inside a callback without disturbing
     * the loop that is calling it.
     */
    private final List<IntimateMsgUnreadWatcher> watchers = new CopyOnWriteArrayList<>();
    private final List<ConversationChangeListener> changeListeners = new CopyOnWriteArrayList<>();

    public static ConversationManagerKit getInstance() {
        return INSTANCE;
    }

    private ConversationManagerKit() {
        // Registered once and never removed, so the singleton receives conversation events for as
        // long as it lives; both event kinds collapse into the same argument-free notification.
        V2TIMManager.getConversationManager().addConversationListener(new V2TIMConversationListener() {
            @Override
            public void onNewConversation(List<V2TIMConversation> conversationList) {
                notifyChanged();
            }

            @Override
            public void onConversationChanged(List<V2TIMConversation> conversationList) {
                notifyChanged();
            }
        });
    }

    public void addConversationChangeListener(ConversationChangeListener listener) {
        // Null and duplicate registrations are ignored, so a listener is called once per change.
        if (listener != null && !changeListeners.contains(listener)) {
            changeListeners.add(listener);
        }
    }

    public void removeConversationChangeListener(ConversationChangeListener listener) {
        // Removing a listener that was never added does nothing.
        changeListeners.remove(listener);
    }

    /** Loads the logged-in user's conversations (pinned first, then latest first) as ConversationInfo rows. */
    public void loadConversation(final IUIKitCallBack callBack) {
        // Requests from sequence 0 with count PAGE; the result's paging state is never read, so
        // only this first page reaches the callback.
        V2TIMManager.getConversationManager().getConversationList(0, PAGE, new V2TIMValueCallback<V2TIMConversationResult>() {
            @Override
            public void onSuccess(V2TIMConversationResult result) {
                List<ConversationInfo> list = new ArrayList<>();
                // Rows keep the order the SDK returns them in; toInfo performs one profile lookup
                // per row.
                for (V2TIMConversation conversation : result.getConversationList()) {
                    list.add(toInfo(conversation));
                }
                // callBack may be null, in which case the mapped list is dropped.
                if (callBack != null) callBack.onSuccess(list);
            }

            @Override
            public void onError(int code, String desc) {
                if (callBack != null) callBack.onError(MODULE, code, desc);
            }
        });
    }

    /** Pins the conversation, or unpins it when it is pinned. */
    public void setConversationTop(final ConversationInfo info, final IUIKitCallBack callBack) {
        // The target state is the inverse of what the caller's info holds before the call, e.g.
        // isTop() false sends pin=true.
        final boolean top = !info.isTop();
        V2TIMManager.getConversationManager().pinConversation(info.getConversationId(), top, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                // The info is updated only after the SDK confirms, so on error it keeps its
                // previous pin state.
                info.setTop(top);
                if (callBack != null) callBack.onSuccess(info);
            }

            @Override
            public void onError(int code, String desc) {
                if (callBack != null) callBack.onError(MODULE, code, desc);
            }
        });
    }

    /**
     * Deletes by the SDK conversation ID, not the peer or group id, and hands the same info back
     * on success; change listeners are not notified from here.
     */
    public void deleteConversation(final ConversationInfo info, final IUIKitCallBack callBack) {
        V2TIMManager.getConversationManager().deleteConversation(info.getConversationId(), new V2TIMCallback() {
            @Override
            public void onSuccess() {
                if (callBack != null) callBack.onSuccess(info);
            }

            @Override
            public void onError(int code, String desc) {
                if (callBack != null) callBack.onError(MODULE, code, desc);
            }
        });
    }

    /** Deletes every conversation of the logged-in user, then tells the listeners. */
    public void deleteAllConversation() {
        // Works on a fresh load rather than rows held by the caller; a load error is dropped and
        // nothing is deleted.
        loadConversation(new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                for (Object item : (List<?>) data) {
                    // Each delete is fired with a null callback, so failures are not reported and
                    // the loop does not wait for any of them.
                    V2TIMManager.getConversationManager().deleteConversation(((ConversationInfo) item).getConversationId(), null);
                }
                // Listeners are told as soon as the deletes are issued, not when they complete.
                notifyChanged();
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
            }
        });
    }

    /** Marks every conversation of the logged-in user read. */
    public void AllRead() {
        // Like deleteAllConversation, this reloads first and silently does nothing if that load
        // fails.
        loadConversation(new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                for (Object item : (List<?>) data) {
                    ConversationInfo info = (ConversationInfo) item;
                    // Only rows with unread messages are marked, one SDK call per row, each with a
                    // null callback.
                    if (info.getUnRead() > 0) {
                        // Groups are marked by group ID and one-to-one chats by user ID, the id
                        // toInfo picked from the conversation type.
                        if (info.isGroup()) {
                            V2TIMManager.getMessageManager().markGroupMessageAsRead(info.getId(), null);
                        } else {
                            V2TIMManager.getMessageManager().markC2CMessageAsRead(info.getId(), null);
                        }
                    }
                }
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
            }
        });
    }

    public void addIntimateMsgUnreadWatcher(IntimateMsgUnreadWatcher watcher) {
        // Null and duplicate watchers are ignored, matching the change-listener rule.
        if (watcher != null && !watchers.contains(watcher)) {
            watchers.add(watcher);
        }
    }

    public void removeIntimateMsgUnreadWatcher(IntimateMsgUnreadWatcher watcher) {
        watchers.remove(watcher);
    }

    /** Loads a page of the intimate list from the server; the page goes to every watcher. */
    public void loadIntimateConversation(int offset, int timestamp, int limit) {
        // No scheduler is set here, so both consumers run on whatever thread the observable from
        // fetchPage delivers on.
        ModelRepository.fetchPage(offset, timestamp, limit).subscribe(new Consumer<ChatSessionList>() {
            @Override
            public void accept(ChatSessionList sessionList) throws Exception {
                List<ChatContact> list = new ArrayList<>();
                // A null items field becomes an empty list, so watchers always receive a non-null
                // list.
                if (sessionList.items != null) {
                    list.addAll(sessionList.items);
                }
                for (IntimateMsgUnreadWatcher watcher : watchers) {
                    watcher.IntimateMsgData(list);
                    // The total arrives as a string and is forwarded only when non-empty and not
                    // exactly "0": "3" is sent, while "" or "0" sends nothing, so a watcher gets
                    // no count call when nothing is unread.
                    if (!TextUtils.isEmpty(sessionList.totalUnreadMsgNum) && !"0".equals(sessionList.totalUnreadMsgNum)) {
                        watcher.IntimateMsgnum(sessionList.totalUnreadMsgNum);
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // On a failed fetch each watcher gets an empty list and no count.
                for (IntimateMsgUnreadWatcher watcher : watchers) {
                    watcher.IntimateMsgData(new ArrayList<ChatContact>());
                }
            }
        });
    }

    /** Removes a user from the intimate list on the server; the watchers are told on success. */
    public void IntimateDelete(String userId, String unreadMsgNum) {
        // The empty error consumer swallows failures, so watchers hear only of success.
        ModelRepository.deleteQingmi(userId).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object response) throws Exception {
                for (IntimateMsgUnreadWatcher watcher : watchers) {
                    watcher.Deletesucceed();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
            }
        });
    }

    /** Clears the intimate list's unread counts on the server; the watchers are told on success. */
    public void IntimateAllRead() {
        // Takes no user, so the clear applies to the whole list; errors are swallowed as in
        // IntimateDelete.
        ModelRepository.clearUnreadCount().subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object response) throws Exception {
                for (IntimateMsgUnreadWatcher watcher : watchers) {
                    watcher.Readsucceed();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
            }
        });
    }

    /**
     * Calls listeners synchronously, in registration order, on the caller's thread.
     */
    private void notifyChanged() {
        for (ConversationChangeListener listener : changeListeners) {
            listener.onConversationChanged();
        }
    }

    /**
     * The conversation type picks the id: a group conversation uses its group ID and any other
     * type its user ID, e.g. a one-to-one chat with user "peer" gets id "peer".
     */
    private static ConversationInfo toInfo(V2TIMConversation conversation) {
        ConversationInfo info = new ConversationInfo();
        info.setId(conversation.getType() == V2TIMConversation.V2TIM_GROUP ? conversation.getGroupID() : conversation.getUserID());
        info.setConversationId(conversation.getConversationID());
        info.setGroup(conversation.getType() == V2TIMConversation.V2TIM_GROUP);
        info.setTop(conversation.isPinned());
        info.setUnRead(conversation.getUnreadCount());
        String title = conversation.getShowName();
        String face = conversation.getFaceUrl();
        // Looked up by user ID even for group conversations; when a profile comes back, its
        // non-empty nickname and its non-empty face URL each override the conversation's own show
        // name and face independently.
        TIMUserProfile profile = TIMFriendshipManager.getInstance().queryUserProfile(conversation.getUserID());
        if (profile != null) {
            if (!TextUtils.isEmpty(profile.getNickName())) title = profile.getNickName();
            if (!TextUtils.isEmpty(profile.getFaceUrl())) face = profile.getFaceUrl();
        }
        info.setTitle(title);
        List<Object> icons = new ArrayList<>();
        // The icon list holds at most one entry, the face URL, and stays empty rather than holding
        // an empty string.
        if (!TextUtils.isEmpty(face)) icons.add(face);
        info.setIconUrlList(icons);
        // Conversations without a last message keep the ConversationInfo defaults for time and
        // summary.
        if (conversation.getLastMessage() != null) {
            info.setLastMessageTime(conversation.getLastMessage().getTimestamp());
            info.setReceivelastmsg(ChatMessageParser.getMessageSummary(conversation.getLastMessage()));
        }
        return info;
    }
}
