/*
 * Tag action that opens settings through ActivityLauncher.startSettings; create takes a Uri but
 * reads nothing from it.
 */
package com.talrolio.xcliao.tag.action;

import android.app.Activity;
import android.net.Uri;

import com.talrolio.xcliao.ActivityLauncher;

public class MainPageAction extends TagAction {

    public static MainPageAction create(Activity activity, Uri uri) {
        return new MainPageAction(activity);
    }

    private MainPageAction(Activity activity) {
        super(activity);
    }

    @Override
    public void execute() {
        ActivityLauncher.startSettings(activity);
    }
}
