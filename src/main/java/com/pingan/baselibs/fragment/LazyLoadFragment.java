/*
 * Base fragment whose data load goes through lazyLoad, which tells the subclass whether this is
 * its first load. When created with the auto-load flag set, it loads once right after
 * onActivityCreated. Otherwise nothing loads until some caller invokes lazyLoad.
 */
package com.pingan.baselibs.fragment;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.pingan.baselibs.base.BaseFragment2;

/**
 * 对ViewPager切换友好的懒加载Fragment。</p>
 * <p>
 * 子类在实现{@link #onLazyLoad(boolean, boolean)}时，根据第一个参数判断是否是第一次加载</p>
 */
public abstract class LazyLoadFragment extends BaseFragment2 {
    public static final String AUTO_LOAD = "autoLoad";

    private boolean firstLoad = true;
    private boolean pendingAutoLoad;

    /**
     * 实例化该Fragment，并传入是否自动加载。</p>
     * <p>如果设为false，不会在onActivityCreated之后自动加载数据；</p>
     * <p>如果设为true，Fragment会在onActivityCreated之后，就开始加载数据。</p>
     */
    public static Fragment newInstance(Context context, Class<? extends LazyLoadFragment> clz,
                                       Bundle arguments, boolean autoLoad) {
        // The arguments bundle must be non-null; the flag travels in it to onCreate, where it is
        // read back.
        arguments.putBoolean(AUTO_LOAD, autoLoad);
        return Fragment.instantiate(context, clz.getName(), arguments);
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Loads only when onCreate found the flag set, and clears the flag so a later
        // onActivityCreated on this instance doesn't load again.
        if (pendingAutoLoad) {
            lazyLoad(true);
            pendingAutoLoad = false;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            pendingAutoLoad = arguments.getBoolean(AUTO_LOAD);
            onArgumentsReceived(arguments);
        }
    }

    public final void lazyLoad(boolean visible) {
        onLazyLoad(firstLoad, visible);
        // Only the first call reports isFirstLoad as true. Example: lazyLoad(true) then
        // lazyLoad(false) give onLazyLoad(true, true) then onLazyLoad(false, false).
        if (firstLoad) {
            firstLoad = false;
        }
    }

    /**
     * Hook called from onCreate, only when arguments exist and after the auto-load flag has been
     * read.
     */
    protected void onArgumentsReceived(Bundle arguments) {
    }

    public abstract void onLazyLoad(boolean isFirstLoad, boolean pageVisible);
}
