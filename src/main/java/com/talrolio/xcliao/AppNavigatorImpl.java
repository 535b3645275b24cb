/*
 * Implements AppRouter for this app, mostly by forwarding each call to ActivityLauncher,
 * ActivityRouter, TextFormatter or a call manager. The remaining methods build dialogs or a view
 * on the given activity. checkAppUpdate fetches the server config through UserApi; when it carries
 * an upgrade, it shows UpdateApkDialog on whichever activity is at the top of ActivityStack when
 * the reply arrives. checkPendingUpdate reaches that same check through AppRouterHolder.
 * startPayment builds a Product from VIP data on the calling activity's intent before opening the
 * pay screen.
 */
package com.talrolio.xcliao;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.talrolio.xcliao.dialog.ErrorCode207Dialog;
import com.talrolio.xcliao.dialog.UpdateApkDialog;
import com.talrolio.xcliao.router.ActivityRouter;
import com.talrolio.xcliao.utils.TextFormatter;
import com.talrolio.xcliao.widget.ListDialogBuilder;
import com.talrolio.xcliao.module.MainActivity;
import com.talrolio.xcliao.module.fastav.trtc.TrtcCallManager;
import com.talrolio.xcliao.web.BrowserView;
import com.pingan.baselibs.AppContext;
import com.pingan.baselibs.base.ActivityStack;
import com.pingan.baselibs.utils.DensityUtil;
import com.pingan.baselibs.utils.ToastUtil2;
import com.pingan.baselibs.web.GoBackCustomAction;
import com.dalretec.apppublicmodule.router.AppRouter;
import com.dalretec.apppublicmodule.router.AppRouterHolder;
import com.dalretec.modellib.api.UserApi;
import com.dalretec.modellib.data.model.AppConfig;
import com.dalretec.modellib.data.model.AppUpdate;
import com.dalretec.modellib.data.model.ErrorDialogInfo;
import com.dalretec.modellib.data.model.MenuItem;
import com.dalretec.modellib.data.model.Product;
import com.dalretec.modellib.data.model.UserProfile;
import com.dalretec.modellib.data.model.VipRecharge;
import com.dalretec.modellib.net.callback.SafeObserver;
import com.dalretec.rabbitapp.dialog.CompleteinfoDialog;

import cn.valtaren.tim_lib.avchat.AvCallManager;

import com.tencent.liteav.model.TRTCAVCallImpl;

import java.lang.ref.WeakReference;
import java.util.List;

public class AppNavigatorImpl implements AppRouter {

  @Override
  public void openBrowser(Context context, String url, String webTitle, boolean isTitle, GoBackCustomAction goBackCustomAction) {
    ActivityLauncher.openBrowserWithAction(context, url, webTitle, isTitle, goBackCustomAction);
  }

  @Override
  public Class getMainActivityClass() {
    return MainActivity.class;
  }

  @Override
  public void checkAppUpdate() {
    UserApi.getAppConfig()
        .toFlowable()
        .subscribe(new SafeObserver<AppConfig>() {
          @Override
          public void onNext(AppConfig appConfig) {
            super.onNext(appConfig);
            AppUpdate appUpdate = appConfig.getUpgrade();
            if (appUpdate == null) {
              return;
            }
            // The reply arrives asynchronously, so the dialog goes to whatever activity is on top
            // at that moment, not necessarily the one that asked.
            Activity topActivity = ActivityStack.getInstance().getTopActivity();
            if (topActivity == null || topActivity.isFinishing()) {
              return;
            }

            UpdateApkDialog updateApkDialog = new UpdateApkDialog();
            // The cast assumes the top activity is a FragmentActivity; any other Activity type
            // throws ClassCastException here.
            updateApkDialog.setUpdateInfo(appUpdate).showDialog(((FragmentActivity) topActivity).getSupportFragmentManager(), null);
          }

          @Override
          public void onError(String msg) {
            // Every error shows this same fixed toast before the base class handles the message.
            ToastUtil2.showToast("当前版本暂不支持该功能");
            super.onError(msg);
          }
        });
  }
  @Override
  public void openFriendDetailsFromActivity(Activity context, String friendid) {
    ActivityRouter.openFriendDetails(context, friendid);
  }

  @Override
  public void openMainIfNotShown(Activity context) {
    // Starting main when it already exists would, through startMain's CLEAR_TOP, close every
    // screen above it. This check keeps the current stack as it is.
    if (ActivityStack.getInstance().hasActivity(MainActivity.class)) {
      return;
    }

    ActivityLauncher.startMain(context);
  }

  @Override
  public CharSequence formatMessage(String content, int atBoundColor, String atUrl) {
    return TextFormatter.formatMessage(content, atBoundColor, atUrl);
  }

  @Override
  public SpannableString formatLinkedText(Context context, String content, boolean underline, int color) {
    return TextFormatter.formatLinkedText(context, content, underline, color);
  }

  @Override
  public View createBrowserView(Activity activity, String url) {
    // Returns null when there is nothing to host or load, so callers must null-check before adding
    // the view.
    if (activity == null || activity.isFinishing() || TextUtils.isEmpty(url)) {
      return null;
    }

    // The view holds the activity only through a WeakReference. It is full width, 32dp tall with a
    // 15dp bottom margin, and not focusable in touch mode, so a tap does not pull focus.
    BrowserView webView = new BrowserView(new WeakReference<Context>(activity));
    ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.FILL_PARENT, DensityUtil.dp2px(activity, 32.0F));
    layoutParams.bottomMargin = DensityUtil.dp2px(activity, 15.0F);
    webView.setLayoutParams(layoutParams);
    webView.load(url);
    webView.setFocusableInTouchMode(false);
    return webView;
  }

  @Override
  public void openFriendDetails(Context context, String friendid) {
    ActivityLauncher.startFriendDetails(context, friendid);
  }

  @Override
  public void openMainWithAction(Context context) {
    ActivityLauncher.startMainWithAction(context, 1);
  }

  @Override
  public void checkPendingUpdate(Activity context) {
    // Goes through the router registered in AppRouterHolder rather than calling checkAppUpdate on
    // this instance; with no router registered, nothing happens.
    AppRouter appRouter = AppRouterHolder.getRouter();
    if (appRouter != null) {
      appRouter.checkAppUpdate();
    }
  }

  @Override
  public void showErrorDialog(FragmentActivity context, ErrorDialogInfo errorDialogInfo) {

    if (errorDialogInfo == null) {
      return;
    }

    // Any exception while building or showing the dialog is printed and swallowed, so a failed
    // dialog never reaches the caller.
    try {
      ErrorCode207Dialog dialog = new ErrorCode207Dialog();
      dialog.setDialogInfo(errorDialogInfo).showDialog(context.getSupportFragmentManager(), null);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void showListDialog(Activity context, UserProfile targetUser, List<MenuItem> items) {
    // A finishing activity can no longer host a dialog, so the list is skipped without notice.
    if (!context.isFinishing()) {
      new ListDialogBuilder(context)
          .setData(targetUser, items)
          .show();
    }
  }

  @Override
  public void startTrtcCall(Context context) {
    TrtcCallManager.getInstance().startCall(context);
  }

  @Override
  public boolean isCallInProgress() {
    // Returns true while the call screen is up, after a toast naming the call kind: getCallType()
    // 1 picks 语音, and any other value picks 视频.
    boolean inCallScreen = AvCallManager.getInstance().isInCallScreen();
    if (inCallScreen) {
      ToastUtil2.showToast(String.format("当前正在%s通话中,此功能暂不可用", 
          AvCallManager.getInstance().getCallType() == 1 ? "语音" : "视频"));
    }
    return inCallScreen;
  }

  @Override
  public void openBlogVideoPreview(Context context, String type, String dataUri) {
    ActivityLauncher.openBlogVideoPreview(context, type, dataUri);
  }

  @Override
  public void showCompleteInfo(FragmentActivity context) {
    new CompleteinfoDialog()
        .showDialog(context.getSupportFragmentManager(), null);
  }

  @Override
  public void route(Activity activity, String target) {
    ActivityRouter.route(activity, target);
  }

  @Override
  public void startPayment(Activity activity, String productId) {
    // Only the id is handed on; the VIP screen that asks holds the product's title and price. The
    // pay screen then offers every pay way.
    Product product = new Product();
    product.productId = productId;
    // vipRecharge is read from the calling activity's own intent. Each product with a matching id
    // overwrites title and price, so with duplicate ids the last match wins. With no match, both
    // fields stay as new Product() left them.
    VipRecharge vip = (VipRecharge) activity.getIntent().getSerializableExtra("vipRecharge");
    if (vip != null && vip.products != null) {
      for (VipRecharge.VipList item : vip.products) {
        if (TextUtils.equals(item.productId, productId)) {
          product.title = item.title;
          product.priceText = item.price;
        }
      }
    }
    ActivityLauncher.startSelectChargeWay(activity, product);
  }

  @Override
  public void exitRoom() {
    // Hangs up through the TRTCAVCallImpl singleton obtained with the application context,
    // whichever screen asks.
    TRTCAVCallImpl.sharedInstance(AppContext.getContext()).hangup();
  }
}
