/*
 * Binds a HomeFragment to its layout. The constructor finds the pager, the tab layout and five
 * clickable views in source and stores them in the fragment's fields. Clicks on all five of those
 * views go to onViewClicked. The five clickable views are also kept here, so unbind can remove
 * their listeners after nulling the fragment's fields.
 */
package com.talrolio.xcliao.module.home;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.talrolio.xcliao.R;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null when unbind runs, which is how a second unbind call is detected.
   */
  private HomeFragment target;

  /**
   * Together with the four fields below, it is held only so unbind can remove the click listener.
   */
  private View viewVideoSetting;

  private View viewAlertSetting;

  private View viewRank;

  private View viewSearch;

  private View viewFailTips;

  /**
   * findRequiredView throws IllegalStateException when an id is missing from source, so the layout
   * must contain all seven ids.
   */
  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.rl_video_setting, "field 'rl_video_setting' and method 'onViewClicked'");
    target.rl_video_setting = Utils.castView(view, R.id.rl_video_setting, "field 'rl_video_setting'", RelativeLayout.class);
    viewVideoSetting = view;
    // The debouncing listener ignores clicks that follow too quickly, so a double tap gives one
    // onViewClicked call. All five views share that method, which must tell them apart by the view
    // it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_alert_setting, "field 'rl_alert_setting' and method 'onViewClicked'");
    target.rl_alert_setting = Utils.castView(view, R.id.rl_alert_setting, "field 'rl_alert_setting'", RelativeLayout.class);
    viewAlertSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    // btnRank, btnSearch and tv_fail_tips are plain View fields, so unlike the two RelativeLayout
    // fields they need no cast.
    view = Utils.findRequiredView(source, R.id.btn_rank, "field 'btnRank' and method 'onViewClicked'");
    target.btnRank = view;
    viewRank = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'onViewClicked'");
    target.btnSearch = view;
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fail_tips, "field 'tv_fail_tips' and method 'onViewClicked'");
    target.tv_fail_tips = view;
    viewFailTips = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // Target is cleared first, so a repeated unbind fails here rather than on the listener views,
    // which are already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.rl_video_setting = null;
    target.rl_alert_setting = null;
    target.tabLayout = null;
    target.btnRank = null;
    target.btnSearch = null;
    target.tv_fail_tips = null;

    // Removing the listeners releases the anonymous listeners' references to the fragment.
    viewVideoSetting.setOnClickListener(null);
    viewVideoSetting = null;
    viewAlertSetting.setOnClickListener(null);
    viewAlertSetting = null;
    viewRank.setOnClickListener(null);
    viewRank = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewFailTips.setOnClickListener(null);
    viewFailTips = null;
  }
}
