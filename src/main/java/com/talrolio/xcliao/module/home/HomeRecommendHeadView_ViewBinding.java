/*
 * Binds HomeRecommendHeadView to its layout: stores the list in rv_recommend and sends debounced
 * taps on tv_next to onClick, and unbind undoes both.
 */
package com.talrolio.xcliao.module.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrolio.xcliao.R;

public class HomeRecommendHeadView_ViewBinding implements Unbinder {
  private HomeRecommendHeadView target;

  private View viewNext;

  /**
   * Uses the view itself as the lookup root, since its child views are inside it.
   */
  @UiThread
  public HomeRecommendHeadView_ViewBinding(HomeRecommendHeadView target) {
    this(target, target);
  }

  @UiThread
  public HomeRecommendHeadView_ViewBinding(final HomeRecommendHeadView target, View source) {
    this.target = target;

    View view;
    target.rv_recommend = Utils.findRequiredViewAsType(source, R.id.rv_recommend, "field 'rv_recommend'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onClick'");
    viewNext = view;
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
    HomeRecommendHeadView target = this.target;
    // A second unbind throws here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_recommend = null;

    // Only the next button has a listener to remove; rv_recommend got none here.
    viewNext.setOnClickListener(null);
    viewNext = null;
  }
}
