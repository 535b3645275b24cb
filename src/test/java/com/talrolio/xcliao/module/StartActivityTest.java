/*
 * Checks where the splash screen routes after its delay, depending on what the user cache holds.
 * With no account it goes to login. An account leads to the main screen, whether with a profile or
 * with setInfo 1 and no profile. A profile without an account still leads to login. setUp clears
 * the cache, so only each test's own cached values count.
 */
package com.talrolio.xcliao.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.talrolio.xcliao.module.login.TPLoginActivity;
import com.dalretec.modellib.api.ModelRepository;
import com.dalretec.modellib.base.UserCacheManager;
import com.dalretec.modellib.data.model.UserAccount;
import com.dalretec.modellib.data.model.UserProfile;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    @Before
    public void setUp() {
        UserCacheManager.getInstance().clear();
    }

    /** Shows the splash, lets its two seconds run out and returns the screen it opened. */
    private static Intent routeFromSplash(StartActivity[] started) {
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        // Idling the main looper for three seconds runs tasks posted with delays up to that long,
        // so a two-second timer has fired before the started intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // The array slot hands the activity back alongside the returned intent, so callers can
        // check that it is finishing.
        started[0] = activity;
        return shadowOf(activity).getNextStartedActivity();
    }

    private static UserAccount account(String userId) {
        UserAccount account = new UserAccount();
        account.userId = userId;
        account.userSig = "sig";
        return account;
    }

    private static UserProfile profile(String userId) {
        UserProfile profile = new UserProfile();
        profile.userId = userId;
        return profile;
    }

    @Test
    public void firstStartWithoutAccountGoesToLogin() {
        StartActivity[] splash = new StartActivity[1];
        Intent next = routeFromSplash(splash);

        assertEquals(TPLoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash[0].isFinishing());
    }

    @Test
    public void cachedAccountAndProfileGoStraightToMain() {
        ModelRepository.cacheUser(account("7001"));
        ModelRepository.cacheProfile(profile("7001"));

        StartActivity[] splash = new StartActivity[1];
        Intent next = routeFromSplash(splash);

        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash[0].isFinishing());
    }

    @Test
    public void accountStillToCompleteWithoutProfileGoesToMain() {
        UserAccount account = account("7003");
        account.setInfo = 1;
        ModelRepository.cacheUser(account);

        StartActivity[] splash = new StartActivity[1];
        Intent next = routeFromSplash(splash);

        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash[0].isFinishing());
    }

    @Test
    public void cachedProfileWithoutAccountStillGoesToLogin() {
        ModelRepository.cacheProfile(profile("7002"));

        Intent next = routeFromSplash(new StartActivity[1]);

        assertEquals(TPLoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
