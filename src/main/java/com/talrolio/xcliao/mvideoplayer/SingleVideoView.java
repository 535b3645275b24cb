/*
 * Shows one video inside a FrameLayout by adding the player view that VideoPlayerManager builds
 * for a URL. playWithVolume, play and start clear the layout, make it visible and add the new
 * player. stop and pause hide the layout, remove the player view and forward to the manager. The
 * manager keeps a single player and releases it before preparing another, so starting playback
 * here releases the player any other SingleVideoView was showing.
 */
package com.talrolio.xcliao.mvideoplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SingleVideoView extends FrameLayout {

    /**
     * Volume from the last playWithVolume call, reused by start; it is 0 until playWithVolume has
     * run.
     */
    private int volume;

    public SingleVideoView(@NonNull Context context) {
        super(context);
    }

    public SingleVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }


    public SingleVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    public void stop() {
        removeAllViews();
        setVisibility(GONE);
        VideoPlayerManager.getInstance().stop();

    }

    public void playWithVolume(String url, int volume){
        this.volume = volume;
        removeAllViews();
        setVisibility(VISIBLE);
        View player = VideoPlayerManager.getInstance().prepareWithVolume(getContext(), url, volume);
        addView(player);
    }

    public void play(String url) {
        // Passes 100, which the manager hands to the player as the float volume 100.0.
        playWithVolume(url, 100);
    }

    public void pause() {
        Log.e("videoView", "pause");
        removeAllViews();
        setVisibility(GONE);
        VideoPlayerManager.getInstance().pause();
    }

    public void start(String url, long lastView) {
        Log.e("videoView", "start:" + url);
        setVisibility(VISIBLE);
        removeAllViews();
        // Builds a fresh player from the beginning with the stored volume, so playback does not
        // continue from where pause stopped.
        addView(VideoPlayerManager.getInstance().prepareWithVolume(getContext(), url, volume));
    }
}
