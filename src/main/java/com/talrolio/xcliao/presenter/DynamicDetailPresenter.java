/*
 * Serves a single post's detail screen. Each public method issues one NearbyService request,
 * adapts it with ResponseTransformer and reports to BlogListView. Loading and unlocking both
 * return a BlogWrapper and share showDynamic, so a change to how a post is shown applies to both
 * paths. Subscriptions go through addSubscribe, and the class keeps no fields.
 */
package com.talrolio.xcliao.presenter;

import com.talrolio.xcliao.mvp.view.BlogListView;
import com.pingan.baselibs.base.lifecycle.mvp.RxPresenter;
import com.dalretec.modellib.data.model.dynamic.BlogWrapper;
import com.dalretec.modellib.data.model.dynamic.DynamicBlogList;
import com.dalretec.modellib.net.ApiGenerator;
import com.dalretec.modellib.net.callback.ApiResponse;
import com.dalretec.modellib.net.api.NearbyService;
import com.dalretec.modellib.net.callback.ResponseTransformer;
import com.dalretec.modellib.net.callback.SafeObserver;
import com.dalretec.modellib.net.callback.SharedInstance;

import io.reactivex.Single;

/**
 * Presenter for a single dynamic's detail screen: delete, reload, comments, like and unlock.
 */
public class DynamicDetailPresenter extends RxPresenter<BlogListView> {

    public DynamicDetailPresenter(BlogListView mView) {
        super(mView);
    }

    /**
     * The view learns of success only through onDeleted and of failure only through onTipMsg.
     */
    public void deleteDynamic(String blogId){
        addSubscribe(ApiGenerator.createService(NearbyService.class).deleteBlog(blogId).compose(ResponseTransformer.<SharedInstance>getAdapter(SharedInstance.class)).toFlowable().subscribeWith(new SafeObserver<SharedInstance>(){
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
        // The position is carried through untouched so the view can update the matching item.
        showDynamic(ApiGenerator.createService(NearbyService.class).getBlogDetail(blogId), position);
    }

    /**
     * Unlocks another user's locked blog; the view gets the unlocked blog for its position.
     */
    public void unlockDynamic(String blogId, int position) {
        showDynamic(ApiGenerator.createService(NearbyService.class).unlockBlog(blogId), position);
    }

    /**
     * Adapts the response to BlogWrapper and passes it to showDynamicDetail with the caller's
     * position. A null wrapper, or a wrapper whose blog is null, is dropped without any callback,
     * so the view hears nothing in that case. Errors go to onTipMsg.
     */
    private void showDynamic(Single<ApiResponse<BlogWrapper>> request, final int position) {
        addSubscribe(request.compose(ResponseTransformer.<BlogWrapper>getAdapter(BlogWrapper.class)).toFlowable().subscribeWith(new SafeObserver<BlogWrapper>(){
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

    /**
     * Loads one page of 20 blogs of an author from /nearby/blogs.php; blogId is the author's user
     * id.
     */
    public void loadDynamicComments(String blogId,final int page){
        // The first argument is passed as null and the page size is fixed at 20. A null response
        // is ignored; otherwise only its blogs list reaches showComments.
        addSubscribe(ApiGenerator.createService(NearbyService.class).getUserBlogs(null,blogId,page,20).compose(ResponseTransformer.<DynamicBlogList>getAdapter(DynamicBlogList.class)).toFlowable().subscribeWith(new SafeObserver<DynamicBlogList>(){
            @Override
            public void onNext(DynamicBlogList dynamicBlogListResponse) {
                super.onNext(dynamicBlogListResponse);
                if(dynamicBlogListResponse ==null)
                    return;
                mView.showComments(dynamicBlogListResponse.blogs);
            }

            @Override
            public void onError(String error) {
                super.onError(error);
                mView.showCommentsError(error);
            }
        }));
    }

    /**
     * Posts a like through praiseBlog and on success returns the position to onLiked; the server
     * never sees the position.
     */
    public void likeDynamic(String blogId,final int position){
        addSubscribe(ApiGenerator.createService(NearbyService.class).praiseBlog(blogId).compose(ResponseTransformer.<SharedInstance>getAdapter(SharedInstance.class)).toFlowable().subscribeWith(new SafeObserver<SharedInstance>(){
            @Override
            public void onNext(SharedInstance sharedInstance) {
                super.onNext(sharedInstance);
                mView.onLiked(position);
            }

            @Override
            public void onError(String error) {
            }
        }));
    }
}
