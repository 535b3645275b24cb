/*
 * Robolectric tests that run the app's start, login and registration paths through its real
 * activities against the backend. Each test gets a fresh AppDriver from setUp, which tearDown
 * stops. A test launches or opens a screen, fills fields and clicks, then asks the driver for the
 * next started Intent within a timeout in milliseconds. It checks the result by screen class,
 * finishing state, toasts and the user and profile cached in ModelRepository. The splash tests
 * advance the clock three seconds, and where the splash goes depends on whether an account was
 * logged in first through SessionHelper.
 */
package server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.dalretec.modellib.api.ModelRepository;
import com.dalretec.modellib.data.model.UserAccount;
import com.dalretec.modellib.data.model.UserProfile;
import com.pingan.baselibs.utils.PropertiesUtil;
import com.talrolio.xcliao.R;
import com.talrolio.xcliao.module.MainActivity;
import com.talrolio.xcliao.module.login.LoginPhoneActivity;
import com.talrolio.xcliao.module.login.TPLoginActivity;
import com.talrolio.xcliao.session.SessionHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The app's start paths through its own screens against the replacement backend. */
@RunWith(RobolectricTestRunner.class)
public class StartPathsTest {

    /** A seed account of stubs/server/seed.json. */
    private static final String PHONE = "13800000001";
    /**
     * The password the backend accepts for PHONE; the login test expects this pair to resolve to
     * user id "100001".
     */
    private static final String PASSWORD = "lily123";

    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver();
    }

    @After
    public void tearDown() {
        // Runs after every test, also when an assertion failed, so no driver outlives its test.
        driver.stop();
    }

    @Test
    public void firstStartWithoutAccountGoesFromSplashToLogin() throws Exception {
        Activity splash = driver.launch();
        // The test relies on three seconds of simulated time being enough for the splash screen to
        // start its next screen.
        driver.advance(Duration.ofSeconds(3));

        // With no account logged in, the splash must hand off to TPLoginActivity and finish
        // itself.
        Intent next = driver.nextStarted(3000);
        assertEquals(TPLoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertTrue(driver.open(next) instanceof TPLoginActivity);
    }

    @Test
    public void loginWithPhoneAndPasswordLandsOnMainWithServerTabs() throws Exception {
        PropertiesUtil.getInstance().putBoolean(PropertiesUtil.SpKey.FIRST_START, true);
        Activity tpLogin = driver.open(new Intent(RuntimeEnvironment.getApplication(), TPLoginActivity.class));
        tpLogin.findViewById(R.id.tv_login_or_regist).performClick();
        // Waits up to 3000 ms for the Intent that the click starts toward LoginPhoneActivity, then
        // opens that screen.
        Activity login = driver.open(driver.nextStarted(LoginPhoneActivity.class, 3000));

        ((EditText) login.findViewById(R.id.et_phone)).setText(PHONE);
        ((EditText) login.findViewById(R.id.et_password)).setText(PASSWORD);
        login.findViewById(R.id.btn_login).performClick();

        // The longer 5000 ms wait covers the round trip of the login request.
        Intent main = driver.nextStarted(MainActivity.class, 5000);
        assertNotNull(main);
        assertEquals("100001", ModelRepository.getCachedUser().getUserId());
        Activity mainActivity = driver.open(main);
        // Settles the main screen before its texts are read, since "女神" must come from the tab
        // data the server returns.
        driver.settle();
        assertTrue(AppDriver.visibleTexts(mainActivity.getWindow().getDecorView()).contains("女神"));
    }

    @Test
    public void registeringWithTheServersSmsCodeLandsOnMain() throws Exception {
        // Registers a number other than PHONE; the cached profile must then have the same user id
        // as the cached account.
        assertNotNull(driver.register("13900000009", "secret9"));
        UserProfile profile = ModelRepository.getCachedProfile();
        assertEquals(ModelRepository.getCachedUser().getUserId(), profile.getUserId());
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndStaysOnLogin() throws Exception {
        Activity login = driver.open(new Intent(RuntimeEnvironment.getApplication(), LoginPhoneActivity.class));
        ((EditText) login.findViewById(R.id.et_phone)).setText(PHONE);
        ((EditText) login.findViewById(R.id.et_password)).setText("wrong-pass");
        login.findViewById(R.id.btn_login).performClick();
        // Waits for any toast at all; the next line then checks that it carries the server's
        // message.
        driver.waitFor(() -> ShadowToast.getTextOfLatestToast() != null, 5000);

        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        // A short 500 ms window is enough here, because nothing should start.
        assertNull(driver.nextStarted(MainActivity.class, 500));
        assertNull(ModelRepository.getCachedUser());
    }

    @Test
    public void secondStartWithCachedAccountGoesStraightToMain() throws Exception {
        UserAccount[] account = new UserAccount[1];
        // Logs in and refreshes the profile without any screen, and keeps the account only when
        // both steps succeed; errors are dropped, so a failure shows up as the wait below running
        // out.
        SessionHelper.login(PHONE, PASSWORD, "").flatMap(a -> ModelRepository.refreshProfile(a.getUserId()).map(p -> a))
                .subscribe(a -> account[0] = a, e -> { });
        driver.waitFor(() -> account[0] != null, 5000);
        assertNotNull(account[0]);

        Activity splash = driver.launch();
        driver.advance(Duration.ofSeconds(3));

        // With an account already cached, the splash must go straight to MainActivity.
        Intent next = driver.nextStarted(3000);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
