/*
 * Caches wallet state in Realm as one row, whose primary key the constructor fixes at 1. Gson
 * fills the other fields from JSON, including a linked WithdrawAccount, and delete removes that
 * account before the wallet row.
 */
package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;
import com.dalretec.modellib.base.Deletable;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Des: 钱包
 */
public class WalletInfo extends RealmObject implements Deletable {

    /**
     * Has no SerializedName, so Gson sets it only from a rowId key and otherwise keeps the 1 set
     * by the constructor. Saving a second wallet with key 1 through copyToRealmOrUpdate replaces
     * the first one, while copyToRealm throws.
     */
    @PrimaryKey
    public int rowId;

    @SerializedName("gold")
    public int gold;
    @SerializedName("withdraw")
    public WithdrawAccount withdraw;
    @SerializedName("coupon_text")
    public String couponText;

    /**
     * Money amounts are Strings, so a JSON number such as 12.5 arrives as "12.5" and any
     * arithmetic needs an explicit parse.
     */
    @SerializedName("usemoney")
    public String useMoney;
    @SerializedName("minmoney")
    public String minMoney;
    @SerializedName("text")
    public String text;
    @SerializedName("bound")
    public String bound;
    @SerializedName("jifen")//积分
    public int points;
    @SerializedName("target")
    public String target;

    /**
     * The account goes first because this object's getters throw after deleteFromRealm. A null
     * account is skipped, and the whole method needs a write transaction.
     */
    @Override
    public void delete(){
        if (getWithdraw() != null)
            getWithdraw().deleteFromRealm();
        deleteFromRealm();
    }

    public WalletInfo() {
        // constant primary key
        rowId = 1;
    }

    public int getRowId() {
        return rowId;
    }

    public void setRowId(int rowId) {
        this.rowId = rowId;
    }

    public WithdrawAccount getWithdraw() {
        return withdraw;
    }

    public void setWithdraw(WithdrawAccount withdraw) {
        this.withdraw = withdraw;
    }

    public int getGold() {
        return gold;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }

    public String getCouponText() {
        return couponText;
    }

    public void setCouponText(String couponText) {
        this.couponText = couponText;
    }


    public String getUseMoney() {
        return useMoney;
    }

    public void setUseMoney(String useMoney) {
        this.useMoney = useMoney;
    }

    public String getMinMoney() {
        return minMoney;
    }

    public void setMinMoney(String minMoney) {
        this.minMoney = minMoney;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getBound() {
        return bound;
    }

    public void setBound(String bound) {
        this.bound = bound;
    }

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }
}
