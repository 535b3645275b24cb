package com.talrolio.xcliao;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import cn.valtaren.tim_lib.ActivityTracker;
import cn.valtaren.tim_lib.ChatMessageParser;
import cn.valtaren.tim_lib.ImNotificationHelper;
import cn.valtaren.tim_lib.ImSdkHelper;
import cn.valtaren.tim_lib.avchat.AvCallManager;

import com.talrolio.xcliao.module.MainActivity;
import com.talrolio.xcliao.module.fastav.FastVideoFloatManager;
import com.pingan.baselibs.AppContext;
import com.pingan.baselibs.base.ActivityStack;
import com.pingan.baselibs.base.BaseApplication;
import com.pingan.baselibs.utils.ToastUtil2;
import com.dalretec.apppublicmodule.FastChargeHelper;
import com.dalretec.apppublicmodule.msg.custommsg.BaseCustomMsg;
import com.dalretec.apppublicmodule.msg.custommsg.FastVideoInviteMsg;
import com.dalretec.apppublicmodule.router.AppRouter;
import com.dalretec.apppublicmodule.router.AppRouterHolder;
import com.dalretec.apppublicmodule.widget.HintDialog;
import com.dalretec.modellib.api.ModelRepository;
import com.dalretec.modellib.base.RealmManager;
import com.dalretec.modellib.data.model.ErrorButtonInfo;
import com.dalretec.modellib.data.model.ErrorDialogInfo;
import com.dalretec.modellib.net.callback.MessageDispatcher;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.liteav.login.UserModel;
import com.tencent.liteav.model.TRTCAVCallImpl;
import com.tencent.liteav.model.TRTCAVCallListener;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The app: sets up the cache, chat and call SDKs, the router the shared modules reach the app's
 * screens through, the server popups, and hands incoming calls, invites and messages on. The SDKs
 * that need the privacy terms accepted (push, crash reports, one-tap login) are started by the
 * screens once the user agreed.
 */
public class RabbitApplication extends BaseApplication {

    /**
     * Call type of an audio call in the call SDK; any other type is a video call.
     */
    private static final int CALL_TYPE_AUDIO = 1;

    @Override
    public void onCreate() {
        super.onCreate();
        // Registered at start so it sees every activity. The listeners below ask it whether the
        // app is in the foreground.
        registerActivityLifecycleCallbacks(ActivityTracker.getInstance());
        RealmManager.initRealm(this);
        // PopupHandler drops every message while no router is set, so the router is set before the
        // handler.
        AppRouterHolder.setRouter(new AppNavigatorImpl());
        MessageDispatcher.setHandler(new PopupHandler());
        ImSdkHelper.init(this);
        TUIKit.addIMEventListener(imEventListener);
        TRTCAVCallImpl.sharedInstance(this).addListener(callListener);
    }

    /**
     * Shows the popups that server replies and IM commands ask for on the screen in front: 202 a
     * hint with one button, 207 the server dialog, 303 the complete-your-profile dialog, 501 (coins
     * short) the quick charge; 200 and 201 carry a notice.
     */
    static class PopupHandler extends Handler {

        PopupHandler() {
            // Bound to the main looper, so the popups run on the main thread whichever thread
            // sends the message.
            super(Looper.getMainLooper());
        }

        @Override
        public void handleMessage(Message msg) {
            // A popup goes on the top screen under a call screen (held as a temp activity), as the
            // call's own prompts do: a call screen that fails to start closes on the same reply.
            Activity activity = null;
            // The last activity in the stack's list that is neither finishing nor temporary wins.
            for (Activity a : ActivityStack.getInstance().getActivities()) {
                if (!a.isFinishing() && !ActivityStack.getInstance().getTempActivities().contains(a)) activity = a;
            }
            AppRouter router = AppRouterHolder.getRouter();
            // With no such activity or no router, the message is dropped, not kept for later.
            if (activity == null || router == null) {
                return;
            }
            switch (msg.what) {
                case 202:
                    // An obj of another type shows nothing.
                    if (msg.obj instanceof ErrorButtonInfo) {
                        showButtonHint(activity, router, (ErrorButtonInfo) msg.obj);
                    }
                    break;
                case 207:
                    // 207 and 303 only show on a FragmentActivity; other screens get nothing.
                    if (activity instanceof FragmentActivity && msg.obj instanceof ErrorDialogInfo) {
                        router.showErrorDialog((FragmentActivity) activity, (ErrorDialogInfo) msg.obj);
                    }
                    break;
                case 303:
                    if (activity instanceof FragmentActivity) {
                        router.showCompleteInfo((FragmentActivity) activity);
                    }
                    break;
                case 501:
                    // The quick charge is shown whatever msg.obj holds. The two tags are passed as
                    // they are.
                    FastChargeHelper.getInstance().loadProducts(activity, activity.getString(R.string.gold_not_enough), "sendgift", "user");
                    break;
                case 200:
                case 201:
                    // 200 and 201 only show a toast when obj is a String.
                    if (msg.obj instanceof String) {
                        ToastUtil2.show((String) msg.obj);
                    }
                    break;
                default:
                    break;
            }
        }

        private void showButtonHint(final Activity activity, final AppRouter router, final ErrorButtonInfo info) {
            final HintDialog hintDialog = new HintDialog(activity);
            hintDialog.setContent(info.content);
            // Without a button, only the dismiss button is offered.
            if (info.button != null) {
                hintDialog.setOptionAction(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        router.route(activity, info.button.tag);
                        hintDialog.dismiss();
                    }
                }, info.button.text);
            }
            hintDialog.setDismissAction(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hintDialog.dismiss();
                }
            }, "知道了").show();
        }
    }

    /*
     * The listeners are kept once for the process: the IM and call SDKs hold them statically.
     */

    /**
     * A message from a peer is announced in the notification bar while the app is in the
     * background; a quick-match invite shows its invite card; a kick-out or an expired chat login
     * logs out to the login screen.
     */
    private static final IMEventListener imEventListener = new IMEventListener() {
        @Override
        public void onNewMessage(final V2TIMMessage message) {
            // Messages are ignored while no user is cached.
            if (ModelRepository.getCachedUser() == null) {
                return;
            }
            // The notification is titled with the sender's nickname, so the profile is loaded into
            // the IM cache first.
            TIMFriendshipManager.getInstance().getUsersProfile(Collections.singletonList(message.getSender()), false,
                    new TIMValueCallBack<List<TIMUserProfile>>() {
                        // When the profile lookup fails, no notification is posted.
                        @Override
                        public void onError(int code, String desc) {
                        }

                        @Override
                        public void onSuccess(List<TIMUserProfile> profiles) {
                            // A new helper is made for each message.
                            ImNotificationHelper notificationHelper = new ImNotificationHelper(AppContext.getContext());
                            notificationHelper.initForUser(message.getSender());
                            // The second argument is true only while the app is in the background.
                            notificationHelper.updateMessageNotification(message, !ActivityTracker.getInstance().isAppForeground());
                        }
                    });
        }

        @Override
        public void onNewCustomMessage(UserModel model, BaseCustomMsg msg) {
            // Both custom-message paths act only on a FastVideoInviteMsg; other types are ignored.
            showFastVideoInvite(msg);
        }

        /** Logged in elsewhere: the main screen logs out and opens the login screen with the notice. */
        @Override
        public void onForceOffline() {
            AppRouterHolder.getRouter().openMainWithAction(AppContext.getContext());
        }

        @Override
        public void onUserSigExpired() {
            ActivityLauncher.startMainWithAction(AppContext.getContext(), MainActivity.ACTION_SIG_EXPIRED);
        }

        @Override
        public void onRecNewNotifyMsg(UserModel model, BaseCustomMsg msg) {
            showFastVideoInvite(msg);
        }

        private void showFastVideoInvite(BaseCustomMsg msg) {
            if (msg instanceof FastVideoInviteMsg) {
                FastVideoFloatManager.getInstance().showInvite((FastVideoInviteMsg) msg);
            }
        }
    };

    /**
     * The notification of the incoming call, while the app is in the background.
     */
    private static ImNotificationHelper callNotification;

    private static void cancelCallNotification() {
        if (callNotification != null) {
            // false, as onInvited passes when the app is in the foreground.
            callNotification.updateCallNotification(false);
        }
    }

    /**
     * An invite to a call opens the ringing call screen, and while the app is in the background
     * the notification bar announces it until the call is answered, ends or is cancelled; a server
     * reply that the call SDK reports as an error (ids 120200 to 130000) goes to the popups.
     */
    private static final TRTCAVCallListener callListener = new TRTCAVCallListener() {
        @Override
        public void onError(int code, String msg) {
            // The code and message go on unchanged.
            ChatMessageParser.dispatchImResponse(code, msg);
        }

        @Override
        public void onInvited(String sponsor, List<String> userIdList, boolean isFromGroup, int callType) {
            AvCallManager callManager = AvCallManager.getInstance();
            UserModel caller = callManager.createUserModel(sponsor);
            // The notification below opens the screen of this type; the screen sets it again.
            callManager.setCallType(callType);
            // Any type other than CALL_TYPE_AUDIO opens a video call.
            if (callType == CALL_TYPE_AUDIO) {
                callManager.startBeingAudioCall(AppContext.getContext(), caller);
            } else {
                callManager.startBeingVideoCall(AppContext.getContext(), caller);
            }
            // Made even in the foreground, so a later cancel always has a helper to call.
            callNotification = new ImNotificationHelper(AppContext.getContext());
            callNotification.initForUser(sponsor);
            callNotification.updateCallNotification(!ActivityTracker.getInstance().isAppForeground());
        }

        @Override
        public void onGroupCallInviteeListUpdate(List<String> userIdList) {
        }

        @Override
        public void onUserEnter(String userId) {
            // The other side joined the call, so the ringing notification goes.
            cancelCallNotification();
        }

        // Leave, reject, no answer and busy do not touch the call notification.
        @Override
        public void onUserLeave(String userId) {
        }

        @Override
        public void onReject(String userId) {
        }

        @Override
        public void onNoResp(String userId) {
        }

        @Override
        public void onLineBusy(String userId) {
        }

        @Override
        public void onCallingCancel() {
            cancelCallNotification();
        }

        @Override
        public void onCallingTimeout() {
            cancelCallNotification();
        }

        @Override
        public void onCallEnd() {
            cancelCallNotification();
        }

        @Override
        public void onUserVideoAvailable(String userId, boolean isVideoAvailable) {
        }

        @Override
        public void onUserAudioAvailable(String userId, boolean isAudioAvailable) {
        }

        @Override
        public void onUserVoiceVolume(Map<String, Integer> volumeMap) {
        }

        @Override
        public void onSnapshotVideo(Bitmap bitmap) {
        }

        @Override
        public void onNewCmdMsg(BaseCustomMsg msg) {
        }

        @Override
        public void outsideFinish() {
        }
    };
}
