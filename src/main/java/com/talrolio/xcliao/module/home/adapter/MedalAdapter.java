/*
 * A single-layout BaseQuickAdapter created with no data; on each bind it loads the badge's image
 * through ImageLoader2 into iv_medal and writes its name into tv_medal_name.
 */
package com.talrolio.xcliao.module.home.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrolio.xcliao.R;
import com.pingan.baselibs.utils.ImageLoader2;
import com.dalretec.modellib.data.model.MedalBadge;

/**
 * One badge of a profile's medal wall: its image and name.
 */
public class MedalAdapter extends BaseQuickAdapter<MedalBadge, BaseViewHolder> {

    public MedalAdapter() {
        super(R.layout.item_medal);
    }

    @Override
    protected void convert(BaseViewHolder helper, MedalBadge item) {
        ImageView iv_medal = helper.getView(R.id.iv_medal);
        // Reads the badge's public fields directly.
        ImageLoader2.getInstance().load(item.image, iv_medal);
        helper.setText(R.id.tv_medal_name, item.name);
    }
}
