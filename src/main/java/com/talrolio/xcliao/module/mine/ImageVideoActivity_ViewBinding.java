/*
 * Binds the activity's five view fields to their layout views and clears them again. Construction
 * looks up each id under the given root, the window's decor view by default, and fails if a
 * required view is missing or has another type. unbind nulls the fields, and a second call throws
 * because target is already null.
 */
package com.talrolio.xcliao.module.mine;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrolio.xcliao.R;

public class ImageVideoActivity_ViewBinding implements Unbinder {
  private ImageVideoActivity target;

  @UiThread
  public ImageVideoActivity_ViewBinding(ImageVideoActivity target) {
    // Passes the decor view so that lookups search the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImageVideoActivity_ViewBinding(ImageVideoActivity target, View source) {
    this.target = target;

    target.image_video_view = Utils.findRequiredViewAsType(source, R.id.image_video_view, "field 'image_video_view'", VideoView.class);
    target.image_back = Utils.findRequiredViewAsType(source, R.id.image_back, "field 'image_back'", TextView.class);
    target.image_btn_send = Utils.findRequiredViewAsType(source, R.id.image_btn_send, "field 'image_btn_send'", TextView.class);
    target.image_rl_loading = Utils.findRequiredViewAsType(source, R.id.image_rl_loading, "field 'image_rl_loading'", RelativeLayout.class);
    target.image_tipsLoading = Utils.findRequiredViewAsType(source, R.id.image_tipsLoading, "field 'image_tipsLoading'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image_video_view = null;
    target.image_back = null;
    target.image_btn_send = null;
    target.image_rl_loading = null;
    target.image_tipsLoading = null;
  }
}
