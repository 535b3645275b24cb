/*
 * Callbacks a presenter uses to report work on dynamics: a deletion, a dynamic to open with its
 * list position, the loaded list or its error text, and a like at a position.
 */
package com.talrolio.xcliao.mvp.view;

import com.dalretec.modellib.data.model.dynamic.BlogWrapper;
import com.dalretec.modellib.data.model.dynamic.DynamicModel;
import com.pingan.baselibs.base.lifecycle.mvp.TipView;

import java.util.List;

/**
 * View of a list of dynamics, driven by DynamicDetailPresenter.
 */
public interface BlogListView extends TipView {

    void onDeleted();

    void showDynamicDetail(BlogWrapper wrapper, int position);

    void showComments(List<DynamicModel> blogs);

    void showCommentsError(String error);

    void onLiked(int position);
}
