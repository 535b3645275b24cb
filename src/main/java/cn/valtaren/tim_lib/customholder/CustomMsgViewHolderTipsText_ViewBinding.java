/*
 * Assigns the tip view's label field from its view tree and clears it on unbind. A missing or
 * non-TextView label id makes construction throw. Binding runs on the UI thread.
 */
package cn.valtaren.tim_lib.customholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.qcloud.tim.uikit.R;

public class CustomMsgViewHolderTipsText_ViewBinding implements Unbinder {
  private CustomMsgViewHolderTipsText target;

  @UiThread
  public CustomMsgViewHolderTipsText_ViewBinding(CustomMsgViewHolderTipsText target) {
    this(target, target);
  }

  @UiThread
  public CustomMsgViewHolderTipsText_ViewBinding(CustomMsgViewHolderTipsText target, View source) {
    this.target = target;

    target.notificationTextView = Utils.findRequiredViewAsType(source, R.id.message_item_notification_label, "field 'notificationTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomMsgViewHolderTipsText target = this.target;
    // The null check after the first unbind makes a repeated call throw instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.notificationTextView = null;
  }
}
