/*
 * Draws expanding, fading circles centred in the view, driven by its own redraw loop. start sets
 * running and invalidates. Each onDraw may add a ring start time, draws every live ring and posts
 * the next frame 16 ms later. stop, or detaching from the window, ends the loop and drops all
 * rings.
 */
package com.talrolio.xcliao.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Ripple rings: once started, a new ring starts every speed ms from the centre and grows to the
 * view's edge over duration ms while fading out.
 */
public class WaveView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Long> waveStarts = new ArrayList<>();
    private long speed = 1000;
    private long duration = 4000;
    private long lastWaveTime;
    private boolean running;

    public WaveView(Context context) {
        super(context);
        paint.setColor(Color.WHITE);
    }

    public WaveView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
    }

    public void setColor(int color) {
        paint.setColor(color);
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void start() {
        if (!running) {
            running = true;
            // A lastWaveTime of zero makes the first onDraw add a ring at once, since the gap to
            // the current time is far above speed.
            lastWaveTime = 0;
            invalidate();
        }
    }

    public void stop() {
        running = false;
        waveStarts.clear();
        invalidate();
    }

    public boolean isRunning() {
        return running;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stop();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // When stopped no next frame is posted, which is what ends the redraw loop.
        if (!running) {
            return;
        }
        long now = System.currentTimeMillis();
        if (now - lastWaveTime >= speed) {
            waveStarts.add(now);
            lastWaveTime = now;
        }
        float maxRadius = Math.min(getWidth(), getHeight()) / 2f;
        int baseAlpha = Color.alpha(paint.getColor());
        Iterator<Long> it = waveStarts.iterator();
        while (it.hasNext()) {
            // Progress is a ring's age over duration. With duration 4000, a ring started 1000 ms
            // ago is at 0.25: it is drawn at a quarter of maxRadius with three quarters of the
            // base alpha, and it is removed once its age reaches duration.
            float progress = (now - it.next()) / (float) duration;
            if (progress >= 1f) {
                it.remove();
                continue;
            }
            paint.setAlpha((int) (baseAlpha * (1f - progress)));
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, maxRadius * progress, paint);
            // The base alpha is restored so the next ring, and the colour read on the next frame,
            // start from the full alpha.
            paint.setAlpha(baseAlpha);
        }
        postInvalidateDelayed(16);
    }
}
