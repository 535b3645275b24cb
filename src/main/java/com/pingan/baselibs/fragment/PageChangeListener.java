package com.pingan.baselibs.fragment;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

/**
 * Keeps a DataFragmentPagerAdapter's current position and drives its LazyLoadFragment pages: the
 * page left is told it is hidden, the page selected is loaded as visible.
 */
public class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    private final DataFragmentPagerAdapter<?> adapter;

    public PageChangeListener(DataFragmentPagerAdapter<?> adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onPageSelected(int position) {
        // The adapter still holds the page shown before this selection, so it must be read before
        // setCurrentPosition overwrites it.
        int previous = adapter.getCurrentPosition();
        // The bound check skips a position that lies past the end because the adapter's page count
        // has shrunk.
        if (previous != position && previous < adapter.getCount()) {
            Fragment left = adapter.getItem(previous);
            if (left instanceof LazyLoadFragment) {
                ((LazyLoadFragment) left).lazyLoad(false);
            }
        }
        // Stored before the new page loads, so the adapter already reports that page as current.
        adapter.setCurrentPosition(position);
        Fragment selected = adapter.getItem(position);
        if (selected instanceof LazyLoadFragment) {
            ((LazyLoadFragment) selected).lazyLoad(true);
        }
    }
}
