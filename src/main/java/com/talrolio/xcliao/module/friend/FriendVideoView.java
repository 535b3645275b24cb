/*
 * Hosts the shared player view from FriendManager inside this layout and passes pause, volume and
 * stop on to that shared player. Each play call clears the children and adds the newly created
 * view. Because FriendManager releases its previous player on every play, starting playback in any
 * instance releases the player another instance was showing.
 */
package com.talrolio.xcliao.module.friend;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.ksyun.media.player.KSYTextureView;

import io.reactivex.annotations.Nullable;

public class FriendVideoView extends FrameLayout {

    /**
     * Volume from the last playWithVolume, reused by playFrom; setVolume does not change it.
     */
    private int volume;
    public FriendVideoView(@NonNull Context context) {
        super(context);
    }

    public FriendVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FriendVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    public void playUrl(String url) {
        playWithVolume(url, 100, false);
    }

    public void playWithVolume(String url, int volume, boolean loop) {
        this.volume = volume;
        // Clears the previous player view before the new one from FriendManager is added, so this
        // layout holds just one child.
        removeAllViews();
        setVisibility(VISIBLE);
        addView(FriendManager.getInstance().playWithVolume(getContext(), url, volume, loop));
    }

    public void setPaused(boolean paused) {
        FriendManager.getInstance().setPaused(paused);
    }

    public void setVolume(float volume) {
        FriendManager.getInstance().setVolume(volume);
    }

    /**
     * This uses the volume saved by the last playWithVolume call. If that was never called, the
     * int field is still 0. It seeks to playPosition only when that is above 0.
     */
    public void playFrom(String url, long playPosition, boolean loop) {
        Log.e("videoView", "start:" + url);
        setVisibility(VISIBLE);
        removeAllViews();
        KSYTextureView player = FriendManager.getInstance().playWithVolume(getContext(), url, this.volume, loop);
        addView(player);
        if (playPosition > 0) {
            player.seekTo(playPosition);
        }
    }

    /**
     * Hides this layout and stops the shared player, even if another instance added that player.
     */
    public void stop(){
        removeAllViews();
        setVisibility(GONE);
        FriendManager.getInstance().stop();
    }
}
