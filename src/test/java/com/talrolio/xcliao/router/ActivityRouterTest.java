/*
 * Checks how ActivityRouter.route turns a link string into an action on a plain Robolectric
 * activity. A tag link with the app's scheme opens the profile screen with the user id carried
 * over, and an http(s) address opens the in-app browser. A bare close tag finishes the caller,
 * while an unreadable or unknown tag does nothing. Each test reads the outcome from the activity's
 * shadow, so it sees the intent that was asked for without a second activity being built.
 */
package com.talrolio.xcliao.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebViewClient;

import com.talrolio.xcliao.module.home.FriendDetailsActivity;
import com.talrolio.xcliao.web.BrowserActivity;
import com.talrolio.xcliao.web.BrowserView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.ref.WeakReference;

@RunWith(RobolectricTestRunner.class)
public class ActivityRouterTest {

    private Activity activity;

    @Before
    public void setUp() {
        // A bare platform Activity, built through setup so that it is resumed; its shadow records
        // each startActivity and finish call.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void userInfoTagOpensThatUsersProfile() {
        ActivityRouter.route(activity, "xcliao://userinfo?userid=42");

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(FriendDetailsActivity.class.getName(), next.getComponent().getClassName());
        // The query's userid reaches the profile screen as a string, under the extra name
        // friendid.
        assertEquals("42", next.getStringExtra("friendid"));
    }

    @Test
    public void webAddressOpensInTheAppBrowser() {
        ActivityRouter.route(activity, "https://app.example/help/policy.html");

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://app.example/help/policy.html", next.getStringExtra("url"));
    }

    @Test
    public void tagLinkInAWebPageIsRoutedAndWebLinksStayInThePage() {
        BrowserView browserView = new BrowserView(new WeakReference<Context>(activity));
        // The client is taken from the shadow so the test can call shouldOverrideUrlLoading
        // itself, as the WebView would for a navigation.
        WebViewClient client = shadowOf(browserView).getWebViewClient();

        // false lets the WebView load the page itself; true means the link was handled by routing
        // instead.
        assertFalse(client.shouldOverrideUrlLoading(browserView, "https://app.example/next.php"));
        assertTrue(client.shouldOverrideUrlLoading(browserView, "xcliao://userinfo?userid=7"));
        // The routed start is recorded on the activity that was passed in through the
        // WeakReference.
        assertEquals("7", shadowOf(activity).getNextStartedActivity().getStringExtra("friendid"));
    }

    @Test
    public void closeTagWithoutSchemeFinishesTheScreen() {
        ActivityRouter.route(activity, "close");

        assertTrue(activity.isFinishing());
    }

    @Test
    public void checkoutWithUnreadableCartAndUnknownTagsOpenNothing() {
        ActivityRouter.route(activity, "xcliao://checkout?shoppingcart=not-a-cart");
        ActivityRouter.route(activity, "xcliao://no_such_tag?userid=1");

        // Two bad links in a row must leave the start queue empty and the screen open.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }
}
