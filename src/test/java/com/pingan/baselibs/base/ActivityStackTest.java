/*
 * Exercises the ActivityStack singleton with activities built by Robolectric. Each test pushes a
 * few instances in a known order, then checks the top, the previous entry, the count and which
 * instances were told to finish. Every test uses the instance getInstance returns, so clearStack
 * empties both the main and temp lists before and after each test.
 */
package com.pingan.baselibs.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ActivityStackTest {
    public static class HomeActivity extends Activity {
    }

    public static class DetailActivity extends Activity {
    }

    public static class ChatActivity extends Activity {
    }

    private final ActivityStack stack = ActivityStack.getInstance();

    /**
     * Builds and creates the activity without starting it, then pushes it by hand, so the test
     * alone decides what is on the stack and in which order.
     */
    private <T extends Activity> T push(Class<T> cls) {
        T activity = Robolectric.buildActivity(cls).create().get();
        stack.pushActivity(activity);
        return activity;
    }

    @Before
    @After
    public void clearStack() {
        stack.getActivities().clear();
        stack.getTempActivities().clear();
    }

    @Test
    public void topAndPreviousFollowTheOrderOfPushes() {
        // Both an empty stack and a single entry have no previous activity, so both checks expect
        // null.
        assertNull(stack.getPreviousActivity());
        Activity home = push(HomeActivity.class);
        assertNull(stack.getPreviousActivity());
        Activity detail = push(DetailActivity.class);
        assertSame(detail, stack.getTopActivity());
        assertSame(home, stack.getPreviousActivity());
        assertSame(home, stack.getActivity(HomeActivity.class));
        assertTrue(stack.hasActivity(DetailActivity.class));
    }

    @Test
    public void finishActivitiesAboveStopsAtTheGivenClass() {
        Activity home = push(HomeActivity.class);
        Activity detail = push(DetailActivity.class);
        Activity chat = push(ChatActivity.class);

        // With Home, Detail and Chat pushed in that order, finishing everything above Home removes
        // Chat and Detail and marks both finishing. One entry is left, with Home on top and not
        // finishing.
        stack.finishActivitiesAbove(HomeActivity.class);

        assertSame(home, stack.getTopActivity());
        assertEquals(1, stack.getActivityCount());
        assertTrue(detail.isFinishing());
        assertTrue(chat.isFinishing());
        assertFalse(home.isFinishing());
    }

    @Test
    public void finishAllExceptKeepsOnlyThatClass() {
        push(HomeActivity.class);
        Activity chat = push(ChatActivity.class);
        push(DetailActivity.class);

        // From Home, Chat, Detail, the other two classes are finished and removed wherever they
        // sit, so Chat, pushed second, ends up alone and on top.
        stack.finishAllExcept(ChatActivity.class);

        assertEquals(1, stack.getActivityCount());
        assertSame(chat, stack.getTopActivity());
        assertFalse(chat.isFinishing());
    }

    @Test
    public void tempStackHoldsOneActivityPerClass() {
        Activity first = Robolectric.buildActivity(ChatActivity.class).create().get();
        Activity second = Robolectric.buildActivity(ChatActivity.class).create().get();
        // Two separate ChatActivity instances go to the temp list, and the second push is ignored
        // because that class already has an entry, so the first instance stays as the only one.
        stack.pushTempActivity(first);
        stack.pushTempActivity(second);

        assertEquals(1, stack.getTempActivities().size());
        assertSame(first, stack.getTempActivities().get(0));
        stack.removeTempActivity(first);
        assertFalse(stack.hasTempActivity(ChatActivity.class));
    }

    @Test
    public void finishAllActivitiesEmptiesTheStack() {
        Activity home = push(HomeActivity.class);
        Activity detail = push(DetailActivity.class);

        stack.finishAllActivities();

        assertEquals(0, stack.getActivityCount());
        assertTrue(home.isFinishing());
        assertTrue(detail.isFinishing());
    }
}
