/*
 * Gift entity that Gson fills from snake_case JSON keys and Realm can store. It carries identity,
 * price, image, type, animation type, two zip packages each paired with an MD5 string, a frame
 * count, multi settings, tag, tips and kesong. Each of its 17 fields has a one-line getter and
 * setter override. Several of these pairs do not share a name, so check which field a call
 * touches. GiftInMsg.fromGift and toGift copy a subset of these fields to and from message gifts.
 */
package com.dalretec.modellib.data.model.gift;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.t7;

import java.io.Serializable;

/**
 * 礼物实体对象
 */

public class Gift extends RealmObject implements Serializable, t7 {
    @SerializedName("id")
    public String id;
    @SerializedName("name")
    public String name;
    @SerializedName("desc")
    public String desc;
    /**
     * A JSON object without "price" leaves this int at 0, and the same holds for multiAmount.
     */
    @SerializedName("price")
    public int price;
    @SerializedName("image")
    public String image;

    @SerializedName("type")
    public String type;

    @SerializedName("anim_type")
    public String animType;
    @SerializedName("multi")
    public String multi;
    @SerializedName("special_zip")
    public String specialZip;
    @SerializedName("special_zip_md5")
    public String specialZipMd5;
    @SerializedName("frame_zip")
    public String frameZip;
    @SerializedName("frame_zip_md5")
    public String frameZipMd5;
    /**
     * frame_num stays a String here, as it does in GiftInMsg, so any numeric use must parse it.
     */
    @SerializedName("frame_num")
    public String frameNum;

    /**
     * multi_amount is an int read from its own key, separate from the String multi.
     */
    @SerializedName("multi_amount")
    public int multiAmount;

    @SerializedName("tag")
    public String tag;
    @SerializedName("tips")
    public String tips;
    @SerializedName("kesong")
    public String kesong;

    /**
     * Only a Realm proxy subclass runs realm$injectObjectContext(); a Gift built with new is an unmanaged object.
     */
    public Gift() {
        // Realm 代理对象需要注入上下文
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public String A() {
        return id;
    }

    /**
     * P() reads desc, but P(String) writes animType; desc is written by r(String).
     */
    @Override
    public String P() {
        return desc;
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
    public String M() {
        return image;
    }

    /**
     * x() reads type, while x(String) writes image; type is written by p(String) and image is read
     * by M().
     */
    @Override
    public String x() {
        return type;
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
    public void r(String desc) {
        this.desc = desc;
    }

    @Override
    public void f(int price) {
        this.price = price;
    }

    @Override
    public void x(String image) {
        this.image = image;
    }

    @Override
    public void p(String type) {
        this.type = type;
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

    /**
     * b0(String) writes specialZip and b0(int) writes multiAmount, so the argument's static type
     * alone decides which field changes.
     */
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

    @Override
    public String D3() {
        return multi;
    }

    @Override
    public void h1(String multi) {
        this.multi = multi;
    }

    @Override
    public int Y3() {
        return multiAmount;
    }

    @Override
    public void b0(int multiAmount) {
        this.multiAmount = multiAmount;
    }

    @Override
    public String B() {
        return tag;
    }

    @Override
    public void q(String tag) {
        this.tag = tag;
    }

    @Override
    public String w1() {
        return tips;
    }

    @Override
    public void z1(String tips) {
        this.tips = tips;
    }

    @Override
    public String R() {
        return kesong;
    }

    @Override
    public void h2(String kesong) {
        this.kesong = kesong;
    }


}
