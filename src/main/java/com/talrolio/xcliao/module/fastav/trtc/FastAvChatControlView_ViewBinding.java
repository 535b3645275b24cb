/*
 * Binds the views of a FastAvChatControlView layout into its fields and routes every clickable
 * control to its single onClick(View) method, as a ButterKnife Unbinder. The constructor looks up
 * each id once. Views that also get a click listener are kept in private fields, so unbind can
 * detach those listeners after clearing the target's fields. unbind may be called at most once,
 * and the target's view fields are only set between construction and unbind.
 */
package com.talrolio.xcliao.module.fastav.trtc;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.valtaren.tim_lib.avchat.view.ScrollNumberView;

import com.talrolio.xcliao.R;
import com.dalretec.apppublicmodule.anim.GlobalAnimView;

public class FastAvChatControlView_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here means the bindings were already
   * released.
   */
  private FastAvChatControlView target;

  /**
   * Each of the eleven *View fields keeps a clicked view only so unbind can remove its listener;
   * views bound without a click handler get no field here.
   */
  private View msgView;

  private View handsFreeView;

  private View muteView;

  private View closeCameraView;

  private View switchCameraView;

  private View giftView;

  private View inputView;

  private View sendView;

  private View endCallView;

  private View smallView;

  private View emptyView;

  @UiThread
  public FastAvChatControlView_ViewBinding(FastAvChatControlView target) {
    // Uses the target itself as the root to search, so all the ids must already be present under
    // the target when this runs.
    this(target, target);
  }

  @UiThread
  public FastAvChatControlView_ViewBinding(final FastAvChatControlView target, View view) {
    this.target = target;

    View boundView;
    // findRequiredView throws an exception naming the description string when the id is absent, so
    // a layout without btn_msg fails binding here rather than leaving btnMsg null.
    boundView = Utils.findRequiredView(view, R.id.btn_msg, "field 'btnMsg' and method 'onClick'");
    target.btnMsg = Utils.castView(boundView, R.id.btn_msg, "field 'btnMsg'", TextView.class);
    msgView = boundView;
    // Every listener delegates to target.onClick(v). The debouncing listener ignores further
    // clicks until the main thread has finished with the current one, so a quick double tap does
    // not run a handler twice.
    boundView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    boundView = Utils.findRequiredView(view, R.id.btn_hands_free, "field 'btnHandsFree' and method 'onClick'");
    target.btnHandsFree = Utils.castView(boundView, R.id.btn_hands_free, "field 'btnHandsFree'", ImageButton.class);
    handsFreeView = boundView;
    boundView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    boundView = Utils.findRequiredView(view, R.id.btn_mute, "field 'btnMute' and method 'onClick'");
    target.btnMute = Utils.castView(boundView, R.id.btn_mute, "field 'btnMute'", ImageButton.class);
    muteView = boundView;
    boundView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    boundView = Utils.findRequiredView(view, R.id.btn_close_camera, "field 'btnCloseCamera' and method 'onClick'");
    target.btnCloseCamera = Utils.castView(boundView, R.id.btn_close_camera, "field 'btnCloseCamera'", ImageButton.class);
    closeCameraView = boundView;
    boundView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    boundView = Utils.findRequiredView(view, R.id.btn_switch_camera, "field 'btnSwitchCamera' and method 'onClick'");
    target.btnSwitchCamera = Utils.castView(boundView, R.id.btn_switch_camera, "field 'btnSwitchCamera'", ImageButton.class);
    switchCameraView = boundView;
    boundView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    boundView = Utils.findRequiredView(view, R.id.btn_gift, "field 'btnGift' and method 'onClick'");
    target.btnGift = Utils.castView(boundView, R.id.btn_gift, "field 'btnGift'", ImageButton.class);
    giftView = boundView;
    boundView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Layout containers and lists are bound by type with no listener, so unbind needs no stored
    // view for them.
    target.functionBar = Utils.findRequiredViewAsType(view, R.id.functionBar, "field 'functionBar'", RelativeLayout.class);
    target.rvMsg = Utils.findRequiredViewAsType(view, R.id.rv_msg, "field 'rvMsg'", RecyclerView.class);
    boundView = Utils.findRequiredView(view, R.id.et_input, "field 'etInput' and method 'onClick'");
    // The input box is also clickable, so taps on it reach onClick the same way the buttons do.
    target.etInput = Utils.castView(boundView, R.id.et_input, "field 'etInput'", EditText.class);
    inputView = boundView;
    boundView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    boundView = Utils.findRequiredView(view, R.id.btn_send, "field 'btnSend' and method 'onClick'");
    target.btnSend = Utils.castView(boundView, R.id.btn_send, "field 'btnSend'", Button.class);
    sendView = boundView;
    boundView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.inputBar = Utils.findRequiredViewAsType(view, R.id.inputBar, "field 'inputBar'", LinearLayout.class);
    boundView = Utils.findRequiredView(view, R.id.btn_endcall, "field 'btnEndcall' and method 'onClick'");
    target.btnEndcall = Utils.castView(boundView, R.id.btn_endcall, "field 'btnEndcall'", ImageButton.class);
    endCallView = boundView;
    boundView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvNickname = Utils.findRequiredViewAsType(view, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    // The chronometer field is a plain TextView bound to avchat_video_time, not an Android
    // Chronometer.
    target.chronometer = Utils.findRequiredViewAsType(view, R.id.avchat_video_time, "field 'chronometer'", TextView.class);
    target.v_glob_anim = Utils.findRequiredViewAsType(view, R.id.v_glob_anim, "field 'v_glob_anim'", GlobalAnimView.class);
    boundView = Utils.findRequiredView(view, R.id.tv_small, "field 'tvSmall' and method 'onClick'");
    target.tvSmall = Utils.castView(boundView, R.id.tv_small, "field 'tvSmall'", ImageView.class);
    smallView = boundView;
    boundView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.av_intimacy = Utils.findRequiredViewAsType(view, R.id.av_intimacy, "field 'av_intimacy'", ScrollNumberView.class);
    target.top_gift = Utils.findRequiredViewAsType(view, R.id.top_gift, "field 'top_gift'", RecyclerView.class);
    // empty_view has no field on the target; only its click is bound, and it goes to the same
    // onClick, which receives the view so it can tell the controls apart.
    boundView = Utils.findRequiredView(view, R.id.empty_view, "method 'onClick'");
    emptyView = boundView;
    boundView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FastAvChatControlView target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Target fields are cleared first so the host drops its references to the layout's views;
    // views without a listener need nothing more.
    target.btnMsg = null;
    target.btnHandsFree = null;
    target.btnMute = null;
    target.btnCloseCamera = null;
    target.btnSwitchCamera = null;
    target.btnGift = null;
    target.functionBar = null;
    target.rvMsg = null;
    target.etInput = null;
    target.btnSend = null;
    target.inputBar = null;
    target.btnEndcall = null;
    target.tvNickname = null;
    target.chronometer = null;
    target.v_glob_anim = null;
    target.tvSmall = null;
    target.av_intimacy = null;
    target.top_gift = null;

    // Detaching the listeners removes each anonymous listener's reference back to target, which
    // would otherwise keep it reachable from the views.
    msgView.setOnClickListener(null);
    msgView = null;
    handsFreeView.setOnClickListener(null);
    handsFreeView = null;
    muteView.setOnClickListener(null);
    muteView = null;
    closeCameraView.setOnClickListener(null);
    closeCameraView = null;
    switchCameraView.setOnClickListener(null);
    switchCameraView = null;
    giftView.setOnClickListener(null);
    giftView = null;
    inputView.setOnClickListener(null);
    inputView = null;
    sendView.setOnClickListener(null);
    sendView = null;
    endCallView.setOnClickListener(null);
    endCallView = null;
    smallView.setOnClickListener(null);
    smallView = null;
    emptyView.setOnClickListener(null);
    emptyView = null;
  }
}
