package com.talrolio.xcliao.presenter;

import com.talrolio.xcliao.mvp.view.BlogCommentView;
import com.pingan.baselibs.base.lifecycle.mvp.RxPresenter;
import com.dalretec.modellib.api.UserListApi;
import com.dalretec.modellib.data.model.dynamic.BlogCommentInfo;
import com.dalretec.modellib.net.callback.SafeObserver;
import com.dalretec.modellib.net.callback.SharedInstance;

import java.util.List;

/**
 * Presenter for a blog's comment list; every request is registered with addSubscribe so it is tied
 * to the presenter's lifetime.
 */
public class BlogCommentPresenter extends RxPresenter<BlogCommentView> {

    public BlogCommentPresenter(BlogCommentView mView) {
        super(mView);
    }

    /**
     * Fetches one page of comments with a fixed page size of 20; the page number is passed through
     * unchanged.
     */
    public void loadComments(final String blogId,int page){
        addSubscribe(UserListApi.fetchComments(blogId,page,20).o().subscribeWith(new SafeObserver<List<BlogCommentInfo>>(){
            @Override
            public void onNext(List<BlogCommentInfo> blogCommentInfoList) {
                super.onNext(blogCommentInfoList);
                mView.showComments(blogCommentInfoList);
            }

            @Override
            public void onError(String error) {
                super.onError(error);
                mView.showCommentsError(error);
            }
        }));
    }

    /**
     * The position is not sent to the server; it is only handed back to the view so the matching
     * row can be updated.
     */
    public void likeComment(String commentId,final int position){
        // The like request goes through likeBlog with a comment id, so comments and blogs share
        // one like endpoint.
        addSubscribe(UserListApi.likeBlog(commentId).o().subscribeWith(new SafeObserver<SharedInstance>(){
            @Override
            public void onNext(SharedInstance sharedInstance) {
                super.onNext(sharedInstance);
                mView.onLiked(position);
            }

            // A failed like is silently dropped, so the view never learns of it and the row keeps
            // its old state.
            @Override
            public void onError(String error) {
            }
        }));
    }

    public void addComment(String blogId,String comment,String replyto){

        addSubscribe(UserListApi.postComment(blogId,comment,replyto).o().subscribeWith(new SafeObserver<SharedInstance>(){
            @Override
            public void onError(String error) {
                super.onError(error);
                mView.onTipMsg(error);
            }

            @Override
            public void onNext(SharedInstance o) {
                super.onNext(o);
                mView.onCommentAdded();
            }
        }));
    }

    /**
     * Deletion reuses deleteBlog with a comment id; the base onNext/onError are not called here,
     * unlike in loadComments.
     */
    public void removeComment(String commentId){
        addSubscribe(UserListApi.deleteBlog(commentId).o().subscribeWith(new SafeObserver<SharedInstance>(){
            @Override
            public void onError(String error) {
                mView.onTipMsg(error);
            }

            @Override
            public void onNext(SharedInstance sharedInstance) {
                mView.onCommentRemoved();
            }
        }));
    }
}
