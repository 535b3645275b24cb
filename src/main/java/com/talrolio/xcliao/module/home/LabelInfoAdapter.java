/*
 * Shows each KeyValuePair as one row of item_label_info_view, with the name in tv_name and the
 * value in tv_value.
 */
package com.talrolio.xcliao.module.home;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrolio.xcliao.R;
import com.dalretec.modellib.data.model.KeyValuePair;

public class LabelInfoAdapter extends BaseQuickAdapter<KeyValuePair, BaseViewHolder> {

  public LabelInfoAdapter() {
    super(R.layout.item_label_info_view);
  }

  @Override
  protected void convert(BaseViewHolder helper, KeyValuePair item) {
    // setText returns the holder, so both fields are set in one chain.
    helper.setText(R.id.tv_name, item.getName())
        .setText(R.id.tv_value, item.getValue());
  }
}
