/*
 * Binds the conversation fragment's view fields to views found in the inflated source, and clears
 * them again on unbind. The constructor looks up each id and fails when a required view is
 * missing. unbind sets every field back to null and can run only once per binding.
 */
package com.talrolio.xcliao.module.msg;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.talrolio.xcliao.R;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;

public class ConversationFragment_ViewBinding implements Unbinder {
  private ConversationFragment target;

  @UiThread
  public ConversationFragment_ViewBinding(ConversationFragment target, View source) {
    this.target = target;

    // When the id is missing, the lookup throws, and the quoted field name identifies the view in
    // the error.
    target.rootView = Utils.findRequiredView(source, R.id.rootView, "field 'rootView'");
    target.mTitleBarLayout = Utils.findRequiredViewAsType(source, R.id.conversation_title, "field 'mTitleBarLayout'", TitleBarLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.coordinator_viewpager = Utils.findRequiredViewAsType(source, R.id.coordinator_viewpager, "field 'coordinator_viewpager'", ViewPager.class);
    target.page_title_right_icon = Utils.findRequiredViewAsType(source, R.id.page_title_right_icon, "field 'page_title_right_icon'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConversationFragment target = this.target;
    // A second unbind fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so any repeated call hits the guard above.
    this.target = null;

    target.rootView = null;
    target.mTitleBarLayout = null;
    target.tabLayout = null;
    target.coordinator_viewpager = null;
    target.page_title_right_icon = null;
  }
}
