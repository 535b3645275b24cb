/*
 * A single-layout BaseQuickAdapter created with no data; on each bind it loads the avatar through
 * ImageLoader2 into the recycled ImageView and sets the nickname.
 */
package com.talrolio.xcliao.module.home.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrolio.xcliao.R;
import com.pingan.baselibs.utils.ImageLoader2;
import com.dalretec.modellib.data.model.UserListItem;

/**
 * One recommended user of the home strip: avatar and nickname.
 */
public class HomeRecommendAdapter extends BaseQuickAdapter<UserListItem, BaseViewHolder> {

    public HomeRecommendAdapter() {
        // Starts with no data; items are supplied later through the adapter's data methods.
        super(R.layout.item_home_recommend);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserListItem item) {
        ImageView iv_avatar = helper.getView(R.id.iv_avatar);
        ImageLoader2.getInstance().load(item.getAvatar(), iv_avatar);
        helper.setText(R.id.tv_nick, item.getNickName());
    }
}
