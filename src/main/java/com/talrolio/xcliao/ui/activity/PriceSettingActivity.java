/*
 * Shows the current video and voice answer prices and the private-message charge flag. The prices
 * are read on every resume, each as the name of the category marked selected, so a choice made in
 * PriceItemActivity shows up on return. The charge flag comes from the chat setting, whose cache
 * use follows the READ_CACHE preference. A tap toggles the flag between 1 and 2 through
 * saveSettings, and the local copy changes only after the server accepts.
 */
package com.talrolio.xcliao.ui.activity;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.talrolio.xcliao.ActivityLauncher;
import com.talrolio.xcliao.R;
import com.pingan.baselibs.base.BaseActivity;
import com.pingan.baselibs.utils.PropertiesUtil;
import com.pingan.baselibs.utils.ToastUtil2;
import com.dalretec.apppublicmodule.widget.LoadingDialog2;
import com.dalretec.modellib.api.RxUtils;
import com.dalretec.modellib.data.model.Category;
import com.dalretec.modellib.data.model.ChatSetting;
import com.dalretec.modellib.net.ApiUrls;
import com.dalretec.modellib.net.callback.ApiSingleObserver;
import com.dalretec.modellib.net.callback.ApiSubscriber;
import com.dalretec.modellib.net.callback.SharedInstance;

import java.util.List;

/**
 * Call prices (收费设置): the video and voice answer prices picked in PriceItemActivity, and
 * whether private messages are charged (msgcharge: 1 charged, 2 free).
 */
public class PriceSettingActivity extends BaseActivity {

    @BindView(R.id.tv_video_answer)
    TextView tvVideoAnswer;
    @BindView(R.id.tv_voice_answer)
    TextView tvVoiceAnswer;
    @BindView(R.id.checkbox_private_letter)
    TextView checkboxPrivateLetter;
    @BindView(R.id.ll_video_answer)
    LinearLayout ll_video_answer;
    @BindView(R.id.ll_voice_answer)
    LinearLayout ll_voice_answer;

    Drawable check;
    Drawable uncheck;

    /**
     * Starts as a default object so showPrivateLetter can run before any reply; it is replaced by
     * the loaded setting in onNext.
     */
    private ChatSetting chatSetting = new ChatSetting();
    private LoadingDialog2 loadingDialog;

    @Override
    public View getContentView() {
        return null;
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_price_setting;
    }

    @Override
    public void initView() {
        setBack();
        setTitle("收费设置");
        loadingDialog = new LoadingDialog2(this);
    }

    @Override
    public void init() {
        // Cache use is off when the preference has never been set.
        boolean useCache = PropertiesUtil.getInstance().getBoolean(PropertiesUtil.SpKey.READ_CACHE, false);
        RxUtils.getChatSetting(useCache).subscribe(new ApiSubscriber<ChatSetting>() {
            @Override
            public void onNext(ChatSetting setting) {
                chatSetting = setting;
                showPrivateLetter();
            }

            @Override
            public void onError(String error) {
            }
        });
        // Runs right after subscribing, so the row is drawn from the default setting even before a
        // reply arrives, or when none does.
        showPrivateLetter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Back from PriceItemActivity the picked prices are read again.
        loadPrice(RxUtils.FeeType.VIDEO, tvVideoAnswer);
        loadPrice(RxUtils.FeeType.AUDIO, tvVoiceAnswer);
    }

    private void loadPrice(int type, final TextView target) {
        RxUtils.getCategories(type, false).subscribe(new ApiSubscriber<List<Category>>() {
            @Override
            public void onNext(List<Category> categories) {
                // The first category with selected 1 wins; if none is selected, or the request
                // fails, the label keeps its earlier text.
                for (Category category : categories) {
                    if (category.selected == 1) {
                        target.setText(category.name);
                        return;
                    }
                }
            }

            @Override
            public void onError(String error) {
            }
        });
    }

    private void showPrivateLetter() {
        // Only msgCharge 1 draws the checked icon; 2 or any other value draws the unchecked one.
        checkboxPrivateLetter.setCompoundDrawablesWithIntrinsicBounds(null, null,
                chatSetting.msgCharge == 1 ? check : uncheck, null);
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ll_video_answer) {
            ActivityLauncher.startPriceItem(this, RxUtils.FeeType.VIDEO);
        } else if (id == R.id.ll_voice_answer) {
            ActivityLauncher.startPriceItem(this, RxUtils.FeeType.AUDIO);
        } else if (id == R.id.checkbox_private_letter) {
            // Toggles the flag: 1 becomes 2, and anything else, including 2, becomes 1.
            setMsgCharge(chatSetting.msgCharge == 1 ? 2 : 1);
        } else if (id == R.id.iv_promote) {
            // The price levels open with the charm value, which this page explains.
            ActivityLauncher.openBrowser(this, ApiUrls.userMeiliDesc, null, true);
        }
    }

    private void setMsgCharge(final int msgCharge) {
        if (!isFinishing()) {
            loadingDialog.show();
        }
        // The two other arguments are passed as null; only the message-charge value comes from
        // this page.
        RxUtils.saveSettings(null, null, msgCharge).subscribe(new ApiSingleObserver<SharedInstance>() {
            @Override
            public void onSuccess(SharedInstance data) {
                loadingDialog.dismiss();
                // The flag changes only after success, so a failed save leaves the icon on its old
                // state and shows the failure toast.
                chatSetting.msgCharge = msgCharge;
                showPrivateLetter();
                ToastUtil2.show(R.string.set_success);
            }

            @Override
            public void onError(String message) {
                loadingDialog.dismiss();
                ToastUtil2.show(R.string.set_failed);
            }
        });
    }
}
