/*
 * A RecyclerView that stops intercepting a touch gesture once the gesture proves mainly
 * horizontal, so children get horizontal swipes while vertical drags still reach the list. The
 * flag set on a move lasts until the next down, up or cancel resets it.
 */
package com.talrolio.xcliao.module.blogs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class VerticalRecyclerView extends RecyclerView {

  private boolean isHorizontalSwipe;
  private float lastX, lastY;

  private final int touchSlop;

  public VerticalRecyclerView(Context context) {
    super(context);
    touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
  }

  public VerticalRecyclerView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
  }

  // Leaves horizontal swipes to the children instead of intercepting them
  @Override
  public boolean onInterceptTouchEvent(MotionEvent e) {
    final int action = e.getAction();
    switch (action) {
      case MotionEvent.ACTION_MOVE:
        if (this.isHorizontalSwipe)
          return false;

        final float moveY  = e.getY();
        // Distances are measured from the down point, since lastX and lastY are set only on
        // ACTION_DOWN. With a slop of 8, a move of 12 across and 5 down counts as horizontal, but
        // 12 across and 15 down does not.
        final float xDiff = Math.abs(e.getX() - this.lastX);
        final float yDiff = Math.abs(moveY - this.lastY);

        if (xDiff > touchSlop && xDiff > yDiff) {
          this.isHorizontalSwipe = true;
          return false;
        }
        break;
      case MotionEvent.ACTION_DOWN:
        this.lastX = e.getX();
        this.lastY = e.getY();
        this.isHorizontalSwipe = false;
        break;
      case MotionEvent.ACTION_CANCEL:
        this.isHorizontalSwipe = false;
        break;
      case MotionEvent.ACTION_UP:
        this.isHorizontalSwipe = false;
        break;
    }
    return super.onInterceptTouchEvent(e);
  }

}
