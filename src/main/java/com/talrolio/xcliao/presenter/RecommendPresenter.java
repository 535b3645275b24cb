/*
 * Fetches one page of recommended users and passes it to RecommendView, or passes the error text
 * to the inherited onTipMsg. The request is registered with addSubscribe. The data is parsed
 * through a Gson TypeToken because the list's element type is erased at runtime.
 */
package com.talrolio.xcliao.presenter;

import com.google.gson.reflect.TypeToken;
import com.talrolio.xcliao.mvp.view.RecommendView;
import com.pingan.baselibs.base.lifecycle.mvp.RxPresenter;
import com.dalretec.modellib.data.model.UserListItem;
import com.dalretec.modellib.net.ApiGenerator;
import com.dalretec.modellib.net.api.NearbyService;
import com.dalretec.modellib.net.callback.ResponseTransformer;
import com.dalretec.modellib.net.callback.SafeObserver;

import java.util.List;

/**
 * Pages through the recommended users of /nearby/search/index_top.php for the home strip.
 */
public class RecommendPresenter extends RxPresenter<RecommendView> {

    public RecommendPresenter(RecommendView mView) {
        super(mView);
    }

    /**
     * The view gets the page, or the error text as a tip; no tab is sent.
     */
    public void loadRecommendList(int offset, int limit) {
        addSubscribe(ApiGenerator.createService(NearbyService.class).getTopSearch(offset, null, limit)
                .compose(ResponseTransformer.<List<UserListItem>>getAdapter(new TypeToken<List<UserListItem>>() {
                }.getType()))
                .toFlowable().subscribeWith(new SafeObserver<List<UserListItem>>() {
                    @Override
                    public void onNext(List<UserListItem> list) {
                        // The base SafeObserver handling runs before the view is told, on success
                        // and failure alike.
                        super.onNext(list);
                        // An empty page is handed on unchanged; the view decides what no rows
                        // means.
                        mView.showRecommendList(list);
                    }

                    @Override
                    public void onError(String error) {
                        super.onError(error);
                        mView.onTipMsg(error);
                    }
                }));
    }
}
