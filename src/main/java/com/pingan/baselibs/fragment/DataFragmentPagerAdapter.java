/*
 * Fragment pager adapter that builds one fragment per data item as soon as data is set, through
 * the subclass's createFragment, and serves pages from that list. setData first removes the
 * previous fragments from the fragment manager and then rebuilds the list. This keeps the page
 * count, taken from data, equal to the number of fragments served by position. The current
 * position is only stored for callers.
 */
package com.pingan.baselibs.fragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表项的Fragment适配器
 */
public abstract class DataFragmentPagerAdapter<DATA> extends FragmentPagerAdapter {
    protected FragmentActivity activity;
    /**
     * Kept alongside the superclass's manager because setData needs it to remove old fragments;
     * both constructors pass the same manager to both.
     */
    private FragmentManager fragmentManager;
    private List<DATA> data;
    private List<Fragment> fragments;
    /**
     * Set and read only by callers; the adapter never updates it when the page changes.
     */
    private int currentPosition;

    public abstract Fragment createFragment(int pos, DATA t);

    public DataFragmentPagerAdapter(FragmentActivity activity) {
        super(activity.getSupportFragmentManager());
        this.activity = activity;
        this.fragmentManager = activity.getSupportFragmentManager();
        this.data = new ArrayList<>();
        this.fragments = new ArrayList<>();
    }

    public DataFragmentPagerAdapter(FragmentActivity activity, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.activity = activity;
        this.fragmentManager = fragmentManager;
        this.data = new ArrayList<>();
        this.fragments = new ArrayList<>();
    }

    public List<Fragment> getFragments() {
        return fragments;
    }

    /** The page's fragment; null when there is no page at that position. */
    public Fragment getFragment(int position) {
        return position >= 0 && position < fragments.size() ? fragments.get(position) : null;
    }

    public DATA getDataAt(int position) {
        return data.get(position);
    }

    @Override
    public final int getCount() {
        return data.size();
    }

    @Override
    public final Fragment getItem(int position) {
        return fragments.get(position);
    }

    public void setData(List<DATA> data) {
        if (!fragments.isEmpty()) {
            // FragmentPagerAdapter reattaches any fragment it already finds under a page's tag
            // instead of calling getItem, so the old fragments must be removed or they would show
            // in place of the new ones. Committing now ensures the removal is done before the new
            // list is used.
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            for (Fragment fragment : fragments) {
                transaction.remove(fragment);
            }
            transaction.commitNowAllowingStateLoss();
        }
        fragments.clear();
        // With null, the adapter drops the data (not the caller's list), so count and fragments
        // both go to zero.
        if (data == null) {
            this.data = new ArrayList<>();
        } else {
            this.data = data;
            for (int i = 0; i < this.data.size(); i++) {
                // Every fragment is created here at once, not when its page is first shown; the
                // caller's list is kept by reference.
                fragments.add(createFragment(i, this.data.get(i)));
            }
        }
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }


}
