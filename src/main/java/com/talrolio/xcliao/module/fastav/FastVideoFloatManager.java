/*
 * Routes each incoming quick-video invite to one of two surfaces. When the app is in the
 * background, it uses a single floating window on the application context, created once and
 * reused. When the app is in the foreground, it uses a dialog on the top activity. Invites whose
 * type is not "video_supei_valid" have their channel ID recorded as ignored, and the window checks
 * that list before acting on an accept. dismissAndGetMsg takes the pending invite back from
 * whichever surface holds it. The enabled flag gates showInvite only.
 */
package com.talrolio.xcliao.module.fastav;

import android.app.Activity;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import cn.valtaren.tim_lib.ActivityTracker;

import com.pingan.baselibs.AppContext;
import com.pingan.baselibs.base.ActivityStack;
import com.dalretec.apppublicmodule.msg.custommsg.FastVideoInviteMsg;

import java.util.ArrayList;
import java.util.List;

public class FastVideoFloatManager {

    /**
     * Created on the first getInstance call and then kept in this static field.
     */
    private static FastVideoFloatManager instance;
    private FastVideoFloatWindow floatWindow;
    private FastVideoFloatDialog dialog;
    //已失效邀请的通道ID
    private List<String> ignoredChannelIds = new ArrayList<>();
    private boolean enabled = true;

    private FastVideoFloatManager() {
    }

    public static FastVideoFloatManager getInstance() {
        if(instance == null){
            instance = new FastVideoFloatManager();
        }
        return instance;
    }

    /**
     * 是否忽略该次邀请
     */
    public boolean isIgnored(String channelId) {
        // A null or empty channel ID counts as ignored, so such an invite can never be accepted.
        return TextUtils.isEmpty(channelId) || ignoredChannelIds.contains(channelId);
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * The window is checked first. If it is attached, its message is returned and it is closed.
     * Otherwise the dialog's message is returned even when the dialog is hidden, and the dialog is
     * closed only if visible. Returns null when neither surface exists.
     */
    public FastVideoInviteMsg dismissAndGetMsg(){
        if(floatWindow != null && floatWindow.isAttached()){
            FastVideoInviteMsg msg = floatWindow.getInviteMsg();
            if(floatWindow.isAttached()) {
                floatWindow.dismiss();
            }
            return msg;
        }else if(dialog != null) {
            FastVideoInviteMsg msg = dialog.getInviteMsg();
            if (dialog.isVisible()){
                dialog.dismissDialog();
            }
            return msg;
        }
        return null;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void showInvite(FastVideoInviteMsg inviteMsg) {
        // A disabled manager, a null invite or an empty channel ID drops the invite without any
        // effect.
        if(enabled && inviteMsg != null && !TextUtils.isEmpty(inviteMsg.channelId)) {
            boolean isValid = "video_supei_valid".equals(inviteMsg.type);
            if(!isValid) {
                // Invalid invites are still passed on below. The window shows them as expired, and
                // the foreground path forwards them only to a live dialog.
                ignoredChannelIds.add(inviteMsg.channelId);
            }
            if(!ActivityTracker.getInstance().isAppForeground()){
                if(floatWindow == null){
                    floatWindow = new FastVideoFloatWindow(AppContext.getInstance());
                }
                floatWindow.showInvite(inviteMsg);
            }else {
                Activity activity = ActivityStack.getInstance().getTopActivity();
                if(activity != null && !activity.isFinishing()){
                    // A live, visible dialog is updated in place with the new invite instead of a
                    // second dialog being stacked.
                    if(dialog != null && !dialog.isExpired() && dialog.isVisible()){
                        dialog.showInvite(inviteMsg);
                        dialog.refreshUi();
                    }else {
                        // An invalid invite with no live dialog shows nothing. The cast assumes
                        // the top activity is a FragmentActivity.
                        if(isValid) {
                            dialog = new FastVideoFloatDialog();
                            dialog.showInvite(inviteMsg).show(((FragmentActivity)activity).getSupportFragmentManager(),null);
                        }
                    }
                }else {
                    // With no usable activity, the dialog reference is dropped so the next invite
                    // builds a fresh one.
                    dialog = null;
                }
            }
        }
    }
}
