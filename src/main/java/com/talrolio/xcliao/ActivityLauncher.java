/*
 * Static helpers that each build one Intent for a screen, put extras under the string keys that
 * screen reads, and start it. Most add FLAG_ACTIVITY_NEW_TASK so that a non-Activity context, such
 * as the application, can launch them. The for-result launchers and a few others leave that flag
 * off and expect an Activity context. Several overloads funnel into a fuller version, such as the
 * record launchers into startVideoRecordFull and openBrowser into openBrowserWithAction.
 * openPictureSelector is the one asynchronous path: it saves the picked media to preferences, then
 * posts a result back to the calling activity.
 */
package com.talrolio.xcliao;

import static android.content.Intent.FLAG_ACTIVITY_NEW_TASK;
import static android.content.Intent.FLAG_ACTIVITY_SINGLE_TOP;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.talrolio.xcliao.module.MainActivity;
import com.talrolio.xcliao.module.blogs.BlogMineActivity;
import com.talrolio.xcliao.module.blogs.BlogOtherActivity;
import com.talrolio.xcliao.module.blogs.BlogVideoPreviewActivity;
import com.talrolio.xcliao.module.blogs.PostImgDynamicActivity;
import com.talrolio.xcliao.module.fastav.FastVideoActivity;
import com.talrolio.xcliao.module.home.FriendDetailsActivity;
import com.talrolio.xcliao.module.home.FriendVideoActivity;
import com.talrolio.xcliao.module.home.SearchActivity;
import com.talrolio.xcliao.module.login.LoginPhoneActivity;
import com.talrolio.xcliao.module.login.RedPacketDetailActivity;
import com.talrolio.xcliao.module.login.RedPacketDialog;
import com.talrolio.xcliao.module.login.TPLoginActivity;
import com.talrolio.xcliao.module.mine.AboutActivity;
import com.talrolio.xcliao.module.mine.FeedbackActivity;
import com.talrolio.xcliao.module.mine.ImageVideoActivity;
import com.talrolio.xcliao.module.mine.NotifySettingActivity;
import com.talrolio.xcliao.module.mine.SettingsActivity;
import com.talrolio.xcliao.module.mine.recordvideo.VideoAuthPlayActivity;
import com.talrolio.xcliao.module.mine.recordvideo.VideoRecordActivity;
import com.talrolio.xcliao.thirdparty.qq.QQActionActivity;
import com.talrolio.xcliao.thirdparty.wx.ShareInfo;
import com.talrolio.xcliao.thirdparty.wx.WXActionActivity;
import com.talrolio.xcliao.ui.activity.CoinChargeSsActivity;
import com.talrolio.xcliao.ui.activity.EditMainActivity;
import com.talrolio.xcliao.ui.activity.MyInComeActivity;
import com.talrolio.xcliao.ui.activity.NameAuthActivity;
import com.talrolio.xcliao.ui.activity.PriceItemActivity;
import com.talrolio.xcliao.ui.activity.PriceSettingActivity;
import com.talrolio.xcliao.ui.activity.VideoNameAuthActivity;
import com.talrolio.xcliao.web.BrowserActivity;
import com.pingan.baselibs.AppContext;
import com.pingan.baselibs.utils.JsonUtils;
import com.pingan.baselibs.utils.PropertiesUtil;
import com.pingan.baselibs.utils.GlideEngine;
import com.pingan.baselibs.web.GoBackCustomAction;
import com.dalretec.apppublicmodule.module.mine.ChargeCoinActivity;
import com.dalretec.apppublicmodule.module.mine.SelectChargeWayActivity;
import com.dalretec.apppublicmodule.msg.custommsg.FastVideoInviteMsg;
import com.dalretec.apppublicmodule.thirdparty.wx.WXPayEntryActivity;
import com.dalretec.modellib.data.model.Product;
import com.dalretec.modellib.data.model.UserUpdateResp;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.ui.chat.ChatActivity;

import java.util.List;

public final class ActivityLauncher {

    /**
     * Jump tag sent only by startVideoRecordForResult. The other record launchers send 201 or a
     * tag the caller picks, so the recording screen gets a different value for each entry point.
     */
    private static final int RECORD_JUMP_TAG = 200;

    /**
     * Same as openBrowserWithAction with no custom back action, so the goBackCustomAction extra is
     * put as null.
     */
    public static void openBrowser(Context context, String url, String title, boolean useWebTitle) {
        openBrowserWithAction(context, url, title, useWebTitle, null);
    }

    /**
     * The keys url, title, useWebTitle and goBackCustomAction must match what BrowserActivity
     * reads. If one is renamed on only one side, the browser gets null or a default for that key.
     */
    public static void openBrowserWithAction(Context context, String url, String title, boolean useWebTitle, GoBackCustomAction goBackCustomAction) {
        Intent intent = new Intent(context, BrowserActivity.class);
        intent.addFlags(FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("useWebTitle", useWebTitle);
        intent.putExtra("goBackCustomAction", goBackCustomAction);

        context.startActivity(intent);
    }

    public static void startCoinCharge(Context context, String successTip) {
        Intent intent = new Intent(context, CoinChargeSsActivity.class);
        intent.addFlags(FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("success_tip", successTip);
        context.startActivity(intent);
    }

    public static void startNameAuth(Context context) {
        Intent intent = new Intent(context, NameAuthActivity.class);
        intent.addFlags(FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 重新登录
     */
    public static void startTpLogin(Context context, int logout) {
        // The logout value goes under the key logout. The one-argument startTpLogin further down
        // sends no such extra, so the login screen then gets whatever default it reads with.
        Intent intent = new Intent(context, TPLoginActivity.class);
        intent.addFlags(FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("logout", logout);
        context.startActivity(intent);
    }

    public static void startRedPacketDetail(Context context, String data) {
        Intent intent = new Intent(context, RedPacketDetailActivity.class);
        intent.addFlags(FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("data", data);
        context.startActivity(intent);
    }

    public static void startFriendDetails(Context context,String friendid) {
        Intent intent = new Intent(context, FriendDetailsActivity.class);
        intent.addFlags(FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("friendid", friendid);
        context.startActivity(intent);
    }

    /**
     * overridePendingTransition must follow startActivity directly to affect this launch.
     * R.anim.activity_open animates the incoming screen, and 0 gives the current screen no exit
     * animation.
     */
    public static void startFriendDetailsAnimated(Activity activity, String friendid) {
        Intent intent = new Intent(activity, FriendDetailsActivity.class);
        intent.addFlags(FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("friendid", friendid);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.activity_open, 0);
    }

    public static void startPriceSetting(Context context) {
        Intent intent = new Intent(context, PriceSettingActivity.class);
        intent.addFlags(FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Hands the URL to whichever app handles ACTION_VIEW. If none does, startActivity throws
     * ActivityNotFoundException, which nothing here catches, so it reaches the caller.
     */
    public static void openUrl(Context context, String url) {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        browserIntent.addFlags(FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(browserIntent);
    }

    /**
     * Opens the dialer prefilled with tel: plus the number without placing the call, so no call
     * permission is involved. Any failure to start, such as a device with no dialer, is only
     * printed.
     */
    public static void dialPhone(Context context, String phone) {
        try {
            Intent callPhoneIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
            context.startActivity(callPhoneIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Wrapping the send intent in a chooser titled 分享 makes the user pick the target app each
     * time, even when a default app for text was set.
     */
    public static void shareText(Context context, String content) {
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_TEXT, content);
        context.startActivity(Intent.createChooser(sendIntent, "分享"));
    }

    public static void startVideoNameAuth(Context context) {
        Intent intent = new Intent(context, VideoNameAuthActivity.class);
        intent.addFlags(FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Here from_tag is the caller's value, while startVideoAuthPlayWithName fixes the same key to
     * 1 for the player screen.
     */
    public static void startImageVideo(Context context, String path, int fromTag) {
        Intent intent = new Intent(context, ImageVideoActivity.class);
        intent.addFlags(FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("video_path", path);
        intent.putExtra("from_tag", fromTag);
        context.startActivity(intent);
    }

    public static void startVideoAuthPlay(Context context, String path) {
        // Only video_path is sent; from_tag and name_auth, which startVideoAuthPlayWithName adds,
        // are absent on this path.
        Intent intent = new Intent(context, VideoAuthPlayActivity.class);
        intent.putExtra("video_path", path);
        intent.addFlags(FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void startVideoAuthPlayWithName(Context context, String path, boolean nameAuth) {
        Intent intent = new Intent(context, VideoAuthPlayActivity.class);
        intent.addFlags(FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("video_path", path);
        intent.putExtra("from_tag", 1);
        intent.putExtra("name_auth", nameAuth);
        context.startActivity(intent);
    }

    public static void startLoginPhone(Context context) {
        Intent intent = new Intent(context, LoginPhoneActivity.class);
        intent.addFlags(FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 视频录制跳转
     */
    public static void startVideoRecordForResult(Activity activity, int type) {
        // FLAG_ACTIVITY_NEW_TASK is left off because a for-result launch into a new task is
        // answered with RESULT_CANCELED at once. The reply reaches the activity's onActivityResult
        // with request code 100, and the RESULT extra is set only by this launcher.
        Intent intent = new Intent(activity, VideoRecordActivity.class);
        intent.putExtra("jump_tag", RECORD_JUMP_TAG);
        intent.putExtra("type", type);
        intent.putExtra("RESULT", true);
        activity.startActivityForResult(intent, 100);
    }

    public static void startVideoRecordAuthForResult(Activity activity) {
        // Uses the same request code 100 as startVideoRecordForResult, so onActivityResult cannot
        // tell the two apart by code alone. This one sends jump_tag 201, type 0 and name_auth
        // false, and no RESULT extra.
        Intent intent = new Intent(activity, VideoRecordActivity.class);
        intent.putExtra("jump_tag", 201);
        intent.putExtra("type", 0);
        intent.putExtra("name_auth", false);
        activity.startActivityForResult(intent, 100);
    }

    /**
     * 视频录制跳转
     */
    public static void startVideoRecordJump(Context context) {
        startVideoRecordFull(context, 201, 0, false);
    }


    /**
     * 录制认证跳转
     */
    public static void startVideoRecordAuth(Context context, boolean nameAuth) {
        // Differs from startVideoRecordJump only in passing nameAuth through instead of false.
        startVideoRecordFull(context, 201, 0, nameAuth);
    }

    public static void startVideoRecordWithType(Context context, int jumpTag, int type) {
        startVideoRecordFull(context, jumpTag, type, false);
    }

    public static void startVideoRecordFull(Context context, int jumpTag, int type, boolean nameAuth) {
        // The three non-result record overloads all end here, so jump_tag, type and name_auth are
        // always present on this path. NEW_TASK lets any context start the recorder.
        Intent intent = new Intent(context, VideoRecordActivity.class);
        intent.addFlags(FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("jump_tag", jumpTag);
        intent.putExtra("type", type);
        intent.putExtra("name_auth", nameAuth);
        context.startActivity(intent);
    }

    public static void startEditMain(Context context) {
        Intent intent = new Intent(context, EditMainActivity.class);
        intent.addFlags(FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void startSettings(Context context) {
        Intent intent = new Intent(context, SettingsActivity.class);
        intent.addFlags(FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void startFeedback(Context context) {
        Intent intent = new Intent(context, FeedbackActivity.class);
        intent.addFlags(FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void openBlogVideoPreview(Context context, String type, String dataUri) {
        // The type argument travels under the key data and dataUri under datauri. SINGLE_TOP makes
        // a preview already on top receive this intent through onNewIntent instead of stacking a
        // second copy.
        Intent intent = new Intent(context, BlogVideoPreviewActivity.class);
        intent.addFlags(FLAG_ACTIVITY_NEW_TASK).addFlags(FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("data", type);
        intent.putExtra("datauri", dataUri);
        context.startActivity(intent);
    }

    public static void startAbout(Context context) {
        Intent intent = new Intent(context, AboutActivity.class);
        intent.addFlags(FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void pickImage(Activity activity, int requestCode) {
        Intent intent = new Intent().setType("image/*").setAction(Intent.ACTION_GET_CONTENT);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void startWxPay(Context context, Product product) {
        Intent intent = new Intent(context, WXPayEntryActivity.class);
        intent.addFlags(FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("product", product);
        context.startActivity(intent);
    }

    public static void startPriceItem(Context context, int type) {
        Intent intent = new Intent(context, PriceItemActivity.class);
        intent.addFlags(FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    public static void startSearch(Context context) {
        Intent intent = new Intent(context, SearchActivity.class);
        intent.addFlags(FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void startNotifySetting(Context context) {
        Intent intent = new Intent(context, NotifySettingActivity.class);
        intent.addFlags(FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void startMyIncome(Context context) {
        Intent intent = new Intent(context, MyInComeActivity.class);
        context.startActivity(intent);
    }

    public static void startMain(Context context) {
        startMain(context, null);
    }

    /** A red packet, when given, shows on the main screen. */
    public static void startMain(Context context, UserUpdateResp.Redpacket redPacket) {
        Intent intent = new Intent(context, MainActivity.class);
        // CLEAR_TOP finishes any activities above an existing MainActivity in its task, so
        // returning to main drops the screens opened from it. A null redPacket is still put, as a
        // null extra under RedPacketDialog.PACKET_KEY.
        intent.addFlags(FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(RedPacketDialog.PACKET_KEY, redPacket);
        context.startActivity(intent);
    }

    public static void startMainWithAction(Context context, int action) {
        // Clears the stack the same way as startMain, but carries an int under the key action
        // instead of a red packet.
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("action", action);
        context.startActivity(intent);
    }

    public static void startFriendVideo(Context context, String friendid) {
        Intent intent = new Intent(context, FriendVideoActivity.class);
        intent.addFlags(FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("friendid", friendid);
        context.startActivity(intent);
    }

    public static void startChargeCoin(Context context) {
        Intent intent = new Intent(context, ChargeCoinActivity.class);
        // CLEAR_TOP closes the screens above an existing ChargeCoinActivity instead of stacking a
        // second one on top.
        intent.addFlags(FLAG_ACTIVITY_NEW_TASK).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    public static void startSelectChargeWay(Context context, Product product) {
        Intent intent = new Intent(context, SelectChargeWayActivity.class);
        intent.addFlags(FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("product", product);
        context.startActivity(intent);
    }

    public static void startBlogMine(Context context) {
        Intent intent = new Intent(context, BlogMineActivity.class);
        intent.addFlags(FLAG_ACTIVITY_NEW_TASK).addFlags(FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    public static void startBlogOther(Context context, String type, String data) {
        Intent intent = new Intent(context, BlogOtherActivity.class);
        // type and data go under keys of the same names. SINGLE_TOP reuses a BlogOtherActivity
        // already on top, which then receives these extras through onNewIntent.
        intent.addFlags(FLAG_ACTIVITY_NEW_TASK).addFlags(FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("type", type);
        intent.putExtra("data", data);
        context.startActivity(intent);
    }

    public static void startQqAction(Context context, String tag, ShareInfo shareInfo, int action) {
        // tag is sent under the key appId, and startQqActionNoApp passes null for it. No NEW_TASK
        // is added, so the context should be an Activity.
        Intent intent = new Intent(context, QQActionActivity.class);
        intent.putExtra("shareInfo", shareInfo);
        intent.putExtra("action", action);
        intent.putExtra("appId", tag);
        context.startActivity(intent);
    }

    public static void startQqActionNoApp(Context context, ShareInfo shareInfo, int action) {
        startQqAction(context, null, shareInfo, action);
    }

    public static void startWxAction(Context context, String tag, ShareInfo shareInfo, int action) {
        // Same extras as startQqAction plus NEW_TASK, so a non-Activity context can also start it.
        Intent intent = new Intent(context, WXActionActivity.class);
        intent.putExtra("shareInfo", shareInfo);
        intent.addFlags(FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("action", action);
        intent.putExtra("appId", tag);
        context.startActivity(intent);
    }

    public static void startWxActionNoApp(Context context, ShareInfo shareInfo, int action) {
        startWxAction(context, null, shareInfo, action);
    }

    public static void startPostImgDynamic(Context context, int type) {
        Intent intent = new Intent(context, PostImgDynamicActivity.class);
        intent.addFlags(FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    public static void startActivityWithExtra(Context context, Class<? extends Activity> activity, String key, String extra) {
        // Generic launcher for any activity with one String extra. The key is chosen by the
        // caller, so the target must read that same key with getStringExtra.
        Intent intent = new Intent(context, activity);
        intent.putExtra(key, extra);
        intent.addFlags(FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void setResultNameAuth(Activity activity, int type) {
        // Only stores result code 100 with a type extra, without finishing anything. The caller
        // must still finish the activity for the result to reach onActivityResult.
        // NameAuthActivity is just the component set on the result intent; it is not started.
        Intent intent = new Intent(activity, NameAuthActivity.class);
        intent.putExtra("type", type);
        activity.setResult(100, intent);
    }

    public static void startActivityWithFiveExtras(Context context, Class<? extends Activity> activity, String key1, int extra1, String key2, int extra2, String key3, int extra3, String key4, int extra4, String key5, int extra5) {
        // Each int is turned into its decimal String, so extra1 = 7 arrives as "7". The target
        // must use getStringExtra, because getIntExtra on these keys returns its default.
        Intent intent = new Intent(context, activity);
        intent.putExtra(key1, String.valueOf(extra1));
        intent.putExtra(key2, String.valueOf(extra2));
        intent.putExtra(key3, String.valueOf(extra3));
        intent.putExtra(key4, String.valueOf(extra4));
        intent.putExtra(key5, String.valueOf(extra5));
        intent.addFlags(FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void startActivityWithIntExtras(Context context, Class<? extends Activity> activity, String key1, int extra1, String key2, int extra2) {
        // Two-key form of the method above, with the same int-to-String conversion.
        Intent intent = new Intent(context, activity);
        intent.putExtra(key1, String.valueOf(extra1));
        intent.putExtra(key2, String.valueOf(extra2));
        intent.addFlags(FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void startNewTask(Context context, Class<? extends Activity> actvity) {
        Intent intent = new Intent(context, actvity);
        intent.addFlags(FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void startTpLogin(Context context) {
        Intent intent = new Intent(context, TPLoginActivity.class);
        intent.addFlags(FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void startChat(String userId, String userName) {
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setType(1);

        chatInfo.setId(userId);
        // TextUtils.isEmpty treats null and "" alike, so ("1001", "") and ("1001", null) both
        // title the chat 1001.
        chatInfo.setChatName(TextUtils.isEmpty(userName) ? userId : userName);
        // Starts from the application context taken from AppContext rather than a caller's, which
        // is why NEW_TASK is required here.
        Intent intent = new Intent(AppContext.getContext(), ChatActivity.class);
        intent.putExtra("chatInfo", chatInfo);
        intent.addFlags(FLAG_ACTIVITY_NEW_TASK);
        AppContext.getContext().startActivity(intent);
    }

    public static void startFastVideo(Context context, String room_id, String state) {
        // Sends other_accepted false and the caller's state string, with no caller message
        // attached and no NEW_TASK added.
        Intent intent = new Intent(context, FastVideoActivity.class);
        intent.putExtra("other_accepted", false);
        intent.putExtra("accepted_state", state);
        intent.putExtra("room_id", room_id);
        context.startActivity(intent);
    }

    public static void startFastVideoInvite(Context context, boolean isInviter, String room_id, FastVideoInviteMsg inviteMsg) {
        // Here other_accepted mirrors isInviter, accepted_state is fixed to "1", and the invite
        // message travels under the key caller.
        Intent intent = new Intent(context, FastVideoActivity.class);
        intent.putExtra("other_accepted", isInviter);
        intent.putExtra("accepted_state", "1");
        intent.putExtra("caller", inviteMsg);
        intent.putExtra("room_id", room_id);
        context.startActivity(intent);
    }

    /**
     * Opens the gallery: mediaType 0 picks one video, 1 up to nine pictures, anything else both.
     * The choice is stored as JSON under SpKey.SELECT_PIC and the activity's onActivityResult gets
     * result code 99 for a video, 100 for pictures.
     */
    public static void openPictureSelector(final Activity activity, int mediaType) {
        int mimeType = mediaType == 0 ? PictureMimeType.ofVideo()
                : mediaType == 1 ? PictureMimeType.ofImage() : PictureMimeType.ofAll();
        PictureSelector.create(activity)
                .openGallery(mimeType)
                .imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(mediaType == 0 ? 1 : 9)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // The JSON is written before the result is sent, so onActivityResult can
                        // read SELECT_PIC at once. The pending intent itself carries an empty
                        // Intent with no data.
                        PropertiesUtil.getInstance().setString(PropertiesUtil.SpKey.SELECT_PIC, JsonUtils.toJson(result));
                        // Only the first item is checked. A mixed pick that starts with a picture
                        // reports pictures, and an empty list also counts as pictures.
                        boolean video = !result.isEmpty() && PictureMimeType.isHasVideo(result.get(0).getMimeType());
                        try {
                            // createPendingResult targets this activity's own onActivityResult
                            // with request code PictureConfig.CHOOSE_REQUEST, and send fills in
                            // the result code. If the pending intent was cancelled, the result is
                            // dropped without notice.
                            activity.createPendingResult(PictureConfig.CHOOSE_REQUEST, new Intent(), 0).send(video ? 99 : 100);
                        } catch (PendingIntent.CanceledException ignored) {
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }
}
