/*
 * Binds FloatAdView's three image fields from its own view tree and sends clicks on the ad image
 * and the close image to its click method. findRequiredView throws when an id is absent, and the
 * debouncing listener drops clicks that arrive too close together. unbind clears the fields and
 * both listeners, and it works only once.
 */
package com.talrolio.xcliao.module.home.floatad;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrolio.xcliao.R;

public class FloatAdView_ViewBinding implements Unbinder {
  private FloatAdView target;

  private View adView;

  private View closeView;

  @UiThread
  public FloatAdView_ViewBinding(FloatAdView target) {
    // Uses the view itself as the root that is searched for the child ids.
    this(target, target);
  }

  @UiThread
  public FloatAdView_ViewBinding(final FloatAdView target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_ad, "field 'iv_ad' and method 'click'");
    target.iv_ad = Utils.castView(view, R.id.iv_ad, "field 'iv_ad'", ImageView.class);
    // Kept so that unbind can remove the click listener after the field is cleared.
    adView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.iv_bg_ad = Utils.findRequiredViewAsType(source, R.id.iv_bg_ad, "field 'iv_bg_ad'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'iv_close' and method 'click'");
    target.iv_close = Utils.castView(view, R.id.iv_close, "field 'iv_close'", ImageView.class);
    closeView = view;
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
    FloatAdView target = this.target;
    // A second unbind call throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_ad = null;
    target.iv_bg_ad = null;
    target.iv_close = null;

    adView.setOnClickListener(null);
    adView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
