/*
 * Binds GiftNumInputDialog's level icon, number field and OK button by id, and puts a debouncing
 * click listener on the OK button that calls target.onClick. unbind nulls those fields and
 * detaches the listener, and it fails if called twice.
 */
package com.dalretec.apppublicmodule.dialog.gift;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalretec.apppublicmodule.R;

public class GiftNumInputDialog_ViewBinding implements Unbinder {

    private GiftNumInputDialog target;

    private View btnOkView;

    @UiThread
    public GiftNumInputDialog_ViewBinding(final GiftNumInputDialog target, View source) {
        this.target = target;

        target.ivLevel = Utils.findRequiredViewAsType(source, R.id.iv_level, "field 'ivLevel'", ImageView.class);
        target.etNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'etNum'", EditText.class);

        // One lookup serves both the btnOk field and the click handler, which is why the message
        // names both.
        View view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onClick'");
        target.btnOk = Utils.castView(view,R.id.btn_ok, "field 'btnOk'", TextView.class);
        // Kept separately because unbind nulls target.btnOk before it detaches the listener.
        btnOkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GiftNumInputDialog target = this.target;
        // Throws on a second call, since target is cleared just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.ivLevel = null;
        target.etNum = null;
        target.btnOk = null;

        btnOkView.setOnClickListener(null);
        btnOkView = null;
    }
}
