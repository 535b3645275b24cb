/*
 * Connects BeautySetActivity's BindView fields to their views: the constructors look each one up
 * by id under the given root and cast it to the field's type, and unbind nulls those fields and
 * the stored target.
 */
package com.talrolio.xcliao.module.mine.beauty;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrolio.xcliao.R;

public class BeautySetActivity_ViewBinding implements Unbinder {
  private BeautySetActivity target;

  @UiThread
  public BeautySetActivity_ViewBinding(BeautySetActivity target) {
    // Without an explicit root, views are looked up from the activity window's decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BeautySetActivity_ViewBinding(BeautySetActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type, and the
    // quoted field name is used in that error message.
    target.btn_beauty = Utils.findRequiredViewAsType(source, R.id.btn_beauty, "field 'btn_beauty'", ImageButton.class);
    target.btn_switch_cam = Utils.findRequiredViewAsType(source, R.id.btn_switch_cam, "field 'btn_switch_cam'", Button.class);
    target.layout_root = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layout_root'", LinearLayout.class);
    target.beauty_tv_close = Utils.findRequiredViewAsType(source, R.id.beauty_tv_close, "field 'beauty_tv_close'", TextView.class);
    target.beauty_beauty = Utils.findRequiredViewAsType(source, R.id.beauty_beauty, "field 'beauty_beauty'", CheckBox.class);
    target.videoBeautyBlankView = Utils.findRequiredViewAsType(source, R.id.video_beauty_blank_view, "field 'videoBeautyBlankView'", RelativeLayout.class);
    target.mTextLevelValue = Utils.findRequiredViewAsType(source, R.id.beauty_tv_seek_bar_value, "field 'mTextLevelValue'", TextView.class);
    target.mSeekBarLevel = Utils.findRequiredViewAsType(source, R.id.beauty_seek_bar_third, "field 'mSeekBarLevel'", SeekBar.class);
    target.beauty_ruddy = Utils.findRequiredViewAsType(source, R.id.beauty_ruddy, "field 'beauty_ruddy'", CheckBox.class);
    target.beauty_whiten = Utils.findRequiredViewAsType(source, R.id.beauty_whiten, "field 'beauty_whiten'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BeautySetActivity target = this.target;
    // A second unbind finds target already null and throws, so unbind must be called at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are nulled, so this binding holds no link to the
    // activity afterwards.
    this.target = null;

    target.btn_beauty = null;
    target.btn_switch_cam = null;
    target.layout_root = null;
    target.beauty_tv_close = null;
    target.beauty_beauty = null;
    target.videoBeautyBlankView = null;
    target.mTextLevelValue = null;
    target.mSeekBarLevel = null;
    target.beauty_ruddy = null;
    target.beauty_whiten = null;
  }
}
