/*
 * Realm-storable gift attached to a message, filled by Gson from keys that match Gift's except
 * that the picture is under "src". fromGift builds a new, unmanaged GiftInMsg from a Gift, copying
 * ten fields. toGift goes the other way but copies only five of them. A Gift taken through
 * fromGift and then toGift therefore keeps its id, name, price, image and animType, and loses its
 * zips, MD5s, frame count, desc, type and the rest.
 */
package com.dalretec.modellib.data.model.gift;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.s7;

import java.io.Serializable;

/**
 * 消息里的礼物对象
 */

public class GiftInMsg extends RealmObject implements Serializable, s7 {
    @SerializedName("id")
    public String id;
    @SerializedName("name")
    public String name;
    /**
     * src holds what Gift keeps in image: fromGift reads Gift.M() into it, and toGift writes it
     * back through Gift.x(String).
     */
    @SerializedName("src")
    public String src;
    @SerializedName("price")
    public int price;


    @SerializedName("anim_type")
    public String animType;
    @SerializedName("special_zip")
    public String specialZip;
    @SerializedName("special_zip_md5")
    public String specialZipMd5;
    @SerializedName("frame_zip")
    public String frameZip;
    @SerializedName("frame_zip_md5")
    public String frameZipMd5;
    @SerializedName("frame_num")
    public String frameNum;

    /**
     * Only a Realm proxy subclass runs realm$injectObjectContext(); fromGift's new GiftInMsg() is
     * unmanaged.
     */
    public GiftInMsg() {
        // Realm 代理对象需要注入上下文
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public String A() {
        return id;
    }

    @Override
    public String b() {
        return name;
    }

    @Override
    public int J() {
        return price;
    }

    @Override
    public String H() {
        return src;
    }

    @Override
    public void n(String id) {
        this.id = id;
    }

    @Override
    public void b(String name) {
        this.name = name;
    }

    @Override
    public void f(int price) {
        this.price = price;
    }

    @Override
    public void o(String src) {
        this.src = src;
    }

    @Override
    public String d0() {
        return animType;
    }

    @Override
    public void P(String animType) {
        this.animType = animType;
    }

    @Override
    public String O0() {
        return specialZip;
    }

    @Override
    public void b0(String specialZip) {
        this.specialZip = specialZip;
    }

    @Override
    public String F0() {
        return specialZipMd5;
    }

    @Override
    public void W(String specialZipMd5) {
        this.specialZipMd5 = specialZipMd5;
    }

    @Override
    public String l0() {
        return frameZip;
    }

    @Override
    public void I(String frameZip) {
        this.frameZip = frameZip;
    }

    @Override
    public String I0() {
        return frameZipMd5;
    }

    @Override
    public void L(String frameZipMd5) {
        this.frameZipMd5 = frameZipMd5;
    }

    @Override
    public String N0() {
        return frameNum;
    }

    @Override
    public void a0(String frameNum) {
        this.frameNum = frameNum;
    }

    /**
     * A null gift throws NullPointerException at the first getter call. All copied values are
     * String references or an int.
     */
    public static GiftInMsg fromGift(Gift gift) {
        GiftInMsg giftInMsg = new GiftInMsg();
        giftInMsg.n(gift.A());
        giftInMsg.b(gift.b());
        giftInMsg.f(gift.J());
        giftInMsg.o(gift.M());
        giftInMsg.P(gift.d0());
        giftInMsg.b0(gift.O0());
        giftInMsg.W(gift.F0());
        giftInMsg.I(gift.l0());
        giftInMsg.L(gift.I0());
        giftInMsg.a0(gift.N0());
        return giftInMsg;
    }

    /**
     * Only id, name, price, src (as image) and animType are copied. The returned Gift's zip, MD5
     * and frameNum fields stay null even when this message has them, and multiAmount stays 0.
     */
    public static Gift toGift(GiftInMsg giftInMsg) {
        Gift gift = new Gift();
        gift.n(giftInMsg.A());
        gift.b(giftInMsg.b());
        gift.f(giftInMsg.J());
        gift.x(giftInMsg.H());
        gift.P(giftInMsg.d0());
        return gift;
    }
}
