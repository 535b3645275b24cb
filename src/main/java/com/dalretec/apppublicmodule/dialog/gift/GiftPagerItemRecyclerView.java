/*
 * One page of gifts shown as a four-column grid with a hint line above it. A tap selects the item,
 * shows its tips text and notifies the listener with the Gift. clearSelection lets the owning
 * pager reset the page. The adapter keeps the highlighted position, while selectedPosition keeps
 * the position that was highlighted before the latest change.
 */
package com.dalretec.apppublicmodule.dialog.gift;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pingan.baselibs.base.BaseFrameView;
import com.dalretec.apppublicmodule.R;
import com.dalretec.apppublicmodule.R2;
import com.dalretec.modellib.data.model.gift.Gift;

import java.util.List;

public class GiftPagerItemRecyclerView extends BaseFrameView implements BaseQuickAdapter.OnItemClickListener{


    @BindView(R2.id.tv_gift_hint)
    TextView tv_gift_hint;
    @BindView(R2.id.rv_list)
    RecyclerView rv_list;

    private GiftPagerAdapter adapter;
    private OnItemSelectListener itemSelectListener;
    /**
     * -1 means no earlier position has been recorded yet.
     */
    private int selectedPosition = -1;

    public GiftPagerItemRecyclerView(@NonNull Context context) {
        super(context);
    }

    public GiftPagerItemRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GiftPagerItemRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView() {
        super.initView();
        adapter = new GiftPagerAdapter();
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 4);
        rv_list.setLayoutManager(layoutManager);
        rv_list.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }


    public void clearSelection() {
        // Resets only when this field differs from the adapter's selection. For example, after
        // taps on items 2 then 5 the field is 2 and the adapter is at 5, so the hint is blanked
        // and the highlight is set to -1.
        if (selectedPosition != adapter.getSelectedPosition()) {
            tv_gift_hint.setText("");
            adapter.setSelectedPosition(-1);
        }
    }

    @Override
    protected int getViewId() {
        return R.layout.view_gift_pager_item_list;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        GiftPagerAdapter gridAdapter = (GiftPagerAdapter) adapter;
        // Tapping the item that is already selected does nothing, so the listener is not notified
        // twice.
        if (gridAdapter.getSelectedPosition() == position) {
            return;
        }
        // Recorded before the adapter moves to the new position.
        selectedPosition = gridAdapter.getSelectedPosition();
        if (gridAdapter.getItem(position) != null) {
            tv_gift_hint.setText(((Gift)gridAdapter.getItem(position)).tips);
        }

        if (null != itemSelectListener) {
            itemSelectListener.onGiftSelected((Gift) gridAdapter.getItem(position));
        }
        // The adapter changes last, after the hint and the listener have already seen the new
        // gift.
        gridAdapter.setSelectedPosition(position);
    }

    public void setData(List<Gift> list) {
        // Data passed while the adapter is still null is dropped.
        if (adapter != null) {
            adapter.setNewData(list);
        }
    }


    public void setItemSelectListener(OnItemSelectListener listener) {
        this.itemSelectListener = listener;
    }

    public interface OnItemSelectListener{

        void onGiftSelected(Gift gift);
    }
}
