package com.talrolio.xcliao.module.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.core.widget.NestedScrollView;

/**
 * NestedScrollView that lets a caller disable scrolling and that gives mainly horizontal gestures
 * to child views.
 */
public class JudgeNestedScrollView extends NestedScrollView {
    
    private float downX;
    private float downY;
    private int touchSlop;
    
    private float absDeltaX;
    private float absDeltaY;
    
    private boolean needScroll = true;
    
    public JudgeNestedScrollView(Context context) {
        super(context, null);
    }
    
    public JudgeNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }
    
    public JudgeNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 获取系统认为的最小滑动距离
        ViewConfiguration conf = ViewConfiguration.get(context);
        // Read only in the three-argument constructor, and the shorter constructors pass null and
        // 0 rather than chaining to it, so touchSlop stays 0 for views made with those
        // constructors.
        touchSlop = conf.getScaledTouchSlop();
    }
    
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean result = false;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                // Each gesture starts with fresh deltas measured from the down point.
                absDeltaX = 0;
                absDeltaY = 0;
                downX = ev.getX();
                downY = ev.getY();
                //如果本身的滑动就有问题的话保持原来的状态
                result = super.onInterceptTouchEvent(ev);
                break;
            }
            // The direction is judged on each move; other events go to the default
            // handling.
            case MotionEvent.ACTION_MOVE: {
                float curX = ev.getX();
                float curY = ev.getY();
                absDeltaX = Math.abs(curX - downX);
                absDeltaY = Math.abs(curY - downY);
                downX = curX;
                downY = curY;
                
                // Mostly horizontal move, for example dx 40 and dy 10: not intercepted, so the
                // child gets the event.
                if (absDeltaX > absDeltaY){
                    return false;
                }

                // Otherwise interception follows needScroll and the default handling, so false
                // leaves the move to the children.
                return needScroll && super.onInterceptTouchEvent(ev);
            }
            default: {
                result = super.onInterceptTouchEvent(ev);
                break;
            }
        }
        return result;
    }
    
    public void setNeedScroll(boolean needScroll) {
        this.needScroll = needScroll;
    }
}
