/*
 * Gson wrapper for the product list; products is null when the key is absent.
 */
package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 充值商品列表
 */
public class ProductList {
    @SerializedName("products")
    public List<Product> products;
}
