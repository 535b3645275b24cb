package com.tencent.trtc;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;

import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Tencent TRTC's TRTCCloud, the real-time audio/video engine. Its renderer, camera,
 * microphone and media servers can't be had here: it keeps the state the app sets (room, preview,
 * audio, remote views), entering a room reports success, and nothing is captured or drawn (a
 * snapshot is a plain frame of the view's size).
 */
public class TRTCCloud {

    private static TRTCCloud instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final TXBeautyManager beautyManager = new TXBeautyManager();
    private final Map<String, TXCloudVideoView> remoteViews = new HashMap<>();
    private TRTCCloudListener listener;
    private TRTCCloudDef.TRTCParams roomParams;
    private TXCloudVideoView localView;
    private boolean frontCamera = true;
    private boolean localAudio;
    private boolean localAudioMuted;
    private int audioRoute = TRTCCloudDef.TRTC_AUDIO_ROUTE_SPEAKER;

    public static synchronized TRTCCloud sharedInstance(Context context) {
        if (instance == null) {
            instance = new TRTCCloud();
        }
        return instance;
    }

    public void setListener(TRTCCloudListener listener) {
        this.listener = listener;
    }

    public TXBeautyManager getBeautyManager() {
        return beautyManager;
    }

    /**
     * Enters the room; with no server to refuse it, onEnterRoom reports success on the main thread.
     */
    public void enterRoom(TRTCCloudDef.TRTCParams params, int scene) {
        // scene is ignored, which the SDK sets the room up by. The time is kept at 1 ms or more so
        // it reads as success; the SDK reports failures as negative codes.
        final long start = System.currentTimeMillis();
        roomParams = params;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onEnterRoom(Math.max(1, System.currentTimeMillis() - start));
                }
            }
        });
    }

    public void exitRoom() {
        final boolean wasInRoom = roomParams != null;
        roomParams = null;
        remoteViews.clear();
        if (wasInRoom) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onExitRoom(0);
                    }
                }
            });
        }
    }


    public void startLocalPreview(boolean frontCamera, TXCloudVideoView view) {
        this.frontCamera = frontCamera;
        localView = view;
    }

    public void stopLocalPreview() {
        localView = null;
    }


    public void switchCamera() {
        frontCamera = !frontCamera;
    }

    public void startLocalAudio() {
        localAudio = true;
    }

    public void stopLocalAudio() {
        localAudio = false;
    }

    public void muteLocalAudio(boolean mute) {
        localAudioMuted = mute;
    }

    public void setAudioRoute(int route) {
        audioRoute = route;
    }

    public void startRemoteView(String userId, TXCloudVideoView view) {
        remoteViews.put(userId, view);
    }

    public void stopRemoteView(String userId) {
        remoteViews.remove(userId);
    }

    /**
     * Takes a frame of the local video (userId null or empty) or of a remote user's, on the main
     * thread. Nothing is rendered here, so it is a plain (black) frame of the video view's size;
     * null when that video has no view.
     */
    public void snapshotVideo(String userId, int streamType, final TRTCCloudListener.TRTCSnapshotListener listener) {
        TXCloudVideoView view = userId == null || userId.isEmpty() ? localView : remoteViews.get(userId);
        final Bitmap frame = view == null || view.getWidth() == 0 || view.getHeight() == 0 ? null
                : Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        if (frame != null) {
            frame.eraseColor(Color.BLACK);
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onSnapshotComplete(frame);
            }
        });
    }

    /**
     * A speed test needs the media servers: every finished test reports the worst quality (6).
     */
    public void startSpeedTest(int sdkAppId, String userId, String userSig) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    TRTCCloudDef.TRTCSpeedTestResult result = new TRTCCloudDef.TRTCSpeedTestResult();
                    result.quality = 6;
                    result.upLostRate = 1f;
                    result.downLostRate = 1f;
                    // One result, counted 1 of 1; the SDK reports one per server it tests.
                    listener.onSpeedTest(result, 1, 1);
                }
            }
        });
    }
}
