/*
 * Covers three pieces of call-related UI: the dialog for choosing the call type, the floating
 * window that shows a running call's time, and the gift-sending dialog's count control. setUp
 * resets the tap debouncer's static timestamp through reflection and then prepares the app
 * context, Realm and permissions. Each test shows its component inside a host activity or a
 * started service, drains the main looper, and asserts on the visible text, the intent that was
 * started, the toast or the window manager's views.
 */
package cn.valtaren.tim_lib.avchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import cn.valtaren.tim_lib.avchat.floatwindow.AvFloatWindowService;
import cn.valtaren.tim_lib.avchat.floatwindow.FloatWindowManager;
import cn.valtaren.tim_lib.gift.GiftSendDialog;

import com.dalretec.modellib.data.model.MsgUserInfo;
import com.dalretec.modellib.data.model.UserProfile;
import com.dalretec.modellib.data.model.gift.Gift;
import com.dalretec.modellib.base.RealmManager;
import com.luck.picture.lib.tools.DoubleUtils;
import com.pingan.baselibs.AppContext;
import com.tencent.liteav.login.UserModel;
import com.tencent.qcloud.tim.uikit.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = WorkingAudioRecordShadow.class)
public class CallScreensTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        server.AppDriver.openClicks();
        // DoubleUtils keeps the last tap in a static: a tap the test class before made less than
        // 800 ms ago would swallow this class's first tap.
        Field lastTap = DoubleUtils.class.getDeclaredField("lastClickTime");
        // The field is static, so setLong takes a null receiver; a value of 0 means the next tap
        // counts as far apart from any earlier tap.
        lastTap.setAccessible(true);
        lastTap.setLong(null, 0);
        app = RuntimeEnvironment.getApplication();
        AppContext.init(app);
        RealmManager.initRealm(app);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void choosingAVoiceCallOpensTheOutgoingAudioScreenForThatUser() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        UserProfile user = new UserProfile();
        user.userId = "u42";
        user.videoRateText = "30金币/分钟";
        // The video label is built from the user's rate text placed in parentheses, while the
        // audio label stays fixed.
        AvCallSelectDialog dialog = new AvCallSelectDialog().setUserInfo(user);
        dialog.showDialog(host.getSupportFragmentManager(), null);
        idle();
        // The dialog's views live in its own window, so they are found through that window's decor
        // view and not the host activity.
        View root = dialog.getDialog().getWindow().getDecorView();
        assertEquals("视频通话（30金币/分钟）", ((TextView) root.findViewById(R.id.tv_video)).getText().toString());
        assertEquals("语音通话", ((TextView) root.findViewById(R.id.tv_audio)).getText().toString());

        root.findViewById(R.id.tv_audio).performClick();
        idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(AudioCallActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(2, started.getIntExtra(BaseAvCallActivity.EXTRA_TYPE, 0));
        // The started intent carries the chosen user as a serialised UserModel with the same
        // userId, so the call screen knows whom to call.
        assertEquals("u42", ((UserModel) started.getSerializableExtra(BaseAvCallActivity.EXTRA_USER_MODEL)).userId);
    }

    @Test
    public void audioFloatWindowShowsTheRunningCallTime() {
        // The call type is set on the shared manager before the service starts, since the service
        // builds its window from that state.
        FloatWindowManager.getInstance().setCallType(1);
        Robolectric.buildService(AvFloatWindowService.class).create().startCommand(0, 1);
        idle();
        ShadowWindowManagerImpl windows = Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE));
        List<View> shown = windows.getViews();
        // Exactly one view is added to the window manager, the floating window, and the time label
        // is read from it.
        assertEquals(1, shown.size());
        TextView time = shown.get(0).findViewById(R.id.tv_time);

        FloatWindowManager.getInstance().startTimer();
        // 5.2 seconds of looper time covers five one-second ticks, with 200 ms to spare so the
        // fifth has run, which gives "00:05".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5_200));
        assertEquals("00:05", time.getText().toString());
        // The manager is a shared singleton, so its timer is released here and does not keep
        // ticking into later tests.
        FloatWindowManager.getInstance().release();
    }

    @Test
    public void aGiftWithoutMultiAnimationTakesNoCount() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Gift gift = new Gift();
        gift.name = "玫瑰";
        // An animType of "single" marks a gift that does not support sending several at once.
        gift.animType = "single";
        gift.price = 10;
        MsgUserInfo receiver = new MsgUserInfo();
        receiver.userId = "u42";
        GiftSendDialog dialog = new GiftSendDialog().setGift(gift).setReceiver(receiver);
        dialog.showDialog(host.getSupportFragmentManager(), null);
        idle();
        View root = dialog.getView();
        assertEquals("玫瑰", ((TextView) root.findViewById(R.id.gift_name)).getText().toString());

        root.findViewById(R.id.ll_send_num).performClick();
        assertEquals("当前礼物暂不支持设置数量", ShadowToast.getTextOfLatestToast());
        // Tapping the count row only shows the toast; the dialog stays attached to the host's
        // fragment manager.
        assertTrue(host.getSupportFragmentManager().getFragments().contains(dialog));
    }
}
