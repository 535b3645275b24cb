package com.dalretec.apppublicmodule.router;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableString;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.dalretec.modellib.data.model.ErrorDialogInfo;
import com.dalretec.modellib.data.model.MenuItem;
import com.dalretec.modellib.data.model.UserProfile;
import com.pingan.baselibs.web.GoBackCustomAction;

import java.util.List;

/**
 * What the shared modules ask of the app module (screens, dialogs, text styling); the app registers
 * its implementation in {@link AppRouterHolder}.
 */
public interface AppRouter {

    void openBrowser(Context context, String url, String webTitle, boolean isTitle, GoBackCustomAction goBackCustomAction);

    Class getMainActivityClass();

    void checkAppUpdate();

    /**
     * The Activity form of openFriendDetails, for callers that hold one.
     */
    void openFriendDetailsFromActivity(Activity context, String friendid);

    /**
     * Opens the main screen only when it is not already showing; the context is the asking
     * activity.
     */
    void openMainIfNotShown(Activity context);

    CharSequence formatMessage(String content, int atBoundColor, String atUrl);

    SpannableString formatLinkedText(Context context, String content, boolean underline, int color);

    View createBrowserView(Activity activity, String url);

    void openFriendDetails(Context context, String friendid);

    void openMainWithAction(Context context);

    void checkPendingUpdate(Activity context);

    /**
     * Takes a FragmentActivity so that the dialog can be shown through its fragment manager.
     */
    void showErrorDialog(FragmentActivity context, ErrorDialogInfo errorDialogInfo);

    /**
     * Shows the items as choices about targetUser.
     */
    void showListDialog(Activity context, UserProfile targetUser, List<MenuItem> items);

    /**
     * Callers that must not start a second call can check isCallInProgress first.
     */
    void startTrtcCall(Context context);

    /** True (after telling the user) while a call screen is up. */
    boolean isCallInProgress();

    void openBlogVideoPreview(Context context, String type, String dataUri);

    void showCompleteInfo(FragmentActivity context);

    /** Opens a target (tag action or url) handed on by a button, banner or product. */
    void route(Activity activity, String target);

    /** Starts paying for the product with this id. */
    void startPayment(Activity activity, String productId);

    /** Leaves the room of the call in progress. */
    void exitRoom();
}
