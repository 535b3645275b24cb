/*
 * Realm-storable reward attached to a gift, filled by Gson. It carries a gift id, a winning
 * string, a gold amount, a style, a sign and an image. GiftBroadcast and GiftForwardInfo nest it
 * under their "reward" key, and each of its six fields has a one-line getter and setter override.
 */
package com.dalretec.modellib.data.model.gift;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.u7;

import java.io.Serializable;

/**
 * 礼物的奖励
 */

public class GiftReward extends RealmObject implements Serializable, u7 {
    @SerializedName("giftid")
    public String giftId;
    @SerializedName("winning")
    public String winning;
    /**
     * gold is an int, so a reward without a "gold" key reads as 0.
     */
    @SerializedName("gold")
    public int gold;
    @SerializedName("style")
    public String style;
    @SerializedName("sign")
    public String sign;
    @SerializedName("image")
    public String image;

    /**
     * realm$injectObjectContext() runs only for Realm's proxy subclass; new GiftReward() gives an unmanaged object.
     */
    public GiftReward() {
        // Realm 代理对象需要注入上下文
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public String U0() {
        return giftId;
    }

    /**
     * F1(String) writes giftId, while F1() reads sign; giftId is read by U0() and sign is written
     * by g1(String).
     */
    @Override
    public void F1(String giftId) {
        this.giftId = giftId;
    }

    @Override
    public String Y0() {
        return winning;
    }

    @Override
    public void q1(String winning) {
        this.winning = winning;
    }

    @Override
    public int k0() {
        return gold;
    }

    @Override
    public void j(int gold) {
        this.gold = gold;
    }

    @Override
    public String A2() {
        return style;
    }

    @Override
    public void L1(String style) {
        this.style = style;
    }

    @Override
    public String F1() {
        return sign;
    }

    @Override
    public void g1(String sign) {
        this.sign = sign;
    }

    /**
     * M() and x(String) read and write image, the same names Gift uses for its image.
     */
    @Override
    public String M() {
        return image;
    }

    @Override
    public void x(String image) {
        this.image = image;
    }
}
