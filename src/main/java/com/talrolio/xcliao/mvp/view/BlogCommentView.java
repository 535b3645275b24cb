package com.talrolio.xcliao.mvp.view;

import com.dalretec.modellib.data.model.dynamic.BlogCommentInfo;
import com.pingan.baselibs.base.lifecycle.mvp.TipView;

import java.util.List;

/**
 * View of a blog with its comments, driven by BlogCommentPresenter.
 */
public interface BlogCommentView extends TipView {

    /**
     * The comments of the blog, in the order the server sent them.
     */
    void onCommentsLoaded(List<BlogCommentInfo> commentInfos);

    /**
     * The error text of a failed comment load.
     */
    void onCommentsFail(String errorMessage);

    /** A comment was posted: the list is loaded again. */
    void onRefreshRequested();

    void onPraised(int praised);

    void onDeleteSuccess();
}
