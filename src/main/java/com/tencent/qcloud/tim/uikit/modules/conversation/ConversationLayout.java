/*
 * Shows the message tab's conversation list and keeps it in step with ConversationManagerKit.
 * initDefault registers this layout for change events and loads the list. Each change reloads the
 * whole list: the items are cast to ConversationInfo, patched with the service account's name and
 * avatar from customInfo, and handed to the list's adapter. Being attached to or detached from the
 * window adds or removes the change listener, so a detached layout stops reloading. Pinning
 * reloads the list on success, deleting removes the row at its position, and an error in either
 * shows a toast.
 */
package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalretec.modellib.data.model.UserProfile;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.interfaces.IConversationLayout;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * TUIKit's ConversationLayout, this project's variant: the message tab's list of IM
 * conversations from ConversationManagerKit, reloaded when a conversation changes, with pin and
 * delete, and the service account's profile shown on its row.
 */
public class ConversationLayout extends RelativeLayout implements IConversationLayout, ConversationManagerKit.ConversationChangeListener {
    private ConversationListLayout conversationList;
    private UserProfile customInfo;

    public ConversationLayout(@NonNull Context context) {
        super(context);
        init();
    }

    public ConversationLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ConversationLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Inflates into this layout, so conversationList exists before any load or profile update
        // reaches the adapter.
        inflate(getContext(), R.layout.conversation_layout, this);
        conversationList = findViewById(R.id.conversation_list);
    }

    /** Starts following conversation changes and loads the list. */
    public void initDefault() {
        ConversationManagerKit.getInstance().addConversationChangeListener(this);
        loadConversation();
    }

    public void loadConversation() {
        ConversationManagerKit.getInstance().loadConversation(new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                List<ConversationInfo> list = new ArrayList<>();
                // Expects the callback data to be a List of ConversationInfo; each element is cast
                // as it is copied.
                for (Object item : (List<?>) data) {
                    list.add((ConversationInfo) item);
                }
                // The service account's profile is applied again on every reload, because fresh
                // items carry only the IM title and icon.
                applyCustomInfo(list);
                conversationList.getAdapter().setDataProvider(list);
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
            }
        });
    }

    /** The profile of the service account, whose row shows its name and avatar (null: nothing known). */
    public void upLoadCustomInfo(UserProfile profile) {
        customInfo = profile;
        // Patches a copy of the rows the adapter already holds, so a new profile shows without
        // another load from the manager.
        List<ConversationInfo> list = new ArrayList<>(conversationList.getAdapter().getData());
        applyCustomInfo(list);
        conversationList.getAdapter().setDataProvider(list);
    }

    @Override
    public void onConversationChanged() {
        loadConversation();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Without this, a layout that is off screen would keep reloading on every conversation
        // change.
        ConversationManagerKit.getInstance().removeConversationChangeListener(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ConversationManagerKit.getInstance().addConversationChangeListener(this);
    }

    @Override
    public ConversationListLayout getConversationList() {
        return conversationList;
    }

    @Override
    public void setParentLayout(Object parent) {
    }

    @Override
    public void setConversationTop(int position, ConversationInfo conversationInfo) {
        ConversationManagerKit.getInstance().setConversationTop(conversationInfo, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                // Reloads so the pinned conversation moves to its new place in the list.
                loadConversation();
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                ToastUtil.toastShortMessage(errMsg);
            }
        });
    }

    @Override
    public void deleteConversation(final int position, ConversationInfo conversationInfo) {
        ConversationManagerKit.getInstance().deleteConversation(conversationInfo, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                // Removes only the row at position, with no reload, so position must still point
                // at the deleted conversation when the callback runs.
                conversationList.getAdapter().removeItem(position);
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                ToastUtil.toastShortMessage(errMsg);
            }
        });
    }

    private void applyCustomInfo(List<ConversationInfo> list) {
        // With no profile the rows are left as the manager built them.
        if (customInfo == null) {
            return;
        }
        for (ConversationInfo info : list) {
            // Only the row whose id equals the profile's userId changes. An empty nickname or
            // avatar keeps the IM value: a profile with a name and no avatar changes only the
            // title.
            if (TextUtils.equals(info.getId(), customInfo.userId)) {
                if (!TextUtils.isEmpty(customInfo.nickName)) info.setTitle(customInfo.nickName);
                if (!TextUtils.isEmpty(customInfo.avatar)) {
                    List<Object> icons = new ArrayList<>();
                    icons.add(customInfo.avatar);
                    info.setIconUrlList(icons);
                }
            }
        }
    }
}
