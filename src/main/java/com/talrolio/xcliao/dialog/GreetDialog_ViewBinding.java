/*
 * Connects GreetDialog to its inflated layout. It fills the spinner, background view, grid and
 * both buttons by id, and sends clicks on the greet and next buttons to the dialog's onClick
 * through debouncing listeners. unbind clears those fields, detaches both listeners and throws if
 * called twice.
 */
package com.talrolio.xcliao.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrolio.xcliao.R;

public class GreetDialog_ViewBinding implements Unbinder {
  private GreetDialog target;

  private View viewGreet;

  private View viewNext;

  @UiThread
  public GreetDialog_ViewBinding(GreetDialog target, View source) {
    this.target = target;

    // For the two clickable views, the lookup and the typed cast are separate steps. That lets the
    // same untyped view receive the listener and also be stored in the typed field.
    View view;
    target.sp_content = Utils.findRequiredViewAsType(source, R.id.sp_content, "field 'sp_content'", Spinner.class);
    target.v_bg = Utils.findRequiredView(source, R.id.v_bg, "field 'v_bg'");
    target.rv_greet = Utils.findRequiredViewAsType(source, R.id.rv_greet, "field 'rv_greet'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_greet, "field 'btn_greet' and method 'onClick'");
    target.btn_greet = Utils.castView(view, R.id.btn_greet, "field 'btn_greet'", Button.class);
    // Kept so unbind can still remove the listener after the dialog's field is cleared.
    viewGreet = view;
    // DebouncingOnClickListener drops a click that follows right after another, on top of the
    // dialog's own fast-double-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tv_next' and method 'onClick'");
    target.tv_next = Utils.castView(view, R.id.tv_next, "field 'tv_next'", TextView.class);
    viewNext = view;
    // The next button gets the same debounced forwarding, so both buttons reach the single
    // onClick, which tells them apart by id.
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
    GreetDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sp_content = null;
    target.v_bg = null;
    target.rv_greet = null;
    target.btn_greet = null;
    target.tv_next = null;

    // Removing the listeners stops the layout's views from calling into the dialog after
    // unbinding.
    viewGreet.setOnClickListener(null);
    viewGreet = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
  }
}
