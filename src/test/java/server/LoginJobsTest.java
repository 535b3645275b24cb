/*
 * Robolectric tests that drive the app's login screens through an AppDriver against a stub server:
 * password reset with a sent code, WeChat and QQ logins through profile completion to the main
 * screen, and forced logout when the chat login is taken over or expires. Each test gets a fresh
 * driver in setUp and stops it in tearDown. Tests move between screens by clicking views, waiting
 * up to a timeout for the driver to report the next started activity, and then opening that
 * intent. The private login helper calls SessionHelper.login directly, so a refusal comes back as
 * the error message and is compared as a string.
 */
package server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import android.widget.EditText;
import androidx.fragment.app.FragmentActivity;

import com.dalretec.modellib.api.ModelRepository;
import com.dalretec.modellib.data.model.QQUserInfo;
import com.dalretec.modellib.data.model.TPUserInfo;
import com.dalretec.modellib.data.model.UserAccount;
import com.dalretec.modellib.data.model.WXUserInfo;
import com.pingan.baselibs.utils.PropertiesUtil;
import com.talrolio.xcliao.R;
import com.talrolio.xcliao.module.MainActivity;
import com.talrolio.xcliao.module.login.CompleteInfoActivity;
import com.talrolio.xcliao.module.login.LoginPhoneActivity;
import com.talrolio.xcliao.module.login.RedPacketDialog;
import com.talrolio.xcliao.module.login.ResetPwdActivity;
import com.talrolio.xcliao.module.login.TPLoginActivity;
import com.talrolio.xcliao.session.SessionHelper;
import com.talrolio.xcliao.thirdparty.wx.WXActionActivity;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/** The login screens' jobs that go past a plain login, against the replacement backend. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    /** A seed account of stubs/server/seed.json. */
    private static final String PHONE = "13800000002";
    /**
     * The seed account's original password, which the reset test later expects the server to
     * refuse.
     */
    private static final String PASSWORD = "anna123";

    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver();
        // Set before every test so each one starts with the same first-start preference, whatever
        // an earlier test stored.
        PropertiesUtil.getInstance().putBoolean(PropertiesUtil.SpKey.FIRST_START, true);
    }

    @After
    public void tearDown() {
        // Runs after every test, whether it passed or failed.
        driver.stop();
    }

    @Test
    public void resetPasswordTakesOnlyTheServersCodeThenTheNewPasswordLogsIn() throws Exception {
        Activity login = driver.open(new Intent(RuntimeEnvironment.getApplication(), LoginPhoneActivity.class));
        login.findViewById(R.id.tv_click_resstpwd).performClick();
        // nextStarted waits up to 3000 ms for an intent that starts ResetPwdActivity, and open
        // launches it so the test can use its views.
        Activity reset = driver.open(driver.nextStarted(ResetPwdActivity.class, 3000));
        assertTrue(AppDriver.visibleTexts(reset.getWindow().getDecorView()).contains("忘记密码"));

        ((EditText) reset.findViewById(R.id.et_phone)).setText(PHONE);
        reset.findViewById(R.id.tv_send_code).performClick();
        // The code exists only after the server has handled the send request, so the test polls
        // before reading it.
        driver.waitFor(() -> driver.server.getVerifyCode(PHONE) != null, 3000);
        // The next line types a code that must differ from this one: 000000, or 111111 when the
        // server's code is 000000.
        String code = driver.server.getVerifyCode(PHONE);
        ((EditText) reset.findViewById(R.id.et_code)).setText(code.equals("000000") ? "111111" : "000000");
        ((EditText) reset.findViewById(R.id.et_pwd_new)).setText("newpass1");
        ((EditText) reset.findViewById(R.id.et_pwd_sure)).setText("newpass1");
        reset.findViewById(R.id.btn_commit).performClick();
        // The toast appears only after the server answers, so the test waits for it before
        // asserting.
        driver.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()), 3000);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());

        ((EditText) reset.findViewById(R.id.et_code)).setText(code);
        reset.findViewById(R.id.btn_commit).performClick();
        // The reset screen finishes only on success; the success toast is checked once it does.
        driver.waitFor(reset::isFinishing, 3000);
        assertEquals(reset.getString(R.string.str_pwd_reset_success), ShadowToast.getTextOfLatestToast());

        // 100002 is the seed account's user id: the new password now logs in, and the old one gets
        // the server's refusal text.
        assertEquals("100002", login("newpass1"));
        assertEquals("密码错误", login(PASSWORD));
    }

    @Test
    public void newWechatAccountPicksItsGenderThenOpensMainAndLaterLoginsGoStraightThere() throws Exception {
        WXUserInfo wx = new WXUserInfo();
        wx.openId = "wx-open-1";
        wx.unionId = "wx-union-1";
        wx.accessToken = "wx-token";
        wx.nickname = "微信用户";
        wx.avatar = "https://images.example/wx.png";

        Activity tpLogin = driver.open(new Intent(RuntimeEnvironment.getApplication(), TPLoginActivity.class));
        // Clicking the WeChat button must start WXActionActivity, and the next line answers that
        // start with the user info.
        tpLogin.findViewById(R.id.fr_wenxin).performClick();
        // WeChat isn't installed here: the login screen gets what WXActionActivity returns after its login.
        shadowOf(tpLogin).receiveResult(driver.nextStarted(WXActionActivity.class, 3000), Activity.RESULT_OK,
                new Intent().putExtra(TPLoginActivity.EXTRA_USER_INFO, wx));
        Activity complete = driver.open(driver.nextStarted(CompleteInfoActivity.class, 5000));
        // The login screen closes once profile completion opens.
        assertTrue(tpLogin.isFinishing());
        // The welcome packet that the login's profile update brought shows on the screen that stays.
        assertTrue(((FragmentActivity) complete).getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof RedPacketDialog));
        complete.findViewById(R.id.btn_start).performClick();
        // Without a chosen gender, the start button only shows this toast; settle lets pending
        // work finish before the next clicks.
        assertEquals("请选择性别", ShadowToast.getTextOfLatestToast());
        driver.settle();

        complete.findViewById(R.id.rb_female).performClick();
        complete.findViewById(R.id.btn_start).performClick();
        assertNotNull(driver.nextStarted(MainActivity.class, 5000));
        String userId = ModelRepository.getCachedUser().getUserId();
        // Choosing female stores gender 2 in the cached profile.
        assertEquals(2, ModelRepository.getCachedProfile().getGender());

        // Started with the WeChat user (as WeChat's answer restarts it), the login screen logs in at once.
        driver.open(new Intent(RuntimeEnvironment.getApplication(), TPLoginActivity.class)
                .putExtra(TPLoginActivity.EXTRA_USER_INFO, wx));
        // The same openId logs in to the same account and skips profile completion.
        assertNotNull(driver.nextStarted(MainActivity.class, 5000));
        assertEquals(userId, ModelRepository.getCachedUser().getUserId());
    }

    @Test
    public void wechatAndQqUsersWithoutAnAvatarLogIn() throws Exception {
        WXUserInfo wx = new WXUserInfo();
        wx.openId = "wx-open-2";
        wx.accessToken = "wx-token";
        wx.nickname = "微信用户";
        QQUserInfo qq = new QQUserInfo();
        qq.openId = "qq-open-1";
        qq.accessToken = "qq-token";
        qq.nickname = "QQ用户";

        List<String> accounts = new ArrayList<>();
        // Neither user has an avatar; each login must still reach profile completion and cache a
        // user.
        for (TPUserInfo user : new TPUserInfo[] {wx, qq}) {
            // As the provider's answer restarts it, the login screen logs the user in at once.
            driver.open(new Intent(RuntimeEnvironment.getApplication(), TPLoginActivity.class)
                    .putExtra(TPLoginActivity.EXTRA_USER_INFO, user));
            assertNotNull(driver.nextStarted(CompleteInfoActivity.class, 5000));
            accounts.add(ModelRepository.getCachedUser().getUserId());
        }
        // Two distinct ids show that each provider identity gets its own account.
        assertEquals(2, new HashSet<>(accounts).size());
    }

    @Test
    public void loginOfTheSameAccountElsewhereLogsOutToTheKickoutNotice() throws Exception {
        assertEquals("100002", login(PASSWORD));
        driver.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));

        // The chat SDK reports a login of account 100002 elsewhere, which must restart the main
        // screen.
        assertTrue(V2TIMManager.getInstance().loginElsewhere("100002"));
        // follow returns the activity the restarted main screen leads to, and this test expects
        // the third-party login screen.
        Activity tpLogin = driver.follow(driver.open(driver.nextStarted(MainActivity.class, 3000)));

        assertTrue(tpLogin instanceof TPLoginActivity);
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        assertTrue(AppDriver.visibleTexts(notice.getWindow().getDecorView()).contains("下线通知"));
        // The logout clears the cached user.
        assertNull(ModelRepository.getCachedUser());
    }

    @Test
    public void expiredChatLoginLogsOutWithTheLoginAgainToast() throws Exception {
        assertEquals("100002", login(PASSWORD));

        // Expiring the chat signature takes the same route to the login screen, but shows a toast
        // instead of a dialog.
        assertTrue(V2TIMManager.getInstance().expireUserSig());
        Activity tpLogin = driver.follow(driver.open(driver.nextStarted(MainActivity.class, 3000)));

        assertTrue(tpLogin instanceof TPLoginActivity);
        assertEquals("当前登录状态已失效，请重新登录", ShadowToast.getTextOfLatestToast());
    }

    /** Logs in with the phone and password as the login screen does: the user id, or the server's refusal. */
    private String login(String password) throws InterruptedException {
        // A one-element array lets the callbacks store the outcome, since a lambda cannot assign a
        // local variable.
        String[] result = new String[1];
        SessionHelper.login(PHONE, password, "").subscribe((UserAccount a) -> result[0] = a.getUserId(),
                e -> result[0] = e.getMessage());
        // Waits up to 5000 ms; if neither callback runs in time, the result stays null.
        driver.waitFor(() -> result[0] != null, 5000);
        return result[0];
    }
}
