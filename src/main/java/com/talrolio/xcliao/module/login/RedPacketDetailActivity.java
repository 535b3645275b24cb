/*
 * Screen showing a red packet's details without the base title bar. init reads the packet id from
 * the "data" extra, starts the presenter's load and sets up the list. The presenter reports back
 * through onRedPacketLoaded, which adds a head view built from resp.userInfo and fills the list
 * with resp.userList, or through onTipMsg with a message.
 */
package com.talrolio.xcliao.module.login;

import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrolio.xcliao.R;
import com.talrolio.xcliao.adapter.RedPacketDetailAdapter;
import com.talrolio.xcliao.mvp.view.RedPacketDetailView;
import com.talrolio.xcliao.mvp.presenter.RedPacketDetailPresenter;
import com.talrolio.xcliao.module.RedPacketDetailHeadView;
import com.pingan.baselibs.base.BaseActivity;
import com.pingan.baselibs.utils.StatusBarUtil;
import com.pingan.baselibs.utils.ToastUtil2;
import com.dalretec.modellib.data.model.UserListResp;
import com.dalretec.modellib.data.model.FriendInfo;

public class RedPacketDetailActivity extends BaseActivity implements RedPacketDetailView {

    private RedPacketDetailPresenter presenter;
    private RedPacketDetailAdapter adapter;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;

    @Override
    public void onTipMsg(int msgRes) {

    }

    @Override
    public void onTipMsg(String msg) {
        ToastUtil2.showMessage(msg);
    }

    @Override
    public void onRedPacketLoaded(UserListResp resp) {
        // A null response changes nothing, and a null userInfo skips the header but still sets the
        // list.
        if (resp != null) {
            FriendInfo info = resp.userInfo;
            if (info != null) {
                RedPacketDetailHeadView headView = new RedPacketDetailHeadView(this);
                headView.setData(info);
                adapter.addHeaderView(headView);
            }
            adapter.setNewData(resp.userList);
        }

    }

    @OnClick(R.id.iv_back)
    public void back() {
        finish();
    }

    @Override
    public void initView() {

    }

    @Override
    protected boolean showTitleBar() {
        return false;
    }

    @Override
    public int getContentViewId() {
        // Runs before the layout is set, making the status bar transparent and turning off black
        // status bar text.
        StatusBarUtil.setTransparent(this);
        isStatusBarTextBlack = false;
        return R.layout.activity_red_packet_detail;
    }

    @Override
    public void init() {
        String id = getIntent().getStringExtra("data");

        // Without an id the screen stays open with no presenter and no adapter, which is why
        // onDestroy checks presenter for null.
        if (TextUtils.isEmpty(id)) {
            ToastUtil2.showMessage("获取红包信息失败");
            return;
        }
        presenter = new RedPacketDetailPresenter(this);
        // The adapter is created after the load starts, so onRedPacketLoaded depends on the result
        // arriving after init returns.
        presenter.loadRedPacket(id);
        adapter = new RedPacketDetailAdapter();
        rv_list.setLayoutManager(new LinearLayoutManager(this));
        rv_list.setAdapter(adapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }
}
