package com.talrolio.xcliao.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrolio.xcliao.R;
import com.pingan.baselibs.utils.ImageLoader2;
import com.dalretec.modellib.data.model.FriendInfo;

/**
 * The users who opened a red packet, with what each got.
 */
public class RedPacketDetailAdapter extends BaseQuickAdapter<FriendInfo, BaseViewHolder> {

    public RedPacketDetailAdapter() {
        super(R.layout.item_red_packet_detail);
    }

    @Override
    protected void convert(BaseViewHolder helper, FriendInfo item) {
        ImageLoader2.getInstance().loadAvatar(item.avatar, (ImageView) helper.getView(R.id.iv_head));
        helper.setText(R.id.tv_name, item.nickname);
        // pacText is shown exactly as given, with no formatting of the amount here.
        helper.setText(R.id.tv_coin_num, item.pacText);
        helper.setText(R.id.tv_remark, item.description);
    }
}
