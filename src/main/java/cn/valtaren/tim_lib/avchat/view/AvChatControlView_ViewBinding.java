/*
 * Looks up each bound view of an AvChatControlView by id, casts it to the type of its field and
 * stores it on the target. Clicks on eleven views are routed to the target's single onClick. The
 * constructor must run on the UI thread once the view's layout holds every required id. unbind is
 * the matching teardown and clears every field and listener exactly once.
 */
package cn.valtaren.tim_lib.avchat.view;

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

import com.dalretec.apppublicmodule.anim.GlobalAnimView;
import com.tencent.qcloud.tim.uikit.R;

/**
 * ButterKnife binding of AvChatControlView's @BindView fields and @OnClick method, in the form the
 * other _ViewBinding classes of this package have.
 */
public class AvChatControlView_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a null target marks the binding as already released.
   */
  private AvChatControlView target;
  /**
   * The views that get click listeners are kept so unbind can remove those listeners; views bound
   * only as fields need no entry here.
   */
  private View view_et_input;
  private View view_tv_small;
  private View view_btn_msg;
  private View view_btn_hands_free;
  private View view_btn_mute;
  private View view_btn_close_camera;
  private View view_btn_switch_camera;
  private View view_btn_gift;
  private View view_btn_send;
  private View view_btn_endcall;
  private View view_empty_view;

  @UiThread
  public AvChatControlView_ViewBinding(AvChatControlView target) {
    // With the target as its own source, ids are looked up in the view's own hierarchy.
    this(target, target);
  }

  @UiThread
  public AvChatControlView_ViewBinding(final AvChatControlView target, View source) {
    this.target = target;

    // view is reused for each clickable lookup before that view's own field takes it.
    View view;
    // findRequiredView throws if the id is absent, and castView throws if the view has another
    // type; the quoted text names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.et_input, "field 'etInput' and method 'onClick'");
    target.etInput = Utils.castView(view, R.id.et_input, "field 'etInput'", EditText.class);
    view_et_input = view;
    // The debouncing listener drops further clicks until the main thread next runs its queue after
    // the first one, so a fast double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every bound view shares the target's one onClick, which has to tell the views apart by
        // id.
        target.onClick(p0);
      }
    });
    // Views without a click binding are looked up and cast in a single call.
    target.top_gift = Utils.findRequiredViewAsType(source, R.id.top_gift, "field 'top_gift'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_small, "field 'tvSmall' and method 'onClick'");
    target.tvSmall = Utils.castView(view, R.id.tv_small, "field 'tvSmall'", ImageView.class);
    view_tv_small = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.inputBar = Utils.findRequiredViewAsType(source, R.id.input_bar, "field 'inputBar'", LinearLayout.class);
    target.functionBar = Utils.findRequiredViewAsType(source, R.id.function_bar, "field 'functionBar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_msg, "field 'btnMsg' and method 'onClick'");
    target.btnMsg = Utils.castView(view, R.id.btn_msg, "field 'btnMsg'", TextView.class);
    view_btn_msg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_hands_free, "field 'btnHandsFree' and method 'onClick'");
    target.btnHandsFree = Utils.castView(view, R.id.btn_hands_free, "field 'btnHandsFree'", ImageButton.class);
    view_btn_hands_free = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_mute, "field 'btnMute' and method 'onClick'");
    target.btnMute = Utils.castView(view, R.id.btn_mute, "field 'btnMute'", ImageButton.class);
    view_btn_mute = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_close_camera, "field 'btnCloseCamera' and method 'onClick'");
    target.btnCloseCamera = Utils.castView(view, R.id.btn_close_camera, "field 'btnCloseCamera'", ImageButton.class);
    view_btn_close_camera = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_switch_camera, "field 'btnSwitchCamera' and method 'onClick'");
    target.btnSwitchCamera = Utils.castView(view, R.id.btn_switch_camera, "field 'btnSwitchCamera'", ImageButton.class);
    view_btn_switch_camera = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_gift, "field 'btnGift' and method 'onClick'");
    target.btnGift = Utils.castView(view, R.id.btn_gift, "field 'btnGift'", ImageButton.class);
    view_btn_gift = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickName, "field 'tvNickname'", TextView.class);
    target.chronometer = Utils.findRequiredViewAsType(source, R.id.chronometer, "field 'chronometer'", TextView.class);
    target.rvMsg = Utils.findRequiredViewAsType(source, R.id.rv_msg, "field 'rvMsg'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'onClick'");
    target.btnSend = Utils.castView(view, R.id.btn_send, "field 'btnSend'", Button.class);
    view_btn_send = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_endcall, "field 'btnEndcall' and method 'onClick'");
    target.btnEndcall = Utils.castView(view, R.id.btn_endcall, "field 'btnEndcall'", ImageButton.class);
    view_btn_endcall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // av_intimacy must be a ScrollNumberView in the layout, or the cast fails at bind time.
    target.av_intimacy = Utils.findRequiredViewAsType(source, R.id.av_intimacy, "field 'av_intimacy'", ScrollNumberView.class);
    target.v_glob_anim = Utils.findRequiredViewAsType(source, R.id.v_glob_anim, "field 'v_glob_anim'", GlobalAnimView.class);
    // empty_view has no field on the target. It is bound only so its taps reach onClick, and its
    // view is kept just so the listener can be removed later.
    view = Utils.findRequiredView(source, R.id.empty_view, "method 'onClick'");
    view_empty_view = view;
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
    AvChatControlView target = this.target;
    // A second unbind fails loudly instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped first, so any later unbind sees the released state.
    this.target = null;

    // Nulling the target's fields lets the views be collected, and any use of them after unbind
    // shows up as a NullPointerException.
    target.etInput = null;
    target.top_gift = null;
    target.tvSmall = null;
    target.inputBar = null;
    target.functionBar = null;
    target.btnMsg = null;
    target.btnHandsFree = null;
    target.btnMute = null;
    target.btnCloseCamera = null;
    target.btnSwitchCamera = null;
    target.btnGift = null;
    target.tvNickname = null;
    target.chronometer = null;
    target.rvMsg = null;
    target.btnSend = null;
    target.btnEndcall = null;
    target.av_intimacy = null;
    target.v_glob_anim = null;

    // Removing each listener breaks the link from the view back to the target; the stored view
    // references are then dropped as well.
    view_et_input.setOnClickListener(null);
    view_et_input = null;
    view_tv_small.setOnClickListener(null);
    view_tv_small = null;
    view_btn_msg.setOnClickListener(null);
    view_btn_msg = null;
    view_btn_hands_free.setOnClickListener(null);
    view_btn_hands_free = null;
    view_btn_mute.setOnClickListener(null);
    view_btn_mute = null;
    view_btn_close_camera.setOnClickListener(null);
    view_btn_close_camera = null;
    view_btn_switch_camera.setOnClickListener(null);
    view_btn_switch_camera = null;
    view_btn_gift.setOnClickListener(null);
    view_btn_gift = null;
    view_btn_send.setOnClickListener(null);
    view_btn_send = null;
    view_btn_endcall.setOnClickListener(null);
    view_btn_endcall = null;
    view_empty_view.setOnClickListener(null);
    view_empty_view = null;
  }
}
