package com.pingan.baselibs.base.lifecycle.mvp;

/**
 * mvp模式View基类
 */
public interface MvpView {
}
