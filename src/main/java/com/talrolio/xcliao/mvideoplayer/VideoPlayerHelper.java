/*
 * Autoplays one muted video in a RecyclerView whose items hold a SingleVideoView under viewId, and
 * reads each item's URL from that view's tag. The caller reports the visible range through
 * setRange and idle scrolls through onScrollStateChanged. On idle, the helper plays the first
 * visible item, or the next item with a URL if the first has none. It registers as the manager's
 * playback listener, so completion and errors move playback on to the next item. playingView and
 * playingIndex record what is playing, so that one item is not restarted.
 */
package com.talrolio.xcliao.mvideoplayer;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class VideoPlayerHelper implements VideoPlayerManager.PlaybackListener {
    private int      viewId;
    /**
     * Number of visible items: the span the forward search in playFromPosition walks.
     */
    private int      visibleCount;
    private RecyclerView                                   recyclerView;
    /**
     * Adapter position (without headers) of the item in playingView; compared with the current
     * index to avoid restarting the same video.
     */
    private int playingIndex;
    private SingleVideoView                                playingView;
    private BaseQuickAdapter adapter;
    private long     progress;
    private int      lastIndex;
    private int      firstIndex;
    /**
     * Header count read from the adapter on each idle scroll; added to indexes because
     * findViewHolderForAdapterPosition counts header rows.
     */
    private int      headerCount;


    public VideoPlayerHelper(RecyclerView recyclerView, int viewId) {
        this.recyclerView = recyclerView;
        this.viewId = viewId;
        // The cast requires the RecyclerView's adapter to be a BaseQuickAdapter, and it must be
        // set before this constructor runs, or adapter stays null and onScrollStateChanged does
        // nothing.
        adapter = (BaseQuickAdapter) recyclerView.getAdapter();

        // The manager keeps only a weak reference, so the caller must hold this helper for
        // callbacks to keep arriving.
        VideoPlayerManager.getInstance().setListener(this);
    }


    public void onScrollStateChanged(int newState) {
        // 0 is RecyclerView's idle state, so the choice is made only once scrolling settles.
        if (newState == 0) {
            if (adapter == null || recyclerView == null) {
                return;
            }
            headerCount = adapter.getHeaderLayoutCount();
            BaseViewHolder holder =
                    (BaseViewHolder) recyclerView.findViewHolderForAdapterPosition(firstIndex + headerCount);
            if (holder == null) {
                return;
            }
            SingleVideoView singleVideoView = holder.getView(viewId);
            if (singleVideoView == null) {
                return;
            }

            // Returns only when the same view is playing for the same index; a recycled view now
            // bound to another index still gets the new URL.
            if (playingView != null && playingView == singleVideoView) {
                if (playingIndex == firstIndex) {
                    return;
                }
            }

            playView(singleVideoView, getVideoUrl(singleVideoView));
        }
    }

    /**
     * Builds a new player for the playing view's URL, so playback starts again from the beginning
     * rather than the stored progress.
     */
    public void resumePlaying() {
        if (playingView != null) {
            String videoUrl = getVideoUrl(playingView);
            if (!TextUtils.isEmpty(videoUrl)) {
                playingView.start(videoUrl, 0);
            }
        }
    }

    @Override
    public void onProgress(long progress) {
        this.progress = progress;
    }

    @Override
    public void onInfo2() {

    }

    @Override
    public void onPrepared3() {

    }


    @Override
    public void onCompletion() {
        replayCurrent();
    }

    @Override
    public void onError() {
        replayCurrent();
    }

    public void setRange(int first, int last) {
        firstIndex = first;
        lastIndex = last;
        // Example: first 3, last 6 gives 4 visible items; a last of 0 is taken as nothing visible
        // and gives 0, which makes playFromPosition search nothing.
        visibleCount = lastIndex == 0 ? 0 : (lastIndex - firstIndex + 1);
    }



    private void playView(SingleVideoView singleVideoView, String videoUrl) {
        if (singleVideoView == null) {
            return;
        }

        if (!TextUtils.isEmpty(videoUrl)) {

            clearPlayingView();
            playingView = singleVideoView;
            // Volume 0: autoplay in the list is muted.
            playingView.playWithVolume(videoUrl, 0);
            playingIndex = firstIndex;
        } else {
            // 隐藏播放控制
            singleVideoView.setVisibility(View.GONE);
            singleVideoView.removeAllViews();
            // The first visible item has no video, so the search moves forward from it.
            playFromPosition(firstIndex);
        }
    }

    // Plays the first following visible item that has a video URL
    private void playFromPosition(int position) {
        // Checks positions position+1 up to position+visibleCount; for example position 3 with 4
        // visible items tries 4, 5, 6 and 7, skipping items with no holder, no video view or an
        // empty URL.
        for (int i = 0; i < visibleCount; i++) {
            int next = position + i + 1;
            BaseViewHolder holder =
                    (BaseViewHolder) recyclerView.findViewHolderForAdapterPosition(next + headerCount);
            if (holder == null) {
                continue;
            }
            SingleVideoView video = holder.getView(viewId);
            if (video == null) {
                continue;
            }
            String videoUrl = getVideoUrl(video);
            if (TextUtils.isEmpty(videoUrl)) {
                // Items without a URL have their player view hidden as the search passes them.
                video.setVisibility(View.GONE);
                continue;
            }

            if (playingView != null && playingView == video) {
                // Returns without restarting when this view is already playing at this index.
                if (this.playingIndex == next) {
                    return;
                }
            }

            clearPlayingView();
            playingView = video;
            playingView.playWithVolume(videoUrl, 0);
            playingIndex = next;
            return;

        }
    }

    public void stopPlaying() {
        if (playingView != null) {
            playingView.pause();
            playingView = null;
        }
    }

    /**
     * The finished or failed video is hidden, and playback moves to the next item after
     * playingIndex with a URL, not to the same item again.
     */
    private void replayCurrent() {
        if (playingView != null) {
            playingView.removeAllViews();
            playingView.setVisibility(View.GONE);
            playingView = null;
        }

        playFromPosition(playingIndex);
    }

    private void clearPlayingView() {
        if (playingView != null) {
            playingView.removeAllViews();
            playingView.setVisibility(View.GONE);
        }
    }

    private String getVideoUrl(SingleVideoView playerView) {
        // A missing tag gives an empty string, which the callers treat as no video.
        String url = playerView.getTag() == null ? "" : playerView.getTag().toString();
        return url;
    }

    /**
     * Drops the references to the view, list and adapter; the registration with the manager is not
     * cleared here.
     */
    public void release() {
        playingView = null;
        recyclerView = null;
        adapter = null;
    }
}
