package com.talrolio.xcliao.presenter;

import com.talrolio.xcliao.mvp.view.BlogListView;
import com.pingan.baselibs.base.lifecycle.mvp.RxPresenter;
import com.dalretec.modellib.api.UserListApi;
import com.dalretec.modellib.data.model.dynamic.BlogWrapper;
import com.dalretec.modellib.data.model.dynamic.DynamicBlogList;
import com.dalretec.modellib.net.callback.SafeObserver;
import com.dalretec.modellib.net.callback.SharedInstance;

/**
 * Presenter for a single dynamic's detail screen: delete, reload, comments and like.
 */
public class DynamicDetailPresenter extends RxPresenter<BlogListView> {

    public DynamicDetailPresenter(BlogListView mView) {
        super(mView);
    }

    /**
     * After a successful delete the view is only told onDeleted; leaving the screen is up to the
     * view.
     */
    public void deleteDynamic(String blogId){
        addSubscribe(UserListApi.deleteBlog(blogId).o().subscribeWith(new SafeObserver<SharedInstance>(){
            @Override
            public void onError(String error) {
                mView.onTipMsg(error);
            }

            @Override
            public void onNext(SharedInstance sharedInstance) {
                mView.onDeleted();
            }
        }));
    }

    public void loadDynamicDetail(String blogId,final int position){
        addSubscribe(UserListApi.fetchBlogDetail(blogId).o().subscribeWith(new SafeObserver<BlogWrapper>(){
            @Override
            public void onNext(BlogWrapper dynamicInfos) {
                super.onNext(dynamicInfos);
                // An empty wrapper or a null blog is dropped without notifying the view.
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

    /**
     * Unlike the other calls this chain has no .o() step; the boolean passed as false is handed to
     * the API as given.
     */
    public void loadDynamicComments(String blogId,final int page){
        addSubscribe(UserListApi.fetchDynamicComments(blogId,page,20,false).subscribeWith(new SafeObserver<DynamicBlogList>(){
            @Override
            public void onNext(DynamicBlogList dynamicBlogListResponse) {
                super.onNext(dynamicBlogListResponse);
                // A null response is ignored; otherwise only the message list from it is shown.
                if(dynamicBlogListResponse ==null)
                    return;
                mView.showComments(dynamicBlogListResponse.getBlogMessages());
            }

            @Override
            public void onError(String error) {
                super.onError(error);
                mView.showCommentsError(error);
            }
        }));
    }

    public void likeDynamic(String blogId,final int position){
        addSubscribe(UserListApi.likeBlog(blogId).o().subscribeWith(new SafeObserver<SharedInstance>(){
            @Override
            public void onNext(SharedInstance sharedInstance) {
                super.onNext(sharedInstance);
                mView.onLiked(position);
            }

            // Like failures are swallowed, the same way as in BlogCommentPresenter.
            @Override
            public void onError(String error) {
            }
        }));
    }
}
