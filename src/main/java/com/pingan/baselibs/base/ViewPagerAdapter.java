/*
 * Pager adapter over ready-made views: each page is the view at its index, added to the container
 * when shown and removed when destroyed. An optional title list supplies titles at the same
 * indexes.
 */
package com.pingan.baselibs.base;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * 公共viewPager适配器
 */
public class ViewPagerAdapter extends PagerAdapter {
    private List<View> views;
    private List<String> titles;

    /**
     * 设置视图和标题
     *
     * @param views 视图
     * @param titles 标题
     */
    public void setViewsAndTitles(List<View> views, List<String> titles) {
        // Both lists are kept as given, so titles needs an entry for every view index whose title
        // is asked for.
        this.views = views;
        this.titles = titles;
        notifyDataSetChanged();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        if (views != null && views.size() > 0) {
            return views.size();
        }
        return 0;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (titles != null) {
            return titles.get(position);
        }
        return "";
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The view serves as its own page key, and isViewFromObject matches it by identity.
        container.addView(views.get(position));
        return views.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public List<View> getViews() {
        return views;
    }

    @Override
    public int getItemPosition(Object object) {
        // Reporting every page as gone makes notifyDataSetChanged rebuild all pages, so a newly
        // set view list replaces the old pages.
        return POSITION_NONE;
    }
}
