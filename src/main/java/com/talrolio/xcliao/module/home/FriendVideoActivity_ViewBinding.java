/*
 * Connects FriendVideoActivity's view fields to views found by id under a root view, and clears
 * them again. Every lookup is required, so a missing view or one of the wrong type fails at bind
 * time with the quoted field name in the error. unbind clears target before nulling each field, so
 * a second call throws IllegalStateException.
 */
package com.talrolio.xcliao.module.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.talrolio.xcliao.R;
import com.talrolio.xcliao.module.blogs.HorizontalRecyclerView;

public class FriendVideoActivity_ViewBinding implements Unbinder {
  private FriendVideoActivity target;

  @UiThread
  public FriendVideoActivity_ViewBinding(FriendVideoActivity target) {
    // The decor view spans the whole window, so every view in the activity's content layout can be
    // found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FriendVideoActivity_ViewBinding(FriendVideoActivity target, View source) {
    this.target = target;

    // The quoted text is used only in the error message when the id is missing or the view has
    // another type.
    target.ivHander = Utils.findRequiredViewAsType(source, R.id.iv_hander, "field 'ivHander'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.friendVieorlview = Utils.findRequiredViewAsType(source, R.id.friend_vieorlview, "field 'friendVieorlview'", RecyclerView.class);
    target.ivVido = Utils.findRequiredViewAsType(source, R.id.iv_vido, "field 'ivVido'", TextView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", HorizontalRecyclerView.class);
    target.flagLayout = Utils.findRequiredViewAsType(source, R.id.flag_layout, "field 'flagLayout'", LinearLayout.class);
    target.rlHander = Utils.findRequiredViewAsType(source, R.id.rl_hander, "field 'rlHander'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendVideoActivity target = this.target;
    if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields, so any later unbind hits the exception above.
    this.target = null;

    target.ivHander = null;
    target.tvName = null;
    target.tvAge = null;
    target.friendVieorlview = null;
    target.ivVido = null;
    target.ivClose = null;
    target.recyclerView = null;
    target.flagLayout = null;
    target.rlHander = null;
  }
}
