/*
 * Binds GoodsInfo items into rows of the fast-charge list and tracks one selected row. The
 * selected index starts at 0, so the first item begins checked. Each bind reads selectedPosition,
 * which is why setSelectedPosition redraws every row to move the check mark and background.
 */
package com.dalretec.apppublicmodule;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalretec.modellib.data.model.GoodsInfo;

public class FastChargeProductAdapter extends BaseQuickAdapter<GoodsInfo, BaseViewHolder> {

    /**
     * Adapter position of the checked row; no bounds check is done here.
     */
    private int selectedPosition = 0;

    public FastChargeProductAdapter() {
        super(R.layout.list_item_fast_charge_product);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // Full refresh, so both the previously selected row and the new one rebind.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsInfo item) {
        // The coin text joins amount and unit with a space, so coin "60" and unit "coins" show "60
        // coins". An empty or null coupon is shown as empty text.
        helper.setText(R.id.tv_coin, String.format("%s %s", item.coin, item.coinUnit))
                .setText(R.id.tv_desc, item.description)
                .setText(R.id.tv_money, item.money)
                .setText(R.id.tv_coupon, TextUtils.isEmpty(item.coupon) ? "" : item.coupon);

        ((TextView)helper.getView(R.id.tv_coin)).setCompoundDrawablesWithIntrinsicBounds(0,
                0,
                helper.getAdapterPosition() == 0 ? R.mipmap.ic_hot : 0, 0);

        ((TextView)helper.getView(R.id.tv_money)).setCompoundDrawablesWithIntrinsicBounds(0,
                0,
                selectedPosition == helper.getAdapterPosition() ? R.mipmap.ic_check : R.mipmap.ic_uncheck, 0);

        // The checked row gets the check background, matching the check icon placed on tv_money.
        // Position 0 also always gets the hot icon on tv_coin, whichever row is selected.
        helper.itemView.setBackgroundResource(selectedPosition == helper.getAdapterPosition() ? R.drawable.bg_fast_charge_product_item_check : R.drawable.bg_fast_charge_product_item_uncheck);

        // The description block collapses when the text is null or empty.
        helper.getView(R.id.layout_desc).setVisibility(TextUtils.isEmpty(item.description) ? View.GONE : View.VISIBLE);
    }
}
