/*
 * Binds UpdateApkDialog's title, content, dismiss, divider and option views from the inflated
 * layout, and sends clicks on the dismiss and option views to its onClick. The two clickable views
 * are kept so unbind can remove their listeners after it clears the fields.
 */
package com.talrolio.xcliao.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrolio.xcliao.R;

public class UpdateApkDialog_ViewBinding implements Unbinder {
    private UpdateApkDialog target;

    private View dismissView;
    private View optionView;

    @UiThread
    public UpdateApkDialog_ViewBinding(final UpdateApkDialog target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        View view;
        // The dismiss view is looked up once and used both as the tvDismiss field and as a click
        // source; the description names both uses for the error thrown if the view is missing.
        view = Utils.findRequiredView(source, R.id.tv_dismiss, "field 'tvDismiss' and method 'onClick'");
        target.tvDismiss = Utils.castView(view, R.id.tv_dismiss, "field 'tvDismiss'", TextView.class);
        dismissView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The divider is bound as a plain View, with no cast.
        target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
        view = Utils.findRequiredView(source, R.id.tv_option, "field 'tv_option' and method 'onClick'");
        target.tv_option = Utils.castView(view, R.id.tv_option, "field 'tv_option'", TextView.class);
        optionView = view;
        // Clicks go through DebouncingOnClickListener, so a quick second tap on the option does
        // not reach onClick again and does not start a second download.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UpdateApkDialog target = this.target;
        // Unbind is allowed only once; the fields are cleared first and the listeners are removed
        // after.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvContent = null;
        target.tvDismiss = null;
        target.divider = null;
        target.tv_option = null;

        dismissView.setOnClickListener(null);
        dismissView = null;
        optionView.setOnClickListener(null);
        optionView = null;
    }
}
