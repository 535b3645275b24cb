/*
 * Runs a one-to-one call as a four-state machine held in state, currentCall and remoteUserId. call
 * moves IDLE to CALLING and arms a timeout, and an incoming dialing signal moves IDLE to
 * BEING_CALLED. An accept on either side moves to IN_CALL, and every ending goes through stopCall
 * back to IDLE. Outgoing signals are built from currentCall by send. Incoming ones arrive through
 * msgListener, registered in the constructor, and are matched against the current call before they
 * change anything. Listener events other than the enter-room error are posted to the main thread
 * through notifyListeners.
 */
package com.tencent.liteav.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.dalretec.apppublicmodule.msg.custommsg.BaseCustomMsg;
import com.dalretec.apppublicmodule.parser.CustomMsgParser;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The TRTC calling component's TRTCAVCallImpl, this project's variant. The media engine can't be had here, so
 * a call is its signalling alone: dial, cancel, reject, timeout, hang up, line busy and accept go as
 * CallModel custom messages between the two users through the IM SDK (its stand-in, on this
 * device), and the room is entered through the TRTCCloud stand-in, which reports success and draws
 * nothing. One shared instance keeps the state of the one call there can be.
 */
public class TRTCAVCallImpl implements ITRTCAVCall {

    /** How long a call rings before the caller gives up. */
    public static final long TIME_OUT_MS = 30 * 1000L;

    /**
     * state holds one of these four values, and stopCall is the only place that sets it back to
     * STATE_IDLE.
     */
    private static final int STATE_IDLE = 0;
    private static final int STATE_CALLING = 1;
    private static final int STATE_BEING_CALLED = 2;
    private static final int STATE_IN_CALL = 3;

    /**
     * Assigned only in sharedInstance and never cleared, so the message listener added in the
     * constructor stays registered.
     */
    private static TRTCAVCallImpl instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Copy-on-write lets a listener be added or removed while notifyListeners is iterating over
     * the list.
     */
    private final List<TRTCAVCallListener> listeners = new CopyOnWriteArrayList<>();
    private final Set<ImageView> blurRenderViews = new HashSet<>();
    private final Set<ImageView> blurLocalViews = new HashSet<>();
    private final TRTCCloud trtcCloud;
    private int state = STATE_IDLE;
    private CallModel currentCall;
    private String remoteUserId;
    /**
     * Set when the call becomes IN_CALL on either side; hangup uses it to compute the duration in
     * whole seconds.
     */
    private long callStartTime;
    private boolean frontCamera = true;
    private boolean waitingLastActivityFinished;

    /**
     * Posted by call with a delay of TIME_OUT_MS, and removed in stopCall and when an accept
     * signal arrives.
     */
    private final Runnable timeoutTask = new Runnable() {
        @Override
        public void run() {
            onCallerTimeout();
        }
    };

    private final V2TIMAdvancedMsgListener msgListener = new V2TIMAdvancedMsgListener() {
        @Override
        public void onRecvNewMessage(V2TIMMessage msg) {
            onReceive(msg);
        }
    };

    /**
     * Synchronized so two first callers cannot build two instances; the application context is
     * passed on rather than the caller's.
     */
    public static synchronized ITRTCAVCall sharedInstance(Context context) {
        if (instance == null) {
            instance = new TRTCAVCallImpl(context.getApplicationContext());
        }
        return instance;
    }

    private TRTCAVCallImpl(Context context) {
        trtcCloud = TRTCCloud.sharedInstance(context);
        // Only a negative enterRoom result is reported. This callback calls the listeners directly
        // instead of posting through notifyListeners.
        trtcCloud.setListener(new TRTCCloudListener() {
            @Override
            public void onEnterRoom(long result) {
                if (result < 0) {
                    for (TRTCAVCallListener listener : listeners) {
                        listener.onError((int) result, "enter room failed");
                    }
                }
            }
        });
        V2TIMManager.getMessageManager().addAdvancedMsgListener(msgListener);
    }

    public boolean isWaitingLastActivityFinished() {
        return waitingLastActivityFinished;
    }

    public void setWaitingLastActivityFinished(boolean waiting) {
        waitingLastActivityFinished = waiting;
    }

    @Override
    public void addListener(TRTCAVCallListener listener) {
        // A listener already in the list is not added again, so it gets each event once.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public void removeListener(TRTCAVCallListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void SetRemoteUserID(String userId) {
        remoteUserId = userId;
    }

    @Override
    public void call(String userId, int roomId, int callType, String roomInfo, String roomExtra) {
        // A call started while another is active first ends the old one through hangup, which
        // sends the old peer the matching cancel, reject or hangup signal.
        if (state != STATE_IDLE) {
            hangup();
        }
        CallModel model = new CallModel();
        // A fresh random callId lets the peer's replies be matched to this call in isCurrentCall.
        model.callId = UUID.randomUUID().toString();
        model.roomId = roomId;
        model.callType = callType;
        model.invitedList = Collections.singletonList(userId);
        model.roomInfo = roomInfo;
        model.roomExtra = roomExtra;
        remoteUserId = userId;
        currentCall = model;
        state = STATE_CALLING;
        // The caller enters the room and sends the dialing signal before any answer. Only the
        // dialing signal reports send failures to the listeners.
        enterRoom();
        send(CallModel.VIDEO_CALL_ACTION_DIALING, true);
        // If no accept, reject or busy reply ends the ringing within TIME_OUT_MS, timeoutTask ends
        // the call.
        mainHandler.postDelayed(timeoutTask, TIME_OUT_MS);
    }

    @Override
    public void accept() {
        // Only a call that is still ringing can be accepted; in any other state nothing is sent.
        if (state != STATE_BEING_CALLED) {
            return;
        }
        // The accept goes out with the callId received in the invitation, so the caller's
        // isCurrentCall check matches it.
        send(CallModel.VIDEO_CALL_ACTION_ACCEPT, false);
        enterRoom();
        state = STATE_IN_CALL;
        callStartTime = System.currentTimeMillis();
        // The caller is in the room already: entering it meets them there.
        final String caller = remoteUserId;
        notifyListeners(new Event() {
            @Override
            public void raise(TRTCAVCallListener listener) {
                listener.onUserEnter(caller);
            }
        });
    }

    @Override
    public void reject() {
        if (state != STATE_BEING_CALLED) {
            return;
        }
        // The signal is sent before stopCall, because stopCall nulls currentCall and send reads
        // it.
        send(CallModel.VIDEO_CALL_ACTION_REJECT, false);
        stopCall();
    }

    @Override
    public void hangup() {
        // Each ringing or active state sends the signal the peer expects for it. In IDLE there is
        // nothing to end and nothing is sent.
        switch (state) {
            case STATE_CALLING:
                send(CallModel.VIDEO_CALL_ACTION_SPONSOR_CANCEL, false);
                stopCall();
                break;
            case STATE_BEING_CALLED:
                // Hanging up while still being called is handled as a reject.
                reject();
                break;
            case STATE_IN_CALL:
                // Whole seconds, so a call of 65400 ms gives 65. It is set before send, which
                // serializes currentCall.
                currentCall.duration = (int) ((System.currentTimeMillis() - callStartTime) / 1000);
                send(CallModel.VIDEO_CALL_ACTION_HANGUP, false);
                stopCall();
                break;
            default:
                break;
        }
    }

    @Override
    public void openCamera(boolean isFrontCamera, TXCloudVideoView view) {
        frontCamera = isFrontCamera;
        trtcCloud.startLocalPreview(isFrontCamera, view);
    }

    @Override
    public void closeCamera() {
        trtcCloud.stopLocalPreview();
    }

    @Override
    public void switchCamera(boolean isFrontCamera) {
        // The engine's switchCamera only toggles, so it is called only when the requested side
        // differs from frontCamera, which openCamera also sets.
        if (frontCamera != isFrontCamera) {
            frontCamera = isFrontCamera;
            trtcCloud.switchCamera();
        }
    }

    @Override
    public void setMicMute(boolean isMute) {
        trtcCloud.muteLocalAudio(isMute);
    }

    @Override
    public void setHandsFree(boolean isHandsFree) {
        trtcCloud.setAudioRoute(isHandsFree ? TRTCCloudDef.TRTC_AUDIO_ROUTE_SPEAKER : TRTCCloudDef.TRTC_AUDIO_ROUTE_EARPIECE);
    }

    @Override
    public void startRemoteView(String userId, TXCloudVideoView view) {
        trtcCloud.startRemoteView(userId, view);
    }

    @Override
    public void stopRemoteView(String userId) {
        trtcCloud.stopRemoteView(userId);
    }

    @Override
    public String getCurRoomId() {
        return currentCall == null ? null : String.valueOf(currentCall.roomId);
    }

    /**
     * Takes a frame of the local video (the user's own camera) and hands it to the listeners.
     */
    @Override
    public void snapshotVideo() {
        // The result goes through notifyListeners, so onSnapshotVideo runs on the main thread
        // whatever thread delivers the bitmap.
        trtcCloud.snapshotVideo(null, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG, new TRTCCloudListener.TRTCSnapshotListener() {
            @Override
            public void onSnapshotComplete(final Bitmap bmp) {
                notifyListeners(new Event() {
                    @Override
                    public void raise(TRTCAVCallListener listener) {
                        listener.onSnapshotVideo(bmp);
                    }
                });
            }
        });
    }

    @Override
    public void addBlurRenderView(ImageView view) {
        // The blur view sets are emptied by stopCall, so views registered for one call do not
        // carry over to the next.
        blurRenderViews.add(view);
    }

    @Override
    public void removeBlurRenderView(ImageView view) {
        blurRenderViews.remove(view);
    }

    @Override
    public void addBlurLocalView(ImageView view) {
        blurLocalViews.add(view);
    }

    @Override
    public void removeBlurLocalView(ImageView view) {
        blurLocalViews.remove(view);
    }

    /**
     * Needs currentCall set, and joins its room as the logged-in IM user. callType 1 picks the
     * audio-call scene and any other value the video-call scene; local audio starts in both cases.
     */
    private void enterRoom() {
        TRTCCloudDef.TRTCParams params = new TRTCCloudDef.TRTCParams(0,
                V2TIMManager.getInstance().getLoginUser(), null, currentCall.roomId);
        trtcCloud.enterRoom(params, currentCall.callType == 1
                ? TRTCCloudDef.TRTC_APP_SCENE_AUDIOCALL : TRTCCloudDef.TRTC_APP_SCENE_VIDEOCALL);
        trtcCloud.startLocalAudio();
    }

    /**
     * Common end of every call path: it cancels the pending timeout, stops local media, leaves the
     * room, and resets state and currentCall, so send must not run after it.
     */
    private void stopCall() {
        mainHandler.removeCallbacks(timeoutTask);
        trtcCloud.stopLocalPreview();
        trtcCloud.stopLocalAudio();
        trtcCloud.exitRoom();
        blurRenderViews.clear();
        blurLocalViews.clear();
        state = STATE_IDLE;
        currentCall = null;
    }

    /** Sends the current call's signal with the given action to the peer. */
    private void send(int action, final boolean reportError) {
        // The action is written into currentCall itself before the model is serialized and sent to
        // remoteUserId.
        currentCall.action = action;
        sendSignal(currentCall, remoteUserId, reportError);
    }

    /**
     * Takes the model and receiver explicitly, so a busy reply can go out for an invitation that
     * is not currentCall.
     */
    private void sendSignal(CallModel model, String receiver, final boolean reportError) {
        V2TIMMessage message = V2TIMManager.getMessageManager().createCustomMessage(model.toBytes());
        V2TIMManager.getMessageManager().sendMessage(message, receiver, null, 0, false, null,
                new V2TIMSendCallback<V2TIMMessage>() {
                    @Override
                    public void onProgress(int progress) {
                    }

                    @Override
                    public void onSuccess(V2TIMMessage message) {
                    }

                    @Override
                    public void onError(final int code, final String desc) {
                        // Send failures reach the listeners only when reportError is set; success
                        // and progress are ignored.
                        if (reportError) {
                            notifyListeners(new Event() {
                                @Override
                                public void raise(TRTCAVCallListener listener) {
                                    listener.onError(code, desc);
                                }
                            });
                        }
                    }
                });
    }

    private void onCallerTimeout() {
        // If the call was answered or ended before this runs, state is no longer CALLING and
        // nothing happens.
        if (state != STATE_CALLING) {
            return;
        }
        // Copied now because the event runs later on the main thread, and by then a new call may
        // have changed remoteUserId.
        final String callee = remoteUserId;
        send(CallModel.VIDEO_CALL_ACTION_SPONSOR_TIMEOUT, false);
        stopCall();
        notifyListeners(new Event() {
            @Override
            public void raise(TRTCAVCallListener listener) {
                listener.onNoResp(callee);
                listener.onCallEnd();
            }
        });
    }

    /**
     * A signal belongs to the current call only if both its callId and its sender match, so stale
     * signals and signals from other users are ignored by the callers.
     */
    private boolean isCurrentCall(CallModel model) {
        return currentCall != null && model.callId != null && model.callId.equals(currentCall.callId)
                && model.sender != null && model.sender.equals(remoteUserId);
    }

    private void onReceive(V2TIMMessage msg) {
        // A message that does not convert to a CallModel is tried as an in-call command instead.
        final CallModel model = CallModel.convert2VideoCallData(msg);
        if (model == null) {
            onCustomCommand(msg);
            return;
        }
        final String sender = model.sender;
        switch (model.action) {
            case CallModel.VIDEO_CALL_ACTION_DIALING:
                // A repeated dialing signal for the call already in progress is ignored. Any other
                // invitation while busy gets a line-busy reply built from its own model, so that
                // caller's callId check matches.
                if (state != STATE_IDLE) {
                    if (!isCurrentCall(model)) {
                        model.action = CallModel.VIDEO_CALL_ACTION_LINE_BUSY;
                        sendSignal(model, sender, false);
                    }
                    return;
                }
                state = STATE_BEING_CALLED;
                currentCall = model;
                remoteUserId = sender;
                // A missing invited list reaches listeners as an empty list rather than null.
                final List<String> invited = model.invitedList == null
                        ? new ArrayList<String>() : model.invitedList;
                notifyListeners(new Event() {
                    @Override
                    public void raise(TRTCAVCallListener listener) {
                        listener.onInvited(sender, invited, false, model.callType);
                    }
                });
                break;
            case CallModel.VIDEO_CALL_ACTION_SPONSOR_CANCEL:
                // Cancel and timeout from the caller count only while this side is still ringing
                // for that same call.
                if (state == STATE_BEING_CALLED && isCurrentCall(model)) {
                    stopCall();
                    notifyListeners(new Event() {
                        @Override
                        public void raise(TRTCAVCallListener listener) {
                            listener.onCallingCancel();
                        }
                    });
                }
                break;
            case CallModel.VIDEO_CALL_ACTION_SPONSOR_TIMEOUT:
                if (state == STATE_BEING_CALLED && isCurrentCall(model)) {
                    stopCall();
                    notifyListeners(new Event() {
                        @Override
                        public void raise(TRTCAVCallListener listener) {
                            listener.onCallingTimeout();
                        }
                    });
                }
                break;
            case CallModel.VIDEO_CALL_ACTION_ACCEPT:
                // The callee's accept ends the ringing: the timeout is cancelled and the call
                // timer starts. This side entered the room already in call.
                if (state == STATE_CALLING && isCurrentCall(model)) {
                    mainHandler.removeCallbacks(timeoutTask);
                    state = STATE_IN_CALL;
                    callStartTime = System.currentTimeMillis();
                    notifyListeners(new Event() {
                        @Override
                        public void raise(TRTCAVCallListener listener) {
                            listener.onUserEnter(sender);
                        }
                    });
                }
                break;
            case CallModel.VIDEO_CALL_ACTION_REJECT:
            case CallModel.VIDEO_CALL_ACTION_LINE_BUSY:
                if (state == STATE_CALLING && isCurrentCall(model)) {
                    stopCall();
                    // Reject and busy share one path, and busy picks which listener method runs
                    // before onCallEnd.
                    final boolean busy = model.action == CallModel.VIDEO_CALL_ACTION_LINE_BUSY;
                    notifyListeners(new Event() {
                        @Override
                        public void raise(TRTCAVCallListener listener) {
                            if (busy) {
                                listener.onLineBusy(sender);
                            } else {
                                listener.onReject(sender);
                            }
                            listener.onCallEnd();
                        }
                    });
                }
                break;
            case CallModel.VIDEO_CALL_ACTION_HANGUP:
                // A hangup from the peer counts only during an active call with that peer.
                if (state == STATE_IN_CALL && isCurrentCall(model)) {
                    stopCall();
                    notifyListeners(new Event() {
                        @Override
                        public void raise(TRTCAVCallListener listener) {
                            listener.onUserLeave(sender);
                            listener.onCallEnd();
                        }
                    });
                }
                break;
            default:
                break;
        }
    }

    /** Another custom message from the peer during a call goes to the screens as a command. */
    private void onCustomCommand(V2TIMMessage msg) {
        // Commands are taken only during a call, only as custom elements and only from the current
        // peer; anything else is dropped.
        if (state == STATE_IDLE || msg.getElemType() != V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM
                || msg.getSender() == null || !msg.getSender().equals(remoteUserId)) {
            return;
        }
        BaseCustomMsg parsed;
        try {
            // The payload is read as UTF-8 text. A parse that throws a RuntimeException is treated
            // like one that returns null, and neither reaches the listeners.
            parsed = CustomMsgParser.parse(new String(msg.getCustomElem().getData(), StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            parsed = null;
        }
        final BaseCustomMsg command = parsed;
        if (command != null) {
            notifyListeners(new Event() {
                @Override
                public void raise(TRTCAVCallListener listener) {
                    listener.onNewCmdMsg(command);
                }
            });
        }
    }

    /**
     * One listener callback, so notifyListeners can apply any event to every listener.
     */
    private interface Event {
        void raise(TRTCAVCallListener listener);
    }

    private void notifyListeners(final Event event) {
        // Posting runs every event on the main thread after the current code returns, so state
        // changed just before notifying is already in place when listeners run.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (TRTCAVCallListener listener : listeners) {
                    event.raise(listener);
                }
            }
        });
    }
}
