package com.talrolio.xcliao.mvp.view;

import com.dalretec.modellib.data.model.PopupAd;
import com.dalretec.modellib.data.model.RichContent;
import com.dalretec.modellib.data.model.UserListItem;
import com.dalretec.modellib.data.model.item.MultiItemData;
import com.pingan.baselibs.base.lifecycle.mvp.TipView;

import java.util.List;

/**
 * View of one home list tab, driven by FriendListPresenter.
 */
public interface FriendListView extends TipView {

    /** A first page: rows, header contents, featured users and the floating ad. */
    void onHomeDataLoaded(List<MultiItemData> datas, List<RichContent> headerDatas,
                          List<UserListItem> topList, PopupAd floatAd);

    /** A further page. */
    void appendItems(List<MultiItemData> items);

    /**
     * isRefresh is true when a first page failed, so the screen can tell it from a failed further
     * page.
     */
    void onLoadError(String msg, boolean isRefresh);
}
