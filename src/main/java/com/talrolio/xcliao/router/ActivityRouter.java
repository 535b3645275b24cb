package com.talrolio.xcliao.router;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.talrolio.xcliao.ActivityLauncher;
import com.talrolio.xcliao.tag.action.ClosePopupAction;
import com.talrolio.xcliao.tag.action.CompleteInfoAction;
import com.talrolio.xcliao.tag.action.FinishAction;
import com.talrolio.xcliao.tag.action.MainPageAction;
import com.talrolio.xcliao.tag.action.RedPacketDetailAction;
import com.talrolio.xcliao.tag.action.RoomJoinAction;
import com.talrolio.xcliao.tag.action.ShareAction;
import com.talrolio.xcliao.tag.action.ShoppingCartAction;
import com.talrolio.xcliao.tag.action.TagAction;
import com.talrolio.xcliao.tag.action.UserChatAction;
import com.talrolio.xcliao.tag.action.UserProfileAction;
import com.talrolio.xcliao.tag.action.VipRechargeAction;
import com.talrolio.xcliao.tag.action.WebViewAction;
import com.pingan.baselibs.base.ActivityStack;

/**
 * Opens the targets that banners, list items, ads, dialog buttons and web pages hand on: a web
 * address opens in the app's browser; any other target is a tag, "tag?key=value" or
 * "scheme://tag?key=value", run by the tag action of that name.
 */
public class ActivityRouter {

    public static void route(Context context, String target) {
        if (TextUtils.isEmpty(target)) {
            return;
        }
        Activity activity = context instanceof Activity ? (Activity) context : ActivityStack.getInstance().getTopActivity();
        if (activity == null) {
            return;
        }
        Uri uri = Uri.parse(target.trim());
        String scheme = uri.getScheme();
        if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
            ActivityLauncher.openBrowser(activity, target.trim(), null, true);
            return;
        }
        TagAction action = createAction(activity, uri);
        if (action != null) {
            action.execute();
        }
    }

    public static void openFriendDetails(Activity activity, String friendId) {
        ActivityLauncher.startFriendDetails(activity, friendId);
    }

    /**
     * The tag action for the target's tag, or null for a tag that has no action.
     */
    static TagAction createAction(Activity activity, Uri uri) {
        String tag = tagOf(uri);
        if (tag == null) {
            return null;
        }
        switch (tag) {
            case TagAction.WEBVIEW:
                return WebViewAction.create(activity, uri);
            case TagAction.USER_INFO:
                return UserProfileAction.create(activity, uri);
            case TagAction.SENDMSG:
                return UserChatAction.create(activity, uri);
            case TagAction.SETTING:
                return MainPageAction.create(activity, uri);
            case TagAction.CLOSE:
                return FinishAction.create(activity);
            case TagAction.VIDEO_VERIFY:
                return ClosePopupAction.create(activity);
            case TagAction.SET_INFO:
            case TagAction.POPUP_SET_INFO:
                return CompleteInfoAction.create(activity);
            case TagAction.CHECKOUT:
            case TagAction.MAKE_PAYMENT:
                return ShoppingCartAction.create(activity, uri);
            case TagAction.SHARE:
                return ShareAction.create(activity, uri);
            case TagAction.ROOM_JOIN:
                return RoomJoinAction.create(activity, uri);
            case TagAction.HUIYUAN:
                return VipRechargeAction.create(activity, uri);
            case TagAction.GET_PACKET_DETAILS:
                return RedPacketDetailAction.create(activity, uri);
            case TagAction.PAYMENT:
                return new TagAction(activity) {
                    @Override
                    public void execute() {
                        ActivityLauncher.startChargeCoin(activity);
                    }
                };
            default:
                return null;
        }
    }

    /**
     * "scheme://tag?..." names its tag as the host, "tag?..." as the path.
     */
    static String tagOf(Uri uri) {
        String tag = uri.getScheme() != null ? uri.getHost() : uri.getPath();
        if (TextUtils.isEmpty(tag)) {
            return null;
        }
        return tag.replace("/", "").toLowerCase();
    }
}
