/*
 * Binds Product items to rows of list_item_product through BaseQuickAdapter. The adapter inflates
 * the layout named in the constructor and calls convert for each row it shows.
 */
package com.dalretec.apppublicmodule.module.mine.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pingan.baselibs.utils.ImageLoader2;
import com.dalretec.apppublicmodule.R;
import com.dalretec.modellib.data.model.Product;

public class ProductAdapter extends BaseQuickAdapter<Product, BaseViewHolder> {

    public ProductAdapter() {
        super(R.layout.list_item_product);
    }

    @Override
    protected void convert(BaseViewHolder helper, Product item) {
        ImageLoader2.getInstance().load(item.icon, (ImageView) helper.getView(R.id.iv_product),
                ImageView.ScaleType.FIT_CENTER);
        // The setters chain on the same holder. A null or empty usable becomes an empty string, so
        // the coupon view never receives null.
        helper.setText(R.id.btn_pay, item.priceText)
                .setText(R.id.tv_title, item.title)
                .setText(R.id.tv_sub_title, item.subtitle)
                .setText(R.id.tv_coupon, TextUtils.isEmpty(item.usable) ? "" : item.usable);
    }
}
