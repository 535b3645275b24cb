/*
 * Binds CompleteInfoActivity's gender radio buttons, radio group, text view and caution layout
 * from the window, and routes start-button clicks to onViewClicked through a debouncing listener.
 * It also fills the three gender strings from resources. unbind clears the view fields and the
 * start listener, and throws if it is called twice.
 */
package com.talrolio.xcliao.module.login;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrolio.xcliao.R;

public class CompleteInfoActivity_ViewBinding implements Unbinder {
  private CompleteInfoActivity target;

  private View startButton;

  @UiThread
  public CompleteInfoActivity_ViewBinding(CompleteInfoActivity target) {
    // The decor view is the root searched for every id, so the content view must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompleteInfoActivity_ViewBinding(final CompleteInfoActivity target, View source) {
    this.target = target;

    View view;
    target.rb_male = Utils.findRequiredViewAsType(source, R.id.rb_male, "field 'rb_male'", RadioButton.class);
    target.rb_female = Utils.findRequiredViewAsType(source, R.id.rb_female, "field 'rb_female'", RadioButton.class);
    target.rg_gender = Utils.findRequiredViewAsType(source, R.id.rg_gender, "field 'rg_gender'", RadioGroup.class);
    target.tv_3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv_3'", TextView.class);
    target.ll_cautiom = Utils.findRequiredViewAsType(source, R.id.ll_cautiom, "field 'll_cautiom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_start, "method 'onViewClicked'");
    // Held only so that unbind can detach the listener, since the activity has no field for this
    // button.
    startButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The strings are resolved once, at bind time, from the source view's context.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.def = res.getString(R.string.gender_def);
    target.male = res.getString(R.string.gender_male);
    target.female = res.getString(R.string.gender_female);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompleteInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The string fields stay set; only the views and the listener are released.
    target.rb_male = null;
    target.rb_female = null;
    target.rg_gender = null;
    target.tv_3 = null;
    target.ll_cautiom = null;

    startButton.setOnClickListener(null);
    startButton = null;
  }
}
