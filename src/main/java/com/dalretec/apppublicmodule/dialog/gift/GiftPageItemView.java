/*
 * Pages one category's gift list into a ViewPager with a circle indicator. setGifts cuts the list
 * into chunks, builds one GiftPagerItemRecyclerView grid per chunk, and registers this view as
 * each grid's listener. A pick in any grid is passed upward together with the stored category
 * index and the pager's current page. clearSelection lets the owner reset the grid on a given
 * page.
 */
package com.dalretec.apppublicmodule.dialog.gift;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.pingan.baselibs.base.BaseFrameView;
import com.pingan.baselibs.base.ViewPagerAdapter;
import com.dalretec.apppublicmodule.R;
import com.dalretec.apppublicmodule.R2;
import com.dalretec.modellib.data.model.gift.Gift;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.List;

public class GiftPageItemView extends BaseFrameView implements GiftPagerItemRecyclerView.OnItemSelectListener{


    @BindView(R2.id.pager_item)
    ViewPager pager_item;
    @BindView(R2.id.indicator)
    CirclePageIndicator indicator;

    /**
     * Created once in initView and reused by every setGifts call.
     */
    private ViewPagerAdapter pagerAdapter;
    private OnPageSelectListener selectListener;
    /**
     * Reported with every selection so that the listener can tell categories apart.
     */
    private int categoryIndex;

    public GiftPageItemView(@NonNull Context context) {
        super(context);
    }

    public GiftPageItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GiftPageItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView() {
        super.initView();
        pagerAdapter = new ViewPagerAdapter();
    }


    /**
     * 该方法一次只能绑定一个礼物列表
     * @param list  礼物列表
     * @return      View
     */
    public GiftPageItemView setGifts(List<Gift> list, int categoryIndex) {
        this.categoryIndex = categoryIndex;
        // The category index is stored before this check, so a null list still updates it while
        // the pages already shown are kept.
        if (null == list) {
            return this;
        }
        // split the gifts into pages of eight
        List<List<Gift>> subLists = new ArrayList<>();
        int start = 0;
        // With 19 gifts the loop yields [0,8), [8,16) and [16,19), and an empty list yields no
        // pages. Each subList is a view backed by the caller's list, not a copy.
        while (start < list.size()) {
            int end = start + 8;
            if (end >= list.size()) {
                end = list.size();
            }
            subLists.add(list.subList(start, end));
            start = end;
        }
        List<View> views = new ArrayList<>();
        for (int i = 0; i < subLists.size(); i++) {
            GiftPagerItemRecyclerView gift = new GiftPagerItemRecyclerView(getContext());
            gift.setData(subLists.get(i));
            gift.setItemSelectListener(this);
            views.add(gift);
        }
        pagerAdapter.setViewsAndTitles(views, null);
        pager_item.setAdapter(pagerAdapter);
        indicator.setViewPager(pager_item);
        return this;
    }


    public void clearSelection(int nextPage) {
        // A nextPage beyond the current views is ignored. The cast assumes every page was built by
        // setGifts.
        if (pagerAdapter != null && pagerAdapter.getViews() != null
                && pagerAdapter.getViews().size() > nextPage) {
            GiftPagerItemRecyclerView receiver = (GiftPagerItemRecyclerView) pagerAdapter.getViews().get(nextPage);
            receiver.clearSelection();
        }
    }

    @Override
    protected int getViewId() {
        return R.layout.dialog_gift_shop_pager_item;
    }

    public void setSelectListener(OnPageSelectListener listener) {
        this.selectListener = listener;
    }

    @Override
    public void onGiftSelected(Gift gift) {
        if (null != selectListener) {
            // The page index comes from the pager's current item at the moment of the tap.
            selectListener.onGiftSelected(gift, categoryIndex, pager_item.getCurrentItem());
        }
    }

    public interface OnPageSelectListener{

        void onGiftSelected(Gift gift, int categoryPosition, int pagePosition);
    }
}
