package com.talrolio.xcliao.session;

import cn.valtaren.tim_lib.ImSdkHelper;

import com.dalretec.modellib.api.ModelRepository;
import com.dalretec.modellib.data.model.UserAccount;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

/**
 * Starts a session: the account the server logged in is cached, then the chat server is logged in
 * with it.
 */
public class SessionHelper {

    /**
     * Phone and password login; the user id is left empty, the server finds the account by phone.
     */
    public static Single<UserAccount> login(String phone, String password, String deviceToken) {
        return loginAccount(ModelRepository.loginByMobileAndUserId(phone, "", password, deviceToken));
    }

    /**
     * Registers with the SMS code; the new account is logged in like any other.
     */
    public static Single<UserAccount> register(String phone, String verifyCode, String password, String deviceToken) {
        return loginAccount(ModelRepository.loginByPhoneCode(phone, verifyCode, password, deviceToken));
    }

    /**
     * Caches the account a login request returns and logs it in on the chat server. A failed chat
     * login does not fail the session; ImSdkHelper.autoLogin tries again on the next start.
     */
    public static Single<UserAccount> loginAccount(Single<UserAccount> accountLogin) {
        // The account is cached before the chat login starts, so a chat failure still leaves it
        // cached.
        return accountLogin.doOnSuccess(new Consumer<UserAccount>() {
            @Override
            public void accept(UserAccount account) throws Exception {
                // A failed account login skips this step and the chat login, and its error goes on
                // unchanged.
                ModelRepository.cacheUser(account);
            }
        }).flatMap(new Function<UserAccount, SingleSource<UserAccount>>() {
            @Override
            public SingleSource<UserAccount> apply(UserAccount account) throws Exception {
                // onErrorReturnItem covers only the chat login. Its result is dropped and the
                // account goes on either way.
                return ImSdkHelper.login(account)
                        .onErrorReturnItem(false)
                        .map(imLoggedIn -> account);
            }
        });
    }
}
