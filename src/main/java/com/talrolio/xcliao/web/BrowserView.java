package com.talrolio.xcliao.web;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.talrolio.xcliao.router.ActivityRouter;

import java.lang.ref.WeakReference;

/**
 * The app's web view: web pages load in it, and a link that is not a web address is a target
 * handed to ActivityRouter.
 */
public class BrowserView extends WebView {

    /**
     * Told when a page has loaded, with the cookie the page set; the title as it arrives.
     */
    public interface BrowserLoadListener {
        void onPageFinished(String cookie);

        /**
         * A default so listeners that want only the load event need not implement it.
         */
        default void onReceivedTitle(String title) {
        }
    }

    private BrowserLoadListener loadListener;

    @SuppressLint("SetJavaScriptEnabled")
    public BrowserView(WeakReference<Context> context) {
        super(context.get());
        WebSettings settings = getSettings();
        // Script and DOM storage are on for pages that need them. Wide viewport with overview mode
        // lays the page out at its own viewport width and zooms out to fit the screen.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Only http and https addresses load here, compared case-sensitively. Anything
                // else goes to ActivityRouter, and returning true keeps the view from loading it.
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    return false;
                }
                ActivityRouter.route(view.getContext(), url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (loadListener != null) {
                    // The cookie is CookieManager's for the finished page's url, null when it has
                    // none.
                    loadListener.onPageFinished(CookieManager.getInstance().getCookie(url));
                }
            }
        });
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (loadListener != null) {
                    loadListener.onReceivedTitle(title);
                }
            }
        });
    }

    public void setLoadListener(BrowserLoadListener loadListener) {
        this.loadListener = loadListener;
    }

    public void load(String url) {
        loadUrl(url);
    }

    /**
     * Stops the page and frees the view; it is taken out of its parent first.
     */
    public void release() {
        // The listener is cleared first so callbacks during teardown don't reach the activity.
        loadListener = null;
        stopLoading();
        // The view is taken off its parent before destroy, as a WebView must be detached by then.
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        removeAllViews();
        destroy();
    }
}
