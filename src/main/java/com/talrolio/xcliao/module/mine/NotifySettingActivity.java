/*
 * Shows and changes the user's notification settings in two ways. The message and video accept
 * switches are server-side: init loads them through RxUtils.getChatSetting, and a click asks the
 * server to flip one value, updating the screen only after success. The ring, vibrate and float
 * options are local: they live in a NotifySettings object saved as JSON under a per-user key, and
 * each click flips one flag, redraws its check icon and writes the whole object back.
 * receiveSettings holds the last known server values and notifyConfig the local ones; click
 * handling reads them to choose each new value.
 */
package com.talrolio.xcliao.module.mine;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.OnClick;

import cn.valtaren.tim_lib.ActivityTracker;

import com.talrolio.xcliao.R;
import com.pingan.baselibs.base.BaseActivity;
import com.pingan.baselibs.utils.PropertiesUtil;
import com.pingan.baselibs.utils.JsonUtils;
import com.pingan.baselibs.utils.ToastUtil2;
import com.dalretec.apppublicmodule.widget.LoadingDialog2;
import com.dalretec.modellib.api.RxUtils;
import com.dalretec.modellib.api.ModelRepository;
import com.dalretec.modellib.data.model.ChatSetting;
import com.dalretec.modellib.data.model.UserProfile;
import com.dalretec.modellib.data.model.NotifySettings;
import com.dalretec.modellib.net.callback.ApiSingleObserver;
import com.dalretec.modellib.net.callback.ApiSubscriber;
import com.dalretec.modellib.net.callback.SharedInstance;

public class NotifySettingActivity extends BaseActivity {

  @BindView(R.id.checkbox_accept_msg)
  CheckBox checkboxAcceptMsg;

  @BindView(R.id.checkbox_accept_video)
  CheckBox checkboxAcceptVideo;

  /**
   * ring_msg, vibrate_msg, ring_call, vibrate_call and msg_float are TextViews used as toggles:
   * their state shows only through the check or uncheck drawable drawn at their right edge.
   */
  @BindView(R.id.checkbox_ring_msg)
  TextView ring_msg;

  @BindView(R.id.checkbox_vibrate_msg)
  TextView vibrate_msg;

  @BindView(R.id.checkbox_ring_call)
  TextView ring_call;

  @BindView(R.id.checkbox_vibrate_call)
  TextView vibrate_call;


  @BindView(R.id.ll_msg_float)
  LinearLayout ll_msg_float;

  @BindView(R.id.checkbox_msg_float)
  TextView msg_float;

  @BindView(R.id.cb_tv_video)
  TextView cb_tv_video;

  @BindView(R.id.cb_tv_msg)
  TextView cb_tv_msg;

  /**
   * check and uncheck are the two icons that every local toggle switches between.
   */
  @BindDrawable(R.mipmap.ic_check)
  Drawable check;

  @BindDrawable(R.mipmap.ic_uncheck)
  Drawable uncheck;

  /**
   * Last known server values, where 1 means enabled and any other value is shown as disabled;
   * replaced whole when the fetch in init delivers, and patched in updateNotifySetting after a
   * successful save.
   */
  private ChatSetting receiveSettings = new ChatSetting();
  private LoadingDialog2 loadingDialog;

  @Override
  public int getContentViewId() {
    return R.layout.activity_notify_setting;
  }

  @Override
  public void initView() {
    getTitleBar().setTitle("新消息通知设置")
        .setBackListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            finish();
          }
        });
    // Must exist before any accept switch is clicked, since updateNotifySetting shows and
    // dismisses it without a null check.
    loadingDialog = new LoadingDialog2(this);
  }

  /**
   * notifyKey and notifyConfig are set in init; until then saveNotifyConfig returns without
   * writing because notifyConfig is null.
   */
  private String notifyKey;
  private NotifySettings notifyConfig;

  private void saveNotifyConfig(){
    if(notifyConfig == null) return;
    // Writes the full object, so one toggle rewrites all five flags under the user's key.
    PropertiesUtil.getInstance().putString(notifyKey, JsonUtils.toJson(notifyConfig));
  }

  @Override
  public void init() {
    // Both values start at 1, so until the server answers, a click treats them as enabled and asks
    // for 2.
    receiveSettings.setCallAccept(1);
    receiveSettings.setMsgAccept(1);
    // The boolean read from preferences decides whether getChatSetting may use cached data; it
    // defaults to false.
    RxUtils.getChatSetting(PropertiesUtil.getInstance().getBoolean(PropertiesUtil.SpKey.READ_CACHE, false))
        .subscribe(new ApiSubscriber<ChatSetting>() {
          @Override
          public void onNext(ChatSetting receiveSettings) {
            // Keeps the server object so later clicks toggle from its values rather than from the
            // checkboxes.
            NotifySettingActivity.this.receiveSettings = receiveSettings;
            //消息
            checkboxAcceptMsg.setChecked(receiveSettings.msgAccept == 1);
            cb_tv_msg.setText(receiveSettings.msgAccept == 1 ? "已开启" : "已关闭");
            //视频
            checkboxAcceptVideo.setChecked(receiveSettings.callAccept == 1);
            cb_tv_video.setText(receiveSettings.callAccept == 1 ? "已开启" : "已关闭");
          }

          @Override
          public void onError(String error) {

          }
        });

    UserProfile user_info = ModelRepository.getCachedProfile();
    // local notify options are stored per user
    notifyKey = String.format("%s%s", PropertiesUtil.SpKey.USER_NOTIFY, user_info.getUserId());
    String notifyJson = PropertiesUtil.getInstance().getString(notifyKey, "");
    notifyConfig = JsonUtils.fromJson(notifyJson, NotifySettings.class);
    // A null parse result falls back to a fresh NotifySettings, so later clicks never see a null
    // config.
    if(notifyConfig == null){
      notifyConfig = new NotifySettings();
    }
    ring_msg.setCompoundDrawablesWithIntrinsicBounds(null, null, notifyConfig.msgRing ? check : uncheck, null);
    vibrate_msg.setCompoundDrawablesWithIntrinsicBounds(null, null, notifyConfig.msgVibrate ? check : uncheck, null);
    ring_call.setCompoundDrawablesWithIntrinsicBounds(null, null, notifyConfig.callRing ? check : uncheck, null);
    vibrate_call.setCompoundDrawablesWithIntrinsicBounds(null, null, notifyConfig.callVibrate ? check : uncheck, null);
    msg_float.setCompoundDrawablesWithIntrinsicBounds(null, null, notifyConfig.msgFloat ? check : uncheck, null);

    // The float row is hidden when ActivityTracker reports no float support, so that toggle can be
    // clicked only where it is supported.
    ll_msg_float.setVisibility(ActivityTracker.getInstance().isFloatSupported() ? View.VISIBLE : View.GONE);
  }

  @OnClick({R.id.checkbox_accept_msg, R.id.checkbox_accept_video,
      R.id.checkbox_ring_msg, R.id.checkbox_vibrate_msg, R.id.checkbox_ring_call, R.id.checkbox_vibrate_call,
      R.id.checkbox_msg_float})
  @Override
  public void onClick(View v) {
    // The accept switches go to the server; the other cases flip a local flag, redraw its icon and
    // save at once.
    switch (v.getId()) {
      //消息通知
      case R.id.checkbox_accept_msg:
        // Sends the opposite of the stored value: 1 becomes 2, and 2 or any other value becomes 1,
        // while null leaves video unchanged. The CheckBox has already toggled itself, but its
        // shown state is set again only on success.
        updateNotifySetting(receiveSettings.msgAccept == 1 ? 2 : 1, null);
        break;
      //视频通话
      case R.id.checkbox_accept_video:
        updateNotifySetting(null, receiveSettings.callAccept == 1 ? 2 : 1);
        break;
      case R.id.checkbox_ring_msg:
        notifyConfig.msgRing = !notifyConfig.msgRing;
        ring_msg.setCompoundDrawablesWithIntrinsicBounds(null, null, notifyConfig.msgRing ? check : uncheck, null);
        saveNotifyConfig();
        break;
      case R.id.checkbox_vibrate_msg:
        notifyConfig.msgVibrate = !notifyConfig.msgVibrate;
        vibrate_msg.setCompoundDrawablesWithIntrinsicBounds(null, null, notifyConfig.msgVibrate ? check : uncheck, null);
        saveNotifyConfig();
        break;
      case R.id.checkbox_ring_call:
        notifyConfig.callRing = !notifyConfig.callRing;
        ring_call.setCompoundDrawablesWithIntrinsicBounds(null, null, notifyConfig.callRing ? check : uncheck, null);
        saveNotifyConfig();
        break;
      case R.id.checkbox_vibrate_call:
        notifyConfig.callVibrate = !notifyConfig.callVibrate;
        vibrate_call.setCompoundDrawablesWithIntrinsicBounds(null, null, notifyConfig.callVibrate ? check : uncheck, null);
        saveNotifyConfig();
        break;
      case R.id.checkbox_msg_float:
        notifyConfig.msgFloat = !notifyConfig.msgFloat;
        // The float flag is also pushed to ActivityTracker right away, not just stored.
        ActivityTracker.getInstance().setMsgFloat(notifyConfig.msgFloat);
        msg_float.setCompoundDrawablesWithIntrinsicBounds(null, null, notifyConfig.msgFloat ? check : uncheck, null);
        saveNotifyConfig();
        break;
    }
  }
  //若消息和视频开关都不做修改，则传null
  public void updateNotifySetting(final Integer msgAccept, final Integer callAccept) {
    // Skips showing the dialog when the activity is already finishing, since a dialog needs a live
    // window.
    if (!isFinishing()) {
      loadingDialog.show();
    }
    RxUtils.saveSettings(msgAccept, callAccept, null)
        .subscribe(new ApiSingleObserver<SharedInstance>() {

          @Override
          public void onSuccess(SharedInstance result) {
            ToastUtil2.show(R.string.set_success);
            // Only a non-null argument is applied; for example, updateNotifySetting(2, null) sets
            // msgAccept to 2, unchecks the message box, shows the disabled label and leaves video
            // alone.
            if (msgAccept != null) {
              receiveSettings.setMsgAccept(msgAccept);
              checkboxAcceptMsg.setChecked(msgAccept == 1);
              cb_tv_msg.setText(msgAccept == 1 ? "已开启" : "已关闭");
            }
            if (callAccept != null) {
              receiveSettings.setCallAccept(callAccept);
              checkboxAcceptVideo.setChecked(callAccept == 1);
              cb_tv_video.setText(callAccept == 1 ? "已开启" : "已关闭");
            }
            // The dialog is dismissed on both the success path and the error path.
            loadingDialog.dismiss();
          }

          @Override
          public void onError(String msg) {
            ToastUtil2.show(R.string.set_failed);
            loadingDialog.dismiss();
          }
        });
  }
}
