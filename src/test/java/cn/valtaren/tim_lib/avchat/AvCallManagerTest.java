/*
 * Drives AvCallManager and AudioCallActivity from both sides of a call. setUp prepares the app
 * context, Realm, permissions, a playable ringtone and a logged-in TUIKit, then hooks the shared
 * call engine's invite callback to AvCallManager. Each incoming-call test begins with ringing(),
 * which has the peer dial, checks that the ringing screen was started and builds it from the
 * recorded intent; peerSends then feeds the peer's further signals. What this user sent back is
 * read from the C2C history with the peer and filtered to the current callId. The outgoing test
 * answers the app's HTTP calls from a local server and uses the looper's fake clock to pass the
 * 30-second no-answer limit. tearDown destroys the screen and hangs up the shared engine so no
 * call carries over into the next test.
 */
package cn.valtaren.tim_lib.avchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.media.RingtoneManager;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.dalretec.modellib.base.RealmManager;
import com.dalretec.modellib.net.ApiGenerator;
import com.pingan.baselibs.AppContext;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.liteav.model.CallModel;
import com.tencent.liteav.model.TRTCAVCallImpl;
import com.tencent.liteav.model.TRTCAVCallListener;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * An incoming audio call, driven by call signals the peer sends through the IM stand-in: the
 * invite opens the ringing screen through AvCallManager, and the screen answers the peer's
 * cancel, timeout and hang-up, and sends its own accept and reject.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = WorkingAudioRecordShadow.class)
public class AvCallManagerTest {

    /**
     * The peer's user id: it is the sender of every incoming signal and the conversation whose
     * history is read back.
     */
    private static final String PEER = "peer01";

    private Application app;
    private TRTCAVCallListener inviteGlue;
    /**
     * Set per test from System.nanoTime so the incoming signals carry an id of their own;
     * signalsToPeer keeps only signals with this id. The outgoing test overwrites it with the id
     * the engine picked.
     */
    private String callId;
    /**
     * Stays null until a test builds the call screen, and tearDown only drives the lifecycle when
     * it is set.
     */
    private ActivityController<AudioCallActivity> controller;
    private AudioCallActivity screen;

    @Before
    public void setUp() {
        server.AppDriver.openClicks();
        app = RuntimeEnvironment.getApplication();
        AppContext.init(app);
        RealmManager.initRealm(app);
        callId = "call-" + System.nanoTime();
        // All four permissions are granted up front, so the permission checks made before a call
        // succeed without a dialog.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The phone has a ringtone to ring with.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE)),
                new ShadowMediaPlayer.MediaInfo(3000, 0));
        TUIKit.init(app, 0, TUIKitConfigs.getConfigs());
        // The IM side must be initialised and logged in as "me" before any signal is sent or
        // received.
        TUIKit.login("me", "sig", null);
        // What the app's Application does with an invite: open the ringing screen for the caller.
        // Only needed when the test runs without it.
        if (!Application.class.equals(app.getClass())) {
            // Returning here also leaves inviteGlue null, so tearDown skips removing a listener
            // that was never added.
            return;
        }
        // A dynamic proxy implements the listener: only onInvited does anything, and it opens the
        // ringing screen for the caller whose id is the first argument.
        inviteGlue = (TRTCAVCallListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{TRTCAVCallListener.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "onInvited":
                            AvCallManager.getInstance().startBeingAudioCallById(app, (String) args[0]);
                            return null;
                        // equals and hashCode are answered by identity, because a null return for
                        // a method returning boolean or int would throw when unboxed, and
                        // addListener and removeListener compare listeners this way.
                        case "equals":
                            return proxy == args[0];
                        case "hashCode":
                            return System.identityHashCode(proxy);
                        default:
                            return null;
                    }
                });
        TRTCAVCallImpl.sharedInstance(app).addListener(inviteGlue);
    }

    @After
    public void tearDown() {
        if (controller != null) {
            // Walking the screen through pause, stop and destroy lets it release what it set up
            // before the engine is hung up.
            controller.pause().stop().destroy();
        }
        // The call engine is shared: no call may outlive its test.
        TRTCAVCallImpl.sharedInstance(app).hangup();
        if (inviteGlue != null) {
            TRTCAVCallImpl.sharedInstance(app).removeListener(inviteGlue);
        }
        // Runs the work that hangup and destroy posted, so it does not run during the next test.
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void peerSends(int action) {
        CallModel model = new CallModel();
        model.callId = callId;
        // The room id 4321 and call type 1 are fixed values; invitedList names only "me", so this
        // user is the one being invited.
        model.roomId = 4321;
        model.callType = 1;
        model.action = action;
        model.invitedList = Collections.singletonList("me");
        V2TIMMessage message = V2TIMManager.getMessageManager().createCustomMessage(model.toBytes());
        V2TIMManager.getInstance().receiveFromPeer(PEER, "Peer", null, message, false);
        // The looper is drained right away so the screen has reacted to the signal before the
        // caller asserts.
        idle();
    }

    /** The call signals this user sent to the peer for the current call, oldest first. */
    private List<CallModel> signalsToPeer() {
        List<CallModel> signals = new ArrayList<>();
        for (CallModel model : allSignalsToPeer()) {
            // Signals with no callId are skipped, and so are those from any other call.
            if (model.callId != null && model.callId.equals(callId)) {
                signals.add(model);
            }
        }
        return signals;
    }

    private List<CallModel> allSignalsToPeer() {
        final List<CallModel> signals = new ArrayList<>();
        // Reads up to 100 messages of the conversation with the peer; the list is returned right
        // after this call, so it holds only what onSuccess added before getC2CHistoryMessageList
        // returned.
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(PEER, 100, null, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> messages) {
                for (V2TIMMessage message : messages) {
                    CallModel model = CallModel.convert2VideoCallData(message);
                    // Only signals this user sent are kept, and messages that do not convert to a
                    // CallModel are dropped.
                    if (message.isSelf() && model != null) {
                        // Inserting each signal at index 0 reverses the order the history arrives
                        // in, which is how the last element ends up as the latest signal the tests
                        // check.
                        signals.add(0, model);
                    }
                }
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
        return signals;
    }

    private void ringing() {
        peerSends(CallModel.VIDEO_CALL_ACTION_DIALING);
        // Robolectric only records the started intent and does not launch it, so the test checks
        // the intent and then builds the activity from it by hand.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(AudioCallActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(BaseAvCallActivity.TYPE_CALLING, started.getIntExtra(BaseAvCallActivity.EXTRA_TYPE, 0));
        controller = Robolectric.buildActivity(AudioCallActivity.class, started).setup();
        screen = controller.get();
        idle();
        // The screen must have registered itself with AvCallManager and be showing the waiting
        // panel before any test goes on.
        assertTrue(AvCallManager.getInstance().isInCallScreen());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.v_waiting).getVisibility());
    }

    @Test
    public void acceptedInviteSendsAcceptAndShowsTheCallUntilThePeerHangsUp() {
        ringing();
        screen.findViewById(R.id.btn_wait_accept).performClick();
        idle();
        List<CallModel> sent = signalsToPeer();
        // The accept is the latest signal this user sent for the call, and the screen switches
        // from the waiting panel to the call controls.
        assertEquals(CallModel.VIDEO_CALL_ACTION_ACCEPT, sent.get(sent.size() - 1).action);
        assertEquals(View.GONE, screen.findViewById(R.id.v_waiting).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.v_control).getVisibility());
        assertFalse(screen.isFinishing());

        peerSends(CallModel.VIDEO_CALL_ACTION_HANGUP);
        // The peer's hang-up alone closes the screen, with no tap from this user.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void rejectedInviteSendsRejectAndClosesTheScreen() {
        ringing();
        screen.findViewById(R.id.btn_wait_reject).performClick();
        idle();
        List<CallModel> sent = signalsToPeer();
        // Rejecting sends exactly one signal, the reject itself, and nothing else for this call.
        assertEquals(1, sent.size());
        assertEquals(CallModel.VIDEO_CALL_ACTION_REJECT, sent.get(0).action);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void callerCancellingClosesTheRingingScreen() {
        ringing();
        peerSends(CallModel.VIDEO_CALL_ACTION_SPONSOR_CANCEL);
        assertTrue(screen.isFinishing());
        // When the caller cancels, the screen closes without sending anything back for this call.
        assertTrue(signalsToPeer().isEmpty());
    }

    @Test
    public void unansweredInviteTimesOutAndClosesTheScreen() {
        ringing();
        peerSends(CallModel.VIDEO_CALL_ACTION_SPONSOR_TIMEOUT);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void hangingUpAnAnsweredCallTellsThePeerTheDuration() {
        ringing();
        screen.findViewById(R.id.btn_wait_accept).performClick();
        idle();
        screen.findViewById(R.id.btn_endcall).performClick();
        idle();
        List<CallModel> sent = signalsToPeer();
        // Ending the call makes a hang-up the latest signal sent to the peer.
        assertEquals(CallModel.VIDEO_CALL_ACTION_HANGUP, sent.get(sent.size() - 1).action);
        assertTrue(screen.isFinishing());
    }

    /**
     * The app's server for an outgoing call: the room the call goes into, and the profile of the
     * user called.
     */
    private HttpServer startServer() throws Exception {
        // Port 0 lets the system choose a free port, which the test reads back through getAddress
        // when it builds the base URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            String body;
            if (path.endsWith("/video/createroom.php")) {
                // The room id is returned as the string "777"; the test later expects 777 as the
                // roomId of the invite.
                body = "{\"code\":0,\"data\":{\"roomid\":\"777\",\"caller_record\":\"rec-a\",\"called_record\":\"rec-b\"}}";
            } else if (path.endsWith("/user/viewinfo.php")) {
                body = "{\"code\":0,\"data\":{\"userid\":\"" + PEER + "\",\"nickname\":\"Peer\"}}";
            } else {
                // Unknown paths still get HTTP 200, with the failure given only in the JSON code
                // 404.
                body = "{\"code\":404,\"info\":\"no such endpoint\"}";
            }
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            // The body length is passed up front, so the response is sent with a fixed length and
            // the exchange can be closed right after writing it.
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        return server;
    }

    @Test
    public void outgoingCallThatNobodyAnswersTimesOutAfterThirtySeconds() throws Exception {
        HttpServer server = startServer();
        // The base URL property points the app's API at the local server; the finally block clears
        // it and stops the server even when an assertion fails.
        System.setProperty(ApiGenerator.BASE_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort());
        try {
            AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
            AvCallManager.getInstance().startCall(host, 1, PEER);
            idle();
            Intent started = shadowOf(app).getNextStartedActivity();
            assertEquals(AudioCallActivity.class.getName(), started.getComponent().getClassName());
            controller = Robolectric.buildActivity(AudioCallActivity.class, started).setup();
            screen = controller.get();

            // the room and the profile come from the server; then the invite goes out
            List<CallModel> sent = new ArrayList<>();
            // The HTTP replies come back on real threads, so the loop sleeps 50 ms and drains the
            // main looper up to 100 times, about 5 seconds, until the invite appears.
            for (int i = 0; i < 100 && sent.isEmpty(); i++) {
                Thread.sleep(50);
                idle();
                sent = outgoingSignals();
            }
            assertEquals(1, sent.size());
            assertEquals(CallModel.VIDEO_CALL_ACTION_DIALING, sent.get(0).action);
            // The invite uses the room the server created, which shows the room request finished
            // before dialing.
            assertEquals(777, sent.get(0).roomId);
            assertFalse(screen.isFinishing());

            // 29 seconds of looper time keeps the screen open, and 2 more, 31 in all, pass the
            // 30-second limit, after which the screen sends a timeout signal, shows a toast and
            // finishes.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(29));
            assertFalse(screen.isFinishing());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            sent = outgoingSignals();
            assertEquals(CallModel.VIDEO_CALL_ACTION_SPONSOR_TIMEOUT, sent.get(sent.size() - 1).action);
            assertEquals("对方无应答", ShadowToast.getTextOfLatestToast());
            assertTrue(screen.isFinishing());
        } finally {
            System.clearProperty(ApiGenerator.BASE_PROPERTY);
            server.stop(0);
        }
    }

    /** The call signals this user sent to the peer for the call it started, oldest first. */
    private List<CallModel> outgoingSignals() {
        // The engine chooses the outgoing call's id, so it is taken from the latest dialing signal
        // in the history; because the list is oldest first, the last match wins.
        String own = null;
        for (CallModel model : allSignalsToPeer()) {
            if (model.action == CallModel.VIDEO_CALL_ACTION_DIALING) {
                own = model.callId;
            }
        }
        // callId is overwritten so signalsToPeer filters on the outgoing call; it becomes null
        // when no invite has been sent yet.
        callId = own;
        return own == null ? new ArrayList<>() : signalsToPeer();
    }
}
