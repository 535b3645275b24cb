/*
 * Binds the dialog's three option TextViews inside the given source view and routes clicks on all
 * three to the dialog's onClick. The clicked views are kept in fields so that unbind can detach
 * their listeners and drop every reference to the dialog.
 */
package cn.valtaren.tim_lib.avchat;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.qcloud.tim.uikit.R;

public class AvCallSelectDialog_ViewBinding implements Unbinder {
  private AvCallSelectDialog target;

  /**
   * Held only so that unbind can remove the click listeners.
   */
  private View videoView;
  private View audioView;
  private View cancelView;

  @UiThread
  public AvCallSelectDialog_ViewBinding(AvCallSelectDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and castView then checks that the view is a
    // TextView.
    view = Utils.findRequiredView(source, R.id.tv_video, "field 'tvVideo' and method 'onClick'");
    target.tvVideo = Utils.castView(view, R.id.tv_video, "field 'tvVideo'", TextView.class);
    videoView = view;
    // DebouncingOnClickListener drops a click that comes right after another one, which adds a
    // third guard ahead of the two inside the dialog's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_audio, "field 'tvAudio' and method 'onClick'");
    target.tvAudio = Utils.castView(view, R.id.tv_audio, "field 'tvAudio'", TextView.class);
    audioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AvCallSelectDialog target = this.target;
    // Calling unbind twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVideo = null;
    target.tvAudio = null;
    target.tvCancel = null;

    // The listeners are removed before the references are dropped, so the views no longer call
    // back into the dismissed dialog.
    videoView.setOnClickListener(null);
    videoView = null;
    audioView.setOnClickListener(null);
    audioView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
