/*
 * Runs a DMController on a non-opaque TextureView. The constructor reads the same direction, span,
 * timing and spacing attributes into a builder. When the texture becomes available it is wrapped
 * in a Surface, and a controller is built for that Surface and started. Size changes are passed to
 * the controller's resize, destruction releases the Surface and stops the controller, and window
 * focus changes pause or resume it.
 */
package com.pingan.dmlib2.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;

import com.pingan.baselibs.R;
import com.pingan.dmlib2.DensityUtil;
import com.pingan.dmlib2.DMView;
import com.pingan.dmlib2.Direction;
import com.pingan.dmlib2.e.DMController;
import com.pingan.dmlib2.e.DMSurfaceSource;

public class DMTextureView extends TextureView implements TextureView.SurfaceTextureListener, DMView {
    private DMController controller;
    private Surface surface;
    private final DMController.DMControllerBuilder builder;

    public DMTextureView(Context context) {
        this(context, null);
    }

    @Override
    public DMController getController() {
        return controller;
    }

    public DMTextureView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DMTextureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setSurfaceTextureListener(this);
        setOpaque(false);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DMTextureView, defStyleAttr, 0);

        Direction direction = Direction.fromValue(typedArray.getInt(R.styleable.DMTextureView_dm_direction, Direction.RIGHT_LEFT.value));
        int span = typedArray.getDimensionPixelOffset(R.styleable.DMTextureView_dm_span, DensityUtil.dip2px(context, 2.0F));
        int sleep = typedArray.getInteger(R.styleable.DMTextureView_dm_sleep, 0);
        int spanTime = typedArray.getInteger(R.styleable.DMTextureView_dm_span_time, 0);
        int vSpace = typedArray.getDimensionPixelOffset(R.styleable.DMTextureView_dm_v_space, DensityUtil.dip2px(context, 10.0F));
        int hSpace = typedArray.getDimensionPixelOffset(R.styleable.DMTextureView_dm_h_space, DensityUtil.dip2px(context, 10.0F));

        builder = new DMController.DMControllerBuilder()
                .setDirection(direction)    //设置弹幕出现方向
                .setSpan(span)   //设置阻力参数
                .setSleep(sleep) // 入屏时间间隔
                .setSpanTime(spanTime) // 阻滞的时间间隔
                .setHSpace(hSpace)      //弹幕间的水平间距
                .setVSpace(vSpace);

        typedArray.recycle();
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // The Surface is kept so it can be released in onSurfaceTextureDestroyed. controller and
        // surface are set together here.
        this.surface = new Surface(surface);
        controller = builder.setSource(new DMSurfaceSource(this.surface))
                .setWidth(width)
                .setHeight(height)
                .build();
        controller.start();
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        if (this.surface != null) {
            this.surface.release();
        }
        this.surface = null;
        controller.stop();
        // Returning true lets the TextureView release the SurfaceTexture itself, so nothing may
        // draw into it afterwards.
        return true;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        // Resizes the running controller in place instead of building a new one.
        controller.resize(width, height);
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // surface is non-null only between the available and destroyed callbacks, which is while a
        // controller is live. Focus changes outside that span are ignored.
        if (surface == null) return;
        if (hasFocus) {
            controller.resume();
        } else {
            controller.pause();
        }
    }

}
