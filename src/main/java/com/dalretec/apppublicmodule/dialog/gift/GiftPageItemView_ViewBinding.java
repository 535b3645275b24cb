/*
 * Binds GiftPageItemView's pager and indicator by id, using the view itself as the lookup root.
 * Both fields are cleared on unbind, which may run only once.
 */
package com.dalretec.apppublicmodule.dialog.gift;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalretec.apppublicmodule.R;
import com.viewpagerindicator.CirclePageIndicator;

public class GiftPageItemView_ViewBinding implements Unbinder {

    private GiftPageItemView target;

    @UiThread
    public GiftPageItemView_ViewBinding(GiftPageItemView target) {
        // A custom view searches its own children, so target is also the source.
        this(target, target);
    }

    @UiThread
    public GiftPageItemView_ViewBinding(GiftPageItemView target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the inflated layout or the view has another
        // type.
        target.pager_item = Utils.findRequiredViewAsType(source, R.id.pager_item, "field 'pager_item'", ViewPager.class);
        target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CirclePageIndicator.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GiftPageItemView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pager_item = null;
        target.indicator = null;
    }
}
