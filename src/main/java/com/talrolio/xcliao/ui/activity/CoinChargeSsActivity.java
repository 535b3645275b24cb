/*
 * Confirms a finished coin charge: it shows the tip passed in the launching intent, or the default
 * charge-success text when that extra is absent or empty, and closes on the done button.
 */
package com.talrolio.xcliao.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.talrolio.xcliao.R;
import com.pingan.baselibs.base.BaseActivity;

/**
 * Shown after a coin charge went through: the tip the caller passes (extra success_tip).
 */
public class CoinChargeSsActivity extends BaseActivity {

    @Override
    public View getContentView() {
        return null;
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_coin_charge_ss;
    }

    @Override
    public void initView() {
        setBack();
        setTitle("充值成功");
        findViewById(R.id.btn_charge_done).setOnClickListener(this);
    }

    @Override
    public void init() {
        String tip = getIntent().getStringExtra("success_tip");
        ((TextView) findViewById(R.id.tv_charge_tip)).setText(TextUtils.isEmpty(tip) ? getString(R.string.charge_success) : tip);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Only the done button closes the page; the base class still sees every click first
        // through super.
        if (view.getId() == R.id.btn_charge_done) {
            finish();
        }
    }
}
