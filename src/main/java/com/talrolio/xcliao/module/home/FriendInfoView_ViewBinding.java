/*
 * Connects FriendInfoView's fields to views found in a layout and later removes that connection.
 * The constructor looks up each required id under source, casts it to the field's type and assigns
 * it. It also gives the blog container a click listener that forwards to FriendInfoView.onClick.
 * unbind nulls every field and detaches that listener, and it can run only once.
 */
package com.talrolio.xcliao.module.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrolio.xcliao.R;

public class FriendInfoView_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind, which is how a repeated unbind is detected.
   */
  private FriendInfoView target;

  /**
   * Kept so unbind can still remove the click listener after the matching field on target has been
   * nulled.
   */
  private View llBlogsView;

  @UiThread
  public FriendInfoView_ViewBinding(FriendInfoView target) {
    // The view is its own source, so ids are looked up among its own children.
    this(target, target);
  }

  @UiThread
  public FriendInfoView_ViewBinding(final FriendInfoView target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is missing or has the wrong type, so the
    // layout must contain every id listed here.
    target.tvNumBlogs = Utils.findRequiredViewAsType(source, R.id.tv_num_blogs, "field 'tvNumBlogs'", TextView.class);
    target.rvBlogs = Utils.findRequiredViewAsType(source, R.id.rv_blogs, "field 'rvBlogs'", RecyclerView.class);
    View view;
    // The blog container is found once and used both for the field and for the click listener,
    // which is why the description names both.
    view = Utils.findRequiredView(source, R.id.ll_blogs, "field 'llBlogs' and method 'onClick'");
    target.llBlogs = Utils.castView(view, R.id.ll_blogs, "field 'llBlogs'", LinearLayout.class);
    llBlogsView = view;
    // ButterKnife's debouncing listener ignores clicks repeated in quick succession before
    // forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
          target.onClick(v);
      }
    });
    target.idBar = Utils.findRequiredViewAsType(source, R.id.id_bar, "field 'idBar'", LinearLayout.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    target.tvSignature = Utils.findRequiredViewAsType(source, R.id.tv_signature, "field 'tvSignature'", TextView.class);
    target.vipBar = Utils.findRequiredView(source, R.id.vip_bar, "field 'vipBar'");
    target.vipBarDivider = Utils.findRequiredView(source, R.id.vip_bar_divider, "field 'vipBarDivider'");
    target.tvVip = Utils.findRequiredViewAsType(source, R.id.tv_vip, "field 'tvVip'", LinearLayout.class);
    target.medalTitle = Utils.findRequiredViewAsType(source, R.id.medal_title, "field 'medalTitle'", TextView.class);
    target.medalSubtitle = Utils.findRequiredViewAsType(source, R.id.medal_subtitle, "field 'medalSubtitle'", TextView.class);
    target.rvMedals = Utils.findRequiredViewAsType(source, R.id.rv_medals, "field 'rvMedals'", RecyclerView.class);
    target.ll_medal = Utils.findRequiredViewAsType(source, R.id.ll_medal, "field 'll_medal'", LinearLayout.class);
    target.rv_label = Utils.findRequiredViewAsType(source, R.id.rv_label, "field 'rv_label'", RecyclerView.class);
    target.tvGiftSum = Utils.findRequiredViewAsType(source, R.id.tv_gift_sum, "field 'tvGiftSum'", TextView.class);
    target.ll_album = Utils.findRequiredViewAsType(source, R.id.ll_album, "field 'll_album'", LinearLayout.class);
    target.tv_num_photo = Utils.findRequiredViewAsType(source, R.id.tv_num_photo, "field 'tv_num_photo'", TextView.class);
    target.rv_photo = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rv_photo'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendInfoView target = this.target;
    // target doubles as the bound flag: null means unbind has already run, and a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the view references held by FriendInfoView, so any method touching
    // them after this meets null.
    target.tvNumBlogs = null;
    target.rvBlogs = null;
    target.llBlogs = null;
    target.idBar = null;
    target.tvId = null;
    target.tvSignature = null;
    target.vipBar = null;
    target.vipBarDivider = null;
    target.tvVip = null;
    target.medalTitle = null;
    target.medalSubtitle = null;
    target.rvMedals = null;
    target.ll_medal = null;
    target.rv_label = null;
    target.tvGiftSum = null;
    target.ll_album = null;
    target.tv_num_photo = null;
    target.rv_photo = null;

    // Detaching the listener stops a late click from reaching onClick on an unbound view.
    llBlogsView.setOnClickListener(null);
    llBlogsView = null;
  }
}
