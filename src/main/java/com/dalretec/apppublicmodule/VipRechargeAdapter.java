/*
 * Binds VipRecharge.VipList packages into rows and highlights one selected row, starting at index
 * 0. The selected row gets a rectangle filled with bgColor, a strokeColor border and textColor
 * text, all set through setColors. Other rows use a fixed drawable and each item's own titleColor.
 * setColors has to be called before the first bind, because the colour strings are parsed on every
 * row.
 */
package com.dalretec.apppublicmodule;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pingan.baselibs.utils.ImageLoader2;
import com.dalretec.modellib.data.model.VipRecharge;

public class VipRechargeAdapter extends BaseQuickAdapter<VipRecharge.VipList, BaseViewHolder> {

    /**
     * Adapter position of the highlighted row, read on each bind.
     */
    private int selectedPosition = 0;

    private String bgColor;
    private String strokeColor;
    private String textColor;

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    /**
     * Each string must be a form Color.parseColor accepts, such as "#RRGGBB"; a null or unknown
     * value throws from parseColor during binding.
     */
    public void setColors(String bgColor, String strokeColor, String textColor) {
        this.bgColor = bgColor;
        this.strokeColor = strokeColor;
        this.textColor = textColor;
    }

    public VipRechargeAdapter() {
        super(R.layout.list_item_vip_recharge);
    }

    @SuppressLint("WrongConstant")
    @Override
    protected void convert(BaseViewHolder helper, VipRecharge.VipList item) {
        helper.setText(R.id.tv_price, item.price);

        ImageView img = (ImageView) helper.getView(R.id.img);
        TextView tvDescription = (TextView) helper.getView(R.id.tv_description);
        TextView tvTitle = (TextView) helper.getView(R.id.tv_title);
        TextView tvPrice = (TextView) helper.getView(R.id.tv_price);
        ImageView imgCheked = (ImageView) helper.getView(R.id.img_cheked);
        tvTitle.setText(item.title);
        // Built for every row but applied only to the selected one; the stroke width of 1 and the
        // radius of 5 are in pixels.
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);
        shape.setStroke(1, Color.parseColor(strokeColor));
        shape.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        shape.setCornerRadius(5);
        shape.setColor(Color.parseColor(bgColor));
        String mIntroText = item.description;

        // FROM_HTML_MODE_LEGACY on API 24 and later matches the one-argument fromHtml used on
        // older versions, so the description renders the same way everywhere.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tvDescription.setText(Html.fromHtml(mIntroText, Html.FROM_HTML_MODE_LEGACY));
        } else {
            tvDescription.setText(Html.fromHtml(mIntroText));
        }

        ImageLoader2.getInstance().load(item.icon, img);
        // Moving the selection rebinds every row, so both branches set the background, the text
        // colours and the check visibility that a reused row may still carry.
        if (selectedPosition == helper.getAdapterPosition()) {
            helper.itemView.setBackground(shape);
            tvPrice.setTextColor(Color.parseColor(textColor));
            tvTitle.setTextColor(Color.parseColor(textColor));
            imgCheked.setVisibility(View.VISIBLE);
        } else {
            helper.itemView.setBackgroundResource(R.drawable.bg_vip_charge_product_item_uncheck);
            tvTitle.setTextColor(Color.parseColor(item.titleColor));
            imgCheked.setVisibility(View.GONE);
            tvPrice.setTextColor(Color.parseColor(item.titleColor));
        }
    }
}
