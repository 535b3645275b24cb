/*
 * Finds the four views of Intimate_fragment by id and stores them in its fields; unbind clears
 * them again. Each lookup is required, so a missing id throws while binding.
 */
package com.talrolio.xcliao.module.msg.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrolio.xcliao.R;

public class Intimate_fragment_ViewBinding implements Unbinder {
  private Intimate_fragment target;

  @UiThread
  public Intimate_fragment_ViewBinding(Intimate_fragment target) {
    // Uses the fragment itself as the view to search, which works because it is a View.
    this(target, target);
  }

  @UiThread
  public Intimate_fragment_ViewBinding(Intimate_fragment target, View source) {
    this.target = target;

    target.mConversationList = Utils.findRequiredViewAsType(source, R.id.conversation_list, "field 'mConversationList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.rootView = Utils.findRequiredView(source, R.id.rootView, "field 'rootView'");
    target.msgnull_hint = Utils.findRequiredViewAsType(source, R.id.msgnull_hint, "field 'msgnull_hint'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Intimate_fragment target = this.target;
    // Only one unbind is allowed; target is cleared on the first call, so a second throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mConversationList = null;
    target.refreshLayout = null;
    target.rootView = null;
    target.msgnull_hint = null;
  }
}
