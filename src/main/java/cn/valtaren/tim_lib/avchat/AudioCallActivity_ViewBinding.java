/*
 * Connects AudioCallActivity's five view fields to the views with matching ids and clears them
 * again on unbind. The one-argument constructor searches under the window's decor view, so it must
 * run after the layout has been set.
 */
package cn.valtaren.tim_lib.avchat;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.valtaren.tim_lib.avchat.view.AvCallWaitingView;
import cn.valtaren.tim_lib.avchat.view.AvChatControlView;

import com.tencent.qcloud.tim.uikit.R;

public class AudioCallActivity_ViewBinding implements Unbinder {
  private AudioCallActivity target;

  @UiThread
  public AudioCallActivity_ViewBinding(AudioCallActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AudioCallActivity_ViewBinding(AudioCallActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, so the layout must
    // contain all five views.
    target.bgHead = Utils.findRequiredViewAsType(source, R.id.bg_head, "field 'bgHead'", ImageView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tvNick'", TextView.class);
    target.vWaiting = Utils.findRequiredViewAsType(source, R.id.v_waiting, "field 'vWaiting'", AvCallWaitingView.class);
    target.v_control = Utils.findRequiredViewAsType(source, R.id.v_control, "field 'v_control'", AvChatControlView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AudioCallActivity target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the activity holds no view references after unbinding.
    target.bgHead = null;
    target.ivHead = null;
    target.tvNick = null;
    target.vWaiting = null;
    target.v_control = null;
  }
}
