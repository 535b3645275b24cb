package com.pingan.baselibs.base.lifecycle;

/**
 * Description:前后台切换监听
 */
public interface ForegroundListener {
    /**
     * 切换到前台
     */
    void toForeground();

    /**
     * 切换到后台
     */
    void toBackground();
}
