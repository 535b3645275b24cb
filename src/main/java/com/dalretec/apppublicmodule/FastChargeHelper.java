/*
 * Lazily creates one shared helper that fetches a product list through ChargeApi while a loading
 * dialog is shown. It then opens FastChargeActivity with the products serialized to JSON.
 * loadProducts remembers the productId and sourceType of the last request that returned products,
 * and startFastCharge replays those values. Until one such request has succeeded, startFastCharge
 * therefore passes nulls.
 */
package com.dalretec.apppublicmodule;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.pingan.baselibs.utils.JsonUtils;
import com.dalretec.apppublicmodule.widget.LoadingDialog2;
import com.dalretec.modellib.api.ChargeApi;
import com.dalretec.modellib.data.model.GoodsInfo;
import com.dalretec.modellib.data.model.ProductList2;
import com.dalretec.modellib.net.callback.ApiSubscriber;

import java.util.List;

public class FastChargeHelper {

    /**
     * Created on the first getInstance call; loadProducts writes the remembered ids into this
     * object.
     */
    private static FastChargeHelper instance;

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check stops two threads that both saw null from each creating one.
     */
    public static FastChargeHelper getInstance() {
        if (instance == null) {
            synchronized (FastChargeHelper.class) {
                if (instance == null) {
                    instance = new FastChargeHelper();
                }
            }
        }
        return instance;
    }

    /**
     * productId of the last request that returned a non-empty list; null until then.
     */
    private String productId;

    private String sourceType;

    /**
     * The dialog is dismissed on both the error and the success path. A null or empty list closes
     * it without opening any screen and leaves the remembered ids unchanged.
     */
    public void loadProducts(@NonNull final Context context, final String sceneValue, final String productId, final String sourceType) {
        if (context == null) {
            return;
        }

        final LoadingDialog2 loadingDialog = new LoadingDialog2(context);
        loadingDialog.show();

        ChargeApi.getProductList(false, productId, sourceType).subscribe(new ApiSubscriber<ProductList2>() {
            @Override
            public void onError(String errMsg) {
                loadingDialog.dismiss();
            }

            @Override
            public void onNext(ProductList2 productList) {
                super.onNext(productList);
                if (productList != null && productList.products != null && !productList.products.isEmpty()) {

                    // Stored only after a non-empty response, so a failed or empty request never
                    // overwrites the ids that startFastCharge replays.
                    instance.productId = productId;
                    instance.sourceType = sourceType;

                    startFastChargeActivity(context, productList.products, sceneValue);
                }

                loadingDialog.dismiss();
            }
        });
    }

    public void startFastCharge(@NonNull Context context) {
        if (context == null) {
            return;
        }

        // Replays the remembered ids with no scene value.
        loadProducts(context, null, productId, sourceType);
    }

    private static void startFastChargeActivity(Context context, List<GoodsInfo> list, String sceneValue) {
        Intent intent = new Intent(context, FastChargeActivity.class);
        // The whole list travels as one JSON string under the "data" extra.
        intent.putExtra("data", JsonUtils.toJson(list));
        context.startActivity(intent);
    }

}
