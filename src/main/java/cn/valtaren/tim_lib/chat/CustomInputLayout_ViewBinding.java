/*
 * Wires a chat input layout's widgets from a view tree into its fields and sends their clicks to
 * the layout's one onClick handler. The constructor looks up each view by resource id and casts it
 * to the field's type. For clickable views it also attaches a debouncing listener and keeps the
 * raw view here, so unbind can detach that listener later. unbind nulls every field it set and
 * clears the stored listeners. It may run only once per binding. Construction must happen on the
 * UI thread, before the layout uses any bound field.
 */
package cn.valtaren.tim_lib.chat;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.TIMMentionEditText;

public class CustomInputLayout_ViewBinding implements Unbinder {
  /**
   * The layout being bound; set to null by unbind, which is how a repeated unbind is detected.
   */
  private CustomInputLayout target;

  /**
   * This view and the nine below are the ones given click listeners, kept so unbind can remove
   * each listener.
   */
  private View etInputView;

  private View ivInputFaceView;

  private View ivInputTextView;

  private View btnSendView;

  private View ivInputCameraView;

  private View ivInputPicView;

  private View ivInputAvChatView;

  private View ivInputVideoView;

  private View ivInputGiftView;

  private View voiceInputSwitchView;

  /**
   * Binds against the layout itself, for a layout that inflated its children into its own tree.
   */
  @UiThread
  public CustomInputLayout_ViewBinding(CustomInputLayout target) {
    this(target, target);
  }

  /**
   * source is the root searched for ids. A missing id makes findRequiredView throw, and a widget
   * of the wrong class makes castView throw; both messages name the field.
   */
  @UiThread
  public CustomInputLayout_ViewBinding(final CustomInputLayout target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.et_input, "field 'etInput' and method 'onClick'");
    target.etInput = Utils.castView(view, R.id.et_input, "field 'etInput'", TIMMentionEditText.class);
    this.etInputView = view;
    // The debouncing listener lets a rapid second click be dropped, so a double tap does not reach
    // onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view shares this handler, which gets the clicked view and so must tell
        // the views apart by their ids.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_input_face, "field 'ivInputFace' and method 'onClick'");
    target.ivInputFace = Utils.castView(view, R.id.iv_input_face, "field 'ivInputFace'", ImageView.class);
    this.ivInputFaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_input_text, "field 'ivInputText' and method 'onClick'");
    target.ivInputText = Utils.castView(view, R.id.iv_input_text, "field 'ivInputText'", ImageView.class);
    this.ivInputTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'onClick'");
    target.btnSend = Utils.castView(view, R.id.btn_send, "field 'btnSend'", Button.class);
    this.btnSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // llEdit, ivInputMic, llBottom, vFace, rl_av_call, chat_voice_input, et_input_ll and top_gift
    // get no listener, so unbind only nulls these fields.
    target.llEdit = Utils.findRequiredViewAsType(source, R.id.ll_edit, "field 'llEdit'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_input_camera, "field 'ivInputCamera' and method 'onClick'");
    target.ivInputCamera = Utils.castView(view, R.id.iv_input_camera, "field 'ivInputCamera'", ImageView.class);
    this.ivInputCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_input_pic, "field 'ivInputPic' and method 'onClick'");
    // ivInputPic, ivInputAvChat, ivInputAvvideo and ivInputGift are cast to TextView, so the
    // layout must use a TextView or a subclass at these ids.
    target.ivInputPic = Utils.castView(view, R.id.iv_input_pic, "field 'ivInputPic'", TextView.class);
    this.ivInputPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivInputMic = Utils.findRequiredViewAsType(source, R.id.iv_input_mic, "field 'ivInputMic'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_input_av_chat, "field 'ivInputAvChat' and method 'onClick'");
    target.ivInputAvChat = Utils.castView(view, R.id.iv_input_av_chat, "field 'ivInputAvChat'", TextView.class);
    this.ivInputAvChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The id, the field and the stored view have different names here: iv_input_video fills
    // ivInputAvvideo and is kept as ivInputVideoView.
    view = Utils.findRequiredView(source, R.id.iv_input_video, "field 'ivInputAvvideo' and method 'onClick'");
    target.ivInputAvvideo = Utils.castView(view, R.id.iv_input_video, "field 'ivInputAvvideo'", TextView.class);
    this.ivInputVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_input_gift, "field 'ivInputGift' and method 'onClick'");
    target.ivInputGift = Utils.castView(view, R.id.iv_input_gift, "field 'ivInputGift'", TextView.class);
    this.ivInputGiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.vFace = Utils.findRequiredViewAsType(source, R.id.v_face, "field 'vFace'", FrameLayout.class);
    // rl_av_call is kept as a plain View, so no cast or type check is applied to it.
    target.rl_av_call = Utils.findRequiredView(source, R.id.rl_av_call, "field 'rl_av_call'");
    view = Utils.findRequiredView(source, R.id.voice_input_switch, "field 'voice_input_switch' and method 'onClick'");
    target.voice_input_switch = Utils.castView(view, R.id.voice_input_switch, "field 'voice_input_switch'", ImageView.class);
    this.voiceInputSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The voice input button is bound without a click listener; only voice_input_switch above
    // routes to onClick.
    target.chat_voice_input = Utils.findRequiredViewAsType(source, R.id.chat_voice_input, "field 'chat_voice_input'", Button.class);
    target.et_input_ll = Utils.findRequiredViewAsType(source, R.id.et_input_ll, "field 'et_input_ll'", LinearLayout.class);
    target.top_gift = Utils.findRequiredViewAsType(source, R.id.top_gift, "field 'top_gift'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is copied to a local and the field is cleared first, so a second unbind hits the null
    // check and throws instead of running again on cleared state.
    CustomInputLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the layout's references means its fields no longer hold widgets from the old view
    // tree.
    target.etInput = null;
    target.ivInputFace = null;
    target.ivInputText = null;
    target.btnSend = null;
    target.llEdit = null;
    target.ivInputCamera = null;
    target.ivInputPic = null;
    target.ivInputMic = null;
    target.ivInputAvChat = null;
    target.ivInputAvvideo = null;
    target.ivInputGift = null;
    target.llBottom = null;
    target.vFace = null;
    target.rl_av_call = null;
    target.voice_input_switch = null;
    target.chat_voice_input = null;
    target.et_input_ll = null;
    target.top_gift = null;

    // Each listener is cleared before the reference is dropped. The listeners capture target, so
    // leaving them set would keep the layout reachable from its views.
    etInputView.setOnClickListener(null);
    etInputView = null;
    ivInputFaceView.setOnClickListener(null);
    ivInputFaceView = null;
    ivInputTextView.setOnClickListener(null);
    ivInputTextView = null;
    btnSendView.setOnClickListener(null);
    btnSendView = null;
    ivInputCameraView.setOnClickListener(null);
    ivInputCameraView = null;
    ivInputPicView.setOnClickListener(null);
    ivInputPicView = null;
    ivInputAvChatView.setOnClickListener(null);
    ivInputAvChatView = null;
    ivInputVideoView.setOnClickListener(null);
    ivInputVideoView = null;
    ivInputGiftView.setOnClickListener(null);
    ivInputGiftView = null;
    voiceInputSwitchView.setOnClickListener(null);
    voiceInputSwitchView = null;
  }
}
