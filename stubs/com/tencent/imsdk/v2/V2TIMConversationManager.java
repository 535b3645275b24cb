package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Stand-in for the Tencent IM SDK's V2TIMConversationManager: pages through, pins and deletes the
 * logged-in user's conversations held in memory by V2TIMManager.
 */
public class V2TIMConversationManager {
    private final V2TIMManager manager;

    V2TIMConversationManager(V2TIMManager manager) {
        this.manager = manager;
    }

    public void addConversationListener(V2TIMConversationListener listener) {
        if (listener != null && !manager.conversationListeners.contains(listener)) {
            manager.conversationListeners.add(listener);
        }
    }

    public void removeConversationListener(V2TIMConversationListener listener) {
        manager.conversationListeners.remove(listener);
    }

    /**
     * count conversations from position nextSeq, pinned first, then the latest message first.
     */
    public void getConversationList(long nextSeq, int count, V2TIMValueCallback<V2TIMConversationResult> callback) {
        List<V2TIMConversation> all;
        synchronized (manager) {
            if (manager.getLoginUser() == null) {
                if (callback != null) callback.onError(V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
                return;
            }
            all = new ArrayList<>(manager.conversations().values());
        }
        Collections.sort(all, new Comparator<V2TIMConversation>() {
            @Override
            public int compare(V2TIMConversation a, V2TIMConversation b) {
                if (a.isPinned() != b.isPinned()) {
                    return a.isPinned() ? -1 : 1;
                }
                int byTime = Long.compare(time(b), time(a));
                return byTime != 0 ? byTime : Long.compare(b.lastActivity, a.lastActivity);
            }
        });
        // nextSeq is used as a plain index into the freshly sorted list, and the result's nextSeq
        // is the index just after the page. The real SDK's nextSeq is a paging cursor, so it
        // should only be a value passed back from the previous page.
        int from = (int) Math.min(Math.max(nextSeq, 0), all.size());
        int to = Math.min(all.size(), from + Math.max(count, 0));
        List<V2TIMConversation> page = new ArrayList<>(all.subList(from, to));
        if (callback != null) callback.onSuccess(new V2TIMConversationResult(page, to, to >= all.size()));
    }

    public void pinConversation(String conversationID, boolean isPinned, V2TIMCallback callback) {
        V2TIMConversation conversation = find(conversationID);
        if (conversation == null) {
            if (callback != null) callback.onError(V2TIMManager.ERR_INVALID_PARAMETERS, "no such conversation");
            return;
        }
        conversation.setPinned(isPinned);
        if (callback != null) callback.onSuccess();
        manager.notifyConversation(conversation, false);
    }

    /** Removes the conversation and its messages from this device. */
    public void deleteConversation(String conversationID, V2TIMCallback callback) {
        V2TIMConversation conversation = find(conversationID);
        if (conversation == null) {
            if (callback != null) callback.onError(V2TIMManager.ERR_INVALID_PARAMETERS, "no such conversation");
            return;
        }
        synchronized (manager) {
            manager.conversations().remove(conversation.getUserID());
        }
        if (callback != null) callback.onSuccess();
    }

    private V2TIMConversation find(String conversationID) {
        synchronized (manager) {
            if (manager.getLoginUser() == null || conversationID == null) {
                return null;
            }
            for (V2TIMConversation conversation : manager.conversations().values()) {
                if (conversationID.equals(conversation.getConversationID())) {
                    return conversation;
                }
            }
            return null;
        }
    }

    private static long time(V2TIMConversation conversation) {
        V2TIMMessage last = conversation.getLastMessage();
        return last == null ? 0 : last.getTimestamp();
    }
}
