/*
 * Looks up the four views the fragment uses from the given root by id, checks each has the
 * expected type, and stores it in the fragment's field. unbind clears those fields once; a second
 * call throws.
 */
package com.talrolio.xcliao.module.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrolio.xcliao.R;
import com.talrolio.xcliao.module.home.floatad.FloatAdView;

/**
 * Binds the list, refresh layout, float ad and recommended-strip views. After unbind the fields
 * are null, and fragment code that reads them must cope with that.
 */
public class NewFriendListFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks the bindings as cleared.
   */
  private NewFriendListFragment target;

  @UiThread
  public NewFriendListFragment_ViewBinding(NewFriendListFragment target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing from the layout or the view has another type,
    // naming the field in the message.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mFriendRecycleView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mFriendRecycleView'", RecyclerView.class);
    target.floatAdView = Utils.findRequiredViewAsType(source, R.id.fl_ad, "field 'floatAdView'", FloatAdView.class);
    target.recommendHeadView = Utils.findRequiredViewAsType(source, R.id.recommend_head, "field 'recommendHeadView'", HomeRecommendHeadView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewFriendListFragment target = this.target;
    // Guards against unbinding twice, which would otherwise clear fields that may since have been
    // bound again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mFriendRecycleView = null;
    target.floatAdView = null;
    target.recommendHeadView = null;
  }
}
