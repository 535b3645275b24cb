/*
 * Wraps a list of goods parsed from the JSON key products, so the list can be stored through Realm
 * as one object.
 */
package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * 商品列表
 */
public class ProductList2 extends RealmObject {

    @SerializedName("products")
    public RealmList<GoodsInfo> products;   // 商品列表

    public RealmList<GoodsInfo> getProducts() {
        return products;
    }

    public void setProducts(RealmList<GoodsInfo> products) {
        this.products = products;
    }
}
