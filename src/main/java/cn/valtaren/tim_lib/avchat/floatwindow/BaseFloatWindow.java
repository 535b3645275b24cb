/*
 * Gives the call floating windows drag-to-move and tap-to-open behaviour on top of BaseWindow.
 * onTouch moves the window by the finger's raw screen delta through the window manager, decides on
 * ACTION_UP whether the gesture was a drag, and feeds events to a GestureDetector whose single-tap
 * callback calls openCallActivity unless a drag was seen. Subclasses size the window in initParams
 * and override openCallActivity and onAttach.
 */
package cn.valtaren.tim_lib.avchat.floatwindow;

import android.content.Context;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.pingan.baselibs.base.BaseWindow;
import com.pingan.baselibs.utils.DensityUtil;

/**
 * 可拖动的悬浮窗基类，单击时打开通话界面
 */
public class BaseFloatWindow extends BaseWindow {

    private int downX;
    private int downY;
    private int lastRawX;
    private int lastRawY;
    private int rawX;
    private int lastWindowX;
    private int rawY;
    private int lastWindowY;
    /**
     * Set only on ACTION_UP and cleared on each ACTION_DOWN; read both by onTouch's return value
     * and by the tap listener.
     */
    private boolean isMoved = false;
    private GestureDetector gestureDetector;
    protected int screenHeight;
    protected int screenWidth;

    public BaseFloatWindow(Context context) {
        super(context);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        boolean isOpenActivity = true;
        Log.d("onTouch", "rawX=" + event.getRawX() + ",rawY=" + event.getRawY());

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                isMoved = false;
                lastRawX = (int) event.getRawX();
                lastRawY = (int) event.getRawY();
                downX = (int) event.getX();
                downY = (int) event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                rawX = (int) event.getRawX();
                rawY = (int) event.getRawY();
                // Raw screen coordinates are used because view-relative ones shift as the window
                // itself moves; e.g. lastRawX 400 and rawX 412 move layoutParams.x right by 12.
                layoutParams.x = layoutParams.x + (rawX - lastRawX);
                layoutParams.y = layoutParams.y + (rawY - lastRawY);

                windowManager.updateViewLayout(v, layoutParams);
                lastRawX = rawX;
                lastRawY = rawY;
                break;
            case MotionEvent.ACTION_UP:
                //设置是否拖动的界限  滑动50个像素认为是拖动
                rawX = (int) event.getRawX();
                rawY = (int) event.getRawY();
                // lastRawX and lastRawY were last updated by the final ACTION_MOVE, or by
                // ACTION_DOWN if there was none, so this 50-pixel test measures only the distance
                // since that event.
                if (Math.abs(rawX - lastRawX) >= 50 || Math.abs(rawY - lastRawY) >= 50) {
                    isMoved = true;
                }
                break;

        }
        // Short-circuits: once isMoved is true the detector does not see this event.
        // gestureDetector is created in initParams, which must have run before any touch arrives.
        isOpenActivity = isMoved || gestureDetector.onTouchEvent(event);
        return isOpenActivity;
    }

    /**
     * 初始化屏幕尺寸与单击手势监听
     */
    @Override
    protected void initParams(View layout, WindowManager.LayoutParams params) {
        super.initParams(layout, params);
        // Copies the screen size from DensityUtil so subclasses can position the window against
        // it.
        screenHeight = DensityUtil.screenHeight;
        screenWidth = DensityUtil.screenWidth;
        gestureDetector = new GestureDetector(layout.getContext(), new TapListener());
    }


    /**
     * Hook for subclasses; empty here, so a tap does nothing unless overridden.
     */
    protected void openCallActivity() {
    }

    /**
     * Hook for subclasses to fill and show the window; the service calls it from onStartCommand.
     */
    public void onAttach() {
    }

    class TapListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            // Checked again because a confirmed single tap is reported after the up event, when
            // isMoved reflects the finished gesture.
            if (!isMoved) {
                openCallActivity();
            }
            return super.onSingleTapConfirmed(e);
        }
    }
}
