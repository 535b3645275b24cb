/*
 * Checks that ModelRepository keeps the cached account, its session and the profile in the local
 * Realm store, not only in memory. Each test writes through the repository and waits for the
 * background Realm writes. It then clears UserCacheManager's in-memory instance, so the next read
 * must come from the store. setUp runs the same clear, wait and drop steps, so every test starts
 * with nothing cached.
 */
package com.dalretec.modellib.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.dalretec.modellib.ModelTestEnv;
import com.dalretec.modellib.base.UserCacheManager;
import com.dalretec.modellib.data.model.AppConfig;
import com.dalretec.modellib.data.model.LevelInfo;
import com.dalretec.modellib.data.model.UserAccount;
import com.dalretec.modellib.data.model.UserProfile;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import io.realm.Realm;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ModelRepositoryCacheTest {

    @Before
    public void setUp() throws Exception {
        ModelTestEnv.init();
        ModelRepository.clearCache();
        // Waits for the background writes queued so far, so the store is settled before memory is
        // dropped and the test begins.
        ModelTestEnv.awaitAsyncWrites();
        ModelTestEnv.dropMemoryCache();
    }

    @After
    public void tearDown() {
        // Restores the Rx schedulers that init() replaced with trampoline.
        ModelTestEnv.reset();
    }

    private static UserProfile profile(String userId, String nickname, int wealth) {
        UserProfile profile = new UserProfile();
        profile.userId = userId;
        profile.nickName = nickname;
        profile.tuhao = new LevelInfo();
        profile.tuhao.level = wealth;
        return profile;
    }

    @Test
    public void cachedAccountAndItsSessionOutliveTheMemoryCache() throws Exception {
        UserAccount account = new UserAccount();
        account.userId = "10086";
        account.password = "secret";
        account.session = new AppConfig();
        ModelRepository.cacheUser(account);
        // Without this wait the read after the drop could reach a store the write has not yet
        // updated.
        ModelTestEnv.awaitAsyncWrites();
        ModelTestEnv.dropMemoryCache();

        UserAccount cached = ModelRepository.getCachedUser();
        assertEquals("10086", cached.getUserId());
        assertEquals("secret", cached.getPassword());
        // The session object comes back from the store together with the account.
        assertNotNull(UserCacheManager.getInstance().getSessionInfo());
    }

    @Test
    public void savingAProfileReplacesTheStoredOneWithItsChildren() throws Exception {
        ModelRepository.cacheProfile(profile("1", "first", 3));
        ModelTestEnv.awaitAsyncWrites();
        // Number of LevelInfo rows after one profile; the second save must leave the same number,
        // so the first profile's level row goes with it.
        int levels = count(LevelInfo.class);
        ModelRepository.cacheProfile(profile("2", "second", 5));
        ModelTestEnv.awaitAsyncWrites();
        ModelTestEnv.dropMemoryCache();

        UserProfile cached = ModelRepository.getCachedProfile();
        assertEquals("second", cached.getNickName());
        assertEquals(5, cached.getTuhao().getLevel());
        // Only one profile row exists after a second profile is saved.
        assertEquals(1, count(UserProfile.class));
        assertEquals(levels, count(LevelInfo.class));
    }

    /**
     * Opens the default Realm, counts every row of the type and closes it again, so no instance
     * stays open between tests.
     */
    private static int count(Class<? extends io.realm.RealmObject> type) {
        Realm realm = Realm.getDefaultInstance();
        int n = realm.where(type).findAll().size();
        realm.close();
        return n;
    }

    @Test
    public void clearCacheForgetsAccountAndProfile() throws Exception {
        UserAccount account = new UserAccount();
        account.userId = "7";
        ModelRepository.cacheUser(account);
        ModelRepository.cacheProfile(profile("7", "seven", 1));
        ModelTestEnv.awaitAsyncWrites();

        // Cleared after the writes have finished; memory is then dropped so both reads go to the
        // store.
        ModelRepository.clearCache();
        ModelTestEnv.dropMemoryCache();

        assertNull(ModelRepository.getCachedUser());
        assertNull(ModelRepository.getCachedProfile());
    }
}
