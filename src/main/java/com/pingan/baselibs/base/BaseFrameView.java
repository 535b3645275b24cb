package com.pingan.baselibs.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

/**
 * A FrameLayout that inflates getViewId into itself, binds it with ButterKnife, then runs initView
 * and init; onAttach/onDetach follow the window attachment.
 */
public abstract class BaseFrameView extends FrameLayout {

    public BaseFrameView(Context context) {
        this(context, null);
    }

    public BaseFrameView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseFrameView(Context context, AttributeSet attrs, int defStyleAttr) {
        // getViewId, initView and init run inside the constructor, before subclass field
        // initialisers. Those initialisers run afterwards and can overwrite values set there.
        super(context, attrs, defStyleAttr);
        int layoutId = getViewId();
        // A getViewId of 0 inflates nothing, but binding and init still run.
        if (layoutId != 0) {
            LayoutInflater.from(context).inflate(layoutId, this, true);
        }
        ButterKnife.bind(this);
        initView();
        init();
    }

    protected abstract int getViewId();

    protected void initView() {
    }

    protected void init() {
    }

    /** Data loading a holder of this view starts. */
    public void initData() {
    }

    /** Release a holder of this view calls when it is done with it. */
    public void onDestroy() {
    }

    protected void onAttach() {
    }

    public void onDetach() {
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Attach and detach can repeat many times over the view's life, while initView and init
        // run once.
        onAttach();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        onDetach();
    }
}
