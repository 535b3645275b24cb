/*
 * Screen where a user completes the base profile by choosing a gender before the main screen
 * opens. init reads openId and unionId from a WXUserInfo or QQUserInfo extra, the stored device
 * token and the cached user, then passes the intent to RedPacketDialog. initView maps the radio
 * choice to the gender code. Pressing start runs submitInfo, which updates the profile, refreshes
 * it, sets the push alias and opens the main screen with the update response's red packet. When
 * there is no cached user, the user goes back to third-party login instead.
 */
package com.talrolio.xcliao.module.login;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import cn.valtaren.umeng_lib.PushAliasHelper;

import com.talrolio.xcliao.ActivityLauncher;
import com.talrolio.xcliao.R;
import com.pingan.baselibs.base.BaseActivity;
import com.pingan.baselibs.utils.PropertiesUtil;
import com.pingan.baselibs.utils.ToastUtil2;
import com.dalretec.apppublicmodule.widget.LoadingDialog2;
import com.dalretec.modellib.api.ModelRepository;
import com.dalretec.modellib.data.model.QQUserInfo;
import com.dalretec.modellib.data.model.TPUserInfo;
import com.dalretec.modellib.data.model.UserAccount;
import com.dalretec.modellib.data.model.UserProfile;
import com.dalretec.modellib.data.model.UserUpdateResp;
import com.dalretec.modellib.data.model.WXUserInfo;
import com.dalretec.modellib.net.callback.ApiSingleObserver;

import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

public class CompleteInfoActivity extends BaseActivity{

    public static final int REQUEST_CODE = 2035;
    public static final String EXTRA_USER_INFO = "userInfo";

    @BindView(R.id.rb_male)
    RadioButton rb_male;
    @BindView(R.id.rb_female)
    RadioButton rb_female;
    @BindView(R.id.rg_gender)
    RadioGroup rg_gender;
    @BindView(R.id.tv_3)
    TextView tv_3;
    @BindView(R.id.ll_cautiom)
    LinearLayout ll_cautiom;

    @BindString(R.string.gender_def)
    String def;
    @BindString(R.string.gender_male)
    String male;
    @BindString(R.string.gender_female)
    String female;

    private String openId = "";
    /**
     * 0 means no gender chosen yet, and submitInfo will not send anything until the radio group
     * changes it.
     */
    private int gender = 0;//男1 女2
    String deviceToken;
    private String unionId;
    private UserAccount user;
    private LoadingDialog2 loadingDialog;
    /**
     * Set in the update step of submitInfo and read in onSuccess to pass its red packet on; it
     * stays null if that step never ran.
     */
    private UserUpdateResp updateResp;

    private void showGenderTip() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.tip)
                .setMessage(R.string.gender_confirm_tip)
                .setPositiveButton(R.string.iknow, null)
                .show();
    }
    private void submitInfo() {
        // Without a cached user there is no id to refresh the profile with, so the screen returns
        // to third-party login and closes.
        if (user == null) {
            ToastUtil2.showToast(R.string.login_invalid);
            ActivityLauncher.startTpLogin(this);
            finish();
            return;
        }
        if (gender == 0) {//性别一定要填
            ToastUtil2.showMessage(getString(R.string.complete_sex_hint));
            return;
        }
        // The dialog is not shown while the activity is finishing, but both callbacks still call
        // dismiss.
        if (!isFinishing()) {
            loadingDialog.show();
        }
        String avatar = "";
        // Sends openId (empty when no third-party info came in), an empty second argument, the
        // chosen gender, unionId (null in that case), the device token and an empty avatar. The
        // refresh starts only after the update succeeds, and an error in either step reaches
        // onError.
        ModelRepository.updateUserProfile(openId, "", gender, unionId, deviceToken, avatar)
                .flatMap(new Function<UserUpdateResp, SingleSource<UserProfile>>() {
                    @Override
                    public SingleSource<UserProfile> apply(UserUpdateResp updateResp) throws Exception {
                        CompleteInfoActivity.this.updateResp = updateResp;
                        // Refreshes with the cached user's id, not with anything from the update
                        // response.
                        return ModelRepository.refreshProfile(user.getUserId());
                    }
                }).subscribe(new ApiSingleObserver<UserProfile>() {
            @Override
            public void onSuccess(UserProfile userProfile) {
                loadingDialog.dismiss();
                // The push alias is the refreshed profile's user id.
                PushAliasHelper.addAlias(CompleteInfoActivity.this, userProfile.getUserId());
                // The red packet, when the update response carried one, shows on the main screen,
                // as this one closes.
                ActivityLauncher.startMain(CompleteInfoActivity.this, updateResp != null ? updateResp.redPacket : null);
                finish();
            }

            @Override
            public void onError(String message) {
                ToastUtil2.showMessage(message);
                loadingDialog.dismiss();
            }
        });
    }


    @Override
    public void init() {
        setTitle(R.string.complete_base_info);
        // Any other TPUserInfo subtype, or no extra at all, leaves openId empty.
        TPUserInfo userInfo = (TPUserInfo) getIntent().getSerializableExtra(EXTRA_USER_INFO);
        if (userInfo != null) {
            if (userInfo instanceof WXUserInfo) {
                WXUserInfo wxUserInfo = (WXUserInfo) userInfo;
                openId = wxUserInfo.openId;
                unionId = wxUserInfo.unionId;

            } else if (userInfo instanceof QQUserInfo) {
                QQUserInfo qqUserInfo = (QQUserInfo) userInfo;
                openId = qqUserInfo.openId;
                unionId = qqUserInfo.unionId;
            }

        }
        // Empty string when no token has been stored.
        deviceToken = PropertiesUtil.getInstance().getString(PropertiesUtil.SpKey.DEVICE_TOKEN, "");
        user = ModelRepository.getCachedUser();
        RedPacketDialog.showCarried(this, getIntent());
    }



    @Override
    public void initView() {
        loadingDialog = new LoadingDialog2(this);
        // Either button records the gender and shows the caution layout, and nothing here hides
        // that layout again.
        rg_gender.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
                switch (checkId) {
                    case R.id.rb_male:
                        gender = 1;
                        ll_cautiom.setVisibility(View.VISIBLE);
                        break;
                    case R.id.rb_female:
                        gender = 2;
                        ll_cautiom.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }
            }
        });
    }


    @Override
    public int getContentViewId() {
        return R.layout.activity_complete_info;
    }

    @Override
    public View getContentView() {
        return null;
    }

    @OnClick({ R.id.btn_start})
    public void onViewClicked(View view) {
        if(view.getId() == R.id.btn_start){
            submitInfo();
        }
    }
}
