/*
 * Shows a three-column grid of gifts under a header view that carries the user's details and the
 * total gift count. showGifts adds up each entry's num, passes the formatted total to the header
 * and replaces the adapter data.
 */
package com.talrolio.xcliao.module.home;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrolio.xcliao.R;
import com.dalretec.modellib.data.model.GiftInfo;
import com.dalretec.modellib.data.model.UserProfile;

import java.util.List;

public class FriendGiftView extends FrameLayout {

    private FriendInfoView infoView;
    private GiftListAdapter adapter;
    private RecyclerView giftList;

    public FriendGiftView(@NonNull Activity context) {
        super(context);
        View inflate = LayoutInflater.from(context).inflate(R.layout.view_friend_gift, this);
        giftList = (RecyclerView) inflate.findViewById(R.id.pull_recycler_view);
        // Bottom padding equal to the bottom bar height, with clipToPadding off, lets the last
        // rows scroll up past a strip as tall as that bar.
        int size = getResources().getDimensionPixelSize(R.dimen.friend_details_bottom_bar_height);
        giftList.setPadding(0, 0, 0, size);
        giftList.setClipToPadding(false);
        giftList.setLayoutManager(new GridLayoutManager(context, 3));
        adapter = new GiftListAdapter();
        giftList.setAdapter(adapter);
        giftList.setFocusable(false);
        infoView = new FriendInfoView(context);
        adapter.addHeaderView(infoView);
    }

    public void setUserInfo(UserProfile user, boolean self) {
        infoView.bindFriend(user, self);
    }


    public void showGifts(List<GiftInfo> data) {
        int totalSize = 0;
        // Sums quantities, not entries: two gifts with num 2 and 3 give 5, and an empty list gives
        // 0.
        for (GiftInfo datum : data) {
            totalSize += datum.num;
        }
        infoView.setGiftSum(String.format("共%s个", totalSize));
        adapter.setNewData(data);
    }
}
