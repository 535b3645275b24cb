/*
 * Dialog form of the recharge product picker: a centred dialog at 80% of screen width that lists
 * the products given through setProducts(), with a footer link to the full recharge page and a pay
 * button. Tapping a row stores its position in FastChargeProductAdapter. Pay either opens the
 * payment-method screen or routes to the product's target, and then dismisses the dialog.
 */
package com.dalretec.apppublicmodule;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.pingan.baselibs.base.BaseDialogFragment;
import com.pingan.baselibs.utils.ScreenUtil;
import com.dalretec.apppublicmodule.router.AppRouter;
import com.dalretec.apppublicmodule.router.AppRouterHolder;
import com.dalretec.apppublicmodule.module.mine.ChargeCoinActivity;
import com.dalretec.apppublicmodule.module.mine.SelectChargeWayActivity;
import com.dalretec.modellib.data.model.GoodsInfo;
import com.dalretec.modellib.data.model.Product;

import java.util.List;

//快速充值界面
public class FastChargeDialog extends BaseDialogFragment {
    @BindView(R2.id.rv_product)
    RecyclerView recyclerView;

    private List<GoodsInfo> products;
    private FastChargeProductAdapter adapter;

    /**
     * Replaces the list only after init() has created the adapter, so earlier calls are dropped.
     * The products field is not updated, so the first display must come from setProducts().
     */
    public void refreshProducts(List<GoodsInfo> products){
        if(adapter != null)
            adapter.setNewData(products);
    }

    /**
     * Stores the list that init() loads into the adapter, so it must be called before the dialog's
     * views are set up. Returns this for chaining.
     */
    public FastChargeDialog setProducts(List<GoodsInfo> products){
        this.products = products;
        return this;
    }

    @Override
    protected void init() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Orientation 1 is vertical. The uncoloured, zero-width drawable leaves a gap of space_10
        // height between rows.
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), 1);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setSize(0, getResources().getDimensionPixelSize(R.dimen.space_10));
        itemDecoration.setDrawable(drawable);
        recyclerView.addItemDecoration(itemDecoration);
        adapter = new FastChargeProductAdapter();

        recyclerView.setAdapter(adapter);

        View footer = LayoutInflater.from(getContext()).inflate(R.layout.footer_view_for_dialog_fast_charge, null);
        TextView tv_more_product = footer.findViewById(R.id.tv_more_product);
        tv_more_product.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), ChargeCoinActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                dismissDialog();
            }
        });
        Button btn_pay = footer.findViewById(R.id.btn_pay);
        btn_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No selection (-1) means the tap is ignored and the dialog stays open.
                if (adapter.getSelectedPosition() == -1) {
                    return;
                }
                GoodsInfo info = adapter.getItem(adapter.getSelectedPosition());
                if (info != null) {
                    if(TextUtils.isEmpty(info.target)){
                        startActivity(new Intent(getContext(), SelectChargeWayActivity.class)
                                .putExtra("product", Product.fromProductInfo(info)));
                    }else{
                        AppRouter router = AppRouterHolder.getRouter();
                        // The dialog's context is cast to Activity for routing, so the dialog must
                        // be hosted by an activity context.
                        if(router != null)
                            router.route((Activity)getContext(), info.target);
                    }
                }
                // Dismisses after any pay tap that has a selection, even if nothing was opened.
                dismissDialog();
            }
        });
        adapter.addFooterView(footer);
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                FastChargeDialog.this.adapter.setSelectedPosition(position);
            }
        });
        adapter.setNewData(products);
    }


    @Override
    protected int getWidth() {
        return (int) (ScreenUtil.screenWidth * .8);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_fast_charge;
    }

    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }
}
