/*
 * Binds LoginPhoneActivity's two link texts and its phone and password fields from the window's
 * decor view, and clears them in unbind. No click listeners are set here.
 */
package com.talrolio.xcliao.module.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrolio.xcliao.R;

public class LoginPhoneActivity_ViewBinding implements Unbinder {
  private LoginPhoneActivity target;

  @UiThread
  public LoginPhoneActivity_ViewBinding(LoginPhoneActivity target) {
    // Searches the decor view, so binding needs the content layout to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginPhoneActivity_ViewBinding(LoginPhoneActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or its view is of the wrong type.
    target.mTvClickRegister = Utils.findRequiredViewAsType(source, R.id.tv_click_register, "field 'mTvClickRegister'", TextView.class);
    target.mTvtvClickResstpwd = Utils.findRequiredViewAsType(source, R.id.tv_click_resstpwd, "field 'mTvtvClickResstpwd'", TextView.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mEtPassword'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginPhoneActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvClickRegister = null;
    target.mTvtvClickResstpwd = null;
    target.mEtPhone = null;
    target.mEtPassword = null;
  }
}
