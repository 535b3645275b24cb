/*
 * Shows a screen-wide list along the bottom of the screen for choosing who receives a gift. init
 * lists the users passed in through setUsers at once. It then asks UserListPresenter for the
 * online users of groupId in group mode, or for the first page of users otherwise. Each answer
 * arrives at showUsers, which rebuilds the list as the passed users followed by the loaded ones,
 * de-duplicated by userId and without the sender in userProfile. A tap hands the chosen user back
 * through resultListener and closes the dialog. The setters must be called before the dialog
 * initialises, since init and showUsers read them.
 */
package com.dalretec.apppublicmodule.dialog.gift;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalretec.apppublicmodule.R;
import com.dalretec.apppublicmodule.R2;
import com.dalretec.apppublicmodule.presenter.UserListPresenter;
import com.dalretec.apppublicmodule.view.UserListView;
import com.dalretec.modellib.data.model.MsgUserInfo;
import com.dalretec.modellib.data.model.UserProfile;
import com.pingan.baselibs.base.BaseDialogFragment;
import com.pingan.baselibs.utils.DensityUtil;
import com.pingan.baselibs.utils.ImageLoader2;
import com.pingan.baselibs.utils.ToastUtil2;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks who receives a gift: the recent receivers first, then the room's online users (group
 * mode) or the user list, without the sender. The pick goes back as request 1 with the
 * MsgUserInfo under "data".
 */
public class GiftShopUserDialog extends BaseDialogFragment implements UserListView, BaseQuickAdapter.OnItemClickListener {

    /**
     * Size of the single page requested outside group mode; only page 1 is asked for.
     */
    private static final int PAGE_SIZE = 50;

    @BindView(R2.id.rv_list)
    RecyclerView rv_list;

    private boolean groupMode;
    private String groupId;
    /**
     * Listed first and kept ahead of every loaded user; may stay null.
     */
    private List<MsgUserInfo> users;
    private UserProfile userProfile;
    private UserListPresenter presenter;
    private BaseQuickAdapter<MsgUserInfo, BaseViewHolder> adapter;

    public GiftShopUserDialog setGroupMode(boolean groupMode) {
        this.groupMode = groupMode;
        return this;
    }

    public GiftShopUserDialog setGroupId(String groupId) {
        this.groupId = groupId;
        return this;
    }

    public GiftShopUserDialog setUsers(List<MsgUserInfo> users) {
        this.users = users;
        return this;
    }

    public GiftShopUserDialog setUserProfile(UserProfile userProfile) {
        this.userProfile = userProfile;
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_gift_shop_user;
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected int getWidth() {
        return DensityUtil.screenWidth;
    }

    @Override
    protected void init() {
        adapter = new BaseQuickAdapter<MsgUserInfo, BaseViewHolder>(R.layout.list_item_gift_shop_user) {
            @Override
            protected void convert(BaseViewHolder helper, MsgUserInfo item) {
                helper.setText(R.id.tv_nick, item.nickname);
                ImageLoader2.getInstance().loadAvatar(item.avatar, (ImageView) helper.getView(R.id.iv_head));
            }
        };
        adapter.setOnItemClickListener(this);
        rv_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_list.setAdapter(adapter);
        // Shows the preset users right away, before the presenter answers.
        showUsers(null);
        presenter = new UserListPresenter(this);
        if (groupMode) {
            presenter.loadOnlineUsers(groupId);
        } else {
            presenter.loadRoomUsers(1, PAGE_SIZE);
        }
    }

    @Override
    public void showUsers(List<MsgUserInfo> loaded) {
        List<MsgUserInfo> list = new ArrayList<>();
        if (users != null) {
            addUsers(list, users);
        }
        if (loaded != null) {
            addUsers(list, loaded);
        }
        // The list is rebuilt on each call, so a later answer replaces the earlier loaded users
        // instead of adding to them. For example, users [A, B] and loaded [B, C, sender] give [A,
        // B, C].
        adapter.setNewData(list);
    }

    /** Adds each user not yet listed, leaving out the sender. */
    private void addUsers(List<MsgUserInfo> list, List<MsgUserInfo> more) {
        for (MsgUserInfo user : more) {
            // Users without a userId are dropped, since matching is done by userId.
            if (user == null || user.userId == null) {
                continue;
            }
            if (userProfile != null && user.userId.equals(userProfile.userId)) {
                continue;
            }
            // A linear scan of what is already listed. The first occurrence wins, so a preset user
            // keeps its place ahead of the same user loaded later.
            boolean listed = false;
            for (MsgUserInfo known : list) {
                if (user.userId.equals(known.userId)) {
                    listed = true;
                    break;
                }
            }
            if (!listed) {
                list.add(user);
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        MsgUserInfo user = (MsgUserInfo) adapter.getItem(position);
        if (user == null) {
            return;
        }
        // With no result listener, the tap only closes the dialog.
        if (resultListener != null) {
            resultListener.onResult(1, new Intent().putExtra("data", user));
        }
        dismissDialog();
    }

    @Override
    public void showError(String message) {
        ToastUtil2.show(message);
    }

    @Override
    public void onTipMsg(String msg) {
        ToastUtil2.show(msg);
    }

    @Override
    public void onTipMsg(int msgId) {
        ToastUtil2.show(msgId);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            // presenter stays null if init never ran.
            presenter.detachView();
        }
    }
}
