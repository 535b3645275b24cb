/*
 * getInstance gives one shared player, and startRecord stops any playback first; each finished
 * recording or playback hands its callback the result once and then clears it, and a failed
 * recording leaves its length at 0. The length is elapsed milliseconds, so a stop 4200 ms after
 * the start gives 4200.
 */
package com.tencent.qcloud.tim.uikit.component;

import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.SystemClock;

import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.utils.TUIKitLog;

import java.io.File;

/**
 * Stand-in for TUIKit's AudioPlayer: records a voice message (AAC in the app's cache) and plays
 * one back; the last recording's path and length stay readable after it stops.
 */
public class AudioPlayer {
    private static final String TAG = "AudioPlayer";
    private static final AudioPlayer INSTANCE = new AudioPlayer();

    public interface Callback {
        void onCompletion(Boolean success);
    }

    private MediaRecorder recorder;
    private MediaPlayer player;
    private Callback recordCallback;
    private Callback playCallback;
    private String path;
    private long startTime;
    private int duration;

    public static AudioPlayer getInstance() {
        return INSTANCE;
    }

    public void startRecord(Callback callback) {
        stopPlay();
        recordCallback = callback;
        File dir = new File(TUIKit.getAppContext().getCacheDir(), "record");
        dir.mkdirs();
        path = new File(dir, System.currentTimeMillis() + ".m4a").getAbsolutePath();
        duration = 0;
        try {
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(path);
            recorder.prepare();
            recorder.start();
            startTime = SystemClock.elapsedRealtime();
        } catch (Exception e) {
            TUIKitLog.w(TAG, "startRecord failed: " + e);
            releaseRecorder();
            finishRecord(false);
        }
    }

    public void stopRecord() {
        if (recorder == null) {
            return;
        }
        boolean success = true;
        try {
            recorder.stop();
        } catch (Exception e) {
            success = false;
        }
        duration = (int) (SystemClock.elapsedRealtime() - startTime);
        releaseRecorder();
        finishRecord(success);
    }

    public void startPlay(String filePath, Callback callback) {
        stopPlay();
        playCallback = callback;
        try {
            player = new MediaPlayer();
            player.setDataSource(filePath);
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    stopPlay(true);
                }
            });
            player.prepare();
            player.start();
        } catch (Exception e) {
            TUIKitLog.w(TAG, "startPlay failed: " + e);
            stopPlay(false);
        }
    }

    public void stopPlay() {
        stopPlay(false);
    }

    public boolean isPlaying() {
        return player != null;
    }

    /** The file of the last recording. */
    public String getPath() {
        return path;
    }

    /** Length of the last recording in milliseconds (0 when it failed). */
    public int getDuration() {
        return duration;
    }

    private void stopPlay(boolean success) {
        if (player != null) {
            player.release();
            player = null;
            Callback callback = playCallback;
            playCallback = null;
            if (callback != null) callback.onCompletion(success);
        }
    }

    private void finishRecord(boolean success) {
        if (!success) duration = 0;
        Callback callback = recordCallback;
        recordCallback = null;
        if (callback != null) callback.onCompletion(success);
    }

    private void releaseRecorder() {
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
    }
}
