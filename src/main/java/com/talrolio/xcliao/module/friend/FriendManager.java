/*
 * Keeps one shared video player view for the process and relays its events to one weakly held
 * listener. playWithVolume releases any previous player, routes the URL through the file cache
 * proxy, registers this object for prepared, info, buffering, completion and error events, starts
 * asynchronous preparation and returns the new view. The control methods act on whichever player
 * is current and, apart from seekTo, do nothing when there is none. A listener set after
 * preparation has finished misses onPrepared2, and events stop reaching anyone once the listener
 * has been collected.
 */
package com.talrolio.xcliao.module.friend;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;

import com.ksyun.media.player.IMediaPlayer;
import com.ksyun.media.player.KSYTextureView;
import com.pingan.baselibs.utils.FileCacheManager;

import java.io.IOException;
import java.lang.ref.WeakReference;

public class FriendManager implements IMediaPlayer.OnPreparedListener, IMediaPlayer.OnErrorListener, IMediaPlayer.OnInfoListener, IMediaPlayer.OnBufferingUpdateListener, IMediaPlayer.OnCompletionListener {

    private static final String TAG = "com.talrolio.xcliao.module.friend.a";
    /**
     * The current player view: null until the first playWithVolume and again after releasePlayer,
     * and replaced by a new object on each playWithVolume.
     */
    private KSYTextureView player;
    private long playPosition;
    private static FriendManager instance;

    /**
     * Created on the first call; every later call returns the same object, so all callers share
     * one player and one listener.
     */
    public static FriendManager getInstance() {
        if (instance == null) {
            instance = new FriendManager();
        }
        return instance;
    }

    public interface FriendListener {
        void onProgress(long position);

        void onBuffering();

        void onPrepared2();

        void onCompletion();

        void onError();
    }

    /**
     * Held weakly so the manager does not keep the listener alive; once it is collected,
     * getCallback returns null and events are skipped.
     */
    private WeakReference<FriendListener> callback;

    /**
     * 设置回调
     */
    public void setCallback(FriendListener callback) {
        this.callback = new WeakReference<>(callback);
    }

    public KSYTextureView getPlayer() {
        return player;
    }

    /**
     * Nulling the field turns the later control calls into no-ops until playWithVolume creates a
     * new player.
     */
    public void releasePlayer() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    public void resume() {
        if (player != null && player.isPlayable()) {
            player.runInForeground();
            player.start();

        }

    }

    public void play() {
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
    public void onCompletion(IMediaPlayer mp) {
        if (getCallback() != null) {
            getCallback().onCompletion();
        }
    }

    @Override
    public boolean onError(IMediaPlayer mp, int what, int extra) {
        if (getCallback() != null) {
            getCallback().onError();
        }
        return false;
    }

    @Override
    public boolean onInfo(IMediaPlayer mp, int what, int extra) {
        if (getCallback() != null) {
            getCallback().onBuffering();
        }
        return false;
    }

    @Override
    public void onPrepared(IMediaPlayer mp) {
        if (getCallback() != null) {
            getCallback().onPrepared2();
        }
    }

    public FriendListener getCallback() {
        return callback != null ? callback.get() : null;
    }

    KSYTextureView playUrl(Context context, String url) {
        return playWithVolume(context, url, 100, false);
    }

    /**
     * Releases the old player before building the new one. The returned view is not yet prepared
     * and the caller still has to add it to a layout. The int volume widens to float, so 100
     * becomes 100.0f on both channels.
     */
    KSYTextureView playWithVolume(Context context, String url, int volume, boolean loop) {
        if (player != null) {
            player.release();
        }
        initPlayer(context, url, volume, loop);
        return player;
    }

    public void setPaused(boolean paused) {
        if (player != null) {
            if (paused) {
                player.pause();
            } else {
                player.start();
            }
        }
    }


    /**
     * Reuses the current player instead of creating one: it sets the new proxied source, seeks
     * only for a position above 0, then starts. An IOException from setDataSource ends the call
     * before seeking or starting.
     */
    public void playFromPosition(String url, long playPosition) {
        if (player != null) {
            if (player.getContext() != null) {
                try {
                    player.setDataSource(getProxyUrl(player.getContext(), url));
                    if (playPosition > 0) {
                        player.seekTo(playPosition);
                    }
                    player.runInForeground();
                    player.start();
                } catch (IOException e) {
                }
            }

        }
    }

    /**
     * Listeners are registered before prepareAsync so the prepared event reaches onPrepared. If
     * setDataSource throws, the error is printed and preparation never starts, but playWithVolume
     * still returns the unprepared player.
     */
    private void initPlayer(Context context, String url, float volume, Boolean loop) {
        player = new KSYTextureView(context);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        player.setLooping(loop);
        player.setLayoutParams(layoutParams);
        player.setBackgroundColor(Color.TRANSPARENT);
        player.setOnInfoListener(this);
        player.setOnPreparedListener(this);
        player.setOnBufferingUpdateListener(this);
        player.setOnCompletionListener(this);
        player.setOnErrorListener(this);
        player.setVolume(volume, volume);
        player.setVideoScalingMode(1);
        try {
            String realUrl = getProxyUrl(context, url);
            player.setDataSource(realUrl);
            player.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public String getProxyUrl(Context context, String url) {
        return FileCacheManager.getInstance().getProxyUrl(context, url);
    }

    /**
     * Seeks and then resumes playback. Unlike the other controls it has no null check, so a player
     * must already exist.
     */
    public void seekTo(long playPosition) {
        player.seekTo(playPosition);
        player.start();
    }


    @Override
    public void onBufferingUpdate(IMediaPlayer mp, int percent) {

    }

    public void setVolume(float volume) {
        if (player != null) {
            player.setVolume(volume, volume);
        }
    }
}
