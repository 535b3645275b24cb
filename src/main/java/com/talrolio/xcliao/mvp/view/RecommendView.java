/*
 * Receives one loaded page of recommended users; RecommendPresenter reports failures through the
 * inherited tip callback instead.
 */
package com.talrolio.xcliao.mvp.view;

import com.dalretec.modellib.data.model.UserListItem;
import com.pingan.baselibs.base.lifecycle.mvp.TipView;

import java.util.List;

/**
 * View of the recommended-users strip.
 */
public interface RecommendView extends TipView {

    void showRecommendList(List<UserListItem> list);
}
