/*
 * Gson model that maps the JSON keys account, products and banner onto a WalletInfo, a list of
 * Product and a RichContent.
 */
package com.dalretec.modellib.home;

import com.google.gson.annotations.SerializedName;
import com.dalretec.modellib.data.model.Product;
import com.dalretec.modellib.data.model.RichContent;
import com.dalretec.modellib.data.model.WalletInfo;

import java.util.List;

public class HomeData {


    @SerializedName("account")
    public WalletInfo account;

    @SerializedName("products")
    public List<Product> products;

    @SerializedName("banner")
    public RichContent banner;
}
