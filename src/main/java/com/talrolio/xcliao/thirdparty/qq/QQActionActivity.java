package com.talrolio.xcliao.thirdparty.qq;

import android.app.Activity;
import android.os.Bundle;

import com.talrolio.xcliao.R;
import com.pingan.baselibs.utils.ToastUtil2;

/**
 * QQ login and share. The QQ SDK is not part of this build, so QQ is reported as not available
 * and the screen returns without a result.
 */
public class QQActionActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ToastUtil2.showToast(R.string.qq_not_installed);
        finish();
    }
}
