/*
 * Tag action that takes only an activity and, when executed, calls
 * ActivityLauncher.startVideoNameAuth with it.
 */
package com.talrolio.xcliao.tag.action;

import android.app.Activity;

import com.talrolio.xcliao.ActivityLauncher;

public class ClosePopupAction extends TagAction {

    public static ClosePopupAction create(Activity activity) {
        return new ClosePopupAction(activity);
    }

    private ClosePopupAction(Activity activity) {
        super(activity);
    }

    @Override
    public void execute() {
        ActivityLauncher.startVideoNameAuth(activity);
    }
}
