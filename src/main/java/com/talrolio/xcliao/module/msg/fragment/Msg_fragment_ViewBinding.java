/*
 * Wires Msg_fragment's two bound fields at construction and clears them in unbind, after which the
 * fragment's null checks on the layout skip their work.
 */
package com.talrolio.xcliao.module.msg.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrolio.xcliao.R;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;

/**
 * Binds Msg_fragment's conversation layout and root view by id. A missing id throws during
 * construction.
 */
public class Msg_fragment_ViewBinding implements Unbinder {
  private Msg_fragment target;

  @UiThread
  public Msg_fragment_ViewBinding(Msg_fragment target) {
    // Searches the fragment itself for the views, since it is a View.
    this(target, target);
  }

  @UiThread
  public Msg_fragment_ViewBinding(Msg_fragment target, View source) {
    this.target = target;

    target.mConversationLayout = Utils.findRequiredViewAsType(source, R.id.conversation_layout, "field 'mConversationLayout'", ConversationLayout.class);
    target.rootView = Utils.findRequiredView(source, R.id.rootView, "field 'rootView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    Msg_fragment target = this.target;
    // Only one unbind is allowed; target is cleared on the first call, so a second throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mConversationLayout = null;
    target.rootView = null;
  }
}
