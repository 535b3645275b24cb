/*
 * Connects FastVideoFloatWindow's view fields to views found by ID under the given source view. It
 * routes taps on both buttons to the window's click method through ButterKnife's debouncing
 * listener. unbind reverses all of this. Each lookup is required, so a layout missing any of these
 * IDs fails in the constructor.
 */
package com.talrolio.xcliao.module.fastav;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrolio.xcliao.R;

public class FastVideoFloatWindow_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, and also used as the already-cleared flag.
     */
    private FastVideoFloatWindow target;

    /**
     * The button views are kept here so unbind can still remove their listeners after the target's
     * fields are nulled.
     */
    private View btnAcceptView;
    private View btnRefuseView;

    @UiThread
    public FastVideoFloatWindow_ViewBinding(FastVideoFloatWindow target, View source) {
        this.target = target;

        View view;
        target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
        target.tv_nick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tv_nick'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_accept, "field 'btn_accept' and method 'click'");
        target.btn_accept = Utils.castView(view, R.id.btn_accept, "field 'btn_accept'", Button.class);
        btnAcceptView = view;
        // DebouncingOnClickListener drops a click that follows another too closely, in addition to
        // the window's own double-click check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_refuse, "field 'btn_refuse' and method 'click'");
        target.btn_refuse = Utils.castView(view, R.id.btn_refuse, "field 'btn_refuse'", Button.class);
        btnRefuseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
        target.tv_count_down = Utils.findRequiredViewAsType(source, R.id.tv_count_down, "field 'tv_count_down'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FastVideoFloatWindow target = this.target;
        // A second unbind throws instead of failing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_head = null;
        target.tv_nick = null;
        target.btn_accept = null;
        target.btn_refuse = null;
        target.tv_tips = null;
        target.tv_count_down = null;

        // Removing the listeners stops the buttons from holding this binding and, through it, the
        // window.
        btnAcceptView.setOnClickListener(null);
        btnAcceptView = null;
        btnRefuseView.setOnClickListener(null);
        btnRefuseView = null;
    }
}
