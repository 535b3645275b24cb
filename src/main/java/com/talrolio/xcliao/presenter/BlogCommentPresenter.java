/*
 * Drives a blog's comment screen. Each method fires one NearbyService request, adapts the raw
 * response with ResponseTransformer and sends the outcome to a BlogCommentView callback. Every
 * request is registered through addSubscribe on the RxPresenter base. The class holds no state of
 * its own, so its calls are independent and may run in any order.
 */
package com.talrolio.xcliao.presenter;

import com.talrolio.xcliao.mvp.view.BlogCommentView;
import com.pingan.baselibs.base.lifecycle.mvp.RxPresenter;
import com.google.gson.reflect.TypeToken;
import com.dalretec.modellib.data.model.dynamic.BlogCommentInfo;
import com.dalretec.modellib.net.ApiGenerator;
import com.dalretec.modellib.net.api.NearbyService;
import com.dalretec.modellib.net.callback.ResponseTransformer;
import com.dalretec.modellib.net.callback.SafeObserver;
import com.dalretec.modellib.net.callback.SharedInstance;

import java.util.List;

public class BlogCommentPresenter extends RxPresenter<BlogCommentView> {

    public BlogCommentPresenter(BlogCommentView mView) {
        super(mView);
    }

    /**
     * The page number is passed through unchanged and the page size is fixed at 20. The anonymous
     * TypeToken subclass keeps the full List<BlogCommentInfo> type, which a plain class literal
     * would lose to erasure, so the adapter can build the typed list.
     */
    public void loadComments(final String blogId,int page){
        addSubscribe(ApiGenerator.createService(NearbyService.class).getBlogComments(blogId,page,20).compose(ResponseTransformer.<List<BlogCommentInfo>>getAdapter(new TypeToken<List<BlogCommentInfo>>(){}.getType())).toFlowable().subscribeWith(new SafeObserver<List<BlogCommentInfo>>(){
            @Override
            public void onNext(List<BlogCommentInfo> blogCommentInfoList) {
                super.onNext(blogCommentInfoList);
                mView.onCommentsLoaded(blogCommentInfoList);
            }

            @Override
            public void onError(String error) {
                super.onError(error);
                mView.onCommentsFail(error);
            }
        }));
    }

    /**
     * Likes a comment through praiseBlog, the same call used for blogs. The position is not sent
     * to the server; onPraised hands it back to the view so it can update that row.
     */
    public void likeComment(String commentId,final int position){
        addSubscribe(ApiGenerator.createService(NearbyService.class).praiseBlog(commentId).compose(ResponseTransformer.<SharedInstance>getAdapter(SharedInstance.class)).toFlowable().subscribeWith(new SafeObserver<SharedInstance>(){
            @Override
            public void onNext(SharedInstance sharedInstance) {
                super.onNext(sharedInstance);
                mView.onPraised(position);
            }

            @Override
            public void onError(String error) {
            }
        }));
    }

    public void addComment(String blogId,String comment,String replyto){

        // The service takes replyto before the comment text, the reverse of this method's
        // parameter order. On success the view is only asked to refresh, so the new comment
        // appears after a reload rather than being inserted.
        addSubscribe(ApiGenerator.createService(NearbyService.class).addBlogComment(blogId,replyto,comment).compose(ResponseTransformer.<SharedInstance>getAdapter(SharedInstance.class)).toFlowable().subscribeWith(new SafeObserver<SharedInstance>(){
            @Override
            public void onError(String error) {
                super.onError(error);
                mView.onTipMsg(error);
            }

            @Override
            public void onNext(SharedInstance o) {
                super.onNext(o);
                mView.onRefreshRequested();
            }
        }));
    }

    public void removeComment(String commentId){
        // Comments are removed through deleteBlog with the comment id. A failure reaches the view
        // as a tip message and success as onDeleteSuccess.
        addSubscribe(ApiGenerator.createService(NearbyService.class).deleteBlog(commentId).compose(ResponseTransformer.<SharedInstance>getAdapter(SharedInstance.class)).toFlowable().subscribeWith(new SafeObserver<SharedInstance>(){
            @Override
            public void onError(String error) {
                mView.onTipMsg(error);
            }

            @Override
            public void onNext(SharedInstance sharedInstance) {
                mView.onDeleteSuccess();
            }
        }));
    }
}
