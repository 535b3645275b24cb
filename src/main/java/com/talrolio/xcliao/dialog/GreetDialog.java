/*
 * Shows a grid of suggested users and a spinner of preset greetings, and sends the chosen greeting
 * to every user who is still checked. setData stores a MessageList that init applies through
 * fillData, and onMessageListLoaded applies data from the ChatView callback in the same way.
 * Tapping a cell's check icon toggles its unChecked flag, and tapping the cell itself opens a
 * route or the user's profile. The greet button sends one custom text message per checked user
 * through ChatSendPresenter and then closes the dialog. Closing detaches the presenter and reports
 * result code 103.
 */
package com.talrolio.xcliao.dialog;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.tools.DoubleUtils;
import com.talrolio.xcliao.ActivityLauncher;
import com.talrolio.xcliao.R;
import com.talrolio.xcliao.adapter.GreetAdapter;
import com.talrolio.xcliao.mvp.view.ChatView;
import com.talrolio.xcliao.router.ActivityRouter;
import com.talrolio.xcliao.presenter.ChatSendPresenter;
import com.talrolio.xcliao.widget.GridSpacingDecoration;
import com.pingan.baselibs.base.BaseDialogFragment;
import com.pingan.baselibs.utils.DensityUtil;
import com.pingan.baselibs.utils.ToastUtil2;
import com.dalretec.apppublicmodule.msg.custommsg.CommonTextMsg;
import com.dalretec.modellib.data.model.MessageList;
import com.dalretec.modellib.data.model.UserTarget;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import java.util.List;

public class GreetDialog extends BaseDialogFragment implements ChatView, BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.sp_content)
    Spinner sp_content;

    @BindView(R.id.v_bg)
    View v_bg;

    @BindView(R.id.rv_greet)
    RecyclerView rv_greet;

    @BindView(R.id.btn_greet)
    Button btn_greet;

    @BindView(R.id.tv_next)
    TextView tv_next;

    /**
     * Holds the UserTarget rows shown in the grid; its data is read back when greeting.
     */
    private GreetAdapter adapter;

    private MessageList data;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_greet;
    }

    @Override
    protected int getDialogHeight() {
        return DensityUtil.screenHeight;
    }

    @Override
    protected int getDialogWidth() {
        return DensityUtil.screenWidth - DensityUtil.dp2px(100);
    }


    public GreetDialog setData(MessageList data) {
        this.data = data;
        return this;
    }

    private ChatSendPresenter presenter;


    @Override
    protected void init() {
        presenter = new ChatSendPresenter(this);
        // The background is 1.6 times the dialog width tall: a 680px-wide dialog gives a 1088px
        // background.
        v_bg.getLayoutParams().height = (int) (getDialogWidth() * 1.6);
        adapter = new GreetAdapter();
        adapter.setOnItemChildClickListener(this);
        adapter.setOnItemClickListener(this);
        // Three columns, with 5dp spacing supplied by the decoration.
        rv_greet.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        rv_greet.setAdapter(adapter);
        GridSpacingDecoration decoration = new GridSpacingDecoration(3, DensityUtil.dp2px(5), true);
        rv_greet.addItemDecoration(decoration);
        // fillData must run after the adapter is created, because it writes into it.
        fillData();
    }

    private void fillData() {
        if (data == null) {
            return;
        }
        if (data.list != null) {
            adapter.setNewData(data.list);
        }
        if (data.sendMessage != null) {
            // This local ArrayAdapter shadows the GreetAdapter field, which stays unchanged.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), R.layout.item_spinner_greet, data.sendMessage);
            sp_content.setAdapter(adapter);
        }
    }

    @OnClick({R.id.btn_greet, R.id.tv_next})
    public void onClick(View v) {
        // Ignores taps once the base class marks the dialog destroyed, and also taps that
        // DoubleUtils judges too close together.
        if (destroyed || DoubleUtils.isFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.btn_greet:
                List<UserTarget> list = adapter.getData();
                for (int i = 0; i < list.size(); i++) {
                    UserTarget.UserBrief userBrief = list.get(i).userInfo;
                    // A row counts as checked unless unChecked is set, so every user is greeted by
                    // default; rows without userInfo are skipped. Every recipient gets the same
                    // spinner text, which is read again for each row.
                    if (!list.get(i).unChecked) {
                        if (userBrief == null) {
                            continue;
                        }
                        Object selected = sp_content.getSelectedItem();
                        // Nothing is sent if the spinner has no adapter or no selection, for example
                        // when sendMessage was null.
                        if (selected == null) {
                            continue;
                        }
                        CommonTextMsg msg = new CommonTextMsg();
                        msg.msg = selected.toString();

                        ChatInfo info = new ChatInfo();
                        // The chat's id and display name come from the user brief.
                        info.setId(userBrief.userId);
                        info.setChatName(userBrief.nickName);
                        info.setType(1);
                        presenter.sendCustomMessage(info, msg);
                    }
                }
                // The dialog closes whether or not any message was sent.
                dismissDialog();
                break;
            case R.id.tv_next:
                dismissDialog();
                break;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Runs on every dismissal, whichever button or other cause closed the dialog.
        presenter.detachView();
        if (resultListener != null) {
            resultListener.onResult(103, null);
        }
        super.onDismiss(dialog);
    }

    @Override
    public void onMessageListLoaded(MessageList data) {
        if (data == null) {
            return;
        }
        if (data.list != null) {
            adapter.setNewData(data.list);
        }
        if (data.sendMessage != null) {
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), R.layout.item_spinner_greet, data.sendMessage);
            sp_content.setAdapter(adapter);
        }
    }

    @Override
    public void onTipMsg(String message) {
        ToastUtil2.show(message);
    }

    @Override
    public void onTipMsg(int redId) {

    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        UserTarget target = (UserTarget) adapter.getItem(position);
        if (target == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_check:
                // Toggles the row's flag and replaces the item at the same position, so its check
                // icon is redrawn.
                target.unChecked = !target.unChecked;
                adapter.setData(position, target);
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        UserTarget target = (UserTarget) adapter.getItem(position);
        if (target == null) {
            return;
        }

        // A non-empty target route takes priority. Otherwise the user's profile is opened by
        // userId, and a row with neither does nothing.
        if (!TextUtils.isEmpty(target.target)) {
            ActivityRouter.route(getActivity(), target.target);
        } else {
            if (target.userInfo == null) {
                return;
            }
            ActivityLauncher.startFriendDetails(getActivity(), target.userInfo.userId);
        }

    }
}
