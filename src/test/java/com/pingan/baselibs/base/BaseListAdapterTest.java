/*
 * Checks the list operations of BaseListAdapter through a minimal String subclass: null input
 * lists, in-range and out-of-range replacement, and insertion and removal by position or by value,
 * with getItems read back after each change.
 */
package com.pingan.baselibs.base;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseListAdapterTest {

    private static class NameAdapter extends BaseListAdapter<String> {
        NameAdapter(List<String> items) {
            super(RuntimeEnvironment.getApplication(), items);
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            // Returns the given view unchanged, because only list handling is under test and
            // nothing is inflated.
            return view;
        }
    }

    private static NameAdapter adapter(String... names) {
        // Copies into an ArrayList because a list from Arrays.asList has a fixed size and would
        // reject insertions and removals if the adapter changes the list it was given.
        return new NameAdapter(new ArrayList<>(Arrays.asList(names)));
    }

    @Test
    public void nullListStartsEmptyAndAcceptsItems() {
        NameAdapter adapter = new NameAdapter(null);
        adapter.addItem("a");
        adapter.addItems(null);
        assertEquals(1, adapter.getCount());
        assertEquals("a", adapter.getItem(0));
    }

    @Test
    public void setItemInsideTheListReplacesIt() {
        NameAdapter adapter = adapter("a", "b");
        adapter.setItem(1, "c");
        assertEquals(Arrays.asList("a", "c"), adapter.getItems());
    }

    @Test
    public void setItemOrReplaceItemJustPastTheEndChangesNothing() {
        NameAdapter adapter = adapter("a", "b");
        // Position 2 is one past the end of a two-item list, so both calls leave the list as it
        // was instead of appending.
        adapter.setItem(2, "c");
        adapter.replaceItem(2, "d");
        assertEquals(Arrays.asList("a", "b"), adapter.getItems());
    }

    @Test
    public void replaceItemKeepsThePosition() {
        NameAdapter adapter = adapter("a", "b", "c");
        adapter.replaceItem(0, "z");
        assertEquals(Arrays.asList("z", "b", "c"), adapter.getItems());
    }

    @Test
    public void insertAndRemoveShiftTheRest() {
        NameAdapter adapter = adapter("a", "d");
        // The list [a, d] becomes [a, b, c, d] after inserting at 1, then [b, c, d] after removing
        // position 0, then [b, c] after removing d by value; the item id of position 1 is then 1,
        // the position itself.
        adapter.insertItems(1, Arrays.asList("b", "c"));
        adapter.removeItem(0);
        adapter.removeItems(Arrays.asList("d"));
        assertEquals(Arrays.asList("b", "c"), adapter.getItems());
        assertEquals(1, adapter.getItemId(1));
    }
}
