/*
 * Connects NotifyPermissionDialog.btn_open to the layout's button and releases it when unbind is
 * called.
 */
package com.talrolio.xcliao.dialog;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrolio.xcliao.R;

public class NotifyPermissionDialog_ViewBinding implements Unbinder {
    private NotifyPermissionDialog target;

    @UiThread
    public NotifyPermissionDialog_ViewBinding(NotifyPermissionDialog target, View source) {
        this.target = target;

        // Throws if the layout has no btn_open view or that view is not a Button.
        target.btn_open = Utils.findRequiredViewAsType(source, R.id.btn_open, "field 'btn_open'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NotifyPermissionDialog target = this.target;
        // Unbinding twice throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btn_open = null;
    }
}
