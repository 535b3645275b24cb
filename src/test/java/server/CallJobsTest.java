/*
 * Runs the app's call features end to end under Robolectric. Each test logs in seed users through
 * AppDriver, starts the app from its launcher and builds screens from the intents the app asks
 * for. The peer's side is played by injecting custom messages through
 * V2TIMManager.receiveFromPeer. Outgoing call signals are read back from the C2C history, and
 * coins, snapshots and verify codes are read from the local server. Call screens built here are
 * kept in calls, so that tearDown can destroy them, hang up the shared call engine and delete
 * every stored conversation before the driver stops.
 */
package server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.RingtoneManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import cn.valtaren.tim_lib.avchat.VideoCallActivity;
import cn.valtaren.tim_lib.avchat.WorkingAudioRecordShadow;
import cn.valtaren.tim_lib.avchat.AudioCallActivity;
import cn.valtaren.tim_lib.avchat.floatwindow.AvFloatWindowService;
import cn.valtaren.tim_lib.avchat.floatwindow.FloatWindowManager;

import com.dalretec.apppublicmodule.FastChargeActivity;
import com.dalretec.apppublicmodule.module.mine.ChargeCoinActivity;
import com.dalretec.apppublicmodule.msg.custommsg.EndcallMsg;
import com.dalretec.apppublicmodule.msg.custommsg.FastVideoInviteMsg;
import com.pingan.baselibs.base.ActivityStack;
import com.dalretec.modellib.api.ChargeApi;
import com.dalretec.modellib.api.ModelRepository;
import com.dalretec.modellib.data.model.MsgUserInfo;
import com.dalretec.modellib.data.model.ProductList2;
import com.dalretec.modellib.data.model.UserProfile;
import com.dalretec.modellib.data.model.WalletInfo;
import com.talrolio.xcliao.ActivityLauncher;
import com.talrolio.xcliao.R;
import com.talrolio.xcliao.dialog.ErrorCode207Dialog;
import com.talrolio.xcliao.module.MainActivity;
import com.talrolio.xcliao.module.fastav.FastFloatWindowService;
import com.talrolio.xcliao.module.fastav.FastVideoActivity;
import com.talrolio.xcliao.module.home.FriendDetailsActivity;
import com.talrolio.xcliao.module.mine.NotifySettingActivity;
import com.talrolio.xcliao.session.SessionHelper;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.liteav.login.UserModel;
import com.tencent.liteav.model.CallModel;
import com.tencent.liteav.model.TRTCAVCallImpl;
import com.tencent.qcloud.tim.uikit.ui.chat.ChatActivity;
import com.youth.banner.Banner;

import io.realm.Realm;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The call jobs from the app's start against the replacement backend: a call from a profile
 * answered by the peer (its call signals put in through the IM stand-in), the float window, the
 * server's end of a call for lack of coins, the server's call popups, quick match from the home
 * banner and a quick-match invite.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WorkingAudioRecordShadow.class)
public class CallJobsTest {

    /** Seed users of stubs/server/seed.json. */
    private static final String LILY = "100001";
    /**
     * Tom is the caller in most tests; he logs in as 13800000003.
     */
    private static final String TOM = "100003";
    private static final String ANNA = "100002";
    /**
     * Called only from the new account in callPopupsComeFromTheServer.
     */
    private static final String MIA = "100004";

    /**
     * Made afresh in setUp; its constructor clears the cached session, wallet and foreground state
     * that earlier tests left behind.
     */
    private AppDriver driver;
    private Application app;
    /**
     * The call screen most recently opened by callFromProfile; closeCall acts on this one.
     */
    private ActivityController<VideoCallActivity> call;
    /**
     * Every call controller not yet closed; tearDown destroys whatever is left here.
     */
    private final List<ActivityController<VideoCallActivity>> calls = new ArrayList<>();
    /**
     * The profile screen of the last callFromProfile; refusal dialogs are looked up in its
     * fragment manager.
     */
    private FragmentActivity profile;

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver();
        app = RuntimeEnvironment.getApplication();
        // Granted at app level before any screen opens, so every activity built later finds them
        // held.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Registers the default ringtone URI with the media player shadow, 3000 ms long, so that a
        // player given that source can prepare it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE)),
                new ShadowMediaPlayer.MediaInfo(3000, 0));
        // Allows the float window services to add overlay windows.
        ShadowSettings.setCanDrawOverlays(true);
    }

    @After
    public void tearDown() throws Exception {
        // The call engine and the call screen's state are shared: no call may outlive its test.
        for (ActivityController<VideoCallActivity> controller : calls) {
            // Pause, stop and destroy, in lifecycle order, for each screen still open.
            controller.pause().stop().destroy();
        }
        // The engine is a shared instance, so it is hung up here whether or not any screen is
        // left.
        TRTCAVCallImpl.sharedInstance(app).hangup();
        // The IM stand-in keeps conversations for the JVM: the call signals sent go with the test.
        V2TIMManager.getConversationManager().getConversationList(0, 100, new V2TIMValueCallback<V2TIMConversationResult>() {
            @Override
            public void onSuccess(V2TIMConversationResult result) {
                // Up to 100 conversations are fetched, and each one is deleted with no callback.
                for (V2TIMConversation conversation : result.getConversationList()) {
                    V2TIMManager.getConversationManager().deleteConversation(conversation.getConversationID(), null);
                }
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
        // Lets the deletions and the hangup's posted work run on the main looper before the server
        // stops.
        driver.settle();
        driver.stop();
    }

    /** Logs in as the seed user, starts the app from its launcher and returns the main screen. */
    private Activity startAs(String phone, String password) throws Exception {
        // The session is set up first; if any other screen ends up last, the assertion below fails
        // and prints that activity.
        driver.login(phone, password);
        Activity splash = driver.launch();
        // Three seconds on the clock carry the splash timer past, and follow then opens each
        // screen started after it.
        driver.advance(Duration.ofSeconds(3));
        Activity main = driver.follow(splash);
        assertTrue(String.valueOf(main), main instanceof MainActivity);
        return main;
    }

    /** Taps 视频聊天 on the user's profile and opens the call screen it starts. */
    private VideoCallActivity callFromProfile(String userId) throws Exception {
        // Opened through the driver, so the screen is created, resumed and settled before the tap.
        profile = (FragmentActivity) driver.open(new Intent(app, FriendDetailsActivity.class)
                .putExtra(FriendDetailsActivity.FRIEND_ID_EXTRA, userId));
        profile.findViewById(R.id.btn_video).performClick();
        // Skips any other start the app asked for in the meantime.
        Intent started = driver.nextStarted(VideoCallActivity.class, 3000);
        // The call screen is built from the app's own intent, so it gets the extras the profile
        // put in.
        call = Robolectric.buildActivity(VideoCallActivity.class, started).setup();
        calls.add(call);
        // Lets the dial signal go out and the server's replies arrive.
        driver.settle();
        return call.get();
    }

    /** The user closes the call screen (the system destroys it). */
    private void closeCall() {
        // finish comes before the lifecycle calls, as when the user closes the screen; the
        // controller is then dropped so that tearDown skips it.
        call.get().finish();
        call.pause().stop().destroy();
        calls.remove(call);
    }

    /** The call signal the app sent to the peer last, waiting for one up to a few seconds. */
    private CallModel lastSignalTo(String peer) throws Exception {
        // A one-slot array lets the callback pass its result out of the lambda.
        CallModel[] last = new CallModel[1];
        driver.waitFor(() -> {
            // The history query runs again on every poll of waitFor, until a match is found or 5 s
            // pass.
            V2TIMManager.getMessageManager().getC2CHistoryMessageList(peer, 100, null, new V2TIMValueCallback<List<V2TIMMessage>>() {
                @Override
                public void onSuccess(List<V2TIMMessage> messages) {
                    for (V2TIMMessage message : messages) {
                        // Messages that are not call signals convert to null and are skipped, and
                        // so are signals received from the peer.
                        CallModel model = CallModel.convert2VideoCallData(message);
                        // The first own signal in the returned list is kept, and the callback
                        // returns at once, so any later entries are ignored.
                        if (message.isSelf() && model != null) {
                            last[0] = model;
                            return;
                        }
                    }
                }

                @Override
                public void onError(int code, String desc) {
                }
            });
            return last[0] != null;
        }, 5000);
        return last[0];
    }

    private void peerAnswers(String peer, CallModel dial, int action) throws Exception {
        // The peer's action is set on the dial's own model, so the reply carries the same room id
        // as the call being answered.
        dial.action = action;
        V2TIMManager.getInstance().receiveFromPeer(peer, peer, null,
                V2TIMManager.getMessageManager().createCustomMessage(dial.toBytes()), false);
        driver.settle();
    }

    /** A call from Tom to Lily that Lily answered. */
    private VideoCallActivity answeredCall() throws Exception {
        // Tom's seed wallet holds 800 coins, and Lily charges 30 a minute.
        startAs("13800000003", "tom1234");
        VideoCallActivity screen = callFromProfile(LILY);
        CallModel dial = lastSignalTo(LILY);
        // The first signal must be the dial itself before any answer is sent back.
        assertEquals(CallModel.VIDEO_CALL_ACTION_DIALING, dial.action);
        peerAnswers(LILY, dial, CallModel.VIDEO_CALL_ACTION_ACCEPT);
        // This helper treats visible call controls as the sign that the call was answered.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.v_control).getVisibility());
        return screen;
    }

    private static List<View> windows() {
        // The window manager shadow lists every view added as a window; callers take the last
        // entry as the newest one.
        ShadowWindowManagerImpl windows = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE));
        return windows.getViews();
    }

    /** A single tap on a float window, as its gesture detector confirms it. */
    private void tap(View window) throws Exception {
        long now = SystemClock.uptimeMillis();
        // Down and up at the same point, 50 ms apart: a short press with no movement.
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        // 500 ms runs past the 300 ms double-tap timeout, after which the detector confirms a
        // single tap.
        driver.advance(Duration.ofMillis(500));
    }

    @Test
    public void outgoingCallGoesOutInTheServersRoomAndIsAnswered() throws Exception {
        VideoCallActivity screen = answeredCall();

        // The room id in the dial signal must be the room the engine entered.
        assertEquals(String.valueOf(lastSignalTo(LILY).roomId), TRTCAVCallImpl.sharedInstance(app).getCurRoomId());
        // The first minute at Lily's 30 coins was paid to her: that is the pair's intimacy.
        assertEquals("30", ((TextView) screen.findViewById(R.id.av_intimacy)).getText().toString());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void anAnsweredVoiceCallShowsNeitherTheCameraButtonsNorTheirLabels() throws Exception {
        startAs("13800000003", "tom1234");
        // Starts the chat the way the app does; the driver then picks up the intent and builds the
        // screen.
        ActivityLauncher.startChat(LILY, "Lily");
        ChatActivity chat = (ChatActivity) driver.open(driver.nextStarted(ChatActivity.class, 3000));
        // The chat user is filled in asynchronously, so the call button is tapped only once it is
        // set.
        driver.waitFor(() -> chat.getChatUser() != null, 3000);
        chat.findViewById(R.id.iv_input_av_chat).performClick();
        // The voice call screen is built from the intent the chat asked for.
        ActivityController<AudioCallActivity> voice = Robolectric.buildActivity(AudioCallActivity.class,
                driver.nextStarted(AudioCallActivity.class, 3000)).setup();
        driver.settle();
        // Lily accepts the last signal sent to her.
        peerAnswers(LILY, lastSignalTo(LILY), CallModel.VIDEO_CALL_ACTION_ACCEPT);

        // The texts are read before the screen is destroyed, because views that are not shown
        // yield none.
        List<String> texts = AppDriver.visibleTexts(voice.get().findViewById(R.id.v_control));
        voice.pause().stop().destroy();
        // Passes when the mute label is shown and neither camera label is; on failure the message
        // prints the list.
        assertTrue(texts.toString(), texts.contains("静音") && !texts.contains("关摄像头") && !texts.contains("翻转"));
    }

    @Test
    public void theCallsVideoIsSnapshottedAtTheServersIntervalAndUploadedToItsRoom() throws Exception {
        answeredCall();
        String room = TRTCAVCallImpl.sharedInstance(app).getCurRoomId();
        // One 10 seconds into the call, then every 20 seconds (the server's config.pron).
        driver.advance(Duration.ofSeconds(11));
        driver.advance(Duration.ofSeconds(10));
        // Uploads are counted on the server, which is polled until two have arrived for this room.
        driver.waitFor(() -> driver.server.getSnapshots(room).size() == 2, 5000);
        assertEquals(2, driver.server.getSnapshots(room).size());
    }

    @Test
    public void giftsFromTheCallsStripAreThePickedOnesAndBooked() throws Exception {
        // Anna greeted Lily with a rose: the strip offers the gifts Lily received.
        driver.login("13800000002", "anna123");
        Object[] greeted = new Object[1];
        ModelRepository.fetchGiftInfo(LILY).subscribe(g -> greeted[0] = g, e -> greeted[0] = e);
        // Success and error both end the wait; the strip check below shows whether the greeting
        // counted.
        driver.waitFor(() -> greeted[0] != null, 3000);
        VideoCallActivity screen = answeredCall();
        RecyclerView strip = screen.findViewById(R.id.top_gift);
        // The strip fills asynchronously, and one item means just the received rose.
        driver.waitFor(() -> strip.getAdapter().getItemCount() == 1, 3000);

        // Tom's 800 coins less the first minute's 30.
        driver.sendStripGift(screen, strip, 0, null);
        // 760 after one gift means the rose costs 10 coins: 800 − 30 − 10.
        assertEquals(760, driver.serverGold());
        driver.sendStripGift(screen, strip, 0, "送10个");
        // Ten of the same gift take 100 more: 760 − 100 = 660.
        assertEquals(660, driver.serverGold());
    }

    @Test
    public void tappingTheFloatWindowBringsTheRunningCallBack() throws Exception {
        VideoCallActivity screen = answeredCall();
        // The system's side of binding and starting the float window service.
        ServiceController<AvFloatWindowService> service = Robolectric.buildService(AvFloatWindowService.class).create();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, AvFloatWindowService.class), service.get().onBind(null));
        // Pressing back on a running call is expected to start the float window service, which is
        // checked next.
        screen.onBackPressed();
        // Paused and stopped by hand, as the system does when the screen leaves; it is not
        // destroyed.
        call.pause().stop();
        assertEquals(AvFloatWindowService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        // Runs the service's onStartCommand with flags 0 and start id 1, which adds the window
        // that is tapped next.
        service.startCommand(0, 1);
        driver.settle();

        // The float window is taken to be the last window added.
        tap(windows().get(windows().size() - 1));
        Intent back = driver.nextStarted(VideoCallActivity.class, 1000);
        // The system brings the running call screen back rather than making a new one.
        ActivityInfo info = app.getPackageManager().getActivityInfo(back.getComponent(), 0);
        assertEquals(ActivityInfo.LAUNCH_SINGLE_INSTANCE, info.launchMode);
        // So the same controller is restarted and resumed, rather than a second screen being
        // built.
        call.restart().resume();

        // Coming back to the call screen stops the float window service.
        assertEquals(AvFloatWindowService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        View video = FloatWindowManager.getInstance().getVideoView();
        // The video view has moved out of the float window and back into the call screen's window.
        assertTrue(video.isAttachedToWindow() && video.getRootView() == screen.getWindow().getDecorView());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void serverEndingTheCallForLackOfCoinsOpensQuickCharge() throws Exception {
        VideoCallActivity screen = answeredCall();
        // An end-call message for the current room, sent from user id 1000 as the server would
        // send it.
        EndcallMsg end = new EndcallMsg();
        end.code = 501;
        end.channelId = TRTCAVCallImpl.sharedInstance(app).getCurRoomId();
        end.msg = "金币不足，通话已结束";
        V2TIMManager.getInstance().receiveFromPeer("1000", "系统", null,
                V2TIMManager.getMessageManager().createCustomMessage(end.toJson().getBytes()), true);

        Intent charge = driver.nextStarted(FastChargeActivity.class, 3000);
        assertNotNull(charge);
        // The sheet's data carries the product list, which must contain the id p60.
        assertTrue(charge.getStringExtra("data").contains("p60"));
        // The call screen closes as the sheet opens.
        assertTrue(screen.isFinishing());
        // The product list the sheet came from is kept for the next time.
        driver.waitFor(() -> Realm.getDefaultInstance().where(ProductList2.class).findFirst() != null, 2000);
        // Three products from that list are stored in Realm.
        assertEquals(3, Realm.getDefaultInstance().where(ProductList2.class).findFirst().products.size());
    }

    /** Tom's call to the user ends at once with the server's 207 popup, and costs him nothing. */
    private void callIsRefused(String userId, String name) throws Exception {
        VideoCallActivity screen = callFromProfile(userId);
        // The screen finishes itself as soon as the server refuses the call.
        assertTrue(screen.isFinishing());
        ErrorCode207Dialog dialog = null;
        // The dialog is a fragment of the profile screen, not of the finished call screen; the
        // last match found is kept.
        for (Fragment f : profile.getSupportFragmentManager().getFragments()) {
            if (f instanceof ErrorCode207Dialog) dialog = (ErrorCode207Dialog) f;
        }
        assertNotNull(dialog);
        assertTrue(AppDriver.visibleTexts(dialog.getView()).contains(name + "已关闭视频通话，先发条私信吧"));
        // Closing removes the controller from calls, so tearDown does not destroy it a second
        // time.
        closeCall();
        WalletInfo[] wallet = new WalletInfo[1];
        ChargeApi.fetchWalletInfo().subscribe(w -> wallet[0] = w, e -> { });
        driver.waitFor(() -> wallet[0] != null, 3000);
        // Still 800: the refused call took no coins from Tom's seed balance.
        assertEquals(800, wallet[0].gold);
    }

    @Test
    public void aUserWhoTurnedVideoCallsOffOrDoNotDisturbOnIsNotCalled() throws Exception {
        // Lily turns 接收视频通话 off in her notification settings.
        driver.login("13800000001", "lily123");
        Activity settings = driver.open(new Intent(app, NotifySettingActivity.class));
        // The tap is sent to the server, and the label changes once the reply arrives.
        settings.findViewById(R.id.checkbox_accept_video).performClick();
        TextView video = settings.findViewById(R.id.cb_tv_video);
        driver.waitFor(() -> "已关闭".contentEquals(video.getText()), 3000);
        // Anna turns 勿扰模式 on in her mine tab.
        MainActivity anna = driver.startLoggedIn("13800000002", "anna123");
        anna.findViewById(R.id.tab_mine).performClick();
        driver.settle();
        // Tab fragments are tagged main_tab_ plus the tab index, and the mine tab's view holds the
        // do-not-disturb switch.
        View mine = anna.getSupportFragmentManager().findFragmentByTag("main_tab_" + MainActivity.TAB_MINE).getView();
        mine.findViewById(R.id.dnd_mode).performClick();
        TextView dnd = mine.findViewById(R.id.cb_tv);
        driver.waitFor(() -> "已开启".contentEquals(dnd.getText()), 3000);

        startAs("13800000003", "tom1234");
        callIsRefused(LILY, "Lily");
        driver.advance(Duration.ofSeconds(2));
        callIsRefused(ANNA, "Anna");
    }

    @Test
    public void callPopupsComeFromTheServer() throws Exception {
        // A new account has the 100 welcome coins; two calls to Mia at 50 a minute spend them.
        startAs("13800000003", "tom1234");
        String phone = "13900000014";
        Object[] done = new Object[1];
        // The server keeps each code it issues, and the test reads it back with getVerifyCode.
        ModelRepository.requestVerifyCode(1, phone).subscribe(r -> done[0] = r, e -> done[0] = e);
        driver.waitFor(() -> done[0] != null, 3000);
        SessionHelper.register(phone, driver.server.getVerifyCode(phone), "secret14", "")
                .flatMap(a -> ModelRepository.refreshProfile(a.getUserId())).subscribe(r -> done[0] = r, e -> done[0] = e);
        // Waits for a profile in particular; an error result does not end the wait early.
        driver.waitFor(() -> done[0] instanceof UserProfile, 3000);
        for (int i = 0; i < 2; i++) {
            driver.advance(Duration.ofSeconds(2));
            // Each call must open; the 2 s advance before each one keeps them apart on the clock.
            assertFalse(callFromProfile(MIA).isFinishing());
            closeCall();
        }
        driver.advance(Duration.ofSeconds(2));
        // With the welcome coins spent, a call to Anna, who charges 40 a minute, is refused at
        // once.
        VideoCallActivity screen = callFromProfile(ANNA);
        assertTrue(screen.isFinishing());
        Dialog hint = ShadowDialog.getLatestDialog();
        assertTrue(AppDriver.visibleTexts(hint.getWindow().getDecorView()).contains("金币不足，需要40金币/分钟，充值后再来吧"));
        // The top-up button is found among the dialog's touchable views by its text.
        for (View v : hint.getWindow().getDecorView().getTouchables()) {
            if (v instanceof TextView && "去充值".contentEquals(((TextView) v).getText())) v.performClick();
        }
        // That tap must start the coin top-up screen.
        assertNotNull(driver.nextStarted(ChargeCoinActivity.class, 2000));
    }

    @Test
    public void quickMatchFromTheHomeBannerStartsWaitsInTheBackgroundAndStops() throws Exception {
        Activity main = startAs("13800000003", "tom1234");
        // Taps the second real banner page, which opens quick match.
        tapBannerPage(main, 1);
        Activity match = driver.open(driver.nextStarted(FastVideoActivity.class, 2000));
        // The match screen shows the server's price of 30 coins a minute.
        assertTrue(AppDriver.visibleTexts(match.getWindow().getDecorView()).contains("30金币/分钟"));

        // The first tap starts matching, and the same button then becomes the background-wait
        // button.
        match.findViewById(R.id.btn_start).performClick();
        driver.waitFor(() -> "正在为您匹配".contentEquals(((TextView) match.findViewById(R.id.tv_tips_title)).getText()), 3000);
        assertEquals("后台坐等速配", ((TextView) match.findViewById(R.id.btn_start)).getText().toString());

        // 后台坐等速配: the screen closes and the float window shows the wait.
        match.findViewById(R.id.btn_start).performClick();
        assertTrue(match.isFinishing());
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(FastFloatWindowService.class.getName(), service.getComponent().getClassName());
        // Built from the started intent so that the service sees its extras, then started so that
        // it puts up its window.
        Robolectric.buildService(FastFloatWindowService.class, service).create().startCommand(0, 1);
        driver.settle();
        tap(windows().get(windows().size() - 1));

        // Back on the screen the server still has the match going; 结束速配 quits it.
        Activity back = driver.open(driver.nextStarted(FastVideoActivity.class, 2000));
        // Returning to the screen stops the float window service.
        assertEquals(FastFloatWindowService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertEquals(View.VISIBLE, back.findViewById(R.id.btn_stop).getVisibility());
        back.findViewById(R.id.btn_stop).performClick();
        assertTrue(back.isFinishing());
        driver.settle();
        // A fresh screen shows the start label again, which shows that the server's match has
        // ended.
        Activity again = driver.open(new Intent(app, FastVideoActivity.class));
        assertEquals("开始速配", ((TextView) again.findViewById(R.id.btn_start)).getText().toString());
    }

    @SuppressWarnings("unchecked")
    private void tapBannerPage(Activity main, int index) throws Exception {
        Banner banner = find(main.getWindow().getDecorView(), Banner.class);
        // The banner's page views are read by reflection from its imageViews field.
        Field pages = Banner.class.getDeclaredField("imageViews");
        pages.setAccessible(true);
        // The pages loop, with one extra at each end.
        ((List<ImageView>) pages.get(banner)).get(index + 1).performClick();
    }

    /**
     * Depth-first search that returns the first view of the given type, the root included, or null
     * if there is none.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Tom's quick match, started as his screen does, so that an invite to it can be answered. */
    private String tomsMatchRoom() throws Exception {
        // Logs in as Tom without launching any screen.
        driver.login("13800000003", "tom1234");
        String[] room = new String[1];
        // Fetches the room for the s30 match, then invites to it; the room id is passed on only if
        // the invite succeeds.
        ModelRepository.fetchDetail("s30").flatMap(r -> ModelRepository.inviteToRoom(r.roomId, "video_joinroom_invite", "s30")
                .map(f -> r.roomId)).subscribe(r -> room[0] = r, e -> { });
        // Errors are swallowed, so a failure shows up as a null room after 3 s.
        driver.waitFor(() -> room[0] != null, 3000);
        return room[0];
    }

    private void inviteFromTom(String room) throws Exception {
        FastVideoInviteMsg invite = new FastVideoInviteMsg();
        invite.channelId = room;
        invite.roomName = room;
        invite.type = FastVideoInviteMsg.VideoSupeiStatus.VALID_STATUS;
        invite.msg = "邀请你视频速配";
        invite.caller = new MsgUserInfo();
        invite.caller.userId = TOM;
        invite.caller.nickname = "Tom";
        // Delivered as if sent by Tom; the app shows it as an invite card in a new window.
        V2TIMManager.getInstance().receiveFromPeer(TOM, "Tom", null,
                V2TIMManager.getMessageManager().createCustomMessage(invite.toJson().getBytes()), true);
        driver.settle();
    }

    @Test
    public void quickMatchInviteAcceptedStartsTheCallAndOneLeftAloneTimesOut() throws Exception {
        String first = tomsMatchRoom();
        String second;
        startAs("13800000001", "lily123");
        inviteFromTom(first);
        // The card is the newest window added.
        View card = windows().get(windows().size() - 1);
        assertTrue(AppDriver.visibleTexts(card).contains("邀请你视频速配"));
        // Accepting opens the match screen, which then starts the call with Tom.
        card.findViewById(R.id.btn_accept).performClick();
        Activity match = driver.open(driver.nextStarted(FastVideoActivity.class, 3000));
        Intent call = driver.nextStarted(VideoCallActivity.class, 2000);
        // The caller in the call's user model is Tom's user id, not his phone number.
        assertEquals(TOM, ((UserModel) call.getSerializableExtra("user_model")).userId);
        // Closed as its destroy does, so the next invite shows on the screen below it.
        ActivityStack.getInstance().finishActivity(match);

        second = tomsMatchRoom();
        // Tom's login in tomsMatchRoom replaced Lily's session, so she logs in again before the
        // second invite.
        driver.login("13800000001", "lily123");
        inviteFromTom(second);
        card = windows().get(windows().size() - 1);
        // Three seconds in, the countdown is still running and shows the auto-reject text.
        driver.advance(Duration.ofSeconds(3));
        assertTrue(((TextView) card.findViewById(R.id.tv_count_down)).getText().toString().endsWith("s后将自动拒绝"));
        driver.advance(Duration.ofSeconds(4));
        // After 7 s in all, the card has been removed because the invite timed out unanswered.
        assertFalse(card.isAttachedToWindow());
    }
}
