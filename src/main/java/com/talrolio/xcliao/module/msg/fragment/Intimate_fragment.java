/*
 * Shows the intimate conversation list in a RecyclerView, pages it from ConversationManagerKit in
 * steps of 20, and opens a chat or a delete menu for a row. initData builds the views and the
 * menu, registers this object as the unread watcher and requests the first page. Results come back
 * through IntimateMsgData, which uses offset to decide between replacing and appending rows. A
 * long press saves the row index in position, and Deletesucceed later removes that row. A tap
 * marks a row read locally before converting it to a ConversationInfo for ChatActivity.
 */
package com.talrolio.xcliao.module.msg.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrolio.xcliao.ActivityLauncher;
import com.talrolio.xcliao.R;
import com.pingan.baselibs.AppContext;
import com.pingan.baselibs.base.BaseFrameView;
import com.dalretec.modellib.api.ModelRepository;
import com.dalretec.modellib.data.model.ChatContact;
import com.dalretec.modellib.data.model.UserProfile;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.qcloud.tim.uikit.component.action.PopActionClickListener;
import com.tencent.qcloud.tim.uikit.component.action.PopDialogAdapter;
import com.tencent.qcloud.tim.uikit.component.action.PopMenuAction;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.modules.conversation.IntimateAdapter;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.interfaces.IConversationLayout;
import com.tencent.qcloud.tim.uikit.ui.chat.ChatActivity;
import com.tencent.qcloud.tim.uikit.utils.PopWindowUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class Intimate_fragment extends BaseFrameView implements SwipeRefreshLayout.OnRefreshListener, IConversationLayout, ConversationManagerKit.IntimateMsgUnreadWatcher, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemLongClickListener {
    @BindView(R.id.conversation_list)
    RecyclerView mConversationList;
    @BindView(R.id.msgnull_hint)
    LinearLayout msgnull_hint;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.rootView)
    View rootView;
    private IntimateAdapter adapter;
    /**
     * Row index saved by the last long press and read by Deletesucceed to pick the row to remove.
     */
    private int position;
    private List<PopMenuAction> menuActions;
    private PopupWindow popupWindow;
    private ListView menuList;
    private PopDialogAdapter popDialogAdapter;
    private UserProfile currentUser;
    /**
     * Paging cursor sent to loadIntimateConversation; 0 means the next result replaces the list,
     * and each delivered page advances it by 20.
     */
    private int offset;

    public Intimate_fragment(@NonNull Context context) {
        super(context);
    }

    /**
     * Removes the row at the index saved by onItemLongClick, then redraws the whole list.
     */
    @Override
    public void Deletesucceed() {
        adapter.remove(position);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void IntimateMsgnum(String msgnum) {
    }

    /**
     * Handles each page of results. With offset 0 the list is replaced (first load or pull to
     * refresh); otherwise a non-empty page is appended and an empty one ends paging. Example: the
     * first call sets the data and moves offset from 0 to 20, and a load-more call with 20 rows
     * appends them and moves it to 40. A null list is ignored and leaves offset unchanged.
     */
    @Override
    public void IntimateMsgData(List<ChatContact> list) {
        if (list == null) {
            return;
        }
        // Keeps only the latest page, which onLoadMoreRequested checks to decide whether more
        // pages may exist.
        messages = list;
        // The empty hint follows this page alone, so it also shows after an empty later page.
        msgnull_hint.setVisibility(list.size() > 0 ? View.GONE : View.VISIBLE);
        if (refreshLayout != null)
            refreshLayout.setRefreshing(false);

        if (offset == 0) {
            adapter.setNewData(list);
            refreshLayout.setRefreshing(false);
        } else {
            if (list.size() > 0) {
                adapter.addData(list);
                adapter.loadMoreComplete();
            } else {
                adapter.loadMoreEnd();
            }
        }
        // Advances even after an empty page, so the next request starts past it.
        offset += 20;
    }

    /**
     * Last page delivered by IntimateMsgData, not the full list; it starts empty, so load-more
     * ends until a page of 20 arrives.
     */
    private List<ChatContact> messages = new ArrayList<>();


    /**
     * Sets each row's unread count to "0" and redraws that row; the loop stops at the first null
     * item, leaving later rows unchanged.
     */
    @Override
    public void Readsucceed() {
        int count = adapter.getItemCount();
        for (int i = 0; i < count; i++) {
            if (adapter.getItem(i) == null) {
                return;
            }
            adapter.getItem(i).setUnreadMsgNum("0");
            adapter.notifyItemChanged(i);

        }
    }

    @Override
    public ConversationListLayout getConversationList() {
        return null;
    }

    @Override
    protected int getViewId() {
        return R.layout.fragment_coversation_framgnet_msg;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ConversationManagerKit.getInstance().removeIntimateMsgUnreadWatcher(this);
    }


    /**
     * The adapter must exist before the watcher is registered and the first page is requested,
     * since results are written into it; buildPopMenu(-1, null) fills menuActions so showPopMenu
     * has an action to show.
     */
    @Override
    public void initData() {
        initViews();
        buildPopMenu(-1, null);
        ConversationManagerKit.getInstance().addIntimateMsgUnreadWatcher(this);
        ConversationManagerKit.getInstance().loadIntimateConversation(offset, 0, 20);
    }

    @Override
    public void setParentLayout(Object parent) {

    }

    @Override
    public void setConversationTop(int position, ConversationInfo conversationInfo) {

    }

    @Override
    public void deleteConversation(int position, ConversationInfo conversationInfo) {
    }

    /**
     * Creates the adapter and wires this object as its load-more, click, child-click and
     * long-click listener; also caches the current user profile that onItemClick reads.
     */
    public void initViews() {
        menuActions = new ArrayList<>();
        adapter = new IntimateAdapter();
        mConversationList.setAdapter(adapter);
        mConversationList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter.setOnLoadMoreListener(this, mConversationList);
        adapter.setOnItemChildClickListener(this);
        adapter.setOnItemLongClickListener(this);
        adapter.setOnItemClickListener(this);
        ((SimpleItemAnimator) mConversationList.getItemAnimator()).setSupportsChangeAnimations(false);
        refreshLayout.setColorSchemeColors(ContextCompat.getColor(getContext(), R.color.blue_57aef5));
        refreshLayout.setOnRefreshListener(this);
        currentUser = ModelRepository.getCachedProfile();
    }

    /**
     * Returns true while the list can still scroll upward, that is, when it is not at its top.
     */
    public boolean getmisTop() {
        return mConversationList.canScrollVertically(-1);
    }

    /**
     * Only a tap on the avatar reacts, opening the friend details for that row's user id.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.conversation_icon) {
            ActivityLauncher.startFriendDetails(getContext(), ((ChatContact) adapter.getItem(position)).getUserId());
        }
    }

    /**
     * Clears the row's unread count locally, asks the IM friendship manager for the current user's
     * and the peer's profiles with no callback, then opens the chat.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ChatContact data = this.adapter.getItem(position);
        data.setUnreadMsgNum("0");
        this.adapter.notifyItemChanged(position);
        ConversationInfo conversationInfo = toConversationInfo(data);
        List<String> users = new ArrayList<>();
        users.add(currentUser.getUserId());
        users.add(data.getUserId());
        TIMFriendshipManager.getInstance().getUsersProfile(users, true, null);
        startChat(conversationInfo);
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        this.position = position;
        float x = view.getX();
        // Anchors the menu at the row's left edge and vertical middle; height / 2 is integer
        // division, so a row at y 300 with height 121 gives 360.
        float y = view.getY() + view.getHeight() / 2;
        ConversationInfo conversationInfo = toConversationInfo(Objects.requireNonNull(this.adapter.getItem(position)));
        showPopMenu(position, conversationInfo, x, y);
        // Returning true consumes the long press so the row click does not also fire.
        return true;
    }

    /**
     * Requests the next page only when no refresh is running and the last page was full (20 rows);
     * a shorter last page means the end, so paging stops.
     */
    @Override
    public void onLoadMoreRequested() {

        if (messages == null) {
            return;
        }

        if (!refreshLayout.isRefreshing() && messages.size() >= 20) {
            ConversationManagerKit.getInstance().loadIntimateConversation(offset, 0, 20);
        } else {
            adapter.loadMoreEnd();
        }
    }

    /**
     * Resets the cursor so the next IntimateMsgData call replaces the list; the refresh spinner is
     * stopped there.
     */
    @Override
    public void onRefresh() {
        offset = 0;
        ConversationManagerKit.getInstance().loadIntimateConversation(offset, 0, 20);
    }

    /**
     * Sets the paging cursor directly; 0 makes the next result replace the list.
     */
    public void setmOffset(int mOffset) {
        this.offset = mOffset;
    }

    /**
     * Builds a fresh popup from pop_menu_layout on each call. A menu tap runs the chosen action
     * with this row's position and info, then dismisses; the popup also closes itself after 10000
     * ms.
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
        popDialogAdapter = new PopDialogAdapter();
        menuList.setAdapter(popDialogAdapter);
        popDialogAdapter.setDataSource(menuActions);
        // Rebuilds menuActions in place with the delete action before the popup appears.
        buildPopMenu(position, info);
        popupWindow = PopWindowUtil.popupWindow(layout, rootView, (int) x, (int) y);

        rootView.postDelayed(new Runnable() {
            @Override
            public void run() {
                popupWindow.dismiss();
            }
        }, 10000);
    }

    /**
     * Fills menuActions with a single delete action. Its listener looks up the row by the index
     * passed to onActionClick and sends that user's id and unread count to IntimateDelete;
     * requireNonNull throws if no row is at that index. menuActions is emptied first, so repeated
     * calls never stack duplicate actions.
     */
    private void buildPopMenu(int position, ConversationInfo info) {
        List<PopMenuAction> actions = new ArrayList<>();
        PopMenuAction delete = new PopMenuAction();
        delete.setActionClickListener(new PopActionClickListener() {
            @Override
            public void onActionClick(int i, Object o) {
                ConversationManagerKit.getInstance().IntimateDelete(Objects.requireNonNull(adapter.getItem(i)).getUserId(), Objects.requireNonNull(adapter.getItem(i)).getUnreadMsgNum());
            }
        });
        delete.setActionName(getResources().getString(R.string.chat_delete));
        actions.add(delete);
        menuActions.clear();
        menuActions.addAll(actions);
    }

    private void startChat(ConversationInfo info) {
        ChatInfo chatInfo = new ChatInfo();
        // 2 = group chat, 1 = single chat
        chatInfo.setType(info.isGroup() ? 2 : 1);
        chatInfo.setId(info.getId());
        chatInfo.setChatName(info.getTitle());
        Intent intent = new Intent(AppContext.getContext(), ChatActivity.class);
        intent.putExtra("chatInfo", chatInfo);
        // The application context is not an activity, so starting ChatActivity from it needs
        // FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppContext.getContext().startActivity(intent);
    }

    /**
     * Maps a contact row to the ConversationInfo that startChat and the menu expect. The unread
     * count must parse as an int, or Integer.parseInt throws NumberFormatException; a null last
     * message becomes an empty string, and a null last time leaves the time unset.
     */
    private ConversationInfo toConversationInfo(ChatContact chatContact) {
        ConversationInfo info = new ConversationInfo();
        info.setUnRead(Integer.parseInt(chatContact.getUnreadMsgNum()));
        info.setId(chatContact.getUserId());
        List<Object> icons = new ArrayList<>();
        icons.add(chatContact.getAvatar());
        info.setIconUrlList(icons);
        info.setTitle(chatContact.getNickname());
        info.setReceivelastmsg(chatContact.getLastMsg() == null ? "" : chatContact.getLastMsg());
        if (chatContact.getLastTime() != null)
            info.setLastMessageTime(Long.parseLong(chatContact.getLastTime()));
        info.setIconInfo(chatContact.getTags());
        info.setIntimacy(chatContact.getLove());
        return  info;
    }
}
