/*
 * Shows each MineActionItem as a row of the item_mine_action layout, putting its label into
 * label_tv and its icon resource id into icon_iv; the tag is not read here.
 */
package com.talrolio.xcliao.module.mine.action;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrolio.xcliao.R;

public class MineActionAdapter extends BaseQuickAdapter<MineActionItem, BaseViewHolder> {

    public MineActionAdapter() {
        super(R.layout.item_mine_action);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MineActionItem item) {
        baseViewHolder.setText(R.id.label_tv, item.getLabel());
        baseViewHolder.setImageResource(R.id.icon_iv, item.getIcon());
    }
}
