/*
 * Shows the points balance taken from the wallet info and opens two web pages: the withdrawal page
 * and the points history. The balance is loaded once, when the page starts, and is not refreshed
 * on return from either page.
 */
package com.talrolio.xcliao.ui.activity;

import android.view.View;
import android.widget.TextView;

import com.talrolio.xcliao.ActivityLauncher;
import com.talrolio.xcliao.R;
import com.pingan.baselibs.base.BaseActivity;
import com.dalretec.modellib.api.ChargeApi;
import com.dalretec.modellib.data.model.WalletInfo;
import com.dalretec.modellib.net.ApiUrls;
import com.dalretec.modellib.net.callback.ApiSubscriber;

/**
 * My income (我的收益): the points balance from /pay/myaccount.php, the withdrawal page and the
 * income bill.
 */
public class MyInComeActivity extends BaseActivity {

    private TextView tvPoints;

    @Override
    public View getContentView() {
        return null;
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_my_income;
    }

    @Override
    public void initView() {
        setBack();
        setTitle(R.string.my_earnings);
        tvPoints = findViewById(R.id.tv_income_points);
        findViewById(R.id.btn_withdraw).setOnClickListener(this);
        findViewById(R.id.btn_income_bill).setOnClickListener(this);
    }

    @Override
    public void init() {
        // false is passed to getWalletInfo; on error the text keeps its layout value and no
        // message is shown.
        ChargeApi.getWalletInfo(false).subscribe(new ApiSubscriber<WalletInfo>() {
            @Override
            public void onNext(WalletInfo walletInfo) {
                // The points value is formatted through the my_earnings_num string resource.
                tvPoints.setText(getString(R.string.my_earnings_num, walletInfo.getPoints()));
            }

            @Override
            public void onError(String error) {
            }
        });
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.btn_withdraw) {
            // The withdrawal page reuses the my-earnings title and passes true as the last
            // argument, where the bill page passes false.
            ActivityLauncher.openBrowser(this, ApiUrls.payIncome, getString(R.string.my_earnings), true);
        } else if (view.getId() == R.id.btn_income_bill) {
            ActivityLauncher.openBrowser(this, ApiUrls.payHistoryPoints, "收益明细", false);
        }
    }
}
