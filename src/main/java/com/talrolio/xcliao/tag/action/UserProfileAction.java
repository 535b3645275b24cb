/*
 * Tag action that opens the friend-details screen for the URI's userid parameter.
 */
package com.talrolio.xcliao.tag.action;

import android.app.Activity;
import android.net.Uri;

import com.talrolio.xcliao.ActivityLauncher;

public class UserProfileAction extends TagAction {
    private String userId;

    public static UserProfileAction create(Activity activity, Uri uri) {
        return new UserProfileAction(activity, uri.getQueryParameter("userid"));
    }

    private UserProfileAction(Activity activity, String userId) {
        super(activity);
        this.userId = userId;
    }

    @Override
    public void execute() {
        // Does nothing when the activity is null or already finishing; a missing userid is still
        // passed on as null.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        ActivityLauncher.startFriendDetails(activity, userId);
    }
}
