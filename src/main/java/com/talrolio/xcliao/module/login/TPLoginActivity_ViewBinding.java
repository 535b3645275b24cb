/*
 * Binds TPLoginActivity's two view fields and its click handler to the layout through ButterKnife,
 * and reverses the binding in unbind. Each of the four clickable views gets a
 * DebouncingOnClickListener that forwards to target.click. Each view is also kept in a field so
 * unbind can remove its listener. unbind throws on a second call and nulls the activity's fields
 * so the views are not held after teardown.
 */
package com.talrolio.xcliao.module.login;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrolio.xcliao.R;

public class TPLoginActivity_ViewBinding implements Unbinder {
    private TPLoginActivity target;

    private View view2131296642;
    private View view2131297382;
    private View view2131296641;
    private View view2131297316;

    @UiThread
    public TPLoginActivity_ViewBinding(TPLoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TPLoginActivity_ViewBinding(final TPLoginActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with this description when the id is absent, so a layout missing
        // any of these views fails at bind time rather than later with a null.
        view = Utils.findRequiredView(source, R.id.tv_agreement_check, "field 'tvAgreementCheck' and method 'click'");
        // The same view is both a field and a click source, so the checkbox can update its own
        // text and still route taps to click.
        target.tvAgreementCheck = Utils.findRequiredViewAsType(view, R.id.tv_agreement_check, "field 'tvAgreementCheck'", TextView.class);
        view2131297382 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.agreement_ll = Utils.findRequiredView(source, R.id.agreement_ll, "field 'agreement_ll'");
        view = Utils.findRequiredView(source, R.id.fr_wenxin, "method 'click'");
        view2131296642 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fr_qq, "method 'click'");
        view2131296641 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_login_or_regist, "method 'click'");
        view2131297316 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TPLoginActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so that a second unbind hits the check above.
        this.target = null;

        target.tvAgreementCheck = null;
        target.agreement_ll = null;

        view2131297382.setOnClickListener(null);
        view2131297382 = null;
        view2131296642.setOnClickListener(null);
        view2131296642 = null;
        view2131296641.setOnClickListener(null);
        view2131296641 = null;
        view2131297316.setOnClickListener(null);
        view2131297316 = null;
    }
}
