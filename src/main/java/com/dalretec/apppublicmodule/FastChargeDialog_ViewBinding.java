/*
 * Binds FastChargeDialog's product list. The constructor looks up the required RecyclerView by id
 * in the source layout and stores it in the dialog; unbind() clears it, and fails if the binding
 * was already cleared.
 */
package com.dalretec.apppublicmodule;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class FastChargeDialog_ViewBinding implements Unbinder {
  private FastChargeDialog target;

  @UiThread
  public FastChargeDialog_ViewBinding(FastChargeDialog target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_product, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FastChargeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
