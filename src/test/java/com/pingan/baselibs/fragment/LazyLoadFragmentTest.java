/*
 * Robolectric test of LazyLoadFragment paging inside a ViewPager fed by DataFragmentPagerAdapter
 * and PageChangeListener. Page records every onLazyLoad call into the static log as
 * "name:first:visible"; the test moves to page 1 and back, idling the main looper after each step
 * so fragment transactions run, then compares the whole log. It also checks that setData(null)
 * empties the adapter without clearing the list handed in earlier.
 */
package com.pingan.baselibs.fragment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LazyLoadFragmentTest {
    /**
     * Static so fragments created by the adapter can write to it; cleared at the start of the test
     * because it outlives each run.
     */
    public static List<String> log = new ArrayList<>();

    public static class Page extends LazyLoadFragment {
        public void onLazyLoad(boolean first, boolean visible) { log.add(getArguments().getString("n") + ":" + first + ":" + visible); }
        public void init() {}
        public int getContentViewId() { return android.R.layout.simple_list_item_1; }
        public void initView() {}
        public View getContentView() { return null; }
    }

    @Test
    public void pagesLoadOnceWhenFirstShownAndReportVisibility() {
        log.clear();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ViewPager pager = new ViewPager(host);
        pager.setId(View.generateViewId());
        host.setContentView(pager);
        DataFragmentPagerAdapter<String> adapter = new DataFragmentPagerAdapter<String>(host) {
            @Override
            public Fragment createFragment(int pos, String t) {
                Bundle b = new Bundle();
                b.putString("n", t);
                // pos == 0 is true only for the first page, the one the pager shows when it opens.
                return LazyLoadFragment.newInstance(host, Page.class, b, pos == 0);
            }
        };
        adapter.setData(new ArrayList<>(Arrays.asList("a", "b")));
        pager.setAdapter(adapter);
        pager.addOnPageChangeListener(new PageChangeListener(adapter));
        // Idling lets the pager attach its fragments and deliver page-change callbacks before the
        // next step.
        shadowOf(Looper.getMainLooper()).idle();
        pager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        pager.setCurrentItem(0);
        shadowOf(Looper.getMainLooper()).idle();
        // Expected order: a loads first and visible, hides when b is selected, b loads first and
        // visible, then b hides and a shows again with first false, so each page loads once.
        assertEquals(Arrays.asList("a:true:true", "a:false:false", "b:true:true", "b:false:false", "a:false:true"), log);

        // Emptying the pages leaves the list that the caller handed in as it was.
        List<String> given = new ArrayList<>(Arrays.asList("c"));
        adapter.setData(given);
        // Passing null must empty the adapter without clearing the caller's list in place.
        adapter.setData(null);
        assertEquals(Arrays.asList("c"), given);
        assertEquals(0, adapter.getCount());
    }
}
