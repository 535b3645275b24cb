/*
 * A settings menu in which three rows open other screens through ActivityLauncher and a button
 * logs out. The activity itself is the single click listener and dispatches by view id. Logging
 * out ends the IM session, removes the push alias, clears the cached data, closes every open
 * activity and then starts the login screen.
 */
package com.talrolio.xcliao.module.mine;

import android.view.View;

import cn.valtaren.tim_lib.ImSdkHelper;
import cn.valtaren.umeng_lib.PushAliasHelper;

import com.talrolio.xcliao.ActivityLauncher;
import com.talrolio.xcliao.R;
import com.pingan.baselibs.base.ActivityStack;
import com.pingan.baselibs.base.BaseActivity;
import com.dalretec.modellib.api.ModelRepository;
import com.dalretec.modellib.data.model.UserProfile;

/**
 * More settings: new-message notifications, feedback, about, and logging out.
 */
public class SettingsActivity extends BaseActivity {

    @Override
    public View getContentView() {
        return null;
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_settings;
    }

    @Override
    public void initView() {
        setBack();
        setTitle("更多设置");
        findViewById(R.id.ll_notify_setting).setOnClickListener(this);
        findViewById(R.id.ll_feedback).setOnClickListener(this);
        findViewById(R.id.ll_about).setOnClickListener(this);
        findViewById(R.id.btn_logout).setOnClickListener(this);
    }

    @Override
    public void init() {
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // All four views share this listener, so each click is told apart by its id alone.
        int id = view.getId();
        if (id == R.id.ll_notify_setting) {
            ActivityLauncher.startNotifySetting(this);
        } else if (id == R.id.ll_feedback) {
            ActivityLauncher.startFeedback(this);
        } else if (id == R.id.ll_about) {
            ActivityLauncher.startAbout(this);
        } else if (id == R.id.btn_logout) {
            logout();
        }
    }

    /**
     * Leaves IM and push, drops the cached account and profile, and goes back to the login screen.
     */
    private void logout() {
        // Taken before clearCache runs below, so the user id for removing the push alias is still
        // read from the cache.
        UserProfile profile = ModelRepository.getCachedProfile();
        ImSdkHelper.logout();
        // Without a cached profile the alias step is skipped, and the rest of the logout still
        // runs.
        if (profile != null) {
            PushAliasHelper.deleteAlias2(this, profile.getUserId());
        }
        ModelRepository.clearCache();
        // This activity is closed along with the others, which is why the login screen is started
        // from the application context.
        ActivityStack.getInstance().finishAllActivities();
        ActivityLauncher.startTpLogin(getApplicationContext());
    }
}
