/*
 * Binds GiftPagerItemRecyclerView's hint text and grid list by id, searching the view's own
 * children, and clears both fields on unbind.
 */
package com.dalretec.apppublicmodule.dialog.gift;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalretec.apppublicmodule.R;

public class GiftPagerItemRecyclerView_ViewBinding implements Unbinder {

    private GiftPagerItemRecyclerView target;

    @UiThread
    public GiftPagerItemRecyclerView_ViewBinding(GiftPagerItemRecyclerView target) {
        // The view is its own lookup root.
        this(target, target);
    }

    @UiThread
    public GiftPagerItemRecyclerView_ViewBinding(GiftPagerItemRecyclerView target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view is not of the expected class, and
        // names the field in the message.
        target.tv_gift_hint = Utils.findRequiredViewAsType(source, R.id.tv_gift_hint, "field 'tv_gift_hint'", TextView.class);
        target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GiftPagerItemRecyclerView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind throw at the check above instead of running
        // again.
        this.target = null;

        target.tv_gift_hint = null;
        target.rv_list = null;
    }
}
