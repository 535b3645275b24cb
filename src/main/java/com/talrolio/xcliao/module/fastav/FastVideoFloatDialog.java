package com.talrolio.xcliao.module.fastav;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.talrolio.xcliao.ActivityLauncher;
import com.talrolio.xcliao.R;
import com.talrolio.xcliao.mvp.view.InviteVideoView;
import com.talrolio.xcliao.presenter.InviteVideoPresenter;
import com.pingan.baselibs.base.BaseDialogFragment;
import com.pingan.baselibs.utils.ImageLoader2;
import com.pingan.baselibs.utils.ToastUtil2;
import com.dalretec.apppublicmodule.msg.custommsg.FastVideoInviteMsg;

/**
 * The quick-match invite card shown as a dialog on the top screen: accept, refuse, or let it run
 * out after 6 seconds (which refuses it).
 */
public class FastVideoFloatDialog extends BaseDialogFragment implements InviteVideoView, View.OnClickListener {

    private static final long COUNT_DOWN_MILLIS = 6000L;

    private FastVideoInviteMsg inviteMsg;
    private InviteVideoPresenter presenter = new InviteVideoPresenter(this);
    private CountDownTimer timer;
    private boolean expired;

    @Override
    protected int getLayoutId() {
        return R.layout.view_fast_video_float;
    }

    @Override
    protected void init() {
        getView().findViewById(R.id.btn_accept).setOnClickListener(this);
        getView().findViewById(R.id.btn_refuse).setOnClickListener(this);
        refreshUi();
        timer = new CountDownTimer(COUNT_DOWN_MILLIS, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (getView() != null) {
                    ((TextView) getView().findViewById(R.id.tv_count_down))
                            .setText(String.format("%ss后将自动拒绝", millisUntilFinished / 1000));
                }
            }

            @Override
            public void onFinish() {
                expired = true;
                if (inviteMsg != null) {
                    presenter.sendVideoInvite(inviteMsg.channelId, "3");
                }
                dismissDialog();
            }
        }.start();
    }

    public FastVideoFloatDialog showInvite(FastVideoInviteMsg inviteMsg) {
        this.inviteMsg = inviteMsg;
        return this;
    }

    public FastVideoInviteMsg getInviteMsg() {
        return inviteMsg;
    }

    public boolean isExpired() {
        return expired;
    }

    public void refreshUi() {
        if (getView() == null || inviteMsg == null) {
            return;
        }
        View view = getView();
        boolean isValid = FastVideoInviteMsg.VideoSupeiStatus.VALID_STATUS.equals(inviteMsg.type);
        if (inviteMsg.caller != null) {
            ImageLoader2.getInstance().display(inviteMsg.caller.avatar, (ImageView) view.findViewById(R.id.iv_head));
            ((TextView) view.findViewById(R.id.tv_nick)).setText(inviteMsg.caller.nickname);
        }
        ((TextView) view.findViewById(R.id.tv_tips)).setText(inviteMsg.msg);
        Button accept = view.findViewById(R.id.btn_accept);
        accept.setText(isValid ? "接受" : "已失效");
        accept.setClickable(isValid);
        accept.setTextColor(ContextCompat.getColor(view.getContext(), isValid ? R.color.blue_6A66F8 : R.color.white));
        accept.setBackgroundResource(isValid ? R.drawable.common_bg_white_round30_sp : R.drawable.bg_tran30_white_r30);
    }

    @Override
    public void onClick(View v) {
        if (inviteMsg == null) {
            dismissDialog();
            return;
        }
        if (v.getId() == R.id.btn_refuse) {
            presenter.sendVideoInvite(inviteMsg.channelId, "2");
            dismissDialog();
        } else if (v.getId() == R.id.btn_accept) {
            presenter.sendVideoInvite(inviteMsg.channelId, "1");
        }
    }

    @Override
    public void acceptInvite() {
        if (inviteMsg == null || FastVideoFloatManager.getInstance().isIgnored(inviteMsg.channelId)) {
            ToastUtil2.showToast("当前通话已失效");
        } else if (getActivity() != null) {
            ActivityLauncher.startFastVideoInvite(getActivity(), true, inviteMsg.roomName, inviteMsg);
        }
        dismissDialog();
    }

    @Override
    public void onDestroyView() {
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroyView();
    }
}
