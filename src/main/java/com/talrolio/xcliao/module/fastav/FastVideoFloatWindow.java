/*
 * Floating card for a single invite, showing the caller's avatar, nickname, tip text and an
 * auto-refuse countdown. Replies go out through the presenter as codes: "1" for accept, "2" for
 * refuse and "3" when the countdown ends. An accept result comes back through acceptInvite, which
 * opens the match screen unless the manager marks the channel ignored. inviteMsg is the only
 * invite state; bindInvite sets it and dismiss clears it.
 */
package com.talrolio.xcliao.module.fastav;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.valtaren.tim_lib.avchat.AVChatSoundPlayer;

import com.luck.picture.lib.tools.DoubleUtils;
import com.talrolio.xcliao.ActivityLauncher;
import com.talrolio.xcliao.R;
import com.talrolio.xcliao.presenter.InviteVideoPresenter;
import com.talrolio.xcliao.mvp.view.InviteVideoView;
import com.pingan.baselibs.base.ActivityStack;
import cn.valtaren.tim_lib.avchat.floatwindow.BaseFloatWindow;
import com.pingan.baselibs.utils.ImageLoader2;
import com.pingan.baselibs.utils.DensityUtil;
import com.pingan.baselibs.utils.ToastUtil2;
import com.dalretec.apppublicmodule.msg.custommsg.FastVideoInviteMsg;

public class FastVideoFloatWindow extends BaseFloatWindow implements InviteVideoView {

    @BindView(R.id.iv_head)
    ImageView iv_head;
    @BindView(R.id.tv_nick)
    TextView tv_nick;
    @BindView(R.id.btn_accept)
    Button btn_accept;
    @BindView(R.id.btn_refuse)
    Button btn_refuse;
    @BindView(R.id.tv_tips)
    TextView tv_tips;
    @BindView(R.id.tv_count_down)
    TextView tv_count_down;
    private FastVideoInviteMsg inviteMsg;
    /**
     * Built with this window as its view, so presenter results arrive at acceptInvite.
     */
    private InviteVideoPresenter presenter = new InviteVideoPresenter(this);

    public FastVideoFloatWindow(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_fast_video_float;
    }

    @Override
    protected void onInitLayoutParams(View view, WindowManager.LayoutParams layoutParams) {
        // The card is 165dp tall and 30dp narrower than the screen, placed just below the status
        // bar. The countdown is started each time these params are initialised.
        layoutParams.height = DensityUtil.dp2px(context,165.0F);
        layoutParams.width = DensityUtil.screenWidth - DensityUtil.dp2px(context, 30.0F);
        layoutParams.y = DensityUtil.getStatusBarHeight(context);
        startCountdown(1000,6000L);
    }

    @Override
    public void dismiss() {
        // Cleared before the base dismiss, so getInviteMsg and onCountdownFinished see null from
        // then on.
        inviteMsg = null;
        super.dismiss();
    }

    @OnClick({R.id.btn_accept, R.id.btn_refuse})
    public void click(View v){
        // Clicks are ignored while the card is detached, during rapid double taps, or without a
        // presenter.
        if(isAttached()&& !DoubleUtils.isFastDoubleClick() && presenter != null){
            Activity activity = ActivityStack.getInstance().getTopActivity();
            // If the match screen is already on top, the card just closes without sending any
            // reply.
            if(activity != null && activity instanceof FastVideoActivity){
                dismiss();
                return;
            }
            if(v.getId() == R.id.btn_refuse){
                // Refuse sends "2" and closes at once. Accept sends "1" and leaves the card open
                // until acceptInvite closes it.
                presenter.sendVideoInvite(inviteMsg.channelId,"2");
                dismiss();
            }else if(v.getId() == R.id.btn_accept){
                presenter.sendVideoInvite(inviteMsg.channelId,"1");
            }
        }
    }

    @Override
    public void acceptInvite() {
        // A cleared card or an ignored channel gets only a toast, and the card stays open in that
        // case because dismiss runs only in the else branch.
        if(inviteMsg == null || FastVideoFloatManager.getInstance().isIgnored(inviteMsg.channelId)){
            ToastUtil2.showToast("当前通话已失效");
        }else {
            // The window runs on the application context, so the match screen starts from the
            // screen in front (an Activity context, as startFastVideoInvite needs).
            Activity activity = ActivityStack.getInstance().getTopActivity();
            if(activity != null) {
                ActivityLauncher.startFastVideoInvite(activity,true,inviteMsg.roomName,inviteMsg);
            }
            dismiss();
        }
    }

    @Override
    protected void onCountdownFinished() {
        super.onCountdownFinished();
        // Sends the expiry code "3" only while an invite is still bound.
        if(presenter != null && inviteMsg != null){
            presenter.sendVideoInvite(inviteMsg.channelId,"3");
        }
    }

    public FastVideoInviteMsg getInviteMsg() {
        return inviteMsg;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return super.onTouch(v, event);
    }

    public void showInvite(FastVideoInviteMsg inviteMsg) {
        // Only a valid invite rings, takes focus and calls show(). An invalid one can only rebind
        // a card that is already attached, because bindInvite returns when the card is detached,
        // so an expiry notice never opens a new window.
        boolean isValid = "video_supei_valid".equals(inviteMsg.type);
        if(isValid){
            AVChatSoundPlayer.instance().play(AVChatSoundPlayer.RingerTypeEnum.NEW_MSG);
            setFocusable(true);
            show();
        }
        bindInvite(isValid,inviteMsg);
    }

    @Override
    protected void onCountdownTick(long millisUntilFinished) {
        super.onCountdownTick(millisUntilFinished);
        if(isAttached()){
            // Integer division truncates: with 5400 ms left, 5400/1000 gives 5, so the label reads
            // "5s后将自动拒绝".
            tv_count_down.setText(String.format("%ss后将自动拒绝",millisUntilFinished/1000));
        }
    }

    private void bindInvite(boolean isValid,FastVideoInviteMsg inviteMsg) {
        // When detached, nothing is bound and the previous inviteMsg is kept.
        if(!isAttached()){
            return;
        }
        this.inviteMsg = inviteMsg;
        ImageLoader2.getInstance().display(inviteMsg.caller.avatar,iv_head);
        tv_nick.setText(inviteMsg.caller.nickname);
        tv_tips.setText(inviteMsg.msg);
        // For an invalid invite the button shows the expired text, is not clickable, and uses
        // white text on a translucent background.
        btn_accept.setText(isValid?"接受":"已失效");
        btn_accept.setClickable(isValid);
        btn_accept.setTextColor(ContextCompat.getColor(context,isValid?R.color.blue_6A66F8:R.color.white));
        btn_accept.setBackgroundResource(isValid?R.drawable.common_bg_white_round30_sp:R.drawable.bg_tran30_white_r30);
    }
}
