/*
 * Tag action that decodes a product from an encrypted URI parameter and opens the charge-method
 * screen for it.
 */
package com.talrolio.xcliao.tag.action;

import android.app.Activity;
import android.net.Uri;
import android.util.Base64;

import com.google.gson.Gson;
import com.talrolio.xcliao.ActivityLauncher;
import com.dalretec.modellib.data.model.Product;
import com.dalretec.modellib.util.AppUtil;

public class ShoppingCartAction extends TagAction {

    private Product product;

    public static ShoppingCartAction create(Activity activity, Uri uri) {
        String goldInfo = uri.getQueryParameter("shoppingcart");
        Product goldBean = null;
        try {
            // The shoppingcart parameter is Base64-decoded to a string, decrypted by AppUtil and
            // parsed as a Product. Any exception leaves the product null.
            String res = AppUtil.decrypt(new String(Base64.decode(goldInfo, Base64.DEFAULT)));
            goldBean = new Gson().fromJson(res, Product.class);
        } catch (Exception ignored) {

        }
        return new ShoppingCartAction(activity, goldBean);
    }

    private ShoppingCartAction(Activity activity, Product product) {
        super(activity);
        this.product = product;
    }

    @Override
    public void execute() {
        // An undecodable parameter makes the action do nothing.
        if (product == null) {
            return;
        }
        ActivityLauncher.startSelectChargeWay(activity, product);
    }
}
