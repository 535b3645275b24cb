package com.talrolio.xcliao.module.mine.guard;

import android.app.Activity;

import com.talrolio.xcliao.ActivityLauncher;
import com.dalretec.modellib.net.ApiUrls;

/**
 * Opens the guard (守护) page of a user, where the current user can become that user's guardian.
 */
public class GuardRouter {

    public static void openGuard(Activity activity, String userId) {
        // The user id is appended as the userid query parameter of userGuardQuery.
        ActivityLauncher.openBrowser(activity, ApiUrls.userGuardQuery + "?userid=" + userId, null, true);
    }
}
