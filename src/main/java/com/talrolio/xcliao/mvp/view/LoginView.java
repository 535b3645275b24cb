package com.talrolio.xcliao.mvp.view;

import com.pingan.baselibs.base.lifecycle.mvp.TipView;
import com.dalretec.modellib.data.model.TPUserInfo;

/**
 * What LoginPresenter reports back to the login screen.
 */
public interface LoginView extends TipView {

    /**
     * The permission state was accepted by the server and may be stored.
     */
    void savePermissionState();

    /**
     * @param loginType 1 when the account still has to fill in its profile, 0 otherwise
     */
    void onThirdPartyLoginResult(int loginType, TPUserInfo userInfo);
}
