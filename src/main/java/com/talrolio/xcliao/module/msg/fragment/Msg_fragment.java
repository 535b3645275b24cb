/*
 * Hosts the IM kit's ConversationLayout for the message list and adds chat opening, a pin and
 * delete long-press menu, and a one-time conversation load. initData sets up the layout and both
 * click handlers, builds the menu, registers an IM listener that loads conversations on the first
 * login, and fetches the profile for id "30000" to hand to the layout and the user cache. Pin and
 * delete are forwarded to ConversationLayout, and the listener is removed in onDestroy.
 */
package com.talrolio.xcliao.module.msg.fragment;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.talrolio.xcliao.R;
import com.pingan.baselibs.AppContext;
import com.pingan.baselibs.base.BaseFrameView;
import com.dalretec.modellib.api.ModelRepository;
import com.dalretec.modellib.base.UserCacheManager;
import com.dalretec.modellib.data.model.UserProfile;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.tencent.qcloud.tim.uikit.component.action.PopActionClickListener;
import com.tencent.qcloud.tim.uikit.component.action.PopDialogAdapter;
import com.tencent.qcloud.tim.uikit.component.action.PopMenuAction;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.ui.chat.ChatActivity;
import com.tencent.qcloud.tim.uikit.utils.PopWindowUtil;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class Msg_fragment extends BaseFrameView {
    @BindView(R.id.conversation_layout)
    ConversationLayout mConversationLayout;
    @BindView(R.id.rootView)
    View rootView;
    /**
     * Kept in a field so onDestroy can remove the same instance that initData registered with
     * TUIKit.
     */
    private IMEventListener imListener;
    private List<PopMenuAction> menuActions;
    private PopDialogAdapter popDialogAdapter;
    private UserProfile currentUser;
    private PopupWindow popupWindow;
    private ListView menuList;

    public Msg_fragment(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getViewId() {
        return R.layout.fragment_coversation_framgnet_intimate;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        TUIKit.removeIMEventListener(imListener);
    }

    /**
     * The layout is initialised before its list gets listeners, and menuActions must exist before
     * buildPopMenu fills it.
     */
    @Override
    public void initData() {
        super.initData();
        menuActions = new ArrayList<>();
        mConversationLayout.initDefault();
        currentUser = ModelRepository.getCachedProfile();
        // A tap asks the IM friendship manager for both users' profiles with no callback and then
        // opens the chat.
        mConversationLayout.getConversationList().setOnItemClickListener(new ConversationListLayout.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, ConversationInfo messageInfo) {
                List<String> users = new ArrayList<>();
                users.add(currentUser.getUserId());
                users.add(messageInfo.getId());
                TIMFriendshipManager.getInstance().getUsersProfile(users, true, null);
                startChat(messageInfo);
            }
        });
        mConversationLayout.getConversationList().setOnItemLongClickListener(new ConversationListLayout.OnItemLongClickListener() {
            @Override
            public void OnItemLongClick(View view, int position, ConversationInfo messageInfo) {
                showLongClickMenu(view, position, messageInfo);
            }
        });


        buildPopMenu(-1, null);
        imListener = new IMEventListener() {
            private boolean loggedIn;

            // Conversations are loaded only after the first successful login
            @Override
            public void imLoginSuccess() {
                super.imLoginSuccess();
                if (loggedIn) {
                    return;
                }
                loggedIn = true;
                // The binding's unbind sets the layout to null, so a login event after that loads
                // nothing.
                if (mConversationLayout != null) {
                    mConversationLayout.loadConversation();
                }
            }
        };
        TUIKit.addIMEventListener(imListener);

        getCustomUserInfo();
    }

    /**
     * Fetches the profile for the fixed id "30000". On success it goes to the layout and into
     * UserCacheManager; on error the layout gets null and the cache is left as it was. Both paths
     * check the layout for null, since the reply can arrive after unbind.
     */
    public void getCustomUserInfo() {
        ModelRepository.fetchProfileById("30000").subscribe(new SingleObserver<UserProfile>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(UserProfile profile) {
                if (mConversationLayout != null) {
                    mConversationLayout.upLoadCustomInfo(profile);
                }
                UserCacheManager.getInstance().setProfile(profile);
            }

            @Override
            public void onError(Throwable e) {
                if (mConversationLayout != null) {
                    mConversationLayout.upLoadCustomInfo(null);
                }
            }
        });
    }


    /**
     * Anchors the menu at the row's left edge and vertical middle, so a row at y 200 with height
     * 80 gives 240.
     */
    private void showLongClickMenu(View view, int position, ConversationInfo messageInfo) {
        float x = view.getX();
        float y = view.getY() + view.getHeight() / 2;
        showPopMenu(position, messageInfo, x, y);
    }

    private void startChat(ConversationInfo info) {
        ChatInfo chatInfo = new ChatInfo();
        // 2 = group chat, 1 = single chat
        chatInfo.setType(info.isGroup() ? 2 : 1);
        chatInfo.setId(info.getId());
        chatInfo.setChatName(info.getTitle());
        Intent intent = new Intent(AppContext.getContext(), ChatActivity.class);
        intent.putExtra("chatInfo", chatInfo);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppContext.getContext().startActivity(intent);
    }

    /**
     * Shows the long-press menu for one conversation. The loop swaps the pin label between
     * chat_top and quit_chat_top to match info.isTop by comparing label text, then buildPopMenu
     * rebuilds the actions for this row. A menu tap runs the action with this position and info
     * and dismisses; the popup also closes itself after 10000 ms.
     */
    private void showPopMenu(int position, ConversationInfo info, float x, float y) {
        if (menuActions == null || menuActions.size() == 0) {
            return;
        }
        View layout = LayoutInflater.from(getContext()).inflate(R.layout.pop_menu_layout, null);
        menuList = layout.findViewById(R.id.pop_menu_list);
        menuList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int id, long index) {
                PopMenuAction menu = menuActions.get(id);
                if (menu.getActionClickListener() != null) {
                    menu.getActionClickListener().onActionClick(position, info);
                }
                popupWindow.dismiss();
            }
        });
        for (int i = 0; i < menuActions.size(); i++) {
            PopMenuAction action = menuActions.get(i);
            if (info.isTop()) {
                if (action.getActionName().equals(getResources().getString(R.string.chat_top))) {
                    action.setActionName(getResources().getString(R.string.quit_chat_top));
                }
            } else {
                if (action.getActionName().equals(getResources().getString(R.string.quit_chat_top))) {
                    action.setActionName(getResources().getString(R.string.chat_top));
                }
            }
        }
        popDialogAdapter = new PopDialogAdapter();
        menuList.setAdapter(popDialogAdapter);
        popDialogAdapter.setDataSource(menuActions);
        // Replaces the actions in the same list the adapter already holds, so the menu is told.
        buildPopMenu(position, info);
        popDialogAdapter.notifyDataSetChanged();
        popupWindow = PopWindowUtil.popupWindow(layout, rootView, (int) x, (int) y);

        rootView.postDelayed(new Runnable() {
            @Override
            public void run() {
                popupWindow.dismiss();
            }
        }, 10000);
    }

    /**
     * Rebuilds menuActions for one row. The pin action is added only for a position of 0 or more
     * while the list has a first item, so the (-1, null) call from initData leaves only delete.
     * When pin is present it is index 0 and delete is 1; otherwise delete is 0.
     */
    private void buildPopMenu(int position, ConversationInfo info) {
        List<PopMenuAction> actions = new ArrayList<>();
        PopMenuAction top = new PopMenuAction();
        // Without info the label defaults to chat_top; with info a pinned conversation is offered
        // quit_chat_top instead.
        if (info != null) {
            top.setActionName(getResources().getString(info.isTop() ? R.string.quit_chat_top : R.string.chat_top));
        } else {
            top.setActionName(getResources().getString(R.string.chat_top));
        }
        // Uses the position and data passed at click time, which showPopMenu supplies from the
        // pressed row.
        top.setActionClickListener(new PopActionClickListener() {
            @Override
            public void onActionClick(int position, Object data) {
                mConversationLayout.setConversationTop(position, (ConversationInfo) data);
            }
        });
        // The conversation with id "30000" gets no pin action
        if (mConversationLayout.getConversationList().getAdapter().getItem(0) != null && position >= 0) {
            if (!TextUtils.equals(mConversationLayout.getConversationList().getAdapter().getItem(position).getId(), "30000")) {
                actions.add(top);
            }
        }


        PopMenuAction delete = new PopMenuAction();
        delete.setActionClickListener(new PopActionClickListener() {
            @Override
            public void onActionClick(int position, Object data) {
                mConversationLayout.deleteConversation(position, (ConversationInfo) data);
            }
        });

        delete.setActionName(getResources().getString(R.string.chat_delete));
        actions.add(delete);
        // Emptied first, so repeated calls never stack duplicate actions.
        menuActions.clear();
        menuActions.addAll(actions);
    }
}
