/*
 * Tag action that opens the URI's url parameter in the app's browser screen through
 * ActivityLauncher.openBrowser.
 */
package com.talrolio.xcliao.tag.action;

import android.app.Activity;
import android.net.Uri;

import com.talrolio.xcliao.ActivityLauncher;

public class WebViewAction extends TagAction {
    private String url;

    public static WebViewAction create(Activity activity, Uri uri) {
        // getQueryParameter returns null when url is absent, and that null is passed to
        // openBrowser.
        return new WebViewAction(activity, uri.getQueryParameter("url"));
    }

    private WebViewAction(Activity activity, String url) {
        super(activity);
        this.url = url;
    }

    @Override
    public void execute() {
        // The page opens under its own title.
        ActivityLauncher.openBrowser(activity, url, null, true);
    }
}
