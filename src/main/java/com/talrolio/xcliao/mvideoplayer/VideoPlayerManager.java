/*
 * Wraps one KSYTextureView behind a lazily created singleton. prepareWithVolume releases any
 * previous player and then creates and configures a new one: full-size layout, listeners, volume
 * and a data source that resolveUrl maps through the file cache. After that it starts async
 * preparation and returns the view for the caller to add. pause, resume, start, stop and playFrom
 * act on that current player and do nothing while it is null. Player events are forwarded to one
 * PlaybackListener, held weakly, and dropped when none is set or it has been collected.
 */
package com.talrolio.xcliao.mvideoplayer;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;

import com.ksyun.media.player.IMediaPlayer;
import com.ksyun.media.player.KSYTextureView;
import com.pingan.baselibs.utils.FileCacheManager;

import java.io.IOException;
import java.lang.ref.WeakReference;

public class VideoPlayerManager implements IMediaPlayer.OnPreparedListener, IMediaPlayer.OnErrorListener,
        IMediaPlayer.OnInfoListener, IMediaPlayer.OnBufferingUpdateListener, IMediaPlayer.OnCompletionListener {
    private final static String         TAG      = "com.talrolio.xcliao.mvideoplayer.b";
    /**
     * Created on the first getInstance call and shared by every caller afterwards.
     */
    private static    VideoPlayerManager instance;
    private           KSYTextureView     player;
    /**
     * Weak so that the manager does not keep a listener alive; setListener replaces any earlier
     * listener.
     */
    private WeakReference<PlaybackListener> listener;

    public static VideoPlayerManager getInstance() {
        if (instance == null) {
            instance = new VideoPlayerManager();
        }
        return instance;
    }

    public void setListener(PlaybackListener listener) {
        this.listener = new WeakReference<>(listener);
    }

    public KSYTextureView getPlayer() {
        return player;
    }

    public void release() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    /**
     * Acts only while playing; the current position is handed to the listener before the player is
     * paused.
     */
    public void pause() {
        if (player != null && player.isPlaying()) {
            final PlaybackListener listener = getListener();
            if (listener != null) {
                listener.onProgress(player.getCurrentPosition());
            }
            player.runInBackground(true);
            player.pause();
        }
    }

    public void resume() {
        // Restarts only a player whose media is playable, returning it to the foreground mode that
        // pause left.
        if (player != null && player.isPlayable()) {
            player.runInForeground();
            player.start();
        }
    }

    public void start() {
        if (player != null) {
            player.start();
        }
    }

    public void stop() {
        if (player != null) {
            player.stop();
        }
    }

    @Override
    public void onCompletion(IMediaPlayer mediaPlayer) {
        if (getListener() != null) {
            getListener().onCompletion();
        }
    }

    @Override
    public boolean onError(IMediaPlayer mediaPlayer, int what, int extra) {
        if (getListener() != null) {
            getListener().onError();
        }
        // Returns false, so the error is reported as not handled.
        return false;
    }

    @Override
    public boolean onInfo(IMediaPlayer mediaPlayer, int what, int extra) {
        if (getListener() != null) {
            getListener().onInfo2();
        }
        return false;
    }

    @Override
    public void onBufferingUpdate(IMediaPlayer mediaPlayer, int percent) {
    }

    @Override
    public void onPrepared(IMediaPlayer mediaPlayer) {
        if (getListener() != null) {
            getListener().onPrepared3();
        }
    }

    /**
     * Returns null both when no listener was set and when it has been garbage-collected.
     */
    public PlaybackListener getListener() {
        return listener != null ? listener.get() : null;
    }

    public void playFrom(String videoUrl, long lastView) {
        // Reuses the existing player instead of building a new view: it resets, sets the cached
        // URL and prepares. It seeks only when lastView is positive, then starts.
        if (player != null && player.getContext() != null) {
            try {
                player.reset();
                player.setDataSource(resolveUrl(player.getContext(), videoUrl));
                player.prepareAsync();
                if (lastView > 0) {
                    player.seekTo(lastView);
                }
                player.runInForeground();
                player.start();
            } catch (IOException ignored) {
            }
        }
    }

    KSYTextureView prepare(Context context, String videoUrl) {
        return prepareWithVolume(context, videoUrl, 100);
    }

    KSYTextureView prepareWithVolume(Context context, String videoUrl, int volume) {
        // Only one player exists at a time; the old one is released before the field is replaced.
        if (player != null) {
            player.release();
        }
        // The int volume is passed unchanged as a float, for example 0 becomes 0.0 and 100 becomes
        // 100.0, for both channels.
        initPlayer(context, videoUrl, (float) volume);
        return player;
    }

    private void initPlayer(Context context, String videoUrl, float volume) {
        player = new KSYTextureView(context);
        ViewGroup.LayoutParams lparam = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                                                   ViewGroup.LayoutParams.MATCH_PARENT);
        player.setLayoutParams(lparam);
        player.setBackgroundColor(Color.TRANSPARENT);
        player.setOnInfoListener(this);
        player.setOnPreparedListener(this);
        player.setOnBufferingUpdateListener(this);
        player.setOnCompletionListener(this);
        // The manager registers itself for every event, so callbacks reach whichever listener
        // setListener last set.
        player.setOnErrorListener(this);
        player.setVolume(volume, volume);
        player.setVideoScalingMode(2);
        try {
            String url = resolveUrl(context, videoUrl);
            player.setDataSource(url);
            player.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public String resolveUrl(Context context, String url) {
        // The player is given the URL FileCacheManager returns for the given one rather than the
        // given URL itself.
        return FileCacheManager.getInstance().getCacheUrl(context, url);
    }


    /**
     * Callbacks sent from the manager's player events; onProgress is called from pause with the
     * current playback position.
     */
    public interface PlaybackListener {
        void onProgress(long progress);

        void onInfo2();

        void onPrepared3();

        void onCompletion();

        void onError();
    }
}
