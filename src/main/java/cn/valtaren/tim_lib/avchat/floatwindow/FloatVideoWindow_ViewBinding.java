/*
 * Binds FloatVideoWindow's video container, avatar image and time label from its inflated layout,
 * and clears those three fields on unbind; the mask view is not handled here.
 */
package cn.valtaren.tim_lib.avchat.floatwindow;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.qcloud.tim.uikit.R;

public class FloatVideoWindow_ViewBinding implements Unbinder {
  private FloatVideoWindow target;

  @UiThread public FloatVideoWindow_ViewBinding(FloatVideoWindow target, View source) {
      this.target = target;

      // Each lookup throws with the quoted field name if the id is absent or not of the expected
      // type, so the layout must contain all three views.
      target.mTXCloudVideoView = Utils.findRequiredViewAsType(source, R.id.trtc_tc_cloud_view, "field 'mTXCloudVideoView'", FrameLayout.class);
      target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
      target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override @CallSuper public void unbind() {
      FloatVideoWindow target = this.target;
      // target is cleared before the fields, so unbinding twice throws instead of silently doing
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      target.mTXCloudVideoView = null;
      target.iv_head = null;
      target.tvTime = null;
  }
}
