/*
 * Stand-in for the ksyun (Kingsoft Cloud) player view KSYTextureView: the player engine and its
 * renderer can't be had, so this view draws nothing. It keeps the player's state (source,
 * prepared, playing, looping, volume, position from the wall clock) and reports prepared after
 * prepareAsync and completion after start when not looping, on the main thread.
 */
package com.ksyun.media.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.widget.FrameLayout;

import java.io.IOException;

public class KSYTextureView extends FrameLayout implements IMediaPlayer {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private IMediaPlayer.OnPreparedListener onPreparedListener;
    private IMediaPlayer.OnCompletionListener onCompletionListener;
    private IMediaPlayer.OnErrorListener onErrorListener;
    private IMediaPlayer.OnInfoListener onInfoListener;
    private IMediaPlayer.OnBufferingUpdateListener onBufferingUpdateListener;

    private String dataSource;
    private boolean prepared;
    private boolean playing;
    private boolean looping;
    private boolean released;
    private float leftVolume = 1f;
    private float rightVolume = 1f;
    private int videoScalingMode;
    private long basePosition;
    private long startedAt;

    public KSYTextureView(Context context) {
        super(context);
    }

    public void setOnPreparedListener(IMediaPlayer.OnPreparedListener listener) {
        this.onPreparedListener = listener;
    }

    public void setOnCompletionListener(IMediaPlayer.OnCompletionListener listener) {
        this.onCompletionListener = listener;
    }

    public void setOnErrorListener(IMediaPlayer.OnErrorListener listener) {
        this.onErrorListener = listener;
    }

    public void setOnInfoListener(IMediaPlayer.OnInfoListener listener) {
        this.onInfoListener = listener;
    }

    public void setOnBufferingUpdateListener(IMediaPlayer.OnBufferingUpdateListener listener) {
        this.onBufferingUpdateListener = listener;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public void setVolume(float left, float right) {
        this.leftVolume = left;
        this.rightVolume = right;
    }

    public void setVideoScalingMode(int mode) {
        this.videoScalingMode = mode;
    }

    public void setDataSource(String path) throws IOException {
        if (TextUtils.isEmpty(path)) {
            throw new IOException("empty data source");
        }
        this.dataSource = path;
        this.prepared = false;
        this.playing = false;
        this.basePosition = 0;
    }

    /** Reports onPrepared on the main thread, or onError when no source was set. */
    public void prepareAsync() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (released) {
                    return;
                }
                if (dataSource == null) {
                    if (onErrorListener != null) {
                        onErrorListener.onError(KSYTextureView.this, 1, 0);
                    }
                    return;
                }
                prepared = true;
                if (onPreparedListener != null) {
                    onPreparedListener.onPrepared(KSYTextureView.this);
                }
            }
        });
    }

    /** Without looping, the (empty) media ends at once and completion is reported. */
    public void start() {
        if (released || !prepared && dataSource == null) {
            return;
        }
        if (!playing) {
            playing = true;
            startedAt = SystemClock.uptimeMillis();
        }
        if (!looping) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (released || !playing) {
                        return;
                    }
                    // Completion is posted as soon as start runs, so the position covers only the
                    // wait for the main thread; a real player reports completion when the media
                    // ends.
                    basePosition = getCurrentPosition();
                    playing = false;
                    if (onCompletionListener != null) {
                        onCompletionListener.onCompletion(KSYTextureView.this);
                    }
                }
            });
        }
    }

    public void pause() {
        if (playing) {
            basePosition = getCurrentPosition();
            playing = false;
        }
    }

    public void stop() {
        playing = false;
        prepared = false;
        basePosition = 0;
    }

    /** Back to the idle state: no source, not prepared, nothing pending. */
    public void reset() {
        dataSource = null;
        stop();
        handler.removeCallbacksAndMessages(null);
    }

    public void release() {
        released = true;
        playing = false;
        prepared = false;
        handler.removeCallbacksAndMessages(null);
    }

    public boolean isPlaying() {
        return playing;
    }

    /** Playable once a source has been prepared and the player not released. */
    public boolean isPlayable() {
        return prepared && !released;
    }

    public void seekTo(long position) {
        basePosition = position;
        if (playing) {
            startedAt = SystemClock.uptimeMillis();
        }
    }

    public long getCurrentPosition() {
        return playing ? basePosition + SystemClock.uptimeMillis() - startedAt : basePosition;
    }

    public void runInBackground(boolean pause) {
        if (pause) {
            pause();
        }
    }

    public void runInForeground() {
    }
}
