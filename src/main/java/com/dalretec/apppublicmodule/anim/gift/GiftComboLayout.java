/*
 * Keeps two rows inflated up front and a first-in first-out queue of waiting gifts. A row's own
 * delayed leave action fades it out, frees it and moves the oldest waiting gift into it. Rows and
 * queue have no locking, so show and stop must be called on the UI thread, where the leave
 * callbacks also run.
 */
package com.dalretec.apppublicmodule.anim.gift;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dalretec.apppublicmodule.R;
import com.dalretec.modellib.data.model.gift.GiftBroadcast;
import com.pingan.baselibs.utils.ImageLoader2;

import java.util.Iterator;
import java.util.LinkedList;

/**
 * The combo rows of repeated gifts: each row slides in with the sender, the receiver, the gift and
 * its count and level badge. A gift from the same sender with the same id updates the row showing
 * it (the count goes up and its time starts again); a row leaves when no update came for a while.
 * With every row taken, gifts wait, and waiting updates of one combo merge into the newest.
 */
public class GiftComboLayout extends LinearLayout {

    /**
     * At most two rows are on screen. Each row stays 3000 ms after its last update, and slides and
     * fades take 300 ms.
     */
    private static final int MAX_ROWS = 2;
    private static final long ROW_DURATION = 3000;
    private static final long ANIM_DURATION = 300;

    /**
     * rows[i] is the i-th child view from the top; a row whose gift is null is free.
     */
    private final Row[] rows = new Row[MAX_ROWS];
    private final LinkedList<GiftBroadcast> queue = new LinkedList<>();

    public GiftComboLayout(Context context) {
        this(context, null);
    }

    public GiftComboLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        for (int i = 0; i < MAX_ROWS; i++) {
            View view = LayoutInflater.from(context).inflate(R.layout.view_gift_combo_item, this, false);
            // INVISIBLE rather than GONE keeps each row's space, so rows don't shift as others
            // come and go.
            view.setVisibility(INVISIBLE);
            addView(view);
            rows[i] = new Row(view);
        }
    }

    public void show(GiftBroadcast gift) {
        if (gift == null) {
            return;
        }
        // There are three steps: a row showing this key is updated in place, otherwise the first
        // free row takes the gift, otherwise the gift waits.
        String key = keyOf(gift);
        for (Row row : rows) {
            if (row.gift != null && key.equals(keyOf(row.gift))) {
                row.bind(gift);
                return;
            }
        }
        for (Row row : rows) {
            if (row.gift == null) {
                row.enter(gift);
                return;
            }
        }
        // A waiting gift of the same combo is removed before the new one is appended. For example,
        // queue [A1, B1] plus A2 becomes [B1, A2], so one combo never waits twice.
        Iterator<GiftBroadcast> waiting = queue.iterator();
        while (waiting.hasNext()) {
            if (key.equals(keyOf(waiting.next()))) {
                waiting.remove();
            }
        }
        queue.add(gift);
    }

    /** Takes every row down and drops what waits. */
    public void stop() {
        queue.clear();
        for (Row row : rows) {
            row.clear();
        }
    }

    private static String keyOf(GiftBroadcast gift) {
        // A null sender id counts as an empty string. Sender 42 with gift 7 gives 42|7, and gifts
        // without a sender share one key for each gift id.
        return (gift.sendUserId == null ? "" : gift.sendUserId) + "|" + gift.id;
    }

    private void onRowFree(Row row) {
        GiftBroadcast next = queue.poll();
        if (next != null) {
            row.enter(next);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stopping on detach removes the pending leave callbacks and animations, so none of them
        // runs on a detached view.
        stop();
        super.onDetachedFromWindow();
    }

    private class Row {
        final View view;
        final ImageView ivAvatar;
        final TextView tvSender;
        final TextView tvDesc;
        final ImageView ivGift;
        final TextView tvCount;
        final ImageView ivLevel;
        GiftBroadcast gift;

        final Runnable leave = new Runnable() {
            @Override
            public void run() {
                // The row is freed only when the fade ends. If bind cancels the fade first, this
                // end action does not run and the row stays.
                view.animate().alpha(0f).setDuration(ANIM_DURATION).withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        view.setVisibility(INVISIBLE);
                        gift = null;
                        onRowFree(Row.this);
                    }
                }).start();
            }
        };

        Row(View view) {
            this.view = view;
            ivAvatar = view.findViewById(R.id.iv_avatar);
            tvSender = view.findViewById(R.id.tv_sender);
            tvDesc = view.findViewById(R.id.tv_desc);
            ivGift = view.findViewById(R.id.iv_gift);
            tvCount = view.findViewById(R.id.tv_count);
            ivLevel = view.findViewById(R.id.iv_level);
        }

        void enter(GiftBroadcast gift) {
            bind(gift);
            ImageLoader2.getInstance().loadAvatar(gift.sendUserPic, ivAvatar);
            ImageLoader2.getInstance().loadImage(gift.image, ivGift, ImageView.ScaleType.FIT_CENTER);
            tvSender.setText(gift.sendUserName);
            tvDesc.setText(TextUtils.isEmpty(gift.receiveUserName) ? gift.name
                    : getContext().getString(R.string.format_gift_send_to, gift.receiveUserName));
            view.setVisibility(VISIBLE);
            view.setAlpha(1f);
            view.setTranslationX(-getResources().getDisplayMetrics().widthPixels);
            view.animate().translationX(0f).setDuration(ANIM_DURATION).start();
        }

        /** Shows this gift's count and starts the row's time again. */
        void bind(GiftBroadcast gift) {
            this.gift = gift;
            // Values below 1 count as 1. Count 5 with multiplier 2 shows 10, and count 0 with
            // multiplier 3 shows 3. The number shown is this broadcast's own product, not a sum of
            // earlier updates, and the level badge follows it.
            int count = Math.max(1, gift.giftCount) * Math.max(1, gift.multiAmount);
            tvCount.setText(getContext().getString(R.string.format_gift_count, count));
            ivLevel.setImageResource(GiftLevelUtils.getLevelImageRes(count));
            // Cancelling a running fade-out and restoring full alpha keeps a row that gets an
            // update while it is leaving.
            view.animate().cancel();
            view.setAlpha(1f);
            view.animate().translationX(0f).setDuration(ANIM_DURATION).start();
            // Removing the callback before posting restarts the 3-second timer instead of stacking
            // a second leave.
            view.removeCallbacks(leave);
            view.postDelayed(leave, ROW_DURATION);
        }

        void clear() {
            // Clearing does not pull from the queue; stop empties the queue first.
            view.removeCallbacks(leave);
            view.animate().cancel();
            view.setVisibility(INVISIBLE);
            gift = null;
        }
    }
}
