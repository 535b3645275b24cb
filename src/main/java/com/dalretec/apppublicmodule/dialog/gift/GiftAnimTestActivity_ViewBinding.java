/*
 * Binds GiftAnimTestActivity to its layout. The constructor looks up the combo layout and the
 * number field and stores them in the activity's fields. It then gives each of the seven amount
 * buttons a debouncing listener that forwards the clicked view to target.onClick. unbind reverses
 * this by nulling the activity's fields and detaching every listener, and it may run only once per
 * binder.
 */
package com.dalretec.apppublicmodule.dialog.gift;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalretec.apppublicmodule.R;
import com.dalretec.apppublicmodule.anim.gift.GiftComboLayout;

public class GiftAnimTestActivity_ViewBinding implements Unbinder {

    /**
     * Set by the constructor and cleared by unbind; a null value marks the binding as already
     * released.
     */
    private GiftAnimTestActivity target;

    /**
     * Kept so that unbind can detach the listeners; the seven fields match the seven ids in the
     * activity's OnClick list.
     */
    private View btnAmount1;
    private View btnAmount30;
    private View btnAmount188;
    private View btnAmount520;
    private View btnAmount1314;
    private View btnAmount3344;
    private View btnAmount9999;

    @UiThread
    public GiftAnimTestActivity_ViewBinding(GiftAnimTestActivity target) {
        // For an activity the lookup root is the window's decor view, so the content view must
        // already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GiftAnimTestActivity_ViewBinding(final GiftAnimTestActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is of another type, and
        // uses the quoted text to name the field in the message.
        target.vGift = Utils.findRequiredViewAsType(source, R.id.v_gift, "field 'vGift'", GiftComboLayout.class);
        target.etNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'etNum'", EditText.class);

        btnAmount1 = Utils.findRequiredView(source, R.id.btn_1, "method 'onClick'");
        // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks. doClick passes the
        // original view on so that sendGift can read its label.
        btnAmount1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        btnAmount30 = Utils.findRequiredView(source, R.id.btn_30, "method 'onClick'");
        btnAmount30.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });


        btnAmount188 = Utils.findRequiredView(source, R.id.btn_188, "method 'onClick'");
        btnAmount188.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        btnAmount520 = Utils.findRequiredView(source, R.id.btn_520, "method 'onClick'");
        btnAmount520.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        btnAmount1314 = Utils.findRequiredView(source, R.id.btn_1314, "method 'onClick'");
        btnAmount1314.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        btnAmount3344 = Utils.findRequiredView(source, R.id.btn_3344, "method 'onClick'");
        btnAmount3344.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        btnAmount9999 = Utils.findRequiredView(source, R.id.btn_9999, "method 'onClick'");
        btnAmount9999.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GiftAnimTestActivity target = this.target;
        // A second unbind call fails here instead of touching views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.vGift = null;
        target.etNum = null;
        // Detaching each listener removes the anonymous class's reference to the activity, so the
        // buttons no longer keep it reachable.
        btnAmount1.setOnClickListener(null);
        btnAmount1 = null;
        btnAmount30.setOnClickListener(null);
        btnAmount30 = null;
        btnAmount188.setOnClickListener(null);
        btnAmount188 = null;
        btnAmount520.setOnClickListener(null);
        btnAmount520 = null;
        btnAmount1314.setOnClickListener(null);
        btnAmount1314 = null;
        btnAmount3344.setOnClickListener(null);
        btnAmount3344 = null;
        btnAmount9999.setOnClickListener(null);
        btnAmount9999 = null;
    }
}
