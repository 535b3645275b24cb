/*
 * Shows a centred, 80%-wide list of recharge products parsed from the JSON in the intent's "data"
 * extra, with a footer that holds a link to the full recharge page and a pay button. Tapping a row
 * stores it as the selection in FastChargeProductAdapter. Pay then either opens the payment-method
 * screen with that product or routes to the product's target string, and closes this screen. A new
 * intent reloads the list into the same adapter, and the activity registers itself with
 * ActivityStack as a temporary activity while it is started.
 */
package com.dalretec.apppublicmodule;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.pingan.baselibs.base.ActivityStack;
import com.pingan.baselibs.base.BaseActivity;
import com.pingan.baselibs.utils.JsonUtils;
import com.pingan.baselibs.utils.ScreenUtil;
import com.dalretec.apppublicmodule.router.AppRouter;
import com.dalretec.apppublicmodule.router.AppRouterHolder;
import com.dalretec.apppublicmodule.module.mine.ChargeCoinActivity;
import com.dalretec.apppublicmodule.module.mine.SelectChargeWayActivity;
import com.dalretec.modellib.data.model.GoodsInfo;
import com.dalretec.modellib.data.model.Product;

import java.util.List;

/**
 * 充值中心
 */
public class FastChargeActivity extends BaseActivity {
    private FastChargeProductAdapter adapter;
    private List<GoodsInfo> products;

    /**
     * Parses the "data" extra into products and returns true on failure, that is, when parsing
     * yields null. Callers stop their setup when it returns true.
     */
    private boolean loadProducts(){
        String productsStr = getIntent().getStringExtra("data");
        products = JsonUtils.parseList(productsStr, GoodsInfo.class);
        return products == null;
    }

    @Override
    public int getContentViewId() {
        // Sets the inherited status-bar flag as a side effect of supplying the layout id.
        isStatusBarTextBlack = false;
        return R.layout.activity_fast_charge;
    }

    @Override
    public void initView() {

    }

    @Override
    protected boolean showTitleBar() {
        return false;
    }

    @Override
    public void init() {
        getWindow().setBackgroundDrawable(null);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // The window is set to 80% of the screen width, centred; on a 1080 px screen that is 864
        // px.
        lp.width = (int) (ScreenUtil.screenWidth * .8);
        lp.gravity = Gravity.CENTER;

        // If the extra fails to parse, setup stops here, so the close button, list and footer stay
        // unwired.
        if(loadProducts())
            return;

        RecyclerView recyclerView = findViewById(R.id.rv_product);
        ImageView iv_close = findViewById(R.id.iv_close);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Orientation 1 is vertical. The uncoloured drawable, with zero width and a height of
        // space_10, leaves an empty gap of that height between rows.
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, 1);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setSize(0, getResources().getDimensionPixelSize(R.dimen.space_10));
        itemDecoration.setDrawable(drawable);
        recyclerView.addItemDecoration(itemDecoration);
        adapter = new FastChargeProductAdapter();

        recyclerView.setAdapter(adapter);

        View footer = LayoutInflater.from(this).inflate(R.layout.footer_view_for_dialog_fast_charge, null);
        TextView tv_more_product = footer.findViewById(R.id.tv_more_product);
        tv_more_product.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // CLEAR_TOP reuses an existing recharge page in the task by closing the activities
                // above it. This screen then finishes.
                startActivity(new Intent(FastChargeActivity.this, ChargeCoinActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                finish();
            }
        });
        Button btn_pay = footer.findViewById(R.id.btn_pay);
        btn_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // -1 means no row has been picked, so the tap is ignored and the screen stays
                // open.
                if (adapter.getSelectedPosition() == -1) {
                    return;
                }
                GoodsInfo info = adapter.getItem(adapter.getSelectedPosition());
                if (info != null) {
                    // A product without a target goes to the payment-method screen with a Product
                    // built from the GoodsInfo. A product with a target is routed by that target,
                    // and nothing opens if no router is set.
                    if(TextUtils.isEmpty(info.target)){
                        startActivity(new Intent(FastChargeActivity.this, SelectChargeWayActivity.class)
                                .putExtra("product", Product.fromProductInfo(info)));
                    }else{
                        AppRouter router = AppRouterHolder.getRouter();
                        if(router != null)
                            router.route(FastChargeActivity.this, info.target);
                    }
                }
                // Finishes after any pay tap that has a selection, even when the item lookup
                // returned null or no router was available.
                finish();
            }
        });
        adapter.addFooterView(footer);
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                FastChargeActivity.this.adapter.setSelectedPosition(position);
            }
        });
        adapter.setNewData(products);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityStack.getInstance().removeTempActivity(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes loadProducts read the new intent's extra instead of the one that first
        // started the activity.
        setIntent(intent);
        if(loadProducts())
            return;
        // adapter is null when init() stopped early on a parse failure, so only a fully set-up
        // screen is refreshed.
        if(adapter != null){
            adapter.setNewData(products);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Paired with removeTempActivity in onDestroy. The push repeats on every onStart, while
        // the removal happens only once, on destroy.
        ActivityStack.getInstance().pushTempActivity(this);
    }
}
