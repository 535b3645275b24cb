/*
 * Callbacks through which CallUserPresenter delivers profile results, profile errors and chat
 * request data to the screen.
 */
package cn.valtaren.tim_lib.avchat.presenter;

import com.pingan.baselibs.base.lifecycle.mvp.MvpView;
import com.dalretec.modellib.data.model.ChatRequest;
import com.dalretec.modellib.data.model.UserProfile;

public interface CallUserView extends MvpView {

    void getUserSuccess(UserProfile userProfile);

    void getUserFailed(String msg);

    void getUsetIntimacy(ChatRequest request);
}
