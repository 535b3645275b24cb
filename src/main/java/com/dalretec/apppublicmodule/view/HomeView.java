/*
 * View contract for the home screen, which receives wallet, products and banner together in one
 * HomeData.
 */
package com.dalretec.apppublicmodule.view;

import com.pingan.baselibs.base.lifecycle.mvp.TipView;
import com.dalretec.modellib.home.HomeData;

public interface HomeView extends TipView {

    void showHomeData(HomeData data);
}
