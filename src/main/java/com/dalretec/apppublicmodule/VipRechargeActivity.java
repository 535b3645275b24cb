/*
 * Shows VIP recharge packages in a centred window 80% of the screen width, read from a serialized
 * VipRecharge in the "vipRecharge" intent extra. The packages fill a VipRechargeAdapter whose
 * colours come from the same object. Tapping a row moves the selection, and the footer's pay
 * button passes the selected package's productId to the AppRouter before closing. The footer's
 * other link opens ChargeCoinActivity instead. The activity adds itself to ActivityStack's
 * temporary list in onStart and removes itself in onDestroy.
 */
package com.dalretec.apppublicmodule;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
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
import com.pingan.baselibs.utils.DensityUtil;
import com.pingan.baselibs.utils.ImageLoader2;
import com.dalretec.apppublicmodule.router.AppRouter;
import com.dalretec.apppublicmodule.router.AppRouterHolder;
import com.dalretec.apppublicmodule.module.mine.ChargeCoinActivity;
import com.dalretec.modellib.data.model.VipRecharge;

/**
 * VIP充值
 */

public class VipRechargeActivity extends BaseActivity {

    private VipRechargeAdapter adapter;

    private VipRecharge vipRecharge;

    @Override
    public int getContentViewId() {
        // Set before the layout id is returned, so the base class sees the status-bar text choice
        // when it sets up the screen.
        isStatusBarTextBlack = false;
        return R.layout.activity_vip_charge;
    }

    @Override
    protected boolean showTitleBar() {
        return false;
    }

    @Override
    public void initView() {

    }

    @Override
    public void init() {
        // Clearing the window background leaves only the layout's own background visible.
        getWindow().setBackgroundDrawable(null);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // For example, a 1080-pixel-wide screen gives a width of 864 pixels.
        params.width = (int) (DensityUtil.screenWidth * 0.8);
        params.gravity = Gravity.CENTER;

        RecyclerView recyclerView = findViewById(R.id.rv_product);
        ImageView img = findViewById(R.id.bg_img);

        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The divider drawable has no colour and only a height of space_10, so it works as an
        // empty vertical gap between rows.
        DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setSize(0, getResources().getDimensionPixelSize(R.dimen.space_10));
        divider.setDrawable(drawable);
        recyclerView.addItemDecoration(divider);

        adapter = new VipRechargeAdapter();
        recyclerView.setAdapter(adapter);

        // The footer holds both the more-products link and the pay button and sits below the
        // package rows.
        View footerView = LayoutInflater.from(this).inflate(R.layout.footer_view_for_dialog_vip_charge, null);
        TextView tvMoreProduct = footerView.findViewById(R.id.tv_more_product);
        tvMoreProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // CLEAR_TOP clears the activities above an existing ChargeCoinActivity and brings
                // it forward instead of stacking another copy.
                startActivity(new Intent(VipRechargeActivity.this, ChargeCoinActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                finish();
            }
        });

        Button btnPay = footerView.findViewById(R.id.btn_pay);
        btnPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppRouter appRouter = AppRouterHolder.getRouter();
                // Needs at least one package; the index is the adapter's selection, which starts
                // at 0. The window closes whether or not payment was started.
                if (appRouter != null && vipRecharge.products.size() > 0) {
                    appRouter.startPayment(VipRechargeActivity.this, vipRecharge.products.get(adapter.getSelectedPosition()).productId);
                }
                finish();
            }
        });
        adapter.addFooterView(footerView);

        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Uses the outer field explicitly, because the listener's adapter parameter
                // shadows it.
                VipRechargeActivity.this.adapter.setSelectedPosition(position);
            }
        });

        // The extra must be present, because every following step dereferences vipRecharge.
        vipRecharge = (VipRecharge) getIntent().getSerializableExtra("vipRecharge");

        // Colours must be set before the data arrives, since the adapter parses them on every
        // bind.
        adapter.setColors(vipRecharge.bgColor, vipRecharge.strokeColor, vipRecharge.textColor);

        ImageLoader2.getInstance().load(vipRecharge.bgImage, img);

        // With no packages the list keeps its empty data and only the footer shows.
        if (vipRecharge.products.size() > 0) {
            adapter.setNewData(vipRecharge.products);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityStack.getInstance().removeTempActivity(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Pushed here and removed in onDestroy.
        ActivityStack.getInstance().pushTempActivity(this);
    }
}
