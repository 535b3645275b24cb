/*
 * Small popup at the bottom end listing preset gift quantities. A tap reports the chosen count to
 * the result listener as request code 2 and closes the popup, and every dismissal reports code 3.
 * The first row carries -1, which GiftShopDialog handles by opening free input.
 */
package com.dalretec.apppublicmodule.dialog.gift;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pingan.baselibs.base.BaseDialogFragment;
import com.pingan.baselibs.utils.DensityUtil;
import com.dalretec.apppublicmodule.R;
import com.dalretec.apppublicmodule.R2;
import com.dalretec.modellib.data.model.gift.GiftNumInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 送礼礼物数量选择
 */
public class GiftShopNumDialog extends BaseDialogFragment implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R2.id.rv_list)
    RecyclerView rv_list;
    private GiftNumAdapter adapter;

    /**
     * Rows appear in list order: the -1 'other amount' entry first, then presets from 9999 down to
     * 1. Each row holds the count, a label and a caption that may be empty.
     */
    private List<GiftNumInfo> buildNumOptions() {
        List<GiftNumInfo> list = new ArrayList<>();
        list.add(new GiftNumInfo(-1, "其他数量", "输入数量"));
        list.add(new GiftNumInfo(9999, "送9999个", "天长地久"));
        list.add(new GiftNumInfo(3344, "送3344个", "生生世世"));
        list.add(new GiftNumInfo(1314, "送1314个", "一生一世"));
        list.add(new GiftNumInfo(520, "送520个", "我爱你"));
        list.add(new GiftNumInfo(188, "送188个", "要抱抱"));
        list.add(new GiftNumInfo(66, "送66个", ""));
        list.add(new GiftNumInfo(30, "送30个", ""));
        list.add(new GiftNumInfo(10, "送10个", ""));
        list.add(new GiftNumInfo(1, "送1个", ""));

        return list;
    }

    @Override
    protected int getY() {
        return 0;
    }

    @Override
    protected int getGravity() {
        return Gravity.END | Gravity.BOTTOM;
    }

    @Override
    protected int getWidth() {
        return DensityUtil.dpToPx(220.0F);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_gift_shop_num;
    }

    @Override
    protected void init() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rv_list.setLayoutManager(layoutManager);
        adapter = new GiftNumAdapter();
        adapter.setOnItemClickListener(this);
        rv_list.setNestedScrollingEnabled(false);
        rv_list.setAdapter(adapter);
        List<GiftNumInfo> data = buildNumOptions();
        adapter.setNewData(data);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // This also runs after an item click, because onItemClick dismisses the dialog, so the
        // listener receives code 3 right after code 2.
        if (resultListener != null) {//取消
            resultListener.onResult(
                    3,
                    new Intent());
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (adapter != null) {
            // Reads the row at the clicked position from the adapter's data and sends its count
            // under extra 'data'; -1 is passed on unchanged for the caller to handle.
            GiftNumInfo info = (GiftNumInfo) adapter.getData().get(position);
            //选定
            Intent intent = new Intent();
            intent.putExtra("data", info.num);
            resultListener.onResult(2, intent.putExtra("data", info.num));
            dismissDialog();//点击后自动关闭
        }
    }
}
