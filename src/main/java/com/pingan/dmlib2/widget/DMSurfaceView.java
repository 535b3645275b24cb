/*
 * Runs a DMController on a transparent SurfaceView that is drawn above its window. The constructor
 * reads direction, span, timing and spacing attributes into a controller builder. A controller is
 * built and started only once surfaceChanged reports a size, and a new one replaces the old one
 * whenever that size changes. Visibility changes and the stop, pause and resume methods forward to
 * the current controller, and do nothing while none exists.
 */
package com.pingan.dmlib2.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PixelFormat;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import androidx.annotation.NonNull;

import com.pingan.baselibs.R;
import com.pingan.dmlib2.DensityUtil;
import com.pingan.dmlib2.DMLog;
import com.pingan.dmlib2.DMView;
import com.pingan.dmlib2.Direction;
import com.pingan.dmlib2.d.OnDMAddListener;
import com.pingan.dmlib2.e.DMController;
import com.pingan.dmlib2.e.DMSurfaceSource;

public class DMSurfaceView extends SurfaceView implements SurfaceHolder.Callback, DMView {
    private SurfaceHolder holder;
    private DMController controller;
    private int viewWidth, viewHeight;

    /**
     * Kept after construction so that each rebuild for a new surface size reuses the same settings
     * and the listener from setOnDMAddListener.
     */
    private DMController.DMControllerBuilder builder;

    public DMSurfaceView(Context context) {
        this(context, null);
    }

    public DMSurfaceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DMSurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setupHolder();
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DMSurfaceView, defStyleAttr, 0);

        // Defaults when attributes are absent: right-to-left direction, a 2 dp span, 0 for sleep
        // and span time, and 10 dp for both horizontal and vertical spacing.
        Direction direction = Direction.fromValue(typedArray.getInt(R.styleable.DMSurfaceView_dm_direction, Direction.RIGHT_LEFT.value));
        int span = typedArray.getDimensionPixelOffset(R.styleable.DMSurfaceView_dm_span, DensityUtil.dip2px(context, 2.0F));
        int sleep = typedArray.getInteger(R.styleable.DMSurfaceView_dm_sleep, 0);
        int spanTime = typedArray.getInteger(R.styleable.DMSurfaceView_dm_span_time, 0);
        int vSpace = typedArray.getDimensionPixelOffset(R.styleable.DMSurfaceView_dm_v_space, DensityUtil.dip2px(context, 10.0F));
        int hSpace = typedArray.getDimensionPixelOffset(R.styleable.DMSurfaceView_dm_h_space, DensityUtil.dip2px(context, 10.0F));

        builder = new DMController.DMControllerBuilder()
                .setDirection(direction)    //设置弹幕出现方向
                .setSpan(span)   //设置阻力参数
                .setSleep(sleep) // 入屏时间间隔
                .setSpanTime(spanTime) // 阻滞的时间间隔
                .setHSpace(hSpace)      //弹幕间的水平间距
                .setVSpace(vSpace);
        typedArray.recycle();
    }

    private void setupHolder() {
        holder = getHolder();
        holder.addCallback(this);
        // The surface sits above the window and uses a transparent pixel format, so only drawn
        // items cover the content underneath.
        setZOrderOnTop(true);
        holder.setFormat(PixelFormat.TRANSPARENT);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {

    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // A callback with the same size as the last build keeps the running controller. Otherwise
        // the old controller is stopped before its replacement is built; for example, a change
        // from 1080x300 to 1920x300 restarts it.
        if (viewWidth == width && viewHeight == height) return;
        if (controller != null) {
            controller.stop();
        }
        viewWidth = width;
        viewHeight = height;
        // The builder keeps its earlier settings, so the new controller gets the same attributes
        // and listener with a fresh source and the new size.
        controller = builder.setSource(new DMSurfaceSource(this.holder))
                .setWidth(viewWidth)
                .setHeight(viewHeight)
                .build();
        controller.start();
    }

    /**
     * Nothing is stopped when the surface is destroyed; the existing controller stays in place
     * until a later size change replaces it.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {

    }

    public void stop() {
        if (controller != null) {
            controller.stop();
        }
    }

    public void pause() {
        if (controller != null) {
            controller.pause();
        }
    }

    public void resume() {
        if (controller != null) {
            controller.resume();
        }
    }

    @Override
    public DMController getController() {
        return controller;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Detaching pauses rather than stops, so the controller remains available for resume().
        if (controller != null) {
            controller.pause();
        }
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility == View.VISIBLE) {
            resume();
        } else {
            pause();
        }
        DMLog.log("DMSurfaceView onVisibilityChanged() - > changedView" + changedView.toString() + ", visibility = " + visibility);
    }

    /**
     * Only changes the builder, so the listener reaches controllers built after this call. It
     * should be set before the first surfaceChanged.
     */
    public void setOnDMAddListener(OnDMAddListener listener){
        builder.setOnDMAddListener(listener);
    }
}
