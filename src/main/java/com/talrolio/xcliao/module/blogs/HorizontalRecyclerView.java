package com.talrolio.xcliao.module.blogs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A horizontal RecyclerView that tells its listener when the user keeps swiping left at the
 * last item, so the screen can move on (to the profile).
 */
public class HorizontalRecyclerView extends RecyclerView {

    public interface GlideListener {
        void openChat();
    }

    private GlideListener glideListener;
    private float downX;
    private final int touchSlop;

    public HorizontalRecyclerView(Context context) {
        super(context);
        // The slop is scaled to the screen density, so the swipe threshold is the same physical
        // distance on every device.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public HorizontalRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setUpGlideListener(GlideListener listener) {
        this.glideListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            // The down position is recorded here because ACTION_DOWN always passes through
            // interception, even when a child item takes the touch.
            downX = e.getX();
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_UP) {
            // A leftward swipe of more than the slop while the list can't scroll further right.
            if (downX - e.getX() > touchSlop && !canScrollHorizontally(1) && glideListener != null) {
                glideListener.openChat();
            }
        }
        // super is still called, so the list scrolls and flings as usual.
        return super.onTouchEvent(e);
    }
}
