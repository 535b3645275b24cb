package com.talrolio.xcliao.mvp.presenter;

import com.talrolio.xcliao.mvp.view.LoginView;
import com.talrolio.xcliao.session.SessionHelper;
import com.pingan.baselibs.base.lifecycle.mvp.RxPresenter;
import com.dalretec.modellib.api.ModelRepository;
import com.dalretec.modellib.api.UserApi;
import com.dalretec.modellib.data.model.TPUserInfo;
import com.dalretec.modellib.data.model.UserAccount;
import com.dalretec.modellib.net.callback.ApiSingleObserver;
import com.dalretec.modellib.net.callback.SharedInstance;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

/**
 * Logs in through one-tap verification or a third-party account, then tells the login screen
 * whether the profile still has to be filled in.
 */
public class LoginPresenter extends RxPresenter<LoginView> {

    public LoginPresenter(LoginView view) {
        super(view);
    }

    /**
     * Registers this device again, so the server learns the new phone permission state; the screen
     * stores the state once the server accepted it.
     */
    public void submitPermissionState() {
        // Only a success reaches the screen. On a failed device registration nothing is stored,
        // and the screen is not told.
        UserApi.initDevice().subscribe(new ApiSingleObserver<SharedInstance>() {
            @Override
            public void onSuccess(SharedInstance data) {
                if (mView != null) {
                    mView.savePermissionState();
                }
            }

            @Override
            public void onError(String message) {
            }
        });
    }

    public void jVerifyLogin(String loginToken, String deviceToken) {
        // One-tap login has no third-party profile, so the screen gets null as its userInfo.
        login(SessionHelper.loginAccount(ModelRepository.loginByToken(loginToken, deviceToken)), null);
    }

    /**
     * The ids and names arrive encrypted by the screen; the access token stands in for the union id.
     */
    public void thirdPartyLogin(TPUserInfo userInfo, String type, String thirdId, String token, String name,
                                int gender, String avatar, String deviceToken) {
        login(SessionHelper.loginAccount(ModelRepository.loginByThirdParty(deviceToken, type, thirdId, token, name, gender, avatar)), userInfo);
    }

    /**
     * Both logins end here. SessionHelper has already cached the account and logged it into chat,
     * and the screen then gets 1 or 0.
     */
    private void login(Single<UserAccount> accountSingle, TPUserInfo userInfo) {
        accountSingle.flatMap(new Function<UserAccount, SingleSource<Integer>>() {
            @Override
            public SingleSource<Integer> apply(UserAccount account) throws Exception {
                // An account whose profile still has to be set is not refreshed: the screen
                // updates it first.
                if (account.getSetInfo() == 1) {
                    return Single.just(1);
                }
                // The fetched profile is dropped and only 0 goes on. A failed fetch fails the
                // whole login, even though the account was cached.
                return ModelRepository.refreshProfile(account.getUserId()).map(profile -> 0);
            }
        }).subscribe(new ApiSingleObserver<Integer>() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {
                super.onSubscribe(d);
                // subscribe with an observer returns nothing, so the disposable is handed to
                // addSubscribe here, as the other requests are.
                addSubscribe(d);
            }

            @Override
            public void onSuccess(Integer loginType) {
                if (mView != null) {
                    mView.onThirdPartyLoginResult(loginType, userInfo);
                }
            }

            @Override
            public void onError(String message) {
                if (mView != null) {
                    mView.onTipMsg(message);
                }
            }
        });
    }
}
