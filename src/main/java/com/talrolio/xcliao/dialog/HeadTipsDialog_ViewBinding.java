/*
 * Binds HeadTipsDialog's four view fields to the views of the inflated layout and clears them
 * again when unbind is called.
 */
package com.talrolio.xcliao.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrolio.xcliao.R;

public class HeadTipsDialog_ViewBinding implements Unbinder {
    private HeadTipsDialog target;

    @UiThread
    public HeadTipsDialog_ViewBinding(HeadTipsDialog target, View source) {
        this.target = target;

        // Each lookup throws if source lacks the id or the view is not of the stated class, so the
        // layout must contain all four views.
        target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
        target.tv_not_pass = Utils.findRequiredViewAsType(source, R.id.tv_not_pass, "field 'tv_not_pass'", TextView.class);
        target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
        target.ll_option = Utils.findRequiredViewAsType(source, R.id.ll_option, "field 'll_option'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HeadTipsDialog target = this.target;
        // A second unbind throws, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The dialog's fields are nulled, so they must not be used after unbind.
        target.iv_head = null;
        target.tv_not_pass = null;
        target.tv_content = null;
        target.ll_option = null;
    }
}
