/*
 * Slides the floating ad in when page 0 is selected and out when any other page is, using visible
 * so that slide-out runs only once.
 */
package com.talrolio.xcliao.module.home.floatad;

/**
 * 弹窗广告控制器
 */
public class FloatAdController {
    private FloatAdView adView;
    private boolean visible;// 是否已显示

    public FloatAdController(FloatAdView adView) {
        this.adView = adView;
    }

    public void onPageSelected(int position) {
        if (position == 0) {
            adView.slideIn();
            visible = true;
        } else if (visible) {
            adView.slideOut();
            visible = false;
        }
    }
}
