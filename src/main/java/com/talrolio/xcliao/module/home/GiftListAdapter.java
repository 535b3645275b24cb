/*
 * Lists gifts: each row loads the gift image and shows the text "name X count", with everything
 * after the name coloured red.
 */
package com.talrolio.xcliao.module.home;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrolio.xcliao.R;
import com.pingan.baselibs.utils.ImageUtil;
import com.dalretec.modellib.data.model.GiftInfo;

public class GiftListAdapter extends BaseQuickAdapter<GiftInfo, BaseViewHolder> {

  public GiftListAdapter() {
    super(R.layout.list_item_mygift);
  }

  @Override
  protected void convert(BaseViewHolder helper, GiftInfo item) {
    ImageView iv_gift = ((ImageView) helper.getView(R.id.iv_gift));
    ImageUtil.load(item.image, iv_gift);
    String s = String.format("%s X %s", item.name, item.num);
    Spannable spannable = new SpannableString(s);
    // The red span starts where the name ends, so for name "Rose" and num 3 the text "Rose X 3"
    // colours " X 3" (indices 4 to 8). The name must not be null, since its length sets the span
    // start.
    spannable.setSpan(new ForegroundColorSpan(Color.RED), item.name.length(), s.length(),
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    helper.setText(R.id.tv_name_sum, spannable);
  }
}
