/*
 * Lets the user pick a way to pay for one product passed in the intent, then starts that payment.
 * initView builds the list and a pay button. init then reads the product, fills in title and
 * price, builds the pay-way list from the product's comma-separated modes and adds the button as
 * the list footer, so initView must run first. Tapping a row moves the adapter's selected index.
 * The button sends WxPay to WXPayEntryActivity and creates an order through ChargeApi for the
 * other ways, passing an AliPay signature to AliPayHelper.
 */
package com.dalretec.apppublicmodule.module.mine;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.pingan.baselibs.base.BaseActivity;
import com.pingan.baselibs.utils.ToastUtil2;
import com.dalretec.apppublicmodule.R;
import com.dalretec.apppublicmodule.R2;
import com.dalretec.apppublicmodule.pay.AliPayHelper;
import com.dalretec.apppublicmodule.thirdparty.wx.WXPayEntryActivity;
import com.dalretec.apppublicmodule.widget.LoadingDialog2;
import com.dalretec.modellib.api.ChargeApi;
import com.dalretec.modellib.data.model.PayInfo;
import com.dalretec.modellib.data.model.Product;
import com.dalretec.modellib.enumdata.PayWayEnum;
import com.dalretec.modellib.net.callback.ApiSingleObserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SelectChargeWayActivity extends BaseActivity {

    /**
     * Intent key under which callers put a serializable Product; the pay button reuses the same
     * key string for WXPayEntryActivity.
     */
    public static final String EXTRA_PRODUCT = "product";


    @Override
    public int getContentViewId() {
        return R.layout.activity_select_charge_way;
    }

    @BindView(R2.id.tv_coin)
    TextView tvCoin;
    @BindView(R2.id.tv_money)
    TextView tvMoney;
    @BindView(R2.id.rcyclv_way)
    RecyclerView rcyclvWay;
    private ChargeWayAdapter wayAdapter;
    private Button payButton;

    /**
     * Null when the intent lacks the extra; then no list, no button and no payment are set up.
     */
    private Product product;

    private LoadingDialog2 loadingDialog;

    @Override
    public void init() {
        Intent intent = getIntent();
        if (intent != null) {
            product = (Product) intent.getSerializableExtra(EXTRA_PRODUCT);
            if (product != null) {
                tvCoin.setText(product.title);
                tvMoney.setText(getString(R.string.format_price_text, product.priceText));

                // payButton comes from initView, so this line needs initView to have run already.
                payButton.setText(getString(R.string.format_confirm_pay, product.priceText));

                List<PayWayEnum> mPayWays = new ArrayList<>();
                // Each comma-separated mode goes through PayWayEnum.fromValue in order, and
                // unknown tokens are dropped. If every token is unknown, the list is empty; an
                // empty payModes falls back to WxPay and then AliPay.
                if (!TextUtils.isEmpty(product.payModes)) {
                    List<String> list = Arrays.asList(product.payModes.split(","));
                    for (int i=0;i<list.size();i++) {
                        PayWayEnum wayEnum = PayWayEnum.fromValue(list.get(i));
                        if (wayEnum != null) {
                            mPayWays.add(wayEnum);
                        }
                    }
                } else {
                    mPayWays.add(PayWayEnum.WxPay);
                    mPayWays.add(PayWayEnum.AliPay);
                }
                wayAdapter = new ChargeWayAdapter(mPayWays);
                rcyclvWay.setAdapter(wayAdapter);

                // Selection is a single index, and notifyDataSetChanged rebinds every row so only
                // the newly chosen row stays checked.
                rcyclvWay.addOnItemTouchListener(new OnItemClickListener() {
                    @Override
                    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                        wayAdapter.setSelectedPosition(position);
                        wayAdapter.notifyDataSetChanged();
                    }
                });
                wayAdapter.addFooterView(payButton);
            }
        }
    }

    @Override
    public void initView() {
        setBack();
        setTitle(R.string.charge_coin);
        loadingDialog = new LoadingDialog2(this);
        rcyclvWay.setLayoutManager(new LinearLayoutManager(this));
        rcyclvWay.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        payButton = new Button(this);
        payButton.setBackgroundResource(R.mipmap.bg_pay);
        payButton.setTextColor(Color.WHITE);
        payButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        payButton.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams buttonLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                getResources().getDimensionPixelSize(R.dimen.pay_btn_height));
        buttonLp.setMargins(getResources().getDimensionPixelSize(R.dimen.pay_btn_left_margin), getResources().getDimensionPixelSize(R.dimen.pay_btn_top_margin), getResources().getDimensionPixelSize(R.dimen.pay_btn_left_margin), 0);
        payButton.setLayoutParams(buttonLp);
        payButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The selection starts at 0, so the first way is chosen until the user taps a row.
                final PayWayEnum way = (PayWayEnum) wayAdapter.getItem(wayAdapter.getSelectedPosition());
                if (product != null && way != null) {
                    if (way == PayWayEnum.WxPay) {
                        startActivity(new Intent(SelectChargeWayActivity.this, WXPayEntryActivity.class)
                                .putExtra("product", product));
                    } else {
                        if (!isFinishing()) {
                            loadingDialog.show();
                        }
                        // HwPay keeps its own value; every other way that is not WxPay is
                        // submitted with AliPay's value.
                        ChargeApi.createOrder(product.productId, (way == PayWayEnum.HwPay ? PayWayEnum.HwPay : PayWayEnum.AliPay).getValue(), 1, null, null)
                                .subscribe(new ApiSingleObserver<PayInfo>() {
                                    @Override
                                    public void onSuccess(PayInfo data) {
                                        loadingDialog.dismiss();

                                        // A null result, a way other than AliPay, or an empty
                                        // alipaySign ends here with only the dialog closed.
                                        if (data == null) {
                                            return;
                                        }
                                        if (way == PayWayEnum.AliPay) {
                                            if (!TextUtils.isEmpty(data.alipaySign)) {
                                                new AliPayHelper(SelectChargeWayActivity.this).pay(data.alipaySign);
                                            }
                                        }
                                    }

                                    @Override
                                    public void onError(String msg) {
                                        // On failure, closes the dialog, shows pay_failed and
                                        // finishes this screen.
                                        loadingDialog.dismiss();
                                        ToastUtil2.showToastRes(R.string.pay_failed);
                                        finish();
                                    }
                                });
                    }
                }
            }
        });
    }

    /**
     * Tracks one checked row by index and compares it with each holder's adapter position. Only a
     * footer is added and no header, so the tapped position and the row position agree.
     */
    static class ChargeWayAdapter extends BaseQuickAdapter<PayWayEnum, BaseViewHolder> {

        private int selectedPosition;

        public ChargeWayAdapter(List<PayWayEnum> list) {
            super(R.layout.list_item_pay_way, list);
        }

        public int getSelectedPosition() {
            return selectedPosition;
        }

        public void setSelectedPosition(int selectedPosition) {
            this.selectedPosition = selectedPosition;
        }

        @Override
        protected void convert(BaseViewHolder helper, PayWayEnum item) {
            helper.setText(R.id.tv_title, item.getLabelRes())
                    .setImageResource(R.id.iv_ic, item.getIconRes())
                    .setChecked(R.id.cbx_pay, selectedPosition == helper.getAdapterPosition());
        }
    }

    /**
     * Plain holder of three int values, with constants 0, 1 and 2 named after its three fields.
     */
    static class StateTriple {

        public static final int TYPE_FIRST = 0;
        public static final int TYPE_SECOND = 1;
        public static final int TYPE_THIRD = 2;

        int first;
        int second;
        int third;

        public StateTriple(int first, int second, int third) {
            this.first = first;
            this.second = second;
            this.third = third;
        }
    }
}
