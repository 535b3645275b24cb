/*
 * Connects PreFastVideoView's nine view fields to views found by ID and routes taps on close,
 * start and stop to its click method through a debouncing listener. unbind nulls every field and
 * removes the listeners. The one-argument constructor uses the view itself as the lookup root.
 */
package com.talrolio.xcliao.module.fastav;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrolio.xcliao.R;
import com.talrolio.xcliao.widget.WaveView;

public class PreFastVideoView_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind, and it serves as the check against a repeated unbind.
   */
  private PreFastVideoView target;

  /**
   * The clickable views are kept so unbind can detach their listeners.
   */
  private View ivCloseView;

  private View btnStartView;

  private View btnStopView;

  @UiThread
  public PreFastVideoView_ViewBinding(PreFastVideoView target) {
    // The view is both the target and the root that its child views are searched under.
    this(target, target);
  }

  @UiThread
  public PreFastVideoView_ViewBinding(final PreFastVideoView target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if an ID is missing or the view has the wrong type, so layout changes
    // show up here at construction.
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    target.v_wave = Utils.findRequiredViewAsType(source, R.id.v_wave, "field 'v_wave'", WaveView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'click'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    // All three listeners call the same click method, which tells the buttons apart by view ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTipsTitle = Utils.findRequiredViewAsType(source, R.id.tv_tips_title, "field 'tvTipsTitle'", TextView.class);
    target.tvTipsDesc = Utils.findRequiredViewAsType(source, R.id.tv_tips_desc, "field 'tvTipsDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_start, "field 'btnStart' and method 'click'");
    target.btnStart = Utils.castView(view, R.id.btn_start, "field 'btnStart'", Button.class);
    btnStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_stop, "field 'btnStop' and method 'click'");
    target.btnStop = Utils.castView(view, R.id.btn_stop, "field 'btnStop'", Button.class);
    btnStopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.rgPrice = Utils.findRequiredViewAsType(source, R.id.rg_price, "field 'rgPrice'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PreFastVideoView target = this.target;
    // A second unbind throws, since the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_head = null;
    target.v_wave = null;
    target.ivClose = null;
    target.tvTitle = null;
    target.tvTipsTitle = null;
    target.tvTipsDesc = null;
    target.btnStart = null;
    target.btnStop = null;
    target.rgPrice = null;

    // Removing the listeners stops the views from referencing this binding and the target after
    // unbind.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    btnStartView.setOnClickListener(null);
    btnStartView = null;
    btnStopView.setOnClickListener(null);
    btnStopView = null;
  }
}
