/*
 * Connects AgreementTipsDialog to its inflated layout. The constructor looks up the clause
 * TextView and both buttons by id, and Utils.findRequired* fails if any of them is absent. Clicks
 * on either button go to the dialog's onClick through debouncing listeners. The button views are
 * kept so that unbind can detach those listeners, and unbind clears the dialog's field.
 */
package com.talrolio.xcliao.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrolio.xcliao.R;

public class AgreementTipsDialog_ViewBinding implements Unbinder {
  private AgreementTipsDialog target;

  private View viewDisagree;

  private View viewAgree;

  @UiThread
  public AgreementTipsDialog_ViewBinding(AgreementTipsDialog target, View source) {
    this.target = target;

    target.tv_clause_content = Utils.findRequiredViewAsType(source, R.id.tv_clause_content, "field 'tv_clause_content'", TextView.class);
    viewDisagree = Utils.findRequiredView(source, R.id.tv_disagree, "method 'onClick'");
    viewDisagree.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    viewAgree = Utils.findRequiredView(source, R.id.tv_agree, "method 'onClick'");
    viewAgree.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AgreementTipsDialog target = this.target;
    // The target reference also marks the bound state: the first call nulls it, so a second unbind
    // throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_clause_content = null;

    viewDisagree.setOnClickListener(null);
    viewDisagree = null;
    viewAgree.setOnClickListener(null);
    viewAgree = null;
  }
}
