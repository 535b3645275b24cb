/*
 * Setup screen for quick-video matching. It shows the room owner's avatar, price options from the
 * room's rate list, tip texts, and start and stop buttons. User actions go to the callback:
 * closeActivity, startMatch with the chosen rate's supeiId, waitInBackground, and stopMatch("0").
 * mode comes from keepSupei, and "1" shows the background-wait label and the stop button.
 * showMatching closes the loading dialog opened by start and, when matching, switches to the
 * matching layout.
 */
package com.talrolio.xcliao.module.fastav;

import android.Manifest;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.valtaren.tim_lib.avchat.AvCallManager;

import com.talrolio.xcliao.R;
import com.talrolio.xcliao.widget.WaveView;
import com.pingan.baselibs.utils.ImageLoader2;
import com.pingan.baselibs.utils.DensityUtil;
import com.dalretec.apppublicmodule.widget.LoadingDialog2;
import com.dalretec.modellib.data.model.RateItem;
import com.dalretec.modellib.data.model.SupeiRoomInfo;
import com.dalretec.modellib.data.model.UserProfile;
import com.dalretec.rabbitapp.module.fastav.BaseFastView;
import com.tencent.qcloud.tim.uikit.utils.PermissionUtils;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import io.reactivex.annotations.Nullable;

import java.util.List;

public class PreFastVideoView extends BaseFastView {

    @BindView(R.id.iv_head)
    ImageView iv_head;
    @BindView(R.id.v_wave)
    WaveView v_wave;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_tips_title)
    TextView tvTipsTitle;
    @BindView(R.id.tv_tips_desc)
    TextView tvTipsDesc;
    @BindView(R.id.btn_start)
    Button btnStart;
    @BindView(R.id.btn_stop)
    Button btnStop;
    @BindView(R.id.rg_price)
    RadioGroup rgPrice;
    /**
     * Starts as "1" until bindData sets it, and is only ever compared with "1".
     */
    private String mode = "1";
    /**
     * Created on the first start tap. It is dismissed in showMatching and when the view detaches.
     */
    private LoadingDialog2 loadingDialog;

    public PreFastVideoView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getViewId() {
        return R.layout.view_pre_fast_video;
    }

    private void setPriceList(List<RateItem> priceList){
        // The group is rebuilt from scratch on each call.
        rgPrice.removeAllViews();

        for (int i = 0; i < priceList.size(); i++) {
            RateItem item = priceList.get(i);
            // A null entry ends the loop, so neither it nor any later item is added.
            if(item == null){
                return;
            }
            RadioButton radioButton = new RadioButton(getContext());
            radioButton.setText(item.priceText);
            radioButton.setTextColor(ContextCompat.getColorStateList(getContext(),R.color.color_fast_video_price));
            radioButton.setButtonDrawable(R.drawable.selector_fast_video_price);
            radioButton.setTextSize(14);
            // The tag carries the RateItem so click can read it back from the checked button.
            radioButton.setTag(item);
            radioButton.setPadding(DensityUtil.dp2px(5.0F),DensityUtil.dp2px(5.0F),DensityUtil.dp2px(5.0F),DensityUtil.dp2px(5.0F));
            rgPrice.addView(radioButton);
            // The first button is checked by default. With a three-item list, the first price is
            // preselected.
            if(i == 0){
                rgPrice.check(radioButton.getId());
            }
        }
    }

    public void bindData(UserProfile roomOwner,SupeiRoomInfo roomInfo){
        // A null roomInfo leaves everything unchanged, including mode.
        if(roomInfo == null){
            return;
        }
        mode = roomInfo.keepSupei;
        if(roomOwner != null){
            ImageLoader2.getInstance().displayCircle(roomOwner.getAvatar(),iv_head);
        }
        if(roomInfo.rateList != null){
            setPriceList(roomInfo.rateList);
            // femaleText is applied only when rateList is non-null.
            if(!TextUtils.isEmpty(roomInfo.femaleText)){
                tvTipsDesc.setText(roomInfo.femaleText);
            }
        }
        // For example, keepSupei "1" gives the 后台坐等速配 label with stop visible. Any other value
        // gives 开始速配 with stop gone.
        btnStart.setText("1".equals(mode)? "后台坐等速配" : "开始速配");
        btnStop.setVisibility("1".equals(mode)? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.iv_close, R.id.btn_start, R.id.btn_stop})
    public void click(View view){
        if(view.getId() == R.id.iv_close){
            if(callback != null){
                callback.closeActivity();
            }
        }else if(view.getId() == R.id.btn_start){
            // Start is blocked while a call screen is active.
            if(AvCallManager.getInstance().isInCallScreen()) {
                ToastUtil.toastShortMessage("当前正在通话中");
                return;
            }
            // The button's current label picks the action. 开始速配 checks permissions and starts a
            // match, and any other label calls waitInBackground. So bindData and showMatching
            // change what a tap does by changing the label.
            if(callback != null && btnStart.getText().toString().equals("开始速配")){
                if(!PermissionUtils.checkPermission(getContext(), Manifest.permission.CAMERA,Manifest.permission.RECORD_AUDIO)){
                    return;
                }
                RateItem rateItem = null;
                if(rgPrice.getChildCount() > 0){
                    int rbId = rgPrice.getCheckedRadioButtonId();
                    RadioButton radioButton = rgPrice.findViewById(rbId);
                    // If the group is empty or nothing is checked, rateItem stays null and
                    // startMatch receives an empty supeiId.
                    rateItem = radioButton != null ? (RateItem) radioButton.getTag() : null;
                }
                String supeiId = rateItem != null ? rateItem.supeiId : "";
                // The tip is replaced before the match starts, falling back to a default text when
                // there is no rate or no successTips.
                tvTipsDesc.setText(rateItem == null || TextUtils.isEmpty(rateItem.successTips) ? "配对成功后，将会立即开始视频通话" : rateItem.successTips);
                if(loadingDialog == null){
                    loadingDialog = new LoadingDialog2(getContext());
                }
                loadingDialog.show();
                callback.startMatch(supeiId);
            }else if(callback != null){
                callback.waitInBackground();
            }
        }else if(view.getId() == R.id.btn_stop){
            if(callback != null){
                callback.stopMatch("0");
            }
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Dismissing here keeps the dialog from outliving the view.
        if(loadingDialog != null){
            loadingDialog.dismiss();
        }
        super.onDetachedFromWindow();
    }

    public PreFastVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PreFastVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void showMatching(Boolean isMatching, int autoConvert) {
        if(loadingDialog != null){
            loadingDialog.dismiss();
        }
        if(!isMatching){
            // A failed match only re-enables the start button and leaves the rest of the UI as it
            // was.
            btnStart.setClickable(true);
        }else {
            tvTipsTitle.setText("正在为您匹配");
            rgPrice.setVisibility(View.GONE);
            btnStart.setText("后台坐等速配");
            btnStop.setVisibility(View.VISIBLE);
            // autoConvert 1 hides the start button, and any other value keeps it visible.
            btnStart.setVisibility(autoConvert == 1? View.GONE : View.VISIBLE);
            //开启动画
            v_wave.setColor(ContextCompat.getColor(getContext(), R.color.cl_fast_video_wave));
            v_wave.setSpeed(1000);
            v_wave.setDuration(4000);
            v_wave.start();
        }
    }
}
