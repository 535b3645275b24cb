/*
 * Receives one loaded page of feed messages or the error text, and a dynamic to open in detail
 * together with its position in the list.
 */
package com.talrolio.xcliao.mvp.view;

import com.dalretec.modellib.data.model.dynamic.BlogWrapper;
import com.dalretec.modellib.data.model.dynamic.MessageInfo2;
import com.pingan.baselibs.base.lifecycle.mvp.TipView;

import java.util.List;

/**
 * View of the paged dynamics feed, driven by DynamicListPresenter.
 */
public interface BlogNewsView extends TipView {

    void showDynamics(List<MessageInfo2> dynamics);

    void showDynamicsError(String error);

    void showDynamicDetail(BlogWrapper wrapper, int position);
}
