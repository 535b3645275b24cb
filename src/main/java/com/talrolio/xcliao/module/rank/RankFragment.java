/*
 * Hosts a web page inside a pull-to-refresh container and reloads it when the user pulls.
 * getContentView builds the view in code instead of returning a layout id, init loads a fixed
 * page, and each finished page returns a cookie that goes into the headers of later loads.
 */
package com.talrolio.xcliao.module.rank;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.talrolio.xcliao.R;
import com.pingan.baselibs.base.BaseFragment2;
import com.talrolio.xcliao.web.BrowserView;
import com.dalretec.modellib.util.AppUtil;

import java.lang.ref.WeakReference;

public class RankFragment extends BaseFragment2 implements SwipeRefreshLayout.OnRefreshListener, BrowserView.BrowserLoadListener {

    /**
     * Makes getContentView build the layout and browser only once; later calls return null.
     */
    private boolean inflated             = false;
    private SwipeRefreshLayout refreshLayout;
    private BrowserView        browserView;
    private String mCookie;

    /**
     * Needs getContentView to have run first, since that is where browserView is created.
     */
    public void loadUrl(String url) {
        browserView.loadUrl(url, AppUtil.getHeaders(mCookie));
    }

    @Override
    public int getContentViewId() {
        // No layout resource id; the view comes from getContentView.
        return 0;
    }

    @Override
    public View getContentView() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return null;
        }
        View inflate = null;
        if (!inflated) {
            inflate = getLayoutInflater().inflate(R.layout.fragment_rank, null);
            refreshLayout = inflate.findViewById(R.id.refresh_rank);
            refreshLayout.setColorSchemeColors(ContextCompat.getColor(activity, R.color.blue_57aef5));
            refreshLayout.setOnRefreshListener(this);
            refreshLayout.setOnChildScrollUpCallback(new SwipeRefreshLayout.OnChildScrollUpCallback() {
                @Override
                public boolean canChildScrollUp(SwipeRefreshLayout parent, View child) {
                    // Pull-to-refresh can start only when the page is at its top; any positive
                    // scroll offset lets the browser scroll instead.
                    return browserView.getScrollY() > 0;
                }
            });

            // The browser is given only a weak reference to the activity.
            browserView = new BrowserView(new WeakReference<Context>(activity));
            browserView.setLoadListener(this);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            browserView.setLayoutParams(params);
            refreshLayout.addView(browserView);

            inflated = true;
        }
        return inflate;
    }

    @Override
    protected boolean isLazyLoad() {
        return false;
    }

    @Override
    public void init() {
        loadUrl("https://app.example/user/topusers.php");
    }

    @Override
    public void initView() {

    }

    @Override
    public void onHide() {
    }

    @Override
    public void onPageFinished(String cookie) {
        // Keeps the cookie for the next load and stops the refresh spinner.
        mCookie = cookie;
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (browserView != null) {
            browserView.destroy();
            browserView = null;
        }
    }

    @Override
    public void onRefresh() {
        refreshLayout.setRefreshing(true);
        // Pulling reloads the same page that init loads, using the latest stored cookie.
        browserView.loadUrl("https://app.example/user/topusers.php", AppUtil.getHeaders(mCookie));
    }
}
