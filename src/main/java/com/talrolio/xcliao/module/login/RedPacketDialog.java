/*
 * Shows a red-packet card and lets the user open it. The packet and an opened flag come either
 * from the argument bundle in readArguments or from the chained setters, and init fills the views
 * from them. There are two view states: an error text in place of the open button, or the opened
 * layout with a text. Tapping open fetches the packet detail and switches to the opened state with
 * its money value. showCarried moves a packet from an activity intent into a new dialog.
 */
package com.talrolio.xcliao.module.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrolio.xcliao.R;
import com.talrolio.xcliao.router.ActivityRouter;
import com.pingan.baselibs.base.BaseDialog;
import com.pingan.baselibs.utils.DensityUtil;
import com.pingan.baselibs.utils.ImageUtil;
import com.pingan.baselibs.utils.ToastUtil2;
import com.dalretec.modellib.api.ModelRepository;
import com.dalretec.modellib.data.model.ButtonInfo;
import com.dalretec.modellib.data.model.RedPacketDetail;
import com.dalretec.modellib.data.model.UserUpdateResp;
import com.dalretec.modellib.net.callback.ApiSingleObserver;

/**
 * 红包拆开弹窗
 */
public class RedPacketDialog extends BaseDialog {
    /**
     * Used as the argument-bundle key in readArguments and also as the intent-extra key in
     * showCarried.
     */
    public static final String PACKET_KEY = "red_packet";
    public static final String OPENED_KEY = "red_opened";
    public static final String ERROR_KEY = "red_error";
    @BindView(R.id.iv_header)
    ImageView ivHeader;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_remark)
    TextView tv_remark;
    @BindView(R.id.tv_error)
    TextView tvError;
    @BindView(R.id.btn_open)
    Button btnOpen;
    @BindView(R.id.tv_opened)
    TextView tvOpened;
    @BindView(R.id.btn_close)
    ImageButton btnClose;
    @BindView(R.id.layout_opened)
    View layoutOpened;
    @BindView(R.id.tv_detail_tips)
    TextView tv_detail_tips;
    /**
     * While this is null, init returns before touching any view and the open click does nothing.
     */
    private UserUpdateResp.Redpacket redPacket;
    private boolean opened = false;

    @Override
    protected void readArguments(Bundle bundle) {
        super.readArguments(bundle);
        // With a non-null bundle, both fields take the bundle values, and a missing opened key
        // reads as false; with a null bundle the values from the setters stay.
        if (bundle != null) {
            redPacket = (UserUpdateResp.Redpacket) bundle.getSerializable(PACKET_KEY);
            opened = bundle.getBoolean(OPENED_KEY, false);
        }
    }

    public RedPacketDialog setOpened(boolean opened) {
        this.opened = opened;
        return this;
    }

    @Override
    public void init() {
        if(redPacket == null) return;
        // An empty or null openedMsg means the packet has nothing to open, so errorMsg replaces
        // the open button. An unopened packet with a message falls through and keeps the layout as
        // inflated.
        if (TextUtils.isEmpty(redPacket.openedMsg)) {
            btnOpen.setVisibility(View.GONE);
            layoutOpened.setVisibility(View.GONE);
            tvError.setVisibility(View.VISIBLE);
            tvError.setText(redPacket.errorMsg);
        } else if (opened) {
            showOpened(redPacket.openedMsg);
        }
        ButtonInfo buttonInfo = redPacket.button;
        // Without button info, the tips view keeps its layout text and tapping it does nothing.
        if (buttonInfo != null) {
            tv_detail_tips.setText(buttonInfo.text);
        }
        ImageUtil.loadImage(redPacket.avatar, ivHeader);
        tvName.setText(getString(R.string.format_red_packet_name, redPacket.nickname));
        tv_remark.setText(redPacket.remark);
    }

    @Override
    protected int getDialogWidth() {
        // The width is the screen width less 150 dp, while the height stays fixed at 350 dp
        // whatever the screen size.
        return DensityUtil.screenWidth - DensityUtil.dp2px(150.0F);
    }

    @Override
    protected int getDialogHeight() {
        return DensityUtil.dp2px(350.0F);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_red_packet;
    }

    @OnClick({R.id.btn_open, R.id.btn_close,R.id.tv_detail_tips})
    public void onViewClicked(View view) {
        // One handler serves all three bound views, so each case must match an id listed in
        // @OnClick.
        switch (view.getId()) {
            case R.id.btn_close:
                dismissDialog();
                break;
            case R.id.btn_open:
                if (redPacket == null) return;
                // On success the opened layout shows detail.money rather than the packet's
                // openedMsg. On failure only a toast appears and the open button stays, so the
                // user can tap again.
                ModelRepository.fetchRedPacketDetailWithUser(redPacket.redpacketId, null)
                        .subscribe(new ApiSingleObserver<RedPacketDetail>() {
                            @Override
                            public void onSuccess(RedPacketDetail detail) {
                                showOpened(detail.money);
                            }

                            @Override
                            public void onError(String msg) {
                                ToastUtil2.showToast(msg);
                            }
                        });

                break;
            case R.id.tv_detail_tips:
                if (redPacket != null&&redPacket.button!=null) {
                    // The dialog closes only after routing with the button tag.
                    ActivityRouter.route(getActivity(),redPacket.button.tag);
                    dismissDialog();
                }
                break;
        }
    }

    /**
     * Shared by init, which passes openedMsg, and by the fetch callback, which passes the money
     * value; it hides the error as well, in case init had shown it.
     */
    private void showOpened(String text) {
        btnOpen.setVisibility(View.GONE);
        layoutOpened.setVisibility(View.VISIBLE);
        tvError.setVisibility(View.GONE);
        tvOpened.setText(text);
    }

    public RedPacketDialog setRedPacket(UserUpdateResp.Redpacket redPacket) {
        this.redPacket = redPacket;
        return this;
    }

    /**
     * Shows the packet that a screen was opened with ({@link #PACKET_KEY}), once: the screen that
     * received it closes right after starting the next one, and would take the dialog with it.
     */
    public static void showCarried(FragmentActivity activity, Intent intent) {
        UserUpdateResp.Redpacket packet = (UserUpdateResp.Redpacket) intent.getSerializableExtra(PACKET_KEY);
        if (packet != null) {
            // The extra goes before the dialog is shown, so a later call with the same intent
            // finds no packet and shows nothing. setOpened(false) starts the dialog in the
            // unopened state.
            intent.removeExtra(PACKET_KEY);
            new RedPacketDialog().setOpened(false).setRedPacket(packet)
                    .showDialog(activity.getSupportFragmentManager(), null);
        }
    }
}
