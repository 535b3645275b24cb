/*
 * Describes one purchasable item as Gson reads it from JSON and Realm stores it. Every u4 override
 * reads or writes one field. Several names are used twice, once as a getter and once as a setter,
 * for different fields: J is price versus payModes, g0 is couId versus usable, h0 is titleColor
 * versus price, and n is target versus id. The four fields declared after the accessors have no u4
 * accessor, so only direct field access reaches them.
 */
package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.u4;

public class GoodsInfo extends RealmObject implements u4 {

    @Override
    public String toString() {
        // Builds the text from the accessors, not the fields: title and subtitle run together,
        // then description and price text each follow a dash. With title "60", subtitle "coins",
        // description "bonus" and price text "6.00" it yields "60coins-bonus-6.00"; a null part
        // prints as "null".
        return String.format("%s%s-%s-%s", m(), u(), i(), t0());
    }

    @SerializedName("id")
    public String id;
    @SerializedName("icon")
    public String icon;
    @SerializedName("appstore_buyid")
    public String appstoreBuyId;
    @SerializedName("pay_modes")
    public String payModes;
    @SerializedName("title")
    public String title;
    @SerializedName("title_color")
    public String titleColor;
    @SerializedName("subtitle")
    public String subtitle;
    @SerializedName("subtitle_color")
    public String subtitleColor;
    @SerializedName("description")
    public String description;
    /**
     * price, priceText and money are all kept as strings, so this class does no numeric parsing.
     */
    @SerializedName("price")
    public String price;
    @SerializedName("price_text")
    public String priceText;
    @SerializedName("currency")
    public String currency;
    @SerializedName("target")
    public String target;
    @SerializedName("cou_id")
    public String couId;
    @SerializedName("usable")
    public String usable;

    public GoodsInfo() {
        // Only a Realm proxy subclass runs the context injection; an instance built with new keeps
        // every field null.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    // Realm proxy accessors

    @Override
    public String A() {
        return id;
    }

    @Override
    public String C0() {
        return usable;
    }

    @Override
    public String D0() {
        return subtitleColor;
    }

    @Override
    public String G0() {
        return payModes;
    }

    @Override
    public String J() {
        return price;
    }

    /**
     * Although it shares the name J with the price getter, this overload stores payModes.
     */
    @Override
    public void J(String payModes) {
        this.payModes = payModes;
    }

    @Override
    public void N(String titleColor) {
        this.titleColor = titleColor;
    }

    @Override
    public void R(String couId) {
        this.couId = couId;
    }

    @Override
    public void S(String priceText) {
        this.priceText = priceText;
    }

    @Override
    public void T(String appstoreBuyId) {
        this.appstoreBuyId = appstoreBuyId;
    }

    @Override
    public void V(String currency) {
        this.currency = currency;
    }

    @Override
    public void d0(String subtitleColor) {
        this.subtitleColor = subtitleColor;
    }

    @Override
    public String e() {
        return icon;
    }

    @Override
    public void f(String description) {
        this.description = description;
    }

    @Override
    public void g(String title) {
        this.title = title;
    }

    @Override
    public String g0() {
        return couId;
    }

    /**
     * Sets usable, while the no-argument g0 returns couId.
     */
    @Override
    public void g0(String usable) {
        this.usable = usable;
    }

    @Override
    public void h(String target) {
        this.target = target;
    }

    @Override
    public String h0() {
        return titleColor;
    }

    /**
     * Sets price, not titleColor, which the no-argument h0 returns.
     */
    @Override
    public void h0(String price) {
        this.price = price;
    }

    @Override
    public String i() {
        return description;
    }

    @Override
    public String i0() {
        return currency;
    }

    @Override
    public void j(String icon) {
        this.icon = icon;
    }

    @Override
    public void k(String subtitle) {
        this.subtitle = subtitle;
    }

    @Override
    public String m() {
        return title;
    }

    @Override
    public String n() {
        return target;
    }

    @Override
    public void n(String id) {
        this.id = id;
    }

    @Override
    public String n0() {
        return appstoreBuyId;
    }

    @Override
    public String t0() {
        return priceText;
    }

    @Override
    public String u() {
        return subtitle;
    }

    /** 快充商品：金币数、单位、价格和优惠说明 */
    @SerializedName("coin")
    public String coin;
    @SerializedName("coin_unit")
    public String coinUnit;
    @SerializedName("money")
    public String money;
    @SerializedName("coupon")
    public String coupon;
}
