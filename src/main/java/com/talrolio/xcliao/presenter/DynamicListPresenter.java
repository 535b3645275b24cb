/*
 * Backs a list of new activity items. loadDynamics fetches a page of MessageInfo2 entries and
 * loadDynamicDetail fetches one post's BlogWrapper, and each reports to BlogNewsView through a
 * subscription registered with addSubscribe.
 */
package com.talrolio.xcliao.presenter;

import com.talrolio.xcliao.mvp.view.BlogNewsView;
import com.pingan.baselibs.base.lifecycle.mvp.RxPresenter;
import com.google.gson.reflect.TypeToken;
import com.dalretec.modellib.data.model.dynamic.BlogWrapper;
import com.dalretec.modellib.data.model.dynamic.MessageInfo2;
import com.dalretec.modellib.net.ApiGenerator;
import com.dalretec.modellib.net.api.NearbyService;
import com.dalretec.modellib.net.callback.ResponseTransformer;
import com.dalretec.modellib.net.callback.SafeObserver;

import java.util.List;

public class DynamicListPresenter extends RxPresenter<BlogNewsView> {

    public DynamicListPresenter(BlogNewsView mView) {
        super(mView);
    }

    public void loadDynamics(int page){
        // The page size is fixed at 20. The TypeToken subclass preserves the generic
        // List<MessageInfo2> type for the adapter, which a class literal cannot express.
        addSubscribe(ApiGenerator.createService(NearbyService.class).getNewComments(page,20).compose(ResponseTransformer.<List<MessageInfo2>>getAdapter(new TypeToken<List<MessageInfo2>>(){}.getType())).toFlowable().subscribeWith(new SafeObserver<List<MessageInfo2>>(){
            @Override
            public void onNext(List<MessageInfo2> dynamicInfos) {
                super.onNext(dynamicInfos);
                mView.showDynamics(dynamicInfos);
            }

            @Override
            public void onError(String error) {
                super.onError(error);
                mView.showDynamicsError(error);
            }
        }));
    }

    public void loadDynamicDetail(String blogId,final int position){
        // Follows the same flow as the detail load in DynamicDetailPresenter. A null wrapper or a
        // null blog ends the call with no view callback; otherwise showDynamicDetail receives the
        // post and the caller's position.
        addSubscribe(ApiGenerator.createService(NearbyService.class).getBlogDetail(blogId).compose(ResponseTransformer.<BlogWrapper>getAdapter(BlogWrapper.class)).toFlowable().subscribeWith(new SafeObserver<BlogWrapper>(){
            @Override
            public void onNext(BlogWrapper dynamicInfos) {
                super.onNext(dynamicInfos);
                if(dynamicInfos == null || dynamicInfos.blog == null)
                    return;
                mView.showDynamicDetail(dynamicInfos,position);
            }

            @Override
            public void onError(String error) {
                mView.onTipMsg(error);
            }
        }));
    }
}
