/*
 * Looks up the views of the fragment's layout inside a given root view, stores them in fields of
 * MineFragment, and hooks twelve of them to the fragment's single onViewClicked handler; unbind
 * later reverses this. The constructor must run once the layout is inflated, because every lookup
 * is required and throws when an id is missing or its view has another type. Clickable views are
 * also kept in this object's own fields, so unbind can remove their listeners, including the seven
 * that the fragment never stores. After unbind the binding can't be used again.
 */
package com.talrolio.xcliao.module.mine;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrolio.xcliao.R;
import com.youth.banner.Banner;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a second call.
   */
  private MineFragment target;

  /**
   * Each of these twelve fields keeps a view that got a click listener, only so unbind can detach
   * it; nothing else reads them.
   */
  private View barBaseInfoView;

  private View dndModeView;

  private View btnShareView;

  private View btnBugVipView;

  private View btnMyBillView;

  private View chargeRllView;

  private View editProfileView;

  private View guardMeView;

  private View followView;

  private View fansView;

  private View dynamicView;

  private View visitorView;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvVip = Utils.findRequiredViewAsType(source, R.id.tv_vip, "field 'tvVip'", TextView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    // view is reused for each clickable lookup: found once, optionally cast into a typed field,
    // remembered for unbind, then given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.bar_base_info, "field 'barBaseInfo' and method 'onViewClicked'");
    // castView narrows the found View to LinearLayout and throws with the given description if the
    // layout declares another type there.
    target.barBaseInfo = Utils.castView(view, R.id.bar_base_info, "field 'barBaseInfo'", LinearLayout.class);
    barBaseInfoView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // so a fast double tap is handled once; it then forwards to onViewClicked, which has to tell
    // the twelve sources apart by p0's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.btnCharge = Utils.findRequiredViewAsType(source, R.id.btn_charge, "field 'btnCharge'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dnd_mode, "field 'dnd_mode' and method 'onViewClicked'");
    // dnd_mode is a CheckBox, and Android flips its checked state before the click listener runs,
    // so onViewClicked already sees the new state.
    target.dnd_mode = Utils.castView(view, R.id.dnd_mode, "field 'dnd_mode'", CheckBox.class);
    dndModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_share, "field 'btn_share' and method 'onViewClicked'");
    // btn_share, btn_bug_vip and btn_my_bill are stored as plain View, so no cast is needed for
    // them.
    target.btn_share = view;
    btnShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // dndmode (a LinearLayout) is a different field and id from dnd_mode (the CheckBox) above;
    // only the CheckBox gets a listener.
    target.dndmode = Utils.findRequiredViewAsType(source, R.id.dndmode, "field 'dndmode'", LinearLayout.class);
    // banner is bound to the id mine_banner, whose name differs from the field name.
    target.banner = Utils.findRequiredViewAsType(source, R.id.mine_banner, "field 'banner'", Banner.class);
    target.cb_tv = Utils.findRequiredViewAsType(source, R.id.cb_tv, "field 'cb_tv'", TextView.class);
    target.my_gold = Utils.findRequiredViewAsType(source, R.id.my_gold, "field 'my_gold'", TextView.class);
    // Each counter group (guard_me, follow, fans, dynamic, visitor) binds three TextViews, _red,
    // _red_num and _num, without listeners; their clickable containers are the btn_ ids bound
    // further down.
    target.guard_me_red = Utils.findRequiredViewAsType(source, R.id.guard_me_red, "field 'guard_me_red'", TextView.class);
    target.guard_me_red_num = Utils.findRequiredViewAsType(source, R.id.guard_me_red_num, "field 'guard_me_red_num'", TextView.class);
    target.guard_me_num = Utils.findRequiredViewAsType(source, R.id.guard_me_num, "field 'guard_me_num'", TextView.class);
    target.follow_red = Utils.findRequiredViewAsType(source, R.id.follow_red, "field 'follow_red'", TextView.class);
    target.follow_red_num = Utils.findRequiredViewAsType(source, R.id.follow_red_num, "field 'follow_red_num'", TextView.class);
    target.follow_num = Utils.findRequiredViewAsType(source, R.id.follow_num, "field 'follow_num'", TextView.class);
    target.fans_red = Utils.findRequiredViewAsType(source, R.id.fans_red, "field 'fans_red'", TextView.class);
    target.fans_red_num = Utils.findRequiredViewAsType(source, R.id.fans_red_num, "field 'fans_red_num'", TextView.class);
    target.fans_num = Utils.findRequiredViewAsType(source, R.id.fans_num, "field 'fans_num'", TextView.class);
    target.dynamic_red = Utils.findRequiredViewAsType(source, R.id.dynamic_red, "field 'dynamic_red'", TextView.class);
    target.dynamic_red_num = Utils.findRequiredViewAsType(source, R.id.dynamic_red_num, "field 'dynamic_red_num'", TextView.class);
    target.dynamic_num = Utils.findRequiredViewAsType(source, R.id.dynamic_num, "field 'dynamic_num'", TextView.class);
    target.visitor_red = Utils.findRequiredViewAsType(source, R.id.visitor_red, "field 'visitor_red'", TextView.class);
    target.visitor_red_num = Utils.findRequiredViewAsType(source, R.id.visitor_red_num, "field 'visitor_red_num'", TextView.class);
    target.visitor_num = Utils.findRequiredViewAsType(source, R.id.visitor_num, "field 'visitor_num'", TextView.class);
    target.vip_num = Utils.findRequiredViewAsType(source, R.id.vip_num, "field 'vip_num'", TextView.class);
    target.tv_gold = Utils.findRequiredViewAsType(source, R.id.tv_gold, "field 'tv_gold'", TextView.class);
    target.action_rv = Utils.findRequiredViewAsType(source, R.id.action_rv, "field 'action_rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_bug_vip, "field 'btn_bug_vip' and method 'onViewClicked'");
    target.btn_bug_vip = view;
    btnBugVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_my_bill, "field 'btn_my_bill' and method 'onViewClicked'");
    target.btn_my_bill = view;
    btnMyBillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.top_bg = Utils.findRequiredViewAsType(source, R.id.top_bg, "field 'top_bg'", ImageView.class);
    // charge_rll and the six views after it get only a listener: the description names just the
    // method, and the fragment has no field for them, so this object's field is the only reference
    // kept.
    view = Utils.findRequiredView(source, R.id.charge_rll, "method 'onViewClicked'");
    chargeRllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit_profile, "method 'onViewClicked'");
    editProfileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_guard_me, "method 'onViewClicked'");
    guardMeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_follow, "method 'onViewClicked'");
    followView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_fans, "method 'onViewClicked'");
    fansView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_dynamic, "method 'onViewClicked'");
    dynamicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_visitor, "method 'onViewClicked'");
    visitorView = view;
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
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail fast instead of running the clearing
    // twice.
    this.target = null;

    // Nulling these 33 fields drops the fragment's references to the old view tree, so after
    // unbind the fragment no longer holds these views.
    target.ivHead = null;
    target.tvName = null;
    target.tvVip = null;
    target.tvId = null;
    target.barBaseInfo = null;
    target.btnCharge = null;
    target.dnd_mode = null;
    target.btn_share = null;
    target.dndmode = null;
    target.banner = null;
    target.cb_tv = null;
    target.my_gold = null;
    target.guard_me_red = null;
    target.guard_me_red_num = null;
    target.guard_me_num = null;
    target.follow_red = null;
    target.follow_red_num = null;
    target.follow_num = null;
    target.fans_red = null;
    target.fans_red_num = null;
    target.fans_num = null;
    target.dynamic_red = null;
    target.dynamic_red_num = null;
    target.dynamic_num = null;
    target.visitor_red = null;
    target.visitor_red_num = null;
    target.visitor_num = null;
    target.vip_num = null;
    target.tv_gold = null;
    target.action_rv = null;
    target.btn_bug_vip = null;
    target.btn_my_bill = null;
    target.top_bg = null;

    // The listeners capture the fragment through the final constructor parameter, not through
    // this.target, so each one must be removed or the views would keep calling into the fragment.
    barBaseInfoView.setOnClickListener(null);
    barBaseInfoView = null;
    dndModeView.setOnClickListener(null);
    dndModeView = null;
    btnShareView.setOnClickListener(null);
    btnShareView = null;
    btnBugVipView.setOnClickListener(null);
    btnBugVipView = null;
    btnMyBillView.setOnClickListener(null);
    btnMyBillView = null;
    chargeRllView.setOnClickListener(null);
    chargeRllView = null;
    editProfileView.setOnClickListener(null);
    editProfileView = null;
    guardMeView.setOnClickListener(null);
    guardMeView = null;
    followView.setOnClickListener(null);
    followView = null;
    fansView.setOnClickListener(null);
    fansView = null;
    dynamicView.setOnClickListener(null);
    dynamicView = null;
    visitorView.setOnClickListener(null);
    visitorView = null;
  }
}
