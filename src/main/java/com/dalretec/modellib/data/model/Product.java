/*
 * Models a purchasable product as a Realm object filled by Gson. The fields hold id, icon, store
 * buy id, pay modes, titles and colours, description, price, currency, target, a cou_id and a
 * usable flag. fromProductInfo passes twelve values taken from a GoodsInfo into the
 * twelve-argument constructor. That constructor writes them through the setters, so target, couId
 * and usable are left null on that path. Getter and setter names are not paired by field, so check
 * each override's body before calling it.
 */
package com.dalretec.modellib.data.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.x5;

import java.io.Serializable;

public class Product extends RealmObject implements Serializable, x5 {
    @SerializedName("id")
    public String productId;
    @SerializedName("icon")
    public String icon;
    @SerializedName("appstore_buyid")
    public String appstoreBuyId;
    /**
     * The annotation still applies to payModes, even with the blank line between them.
     */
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
    @SerializedName("price")
    public String price;
    @SerializedName("price_text")
    public String priceText;
    @SerializedName("currency")
    public String currency;


    /**
     * target, couId and usable are filled only from JSON or through their setters, never by the
     * twelve-argument constructor.
     */
    @SerializedName("target")
    public String target;
    @SerializedName("cou_id")
    public String couId;
    @SerializedName("usable")
    public String usable;

    /**
     * Realm needs a public no-argument constructor once another constructor is declared. Gson can
     * also build instances through it.
     */
    public Product() {
    }

    /**
     * goodsInfo must not be null; its first accessor call would throw. Each argument goes to a
     * constructor parameter in order.
     */
    public static Product fromProductInfo(@NonNull GoodsInfo goodsInfo) {
        // The fifth argument, the title, joins goodsInfo.m() and goodsInfo.u() with "%s%s". For
        // example, "100" and "coins" give "100coins", and a null piece appears as the text null.
        // goodsInfo.u() is also passed on its own as the subtitle.
        return new Product(
                goodsInfo.A(),
                goodsInfo.e(),
                goodsInfo.n0(),
                goodsInfo.G0(),
                String.format("%s%s", goodsInfo.m(), goodsInfo.u()),
                goodsInfo.h0(),
                goodsInfo.u(),
                goodsInfo.D0(),
                goodsInfo.i(),
                goodsInfo.J(),
                goodsInfo.t0(),
                goodsInfo.i0()
        );
    }

    /**
     * Each parameter is written through its matching setter, which assigns the field directly. For
     * example, n(productId) sets productId, and V(currency) sets currency.
     */
    public Product(String productId, String icon, String appstoreBuyId, String payModes, String title, String titleColor, String subtitle,
                   String subtitleColor, String description, String price, String priceText, String currency) {
        n(productId);
        j(icon);
        T(appstoreBuyId);
        J(payModes);
        g(title);
        N(titleColor);
        k(subtitle);
        d0(subtitleColor);
        f(description);
        h0(price);
        S(priceText);
        V(currency);
    }

    /**
     * The names overlap across fields. n(String) writes productId but n() reads target. h0(String)
     * writes price but h0() reads titleColor. g0() reads couId but g0(String) writes usable.
     */
    @Override
    public String A() {
        return productId;
    }

    @Override
    public void n(String productId) {
        this.productId = productId;
    }

    @Override
    public String e() {
        return icon;
    }

    @Override
    public void j(String icon) {
        this.icon = icon;
    }

    @Override
    public String n0() {
        return appstoreBuyId;
    }

    @Override
    public void T(String appstoreBuyId) {
        this.appstoreBuyId = appstoreBuyId;
    }

    @Override
    public String G0() {
        return payModes;
    }

    @Override
    public void J(String payModes) {
        this.payModes = payModes;
    }

    @Override
    public String m() {
        return title;
    }

    @Override
    public void g(String title) {
        this.title = title;
    }

    @Override
    public String h0() {
        return titleColor;
    }

    @Override
    public void N(String titleColor) {
        this.titleColor = titleColor;
    }

    @Override
    public String u() {
        return subtitle;
    }

    @Override
    public void k(String subtitle) {
        this.subtitle = subtitle;
    }

    @Override
    public String D0() {
        return subtitleColor;
    }

    @Override
    public void d0(String subtitleColor) {
        this.subtitleColor = subtitleColor;
    }

    @Override
    public String i() {
        return description;
    }

    @Override
    public void f(String description) {
        this.description = description;
    }

    @Override
    public String J() {
        return price;
    }

    @Override
    public void h0(String price) {
        this.price = price;
    }

    @Override
    public String t0() {
        return priceText;
    }

    @Override
    public void S(String priceText) {
        this.priceText = priceText;
    }

    @Override
    public String i0() {
        return currency;
    }

    @Override
    public void V(String currency) {
        this.currency = currency;
    }

    /**
     * n() returns target, not productId; productId is read through A().
     */
    @Override
    public String n() {
        return target;
    }

    @Override
    public void h(String target) {
        this.target = target;
    }

    /**
     * g0() returns couId. Its same-named overload g0(String) assigns usable, and couId is written
     * by R(String).
     */
    @Override
    public String g0() {
        return couId;
    }

    @Override
    public void R(String couId) {
        this.couId = couId;
    }

    @Override
    public String C0() {
        return usable;
    }

    @Override
    public void g0(String usable) {
        this.usable = usable;
    }

}
