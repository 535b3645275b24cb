/*
 * Hosts a BrowserView built in code inside the fl_browser container, feeds it the intent extras
 * and takes its load callbacks. The view is created in initView and released in onDestroy, and
 * back presses go to its page history before closing the screen.
 */
package com.talrolio.xcliao.web;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.talrolio.xcliao.R;
import com.pingan.baselibs.base.BaseActivity;

import java.lang.ref.WeakReference;

/**
 * Shows one web page: the "url" extra, under the "title" extra or, with "useWebTitle", the page's
 * own title.
 */
public class BrowserActivity extends BaseActivity implements BrowserView.BrowserLoadListener {

    private FrameLayout fl_browser;
    private BrowserView browserView;
    private boolean useWebTitle;

    @Override
    public int getContentViewId() {
        return R.layout.activity_browser;
    }

    @Override
    public void init() {
    }

    @Override
    public void initView() {
        setBack();
        fl_browser = findViewById(R.id.fl_browser);
        String url = getIntent().getStringExtra("url");
        String title = getIntent().getStringExtra("title");
        useWebTitle = getIntent().getBooleanExtra("useWebTitle", false);
        // The title extra is set once here; onReceivedTitle replaces it later only when
        // useWebTitle is true and the page title is not empty.
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }
        browserView = new BrowserView(new WeakReference<Context>(this));
        browserView.setLoadListener(this);
        browserView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        fl_browser.addView(browserView);
        // With an empty or absent url the view stays added but nothing is loaded.
        if (!TextUtils.isEmpty(url)) {
            browserView.load(url);
        }
    }

    @Override
    public void onPageFinished(String cookie) {
    }

    @Override
    public void onReceivedTitle(String title) {
        if (useWebTitle && !TextUtils.isEmpty(title)) {
            setTitle(title);
        }
    }

    @Override
    public void onBackPressed() {
        // Back walks the page history first.
        if (browserView != null && browserView.canGoBack()) {
            browserView.goBack();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        if (browserView != null) {
            // release clears the view's listener and takes it out of fl_browser before destroying
            // it. The field is nulled so a later onBackPressed goes straight to the default
            // behaviour.
            browserView.release();
            browserView = null;
        }
        super.onDestroy();
    }
}
