/*
 * Turns views into bitmaps on the caller's thread and animates them on one worker thread that
 * start creates. addItem draws the view into a bitmap and appends it to pending. Each loop pass
 * calls step, which moves shown items, drops those that have left, and lets waiting bitmaps into
 * free rows; then draw repaints every shown bitmap. pending and shown each lock on their own
 * monitor, and step always takes shown before pending. stop ends the thread and empties shown;
 * pause only skips step and draw while the thread keeps running.
 */
package com.pingan.dmlib2.e;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;

import com.pingan.dmlib2.DMLog;
import com.pingan.dmlib2.Direction;
import com.pingan.dmlib2.d.OnDMAddListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Moves danmaku across a surface on a drawing thread. Items wait in a queue and enter in rows
 * (row height = item height + vSpace) as soon as the row's last item has moved hSpace clear of
 * the edge and at least sleep ms have passed since the last entry; every spanTime ms (16 when 0)
 * each item moves span px and the frame is drawn.
 */
public class DMController {
    /**
     * Used whenever spanTime is 0 or negative.
     */
    private static final long DEFAULT_FRAME_MS = 16;

    private final Direction direction;
    /**
     * Pixels moved per frame; direction decides the sign, and 0 leaves items standing still.
     */
    private final int span;
    /**
     * Least number of ms between two entries, measured from lastEnterTime.
     */
    private final int sleep;
    private final int spanTime;
    private final int hSpace;
    private final int vSpace;
    private final DMSurfaceSource source;
    private final OnDMAddListener addListener;
    /**
     * Volatile because resize may write these from another thread while the worker reads them in
     * step and freeRow.
     */
    private volatile int width;
    private volatile int height;

    /**
     * FIFO queue of drawn items, locked on itself because addItem and step run on different
     * threads.
     */
    private final LinkedList<Bitmap> pending = new LinkedList<>();
    private final List<Item> shown = new ArrayList<>();
    private volatile boolean alive;
    private volatile boolean paused;
    private Thread thread;
    /**
     * Starts at 0, so with any ordinary sleep the first queued item may enter on the first step.
     */
    private long lastEnterTime;

    private static class Item {
        final Bitmap bitmap;
        final int row;
        /**
         * Left edge in pixels, which changes every frame.
         */
        float x;

        Item(Bitmap bitmap, int row, float x) {
            this.bitmap = bitmap;
            this.row = row;
            this.x = x;
        }
    }

    private DMController(DMControllerBuilder builder) {
        direction = builder.direction;
        span = builder.span;
        sleep = builder.sleep;
        spanTime = builder.spanTime;
        hSpace = builder.hSpace;
        vSpace = builder.vSpace;
        source = builder.source;
        addListener = builder.onDMAddListener;
        width = builder.width;
        height = builder.height;
    }

    /**
     * Queues a view as a danmaku item: it is drawn once, now, at its natural size. Call it on the
     * main thread.
     */
    public void addItem(View item) {
        // UNSPECIFIED in both directions lets the view take its natural size.
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        item.measure(spec, spec);
        int w = item.getMeasuredWidth();
        int h = item.getMeasuredHeight();
        // createBitmap throws for a zero size, so an empty view is dropped and the listener is not
        // called.
        if (w <= 0 || h <= 0) {
            return;
        }
        // The view needs a layout before draw so its children are placed.
        item.layout(0, 0, w, h);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        item.draw(new Canvas(bitmap));
        synchronized (pending) {
            pending.add(bitmap);
        }
        // Runs on the caller's thread right after queuing, before step lets the item onto the
        // screen.
        if (addListener != null) {
            addListener.onDMAdded(item);
        }
    }

    public synchronized void start() {
        // Also synchronized with stop, so a second start while running makes no second thread.
        if (alive) {
            return;
        }
        alive = true;
        paused = false;
        thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // The time taken by step and draw is not subtracted, so a real frame lasts a
                // little longer than this.
                long frame = spanTime > 0 ? spanTime : DEFAULT_FRAME_MS;
                while (alive) {
                    // While paused, nothing moves or is redrawn, so the last frame stays on the
                    // surface.
                    if (!paused) {
                        step();
                        draw();
                    }
                    try {
                        Thread.sleep(frame);
                    } catch (InterruptedException e) {
                        // The interrupt from stop ends the loop at once instead of after the
                        // sleep.
                        return;
                    }
                }
            }
        }, "DMController");
        thread.start();
    }

    public synchronized void stop() {
        alive = false;
        if (thread != null) {
            thread.interrupt();
            thread = null;
        }
        synchronized (shown) {
            // pending is left alone, so items still queued enter after the next start.
            shown.clear();
        }
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    public void resize(int width, int height) {
        // Takes effect from the next step: the exit test, the entry position and the row count all
        // read these.
        this.width = width;
        this.height = height;
    }

    public boolean isRunning() {
        // False while paused, even though the thread is still running.
        return alive && !paused;
    }

    /** Moves the shown items, drops those that left, and lets waiting items into free rows. */
    void step() {
        synchronized (shown) {
            Iterator<Item> it = shown.iterator();
            while (it.hasNext()) {
                Item item = it.next();
                // RIGHT_LEFT with span 4 moves an item from x 100 to 96.
                item.x += direction == Direction.RIGHT_LEFT ? -span : span;
                // An item leaves only once it is wholly off screen: its right edge is past 0, or
                // its left edge is past width.
                boolean gone = direction == Direction.RIGHT_LEFT
                        ? item.x + item.bitmap.getWidth() < 0 : item.x > width;
                if (gone) {
                    it.remove();
                }
            }
            long now = System.currentTimeMillis();
            synchronized (pending) {
                // After an entry, lastEnterTime equals now, so a second item enters in the same
                // step only when sleep is 0 or less.
                while (!pending.isEmpty() && now - lastEnterTime >= sleep) {
                    Bitmap next = pending.peek();
                    int row = freeRow(next.getHeight());
                    // If the head finds no row, nothing behind it enters either, so the queue
                    // keeps its order.
                    if (row < 0) {
                        break;
                    }
                    pending.poll();
                    // Starts just outside the entry edge: x equals width for RIGHT_LEFT, or minus
                    // the bitmap width for LEFT_RIGHT.
                    float x = direction == Direction.RIGHT_LEFT ? width : -next.getWidth();
                    shown.add(new Item(next, row, x));
                    lastEnterTime = now;
                    DMLog.log("DMController item enters row " + row);
                }
            }
        }
    }

    /** The first row whose last item is hSpace clear of the entry edge; -1 when none. */
    private int freeRow(int itemHeight) {
        // The incoming item's height sets the rows: height 40, vSpace 10 and a view 230 high give
        // rowHeight 50 and 4 rows.
        int rowHeight = itemHeight + vSpace;
        // The inner max avoids dividing by 0, and the outer one keeps at least row 0 when the view
        // is shorter than one row.
        int rows = Math.max(1, height / Math.max(1, rowHeight));
        for (int row = 0; row < rows; row++) {
            boolean free = true;
            // Called only from step while it holds shown's lock, so no lock is taken here.
            for (Item item : shown) {
                if (item.row != row) {
                    continue;
                }
                // For RIGHT_LEFT, width 1080, an item at x 900 that is 150 wide, and hSpace 20
                // give 1070, which is no more than 1080, so the row is clear.
                boolean clear = direction == Direction.RIGHT_LEFT
                        ? item.x + item.bitmap.getWidth() + hSpace <= width
                        : item.x >= hSpace;
                if (!clear) {
                    free = false;
                    break;
                }
            }
            if (free) {
                return row;
            }
        }
        return -1;
    }

    private void draw() {
        // With no source or no usable surface the frame is skipped, but step still moves the
        // items.
        Canvas canvas = source == null ? null : source.lockCanvas();
        if (canvas == null) {
            return;
        }
        // Wipes the last frame to transparent so moving items leave no trails.
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        synchronized (shown) {
            for (Item item : shown) {
                // y comes from the item's own height: row 2, height 40 and vSpace 10 put it at y
                // 100.
                int rowHeight = item.bitmap.getHeight() + vSpace;
                canvas.drawBitmap(item.bitmap, item.x, item.row * rowHeight, null);
            }
        }
        source.unlockCanvasAndPost(canvas);
    }

    /**
     * Every int left unset stays 0: width and height of 0 give a single row until resize is
     * called, and direction defaults to RIGHT_LEFT.
     */
    public static class DMControllerBuilder {
        private Direction direction = Direction.RIGHT_LEFT;
        private int span;
        private int sleep;
        private int spanTime;
        private int hSpace;
        private int vSpace;
        private int width;
        private int height;
        private DMSurfaceSource source;
        private OnDMAddListener onDMAddListener;

        public DMControllerBuilder setDirection(Direction direction) {
            this.direction = direction;
            return this;
        }

        public DMControllerBuilder setSpan(int span) {
            this.span = span;
            return this;
        }

        public DMControllerBuilder setSleep(int sleep) {
            this.sleep = sleep;
            return this;
        }

        public DMControllerBuilder setSpanTime(int spanTime) {
            this.spanTime = spanTime;
            return this;
        }

        public DMControllerBuilder setHSpace(int hSpace) {
            this.hSpace = hSpace;
            return this;
        }

        public DMControllerBuilder setVSpace(int vSpace) {
            this.vSpace = vSpace;
            return this;
        }

        public DMControllerBuilder setWidth(int width) {
            this.width = width;
            return this;
        }

        public DMControllerBuilder setHeight(int height) {
            this.height = height;
            return this;
        }

        public DMControllerBuilder setSource(DMSurfaceSource source) {
            this.source = source;
            return this;
        }

        public DMControllerBuilder setOnDMAddListener(OnDMAddListener listener) {
            this.onDMAddListener = listener;
            return this;
        }

        public DMController build() {
            // The controller copies every field into its finals, so later changes to this builder
            // do not reach it.
            return new DMController(this);
        }
    }
}
