package com.talrolio.xcliao.module.blogs;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.talrolio.xcliao.R;

/**
 * Binds the views of BlogDetailActivity and routes the clicks to click; unbind reverses it.
 */
public class BlogDetailActivity_ViewBinding implements Unbinder {
  private BlogDetailActivity target;

  private View view_tv_praise;

  private View view_tv_comment;

  private View view_tv_delete;

  private View view_tv_title_back;

  private View view_iv_head;

  @UiThread
  public BlogDetailActivity_ViewBinding(BlogDetailActivity target) {
    // Binds against the whole window, so all ids below must be in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BlogDetailActivity_ViewBinding(final BlogDetailActivity target, View source) {
    this.target = target;

    View view;
    // A missing required view throws, and the message names the field.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'iv_head' and method 'click'");
    target.iv_head = Utils.castView(view, R.id.iv_head, "field 'iv_head'", ImageView.class);
    // Click views are kept so unbind can remove their listeners.
    view_iv_head = view;
    // Debounced: clicks right after one already handled are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.iv_label = Utils.findRequiredViewAsType(source, R.id.iv_label, "field 'iv_label'", ImageView.class);
    target.iv_vip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'iv_vip'", ImageView.class);
    target.tv_nick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tv_nick'", TextView.class);
    target.tv_age = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tv_age'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_praise, "field 'tv_praise' and method 'click'");
    target.tv_praise = Utils.castView(view, R.id.tv_praise, "field 'tv_praise'", TextView.class);
    view_tv_praise = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.ll_comment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'll_comment'", LinearLayout.class);
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
    target.tv_comment_more = Utils.findRequiredViewAsType(source, R.id.tv_comment_more, "field 'tv_comment_more'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_comment, "field 'tv_comment' and method 'click'");
    target.tv_comment = Utils.castView(view, R.id.tv_comment, "field 'tv_comment'", TextView.class);
    view_tv_comment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tv_delete' and method 'click'");
    target.tv_delete = Utils.castView(view, R.id.tv_delete, "field 'tv_delete'", TextView.class);
    view_tv_delete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.rv_comment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'rv_comment'", RecyclerView.class);
    target.tv_location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tv_location'", TextView.class);
    target.ll_tags = Utils.findRequiredViewAsType(source, R.id.ll_tags, "field 'll_tags'", LinearLayout.class);
    target.nl_wrap = Utils.findRequiredViewAsType(source, R.id.nl_wrap, "field 'nl_wrap'", NestedScrollView.class);
    target.v_line = Utils.findRequiredViewAsType(source, R.id.v_line, "field 'v_line'", View.class);
    // The back button only takes clicks and has no field.
    view = Utils.findRequiredView(source, R.id.tv_title_back, "method 'click'");
    view_tv_title_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BlogDetailActivity target = this.target;
    // A second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so unbind runs only once.
    this.target = null;

    // After unbind, the activity must not touch these fields: they are null.
    target.iv_head = null;
    target.iv_label = null;
    target.iv_vip = null;
    target.tv_nick = null;
    target.tv_age = null;
    target.tv_time = null;
    target.tv_praise = null;
    target.tv_desc = null;
    target.rv_list = null;
    target.ll_comment = null;
    target.ll_root = null;
    target.tv_comment_more = null;
    target.tv_comment = null;
    target.tv_delete = null;
    target.rv_comment = null;
    target.tv_location = null;
    target.ll_tags = null;
    target.nl_wrap = null;
    target.v_line = null;

    view_tv_praise.setOnClickListener(null);
    view_tv_praise = null;
    view_tv_comment.setOnClickListener(null);
    view_tv_comment = null;
    view_tv_delete.setOnClickListener(null);
    view_tv_delete = null;
    view_tv_title_back.setOnClickListener(null);
    view_tv_title_back = null;
    view_iv_head.setOnClickListener(null);
    view_iv_head = null;
  }
}
