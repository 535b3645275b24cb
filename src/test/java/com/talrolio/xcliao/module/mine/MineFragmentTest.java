/*
 * Builds MineFragment inside a bare FragmentActivity after saving a profile to the user cache,
 * then reads which menu entries, buttons and labels it shows for that user's gender. The action
 * grid's entries are read as their tag strings from MineActionAdapter. The tests compare counts
 * and specific tags, not positions. The profile is saved before the fragment is added, so it is
 * already in the cache when the view is created.
 */
package com.talrolio.xcliao.module.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.talrolio.xcliao.R;
import com.talrolio.xcliao.module.mine.action.MineActionAdapter;
import com.talrolio.xcliao.module.mine.action.MineActionItem;
import com.pingan.baselibs.AppContext;
import com.dalretec.modellib.base.UserCacheManager;
import com.dalretec.modellib.data.model.UserProfile;

import io.realm.Realm;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The "mine" tab's menu follows the logged-in user's gender: gender 2 (anchors) get earnings,
 * bills, do-not-disturb and the price setting; everyone else gets coins, VIP and sharing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MineFragmentTest {

    private MineFragment fragment;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.init(app);
        Realm.init(app);
    }

    private View showMineTabFor(int gender) {
        UserProfile user = new UserProfile();
        user.setUserId("10001");
        user.setUserName("880001");
        user.setNickName("Lily");
        user.setGender(gender);
        // Saved with a null session; these tests set only the profile.
        UserCacheManager.getInstance().saveProfileAndSession(user, null);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        fragment = new MineFragment();
        // commitNow runs the transaction synchronously, so getView returns the created view on the
        // next line.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment.getView();
    }

    private List<String> menuKeys(View root) {
        RecyclerView grid = root.findViewById(R.id.action_rv);
        List<String> keys = new ArrayList<>();
        // Relies on the grid's adapter being a MineActionAdapter; any other adapter fails the test
        // with a ClassCastException.
        for (MineActionItem item : ((MineActionAdapter) grid.getAdapter()).getData()) {
            keys.add(item.getTag());
        }
        return keys;
    }

    @Test
    public void anchorGetsEarningsBillsAndPriceSetting() {
        View root = showMineTabFor(2);

        List<String> keys = menuKeys(root);
        // Gender 2 yields 11 grid entries, the price setting among them.
        assertEquals(11, keys.size());
        assertTrue(keys.contains("btn_price_setting"));
        assertEquals(View.VISIBLE, root.findViewById(R.id.btn_my_bill).getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.dndmode).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.btn_bug_vip).getVisibility());
        assertEquals("我的收益", ((TextView) root.findViewById(R.id.tv_gold)).getText().toString());
        assertEquals("Lily", ((TextView) root.findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void otherUserGetsCoinsVipAndShare() {
        View root = showMineTabFor(1);

        List<String> keys = menuKeys(root);
        // The 7 entries for gender 1 are four fewer than the 11 for gender 2, and the price
        // setting is one of those missing.
        assertEquals(7, keys.size());
        assertFalse(keys.contains("btn_price_setting"));
        assertEquals(View.VISIBLE, root.findViewById(R.id.btn_bug_vip).getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.btn_share).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.btn_my_bill).getVisibility());
        assertEquals("我的金币", ((TextView) root.findViewById(R.id.tv_gold)).getText().toString());
    }
}
