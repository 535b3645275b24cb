/*
 * A FrameLayout that clips its children to rounded corners and reports touch gestures to a
 * SwipeTouchListener. A touch stays with the children until the finger has moved at least the
 * system touch slop from where it went down. From then on the layout intercepts the gesture, and
 * its own onTouchEvent passes each move and the final up to the listener.
 */
package com.talrolio.xcliao.module.friend;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.pingan.baselibs.utils.DisplayUtils;

import io.reactivex.annotations.Nullable;

public class SwipeTouchLayout extends FrameLayout {
    public SwipeTouchLayout(@NonNull Context context) {
        super(context);

    }

    public SwipeTouchLayout(@NonNull Context context,
                            @Nullable AttributeSet attrs) {
        super(context, attrs);

    }

    public SwipeTouchLayout(@NonNull Context context,
                            @Nullable AttributeSet attrs,
                            int defStyleAttr) {
        super(context, attrs, defStyleAttr);


    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The rounded rectangle covers the measured size with an 8 dp radius on both axes.
        // Clipping before super.dispatchDraw makes the children draw inside it.
        Path clipPath = new Path();
        RectF rect = new RectF(0, 0, getMeasuredWidth(), getMeasuredHeight());
        clipPath.addRoundRect(rect, DisplayUtils.dpToPx(getContext(), 8), DisplayUtils.dpToPx(getContext(), 8), Path.Direction.CW);
        canvas.clipPath(clipPath);
        super.dispatchDraw(canvas);
    }

    private float downX;
    private float downY;
    /**
     * Set once a move passes the touch slop and kept until the next down, so every later move and
     * the up of the same gesture are intercepted.
     */
    private boolean dragging;

    public interface SwipeTouchListener {

        void onSwipeUp(MotionEvent event);

        void onSwipeMove(View v, MotionEvent event);

        void onSwipeDown(MotionEvent event);

    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        super.onInterceptTouchEvent(ev);
        switch (ev.getAction()) {
            // Down is reported to the listener but never intercepted, so children still receive it
            // and can handle taps.
            case MotionEvent.ACTION_DOWN:
                dragging = false;
                downX = ev.getX();
                downY = ev.getY();
                if (swipeTouchListener != null) {
                    swipeTouchListener.onSwipeDown(ev);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float moveX = ev.getX() - downX;
                float moveY = ev.getY() - downY;
                // Straight-line distance from the down point. With a slop of 8 px, a move of 6 px
                // across and 6 px down gives about 8.49 and starts a drag.
                double distance = Math.sqrt(moveX * moveX + moveY * moveY);

                if (dragging || Math.abs(distance) >= ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    dragging = true;
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    //拖动中的up需要拦截
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            // Up is reported whether or not a drag happened; true is returned only during a drag.
            case MotionEvent.ACTION_UP:
                if (swipeTouchListener != null) {
                    swipeTouchListener.onSwipeUp(event);
                }
                if (dragging) {
                    return true;
                }
                break;
            // Every move that reaches here is consumed and reported, with this layout passed as
            // the view.
            case MotionEvent.ACTION_MOVE:
                if (swipeTouchListener != null) {
                    swipeTouchListener.onSwipeMove(this, event);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
        return false;
    }

    SwipeTouchListener swipeTouchListener;

    public void setSwipeTouchListener(SwipeTouchListener swipeTouchListener) {
        this.swipeTouchListener = swipeTouchListener;
    }
}
