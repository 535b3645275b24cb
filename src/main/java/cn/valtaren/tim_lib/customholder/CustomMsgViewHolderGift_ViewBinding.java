/*
 * Looks up the gift message view's image, text and root widgets by id and assigns them to its
 * fields; unbind clears them again. Every lookup is required, so a layout missing one of these ids
 * fails during construction. Binding runs on the UI thread.
 */
package cn.valtaren.tim_lib.customholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.qcloud.tim.uikit.R;

public class CustomMsgViewHolderGift_ViewBinding implements Unbinder {
  private CustomMsgViewHolderGift target;

  /**
   * Searches the holder's own view tree, used when it inflated the gift layout into itself.
   */
  @UiThread
  public CustomMsgViewHolderGift_ViewBinding(CustomMsgViewHolderGift target) {
    this(target, target);
  }

  @UiThread
  public CustomMsgViewHolderGift_ViewBinding(CustomMsgViewHolderGift target, View source) {
    this.target = target;

    // The title and count labels must be TextViews, and the four image slots ImageViews, or the
    // typed lookup throws.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTextView'", TextView.class);
    target.giftNumTextView = Utils.findRequiredViewAsType(source, R.id.tv_gift_sum, "field 'giftNumTextView'", TextView.class);
    target.giftLeft = Utils.findRequiredViewAsType(source, R.id.iv_gift_left, "field 'giftLeft'", ImageView.class);
    target.userLeft = Utils.findRequiredViewAsType(source, R.id.iv_user_left, "field 'userLeft'", ImageView.class);
    target.giftRight = Utils.findRequiredViewAsType(source, R.id.iv_gift_right, "field 'giftRight'", ImageView.class);
    target.userRight = Utils.findRequiredViewAsType(source, R.id.iv_user_right, "field 'userRight'", ImageView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomMsgViewHolderGift target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of repeating the
    // work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // No listeners were attached, so releasing the field references is all unbind needs to do.
    target.titleTextView = null;
    target.giftNumTextView = null;
    target.giftLeft = null;
    target.userLeft = null;
    target.giftRight = null;
    target.userRight = null;
    target.rootView = null;
  }
}
