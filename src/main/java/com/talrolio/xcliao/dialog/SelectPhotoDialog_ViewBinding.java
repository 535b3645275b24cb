/*
 * Sends clicks on the album and cancel rows of SelectPhotoDialog's layout to its click method, and
 * removes both listeners when unbind is called.
 */
package com.talrolio.xcliao.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrolio.xcliao.R;

public class SelectPhotoDialog_ViewBinding implements Unbinder {
    private SelectPhotoDialog target;

    /**
     * Kept only so unbind can remove the listeners set here.
     */
    private View albumView;
    private View cancelView;

    @UiThread
    public SelectPhotoDialog_ViewBinding(final SelectPhotoDialog target, View source) {
        this.target = target;

        View view;
        // Throws if the layout has no such view, so both rows must be present.
        view = Utils.findRequiredView(source, R.id.rl_dialog_album, "method 'click'");
        albumView = view;
        // DebouncingOnClickListener drops a click that follows another too quickly, so a double
        // tap calls click only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_dialog_cancel, "method 'click'");
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Unbinding twice throws; target is nulled before the listeners are detached.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        albumView.setOnClickListener(null);
        albumView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
