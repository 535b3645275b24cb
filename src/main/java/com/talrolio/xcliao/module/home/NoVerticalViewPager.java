/*
 * A ViewPager that gives up a gesture whenever the finger has moved further vertically than
 * horizontally, leaving that gesture to its children. Other gestures go to ViewPager's normal
 * intercept logic.
 */
package com.talrolio.xcliao.module.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

public class NoVerticalViewPager extends ViewPager {

  /**
   * Touch-down position, compared against every later move in the same gesture.
   */
  private float downY;
  private float downX;

  public NoVerticalViewPager(@NonNull Context context) {
    super(context);
  }

  public NoVerticalViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    switch (ev.getAction()) {
      case MotionEvent.ACTION_DOWN:
        downY = ev.getY();
        downX = ev.getX();
        break;
      case MotionEvent.ACTION_MOVE:
        float moveY = ev.getY();
        float moveX = ev.getX();
        float disY = Math.abs(moveY - downY);
        float disX = Math.abs(moveX - downX);
        // A move of 30 px down and 10 px sideways returns false; equal distances fall through to
        // ViewPager.
        if (disY > disX) {
          return false;
        }
        break;
    }
    return super.onInterceptTouchEvent(ev);
  }

}
