package com.dalretec.apppublicmodule.dialog.gift;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalretec.apppublicmodule.R;
import com.dalretec.apppublicmodule.anim.gift.GiftLevelUtils;
import com.dalretec.modellib.data.model.gift.GiftNumInfo;

/**
 * The gift counts to choose from: the count's level badge, its title and what it means.
 */
public class GiftNumAdapter extends BaseQuickAdapter<GiftNumInfo, BaseViewHolder> {

    public GiftNumAdapter() {
        super(R.layout.list_item_gift_num);
    }

    @Override
    protected void convert(BaseViewHolder helper, GiftNumInfo item) {
        // The badge follows the count itself: 520 shows the level-4 badge, and a count under 1
        // shows level 1.
        helper.setText(R.id.tv_num_title, item.numTitle)
                .setText(R.id.tv_num_desc, item.numDesc)
                .setImageResource(R.id.iv_level, GiftLevelUtils.getLevelImageRes(item.num));
    }
}
