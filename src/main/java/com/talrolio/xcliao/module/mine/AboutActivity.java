/*
 * Reads the version name for its own package from PackageManager and the label from the
 * application info, then writes both into the layout's text views in init.
 */
package com.talrolio.xcliao.module.mine;

import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import com.talrolio.xcliao.R;
import com.pingan.baselibs.base.BaseActivity;

/**
 * About: the app's name and version.
 */
public class AboutActivity extends BaseActivity {

    @Override
    public View getContentView() {
        return null;
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_about;
    }

    @Override
    public void initView() {
        setBack();
        setTitle("关于我们");
    }

    @Override
    public void init() {
        String version;
        try {
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            version = "";
        }
        ((TextView) findViewById(R.id.tv_app_name)).setText(getApplicationInfo().loadLabel(getPackageManager()));
        ((TextView) findViewById(R.id.tv_version)).setText(getString(R.string.about_version, version == null ? "" : version));
    }
}
