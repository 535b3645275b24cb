/*
 * Shows queued gift broadcasts one after another in an overlay. show appends to a FIFO queue and
 * calls playNext, which starts a gift only while nothing is playing. Each play fills in the
 * picture and text, grows the content from 30% to full size in 300 ms and posts finishTask 2500 ms
 * later. finishTask fades the content out over 300 ms, clears playing and calls playNext again, so
 * each gift takes about 2.8 s before the next one starts. stop, and detaching from the window,
 * empty the queue and take down the current gift.
 */
package com.dalretec.apppublicmodule.anim.gift;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalretec.apppublicmodule.R;
import com.dalretec.modellib.data.model.gift.GiftBroadcast;
import com.pingan.baselibs.utils.ImageLoader2;

import java.util.LinkedList;

/**
 * Plays gifts one at a time in the middle of the screen: the gift's picture grows in with who sent
 * it to whom, stays a moment and fades; gifts that arrive meanwhile wait their turn.
 */
public class GiftCommonAnimView extends FrameLayout {

    /**
     * Counted from the start of playNext, so it includes the 300 ms grow-in.
     */
    private static final long SHOW_DURATION = 2500;
    private static final long FADE_DURATION = 300;

    private final LinkedList<GiftBroadcast> queue = new LinkedList<>();
    private View content;
    private ImageView ivGift;
    private TextView tvDesc;
    private boolean playing;

    private final Runnable finishTask = new Runnable() {
        @Override
        public void run() {
            content.animate().alpha(0f).setDuration(FADE_DURATION).withEndAction(new Runnable() {
                @Override
                public void run() {
                    content.setVisibility(GONE);
                    // playing must be cleared before playNext, which returns at once while it is
                    // true.
                    playing = false;
                    playNext();
                }
            }).start();
        }
    };

    public GiftCommonAnimView(@NonNull Context context) {
        this(context, null);
    }

    public GiftCommonAnimView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        content = LayoutInflater.from(context).inflate(R.layout.view_gift_common_anim, this, false);
        addView(content);
        ivGift = content.findViewById(R.id.iv_gift);
        tvDesc = content.findViewById(R.id.tv_desc);
        content.setVisibility(GONE);
    }

    public void show(GiftBroadcast gift) {
        if (gift == null) {
            return;
        }
        queue.add(gift);
        playNext();
    }

    /** Clears what waits and takes down what is shown. */
    public void stop() {
        queue.clear();
        removeCallbacks(finishTask);
        // Cancelling also keeps the fade's end action from running, since ViewPropertyAnimator
        // runs it only when the animation ends normally. A fade in progress therefore cannot reset
        // playing or call playNext after stop.
        content.animate().cancel();
        content.setVisibility(GONE);
        playing = false;
    }

    private void playNext() {
        if (playing || queue.isEmpty()) {
            return;
        }
        GiftBroadcast gift = queue.poll();
        playing = true;
        ImageLoader2.getInstance().loadImage(gift.image, ivGift, ImageView.ScaleType.FIT_CENTER);
        // Null names become empty strings and a count below 1 shows as 1, so a giftCount of 0 is
        // formatted as 1.
        tvDesc.setText(getContext().getString(R.string.format_gift_anim_desc,
                gift.sendUserName == null ? "" : gift.sendUserName,
                gift.receiveUserName == null ? "" : gift.receiveUserName,
                gift.name == null ? "" : gift.name, Math.max(1, gift.giftCount)));
        content.setVisibility(VISIBLE);
        // Alpha goes back to 1 because the last fade left it at 0.
        content.setAlpha(1f);
        content.setScaleX(0.3f);
        content.setScaleY(0.3f);
        content.animate().scaleX(1f).scaleY(1f).setDuration(FADE_DURATION).start();
        postDelayed(finishTask, SHOW_DURATION);
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }
}
