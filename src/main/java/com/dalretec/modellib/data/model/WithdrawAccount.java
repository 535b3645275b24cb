/*
 * Realm-stored withdrawal account strings for the alipay and wx keys, linked from WalletInfo. It
 * has no links of its own, so WalletInfo.delete removes it with a single deleteFromRealm.
 */
package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

/**
 * Des:提现账号
 */
public class WithdrawAccount extends RealmObject {

    @SerializedName("alipay")
    public String alipay;
    @SerializedName("wx")
    public String wx;

    public WithdrawAccount() {
    }

    public String getAlipay() {
        return alipay;
    }

    public void setAlipay(String alipay) {
        this.alipay = alipay;
    }

    public String getWx() {
        return wx;
    }

    public void setWx(String wx) {
        this.wx = wx;
    }
}
