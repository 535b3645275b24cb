/*
 * Picks each row's layout from the item's type in getDefItemViewType and onCreateDefViewHolder,
 * then fills user cards in convert. Holders are recycled per view type, so convert resets every
 * user field it touches, including the video view's tag, children and visibility.
 */
package com.talrolio.xcliao.module.home.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrolio.xcliao.R;
import com.talrolio.xcliao.mvideoplayer.SingleVideoView;
import com.pingan.baselibs.utils.ImageLoader2;
import com.dalretec.modellib.data.model.UserListItem;
import com.dalretec.modellib.data.model.item.MultiItemData;

import java.util.List;

/**
 * Rows of a home list tab: TYPE_ONE is the small grid card, TYPE_TWO the full-width card, and
 * TYPE_ZERO a row without a user. A user card's video view carries the user's video URL in its
 * tag, which is what VideoPlayerHelper plays.
 */
public class HomListAdapter extends BaseQuickAdapter<MultiItemData, BaseViewHolder> {

    public HomListAdapter(List<MultiItemData> data) {
        // Rows take their layout from onCreateDefViewHolder, which inflates one layout per type.
        super(R.layout.item_home_user, data);
    }

    @Override
    protected int getDefItemViewType(int position) {
        MultiItemData item = getItem(position);
        // A null item maps to TYPE_ZERO, so it gets the empty row.
        return item == null ? MultiItemData.ItemType.TYPE_ZERO : item.getItemType();
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // Any type other than TYPE_TWO and TYPE_ONE falls back to the empty layout.
        int layout = viewType == MultiItemData.ItemType.TYPE_TWO ? R.layout.item_home_user_large
                : viewType == MultiItemData.ItemType.TYPE_ONE ? R.layout.item_home_user
                : R.layout.item_home_empty;
        return createBaseViewHolder(mLayoutInflater.inflate(layout, parent, false));
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemData item) {
        UserListItem user = item.user;
        // Also leaves a card unbound when its user is null.
        if (item.getItemType() == MultiItemData.ItemType.TYPE_ZERO || user == null) {
            return;
        }
        ImageView iv_avatar = helper.getView(R.id.iv_avatar);
        ImageLoader2.getInstance().load(user.getAvatar(), iv_avatar);
        // The online city is preferred, with the profile city used when it is empty; setGone shows
        // the online mark only when online equals 1.
        helper.setText(R.id.tv_nick, user.getNickName())
                .setText(R.id.tv_age, String.valueOf(user.getAge()))
                .setText(R.id.tv_city, TextUtils.isEmpty(user.getCityOnline()) ? user.getCity() : user.getCityOnline())
                .setText(R.id.tv_price, user.getVideoRateText())
                .setGone(R.id.iv_online, user.getOnline() == 1);
        // Gender 1 gets the male age background; every other value gets the female one.
        helper.getView(R.id.tv_age).setBackgroundResource(user.getGender() == 1 ? R.drawable.bg_male_age : R.drawable.bg_female_age);
        SingleVideoView videoView = helper.getView(R.id.videoView);
        videoView.setTag(user.getAvatarVideo());
        // Clears views that an earlier row left in this recycled video view before the new tag is
        // used.
        videoView.removeAllViews();
        videoView.setVisibility(TextUtils.isEmpty(user.getAvatarVideo()) ? View.GONE : View.VISIBLE);
    }
}
