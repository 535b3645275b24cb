/*
 * Binds one page's gifts to items showing the picture, name and formatted price, and marks the
 * item at selectedPosition as selected.
 */
package com.dalretec.apppublicmodule.dialog.gift;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalretec.apppublicmodule.R;
import com.dalretec.modellib.data.model.gift.Gift;
import com.pingan.baselibs.utils.ImageLoader2;

/**
 * The gifts of one page of the gift shop: picture, name and price, the selected one framed.
 */
public class GiftPagerAdapter extends BaseQuickAdapter<Gift, BaseViewHolder> {

    /** -1 while nothing on this page is selected. */
    private int selectedPosition = -1;

    public GiftPagerAdapter() {
        super(R.layout.list_item_gift_pager);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        // Rebinds every item so the old selection is cleared and the new one marked; -1 clears
        // them all.
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, Gift item) {
        helper.setText(R.id.tv_name, item.name)
                .setText(R.id.tv_price, mContext.getString(R.string.format_gift_price, item.price));
        ImageLoader2.getInstance().loadImage(item.image, (ImageView) helper.getView(R.id.iv_gift), ImageView.ScaleType.CENTER_INSIDE);
        // Set on every bind, true or false, so a recycled item never keeps the selection of its
        // last gift.
        helper.itemView.setSelected(helper.getAdapterPosition() == selectedPosition);
    }
}
