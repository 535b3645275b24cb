/*
 * Shows the video verification state from the cached profile straight away, then again once a
 * fresh profile arrives from the server. The start button appears only for state 0 or any unknown
 * state. Tapping it hands off to the verification flow and closes this page.
 */
package com.talrolio.xcliao.ui.activity;

import android.view.View;
import android.widget.TextView;

import com.talrolio.xcliao.ActivityLauncher;
import com.talrolio.xcliao.R;
import com.pingan.baselibs.base.BaseActivity;
import com.dalretec.modellib.api.ModelRepository;
import com.dalretec.modellib.data.model.UserProfile;
import com.dalretec.modellib.net.callback.ApiSingleObserver;

/**
 * The state of the user's video real-person verification: 1 verified, 2 under review, 0 not yet
 * (then the button starts the verification).
 */
public class NameAuthActivity extends BaseActivity {

    private TextView tvStatus;
    private TextView btnAuth;

    @Override
    public View getContentView() {
        return null;
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_name_auth;
    }

    @Override
    public void initView() {
        setBack();
        setTitle("视频真人认证");
        tvStatus = findViewById(R.id.tv_auth_status);
        btnAuth = findViewById(R.id.btn_auth);
        btnAuth.setOnClickListener(this);
    }

    @Override
    public void init() {
        UserProfile profile = ModelRepository.getCachedProfile();
        if (profile == null) {
            // With no cached profile there is no user id to refresh with, so the page shows the
            // not-verified state and fetches nothing.
            showStatus(0);
            return;
        }
        showStatus(profile.getVideoVerified());
        // The cached state is drawn first so the page is not blank while the refresh runs; a
        // failed refresh leaves that state in place.
        ModelRepository.refreshProfile(profile.getUserId()).subscribe(new ApiSingleObserver<UserProfile>() {
            @Override
            public void onSuccess(UserProfile fresh) {
                showStatus(fresh.getVideoVerified());
            }

            @Override
            public void onError(String message) {
            }
        });
    }

    private void showStatus(int status) {
        if (status == 1) {
            tvStatus.setText(R.string.verify_ok);
        } else if (status == 2) {
            tvStatus.setText(R.string.verify_now);
        } else {
            tvStatus.setText(R.string.verify_none);
        }
        // Hidden for 1 and 2, since there is nothing left to start; status 3, for example, falls
        // to the else branch, reads as not verified and keeps the button.
        btnAuth.setVisibility(status == 1 || status == 2 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.btn_auth) {
            ActivityLauncher.startVideoNameAuth(this);
            // Because this page finishes, the state is read again the next time it opens, not on
            // return from verification.
            finish();
        }
    }
}
