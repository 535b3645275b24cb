/*
 * Binds the video container, avatar image and time label of a FastFloatVideoWindow from its
 * inflated view into the window's fields, and clears them again on unbind. Each id is required, so
 * a layout lacking one fails at binding.
 */
package com.talrolio.xcliao.module.fastav.trtc;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrolio.xcliao.R;

public class FastFloatVideoWindow_ViewBinding implements Unbinder {
  private FastFloatVideoWindow target;

  @UiThread
  public FastFloatVideoWindow_ViewBinding(FastFloatVideoWindow target, View source) {
    this.target = target;

    target.mTXCloudVideoView = Utils.findRequiredViewAsType(source, R.id.trtc_tc_cloud_view, "field 'mTXCloudVideoView'", FrameLayout.class);
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FastFloatVideoWindow target = this.target;
    // Only one unbind is allowed; the nulled target makes a second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTXCloudVideoView = null;
    target.iv_head = null;
    target.tvTime = null;
  }
}
