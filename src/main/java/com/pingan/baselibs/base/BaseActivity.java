package com.pingan.baselibs.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

import com.pingan.baselibs.R;
import com.pingan.baselibs.base.lifecycle.mvp.Presenter;
import com.pingan.baselibs.utils.StatusBarUtil;
import com.pingan.baselibs.widget.TitleLayout;

import butterknife.ButterKnife;

/**
 * Screen base. onCreate runs, in this order: initPresenter, getContentViewId (the status bar
 * settings a subclass makes there apply), the content under the title bar (when showTitleBar),
 * ButterKnife binding, initView, init.
 */
public abstract class BaseActivity<P extends Presenter> extends AppCompatActivity implements PageView, View.OnClickListener {
    /** Dark status bar text; a subclass clears it in getContentViewId for dark screens. */
    public boolean isStatusBarTextBlack = true;
    /** Made in initPresenter; detached from the screen in onDestroy. */
    protected P presenter;
    private TitleLayout titleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A window feature must be requested before any content is set, so this stays ahead of
        // super.onCreate and setContentView.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        initPresenter();
        // getContentViewId stays before applyStatusBar, so the status bar fields a subclass sets
        // there are the ones applied.
        int layoutId = getContentViewId();
        StatusBarUtil.applyStatusBar(this);
        // Inflated without a parent, so the layout root's own size is dropped. Under the title bar
        // it gets MATCH_PARENT; otherwise setContentView gives it the full window.
        View content = layoutId != 0 ? LayoutInflater.from(this).inflate(layoutId, null, false) : getContentView();
        if (showTitleBar()) {
            View root = LayoutInflater.from(this).inflate(R.layout.base_activity_title, null, false);
            titleBar = root.findViewById(R.id.base_title_bar);
            ViewGroup container = root.findViewById(R.id.base_content);
            if (content != null) {
                container.addView(content, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
            }
            setContentView(root);
        } else if (content != null) {
            setContentView(content);
        }
        if (content != null) {
            // A screen that refuses its launch gives no layout, and so has no views to bind.
            ButterKnife.bind(this);
        }
        // Through PageView: FragmentActivity has a private init() that a plain call would reach.
        ((PageView) this).initView();
        ((PageView) this).init();
    }

    /** Where a subclass makes its presenter; runs before the layout is made. */
    protected void initPresenter() {
    }

    /** Whether the base title bar sits above the content. */
    protected boolean showTitleBar() {
        return true;
    }

    @Override
    public View getContentView() {
        return null;
    }

    public TitleLayout getTitleBar() {
        return titleBar;
    }

    /** Shows the title bar's back button; it closes the screen as the back key does. */
    public void setBack() {
        if (titleBar != null) {
            // The tap reaches onClick, which matches tv_title_back.
            titleBar.setBackListener(this);
        }
    }

    /** Shows the text on the title bar's right, in the colour resource given; taps reach onClick. */
    public void setTitleRightText(String text, int colorRes) {
        if (titleBar != null) {
            // Taps on the right text reach onClick, which handles only the back button. A subclass
            // overrides onClick to act on them and calls super to keep back working.
            titleBar.setRightText(text, this);
            titleBar.setRightTextColor(colorRes);
        }
    }

    /**
     * The title bar follows setTitle only: Activity.onPostCreate reports the title again (the
     * label, unless setTitle ran), which must not cover a title a screen put on the bar itself.
     */
    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        if (titleBar != null) {
            // A null title shows as empty text.
            titleBar.setTitle(title == null ? "" : title.toString());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when initPresenter made no presenter.
        if (presenter != null) {
            presenter.detachView();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_title_back) {
            onBackPressed();
        }
    }
}
