package com.pingan.baselibs.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

/**
 * Fragment base: the content comes from getContentViewId (or getContentView when that is 0) and
 * is bound with ButterKnife; the root view is built once and handed back whenever the host asks
 * for the view again (a pager re-attaching the page), so initView runs once, when it is made; init
 * once: at once, or, for a lazy fragment, the first time it is shown to the user.
 */
public abstract class BaseFragment2 extends Fragment implements PageView {
    private boolean initDone;
    private View rootView;
    /**
     * True when onCreateView handed back the root kept from an earlier call.
     */
    private boolean rootReused;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every fragment reports a menu unless isOptionEnabled returns false.
        setHasOptionsMenu(isOptionEnabled());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // rootView outlives onDestroyView, so the same views and their bindings come back when the
        // view is asked for again.
        rootReused = rootView != null;
        if (!rootReused) {
            int layoutId = getContentViewId();
            rootView = layoutId != 0 ? inflater.inflate(layoutId, container, false) : getContentView();
        } else if (rootView.getParent() instanceof ViewGroup) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding and initView run only on first inflation; a reused root keeps both.
        if (!rootReused) {
            ButterKnife.bind(this, view);
            initView();
        }
        // A fragment that isn't lazy runs init on its first view creation.
        if (!isLazyLoad()) {
            initOnce();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Covers a lazy fragment that is shown directly, without a pager or hide/show.
        initIfShown();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            onHide();
        }
        // Runs for both hide and show; initIfShown ignores the hidden case.
        initIfShown();
    }

    /**
     * Called when the host hides this fragment (a tab switched away).
     */
    public void onHide() {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Pagers can set the hint before the fragment is resumed or has a view. In that case init
        // waits for onResume.
        if (isResumed()) {
            initIfShown();
        }
    }

    private void initIfShown() {
        if (isLazyLoad() && getView() != null && !isHidden() && getUserVisibleHint()) {
            initOnce();
        }
    }

    private void initOnce() {
        // The flag lives with the instance, not the view, so a recreated view never runs init
        // again.
        if (!initDone) {
            initDone = true;
            init();
        }
    }

    /** Whether init waits until the fragment is first shown. */
    protected boolean isLazyLoad() {
        return true;
    }

    /** Whether the fragment adds to the options menu. */
    protected boolean isOptionEnabled() {
        return true;
    }
}
