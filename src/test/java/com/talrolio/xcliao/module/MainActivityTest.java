/*
 * Starts the full MainActivity under Robolectric and checks two paths. A tab tap swaps the visible
 * fragment in the main content area. An intent carrying the kickout action clears the cached user,
 * opens the login screen with the kickout code and finishes the activity. setUp clears the user
 * cache, so each test starts without a user unless it caches one itself.
 */
package com.talrolio.xcliao.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.talrolio.xcliao.R;
import com.talrolio.xcliao.module.login.TPLoginActivity;
import com.talrolio.xcliao.module.mine.MineFragment;
import com.dalretec.modellib.api.ModelRepository;
import com.dalretec.modellib.base.UserCacheManager;
import com.dalretec.modellib.data.model.UserAccount;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() {
        server.AppDriver.openClicks();
        UserCacheManager.getInstance().clear();
    }

    @Test
    public void tappingATabShowsItsScreenAndHidesTheOneBefore() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The fragment shown at startup is captured before the tap, so the test can check
        // afterwards that it is hidden rather than gone.
        Fragment home = activity.getSupportFragmentManager().findFragmentById(R.id.fl_main_content);

        activity.findViewById(R.id.tab_mine).performClick();
        // Drains the main looper so work posted by the tap, such as the fragment transaction, has
        // run before the assertions.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(MainActivity.TAB_MINE, activity.getCurrentTab());
        assertTrue(home.isHidden());
        assertTrue(activity.findViewById(R.id.tab_mine).isSelected());
        assertTrue(activity.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof MineFragment && !f.isHidden()));
    }

    @Test
    public void kickoutActionLogsOutAndOpensLoginWithItsNotice() {
        UserAccount account = new UserAccount();
        account.userId = "8001";
        ModelRepository.cacheUser(account);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra(MainActivity.EXTRA_ACTION, MainActivity.ACTION_KICKOUT);

        // The kickout is handled during setup itself, so no further interaction is needed before
        // reading the started intent.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TPLoginActivity.class.getName(), next.getComponent().getClassName());
        // getIntExtra falls back to 0 when the extra is absent.
        assertEquals(MainActivity.KICKOUT_CODE, next.getIntExtra(TPLoginActivity.EXTRA_LOGOUT, 0));
        assertNull(ModelRepository.getCachedUser());
        assertTrue(activity.isFinishing());
    }
}
