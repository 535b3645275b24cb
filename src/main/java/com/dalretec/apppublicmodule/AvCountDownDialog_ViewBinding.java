/*
 * Binds the four views of AvCountDownDialog. The constructor finds each required view by id in the
 * source layout, checks its type, and stores it in the dialog's fields; unbind() clears those
 * fields again.
 */
package com.dalretec.apppublicmodule;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AvCountDownDialog_ViewBinding implements Unbinder {
  private AvCountDownDialog target;

  @UiThread
  public AvCountDownDialog_ViewBinding(AvCountDownDialog target, View source) {
    this.target = target;

    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
    target.btn_tips = Utils.findRequiredViewAsType(source, R.id.btn_tips, "field 'btn_tips'", Button.class);
    target.btn_close = Utils.findRequiredViewAsType(source, R.id.btn_close, "field 'btn_close'", Button.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AvCountDownDialog target = this.target;
    // A second unbind() call fails here, because the first call nulls target before it clears the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_tips = null;
    target.btn_tips = null;
    target.btn_close = null;
    target.tv_count = null;
  }
}
