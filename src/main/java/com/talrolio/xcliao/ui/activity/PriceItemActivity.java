/*
 * Lists the price options for one fee type and lets the user pick one. The type comes from the
 * intent, defaults to video, and drives both the title and the requests. The options load once
 * into PriceAdapter. A tap on an unselected option sends setFee and, on success, marks it as the
 * only selected entry in the list.
 */
package com.talrolio.xcliao.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrolio.xcliao.R;
import com.pingan.baselibs.base.BaseActivity;
import com.pingan.baselibs.utils.ToastUtil2;
import com.dalretec.apppublicmodule.widget.LoadingDialog2;
import com.dalretec.modellib.api.RxUtils;
import com.dalretec.modellib.data.model.Category;
import com.dalretec.modellib.net.callback.ApiSingleObserver;
import com.dalretec.modellib.net.callback.ApiSubscriber;
import com.dalretec.modellib.net.callback.SharedInstance;

import java.util.List;

/**
 * Lists the price options of one call type (extra type: RxUtils.FeeType) and sets the one tapped.
 */
public class PriceItemActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {

    private int type;
    private PriceAdapter adapter;
    private LoadingDialog2 loadingDialog;

    @Override
    public View getContentView() {
        return null;
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_price_item;
    }

    @Override
    public void initView() {
        // Read before setTitle and init, which both depend on it; any value other than
        // FeeType.AUDIO gets the video title.
        type = getIntent().getIntExtra("type", RxUtils.FeeType.VIDEO);
        setBack();
        setTitle(type == RxUtils.FeeType.AUDIO ? "语音接听价格" : "视频接听价格");
        RecyclerView recyclerView = findViewById(R.id.rv_price_item);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PriceAdapter();
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        loadingDialog = new LoadingDialog2(this);
    }

    @Override
    public void init() {
        // This screen passes true here, while PriceSettingActivity passes false for the same call;
        // any error is shown as a toast.
        RxUtils.getCategories(type, true).subscribe(new ApiSubscriber<List<Category>>() {
            @Override
            public void onNext(List<Category> categories) {
                adapter.setNewData(categories);
            }

            @Override
            public void onError(String error) {
                ToastUtil2.showToast(error);
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        final Category picked = adapter.getItem(position);
        // Tapping the option that is already set sends nothing; the null check covers a position
        // outside the data.
        if (picked == null || picked.selected == 1) {
            return;
        }
        if (!isFinishing()) {
            loadingDialog.show();
        }
        RxUtils.setFee(type, picked.cid).subscribe(new ApiSingleObserver<SharedInstance>() {
            @Override
            public void onSuccess(SharedInstance data) {
                loadingDialog.dismiss();
                // The selection is updated locally instead of being reloaded. Items are compared
                // by reference, so after success exactly one entry has selected 1: with options A,
                // B and C and B tapped, A and C become 0.
                for (Category category : adapter.getData()) {
                    category.selected = category == picked ? 1 : 0;
                }
                adapter.notifyDataSetChanged();
                ToastUtil2.show(R.string.set_success);
            }

            @Override
            public void onError(String message) {
                loadingDialog.dismiss();
                ToastUtil2.showToast(message);
            }
        });
    }

    /**
     * One price option: its name, its description and a tick when it is the one set.
     */
    static class PriceAdapter extends BaseQuickAdapter<Category, BaseViewHolder> {

        PriceAdapter() {
            super(R.layout.item_price);
        }

        @Override
        protected void convert(BaseViewHolder helper, Category item) {
            helper.setText(R.id.tv_price_name, item.name);
            helper.setText(R.id.tv_price_desc, item.desc);
            // setGone shows the view when its second argument is true, so the tick appears only
            // for selected == 1.
            helper.setGone(R.id.iv_price_check, item.selected == 1);
        }
    }
}
