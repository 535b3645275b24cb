package com.pingan.baselibs.base;

import android.view.View;

import androidx.annotation.LayoutRes;

/**
 * 页面视图接口
 */
public interface PageView {
    /**
     * 初始化
     */
    void init();

    /**
     * 获取内容View Id
     */
    @LayoutRes
    int getContentViewId();

    /**
     * 初始化View
     */
    void initView();

    /**
     * 获取内容View
     */
    View getContentView();
}
