/*
 * Binds the grid, the empty-state layout and the add button of ManagePhotoActivity, using the
 * window's decor view as the default search root. Each lookup fails if the view is missing or has
 * another type. unbind nulls the three fields and throws if it is called a second time.
 */
package com.talrolio.xcliao.module.mine;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrolio.xcliao.R;

public class ManagePhotoActivity_ViewBinding implements Unbinder {
  private ManagePhotoActivity target;

  @UiThread
  public ManagePhotoActivity_ViewBinding(ManagePhotoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManagePhotoActivity_ViewBinding(ManagePhotoActivity target, View source) {
    this.target = target;

    target.rv_manage_list = Utils.findRequiredViewAsType(source, R.id.rv_manage_list, "field 'rv_manage_list'", RecyclerView.class);
    target.ll_photo_null = Utils.findRequiredViewAsType(source, R.id.ll_photo_null, "field 'll_photo_null'", RelativeLayout.class);
    target.btn_photo = Utils.findRequiredViewAsType(source, R.id.btn_photo, "field 'btn_photo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManagePhotoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind fails the null check above.
    this.target = null;

    target.rv_manage_list = null;
    target.ll_photo_null = null;
    target.btn_photo = null;
  }
}
