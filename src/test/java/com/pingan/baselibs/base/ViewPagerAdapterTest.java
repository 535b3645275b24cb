/*
 * Drives ViewPagerAdapter as a ViewPager would, with a plain FrameLayout as the container.
 * instantiateItem must add the page view and return it as the page key, and destroyItem must take
 * it out again. Page titles come from a list passed alongside the views.
 */
package com.pingan.baselibs.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager.widget.PagerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ViewPagerAdapterTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void pagesAreAddedToAndRemovedFromTheContainer() {
        View first = new View(context);
        View second = new View(context);
        ViewPagerAdapter adapter = new ViewPagerAdapter();
        adapter.setViewsAndTitles(Arrays.asList(first, second), Arrays.asList("one", "two"));
        FrameLayout container = new FrameLayout(context);

        // Asking for position 1 of two views returns the second view itself, added as the
        // container's only child.
        Object page = adapter.instantiateItem(container, 1);

        assertSame(second, page);
        assertSame(second, container.getChildAt(0));
        assertTrue(adapter.isViewFromObject(second, page));
        assertEquals("two", adapter.getPageTitle(1));
        adapter.destroyItem(container, 1, page);
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void withoutViewsThereAreNoPagesAndNoTitles() {
        ViewPagerAdapter adapter = new ViewPagerAdapter();
        assertEquals(0, adapter.getCount());
        // A null title list is accepted: the count comes from the one view, and its title reads as
        // an empty string.
        adapter.setViewsAndTitles(Arrays.asList(new View(context)), null);
        assertEquals(1, adapter.getCount());
        assertEquals("", adapter.getPageTitle(0));
        // An object the adapter never returned gets POSITION_NONE, which tells a ViewPager that
        // this page is no longer present.
        assertEquals(PagerAdapter.POSITION_NONE, adapter.getItemPosition(new Object()));
    }
}
