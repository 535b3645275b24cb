/*
 * Wallet, product-list and payment calls built on the PayApi service, with the default Realm
 * acting as a local cache. Each network read is a Single adapted by ResponseTransformer, and on
 * success it writes its result back to Realm in an asynchronous transaction that replaces the
 * older rows. Each cache read runs an async Realm query and waits for it to load. It then emits a
 * detached copy or nothing, and closes its Realm when the stream ends or is cancelled. The
 * useCache getters concat the cached stream before the network one, so a subscriber may get a
 * stored value first and a fresh one after it.
 */
package com.dalretec.modellib.api;

import android.os.Build;

import com.dalretec.modellib.data.model.PayInfo;
import com.dalretec.modellib.data.model.Product;
import com.dalretec.modellib.data.model.ProductList;
import com.dalretec.modellib.data.model.ProductList2;
import com.dalretec.modellib.data.model.UrlInfo;
import com.dalretec.modellib.data.model.WalletInfo;
import com.dalretec.modellib.util.AppUtil;
import com.dalretec.modellib.net.ApiGenerator;
import com.dalretec.modellib.net.api.PayApi;
import com.dalretec.modellib.net.callback.SafeObserver;
import com.dalretec.modellib.net.callback.ResponseTransformer;

import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.Realm;

import org.reactivestreams.Publisher;

import java.util.List;

public class ChargeApi {

    /**
     * In-memory wallet shared by getCachedWalletInfo, saveWalletInfo and updateWallet; it stays
     * null until it is loaded from Realm or saved.
     */
    private static WalletInfo walletInfo;

    /**
     * Queries Realm only while the field is null. When Realm holds no wallet the field stays null,
     * so the next call queries again.
     */
    public static WalletInfo getCachedWalletInfo() {
        if (walletInfo == null) {
            Realm realm = Realm.getDefaultInstance();
            walletInfo = realm.where(WalletInfo.class).findFirst();
            if (walletInfo != null) {
                // A detached copy is kept because the managed object can no longer be used once
                // this Realm is closed below.
                walletInfo = realm.copyFromRealm(walletInfo);
            }
            realm.close();
        }
        return walletInfo;
    }

    /**
     * The wallet in memory (or stored); when there is none yet it is fetched, and the answer
     * takes its place.
     */
    public static WalletInfo getWalletInfo() {
        // Returns at once with whatever is cached, so a first call with no stored wallet returns
        // null; the fetch started below fills the field later through saveWalletInfo.
        WalletInfo wallet = getCachedWalletInfo();
        if (wallet == null) {
            // The request starts on subscribe, and its result reaches the static field through
            // fetchWalletInfo's doOnSuccess rather than through this method's return value.
            getWalletInfoObservable().subscribe(new SafeObserver<WalletInfo>());
        }
        return wallet;
    }

    /**
     * With useCache, concat subscribes to the network only after the cache stream completes, so
     * stored products (if any) arrive before the fetched list; without it only the fetched list is
     * emitted.
     */
    public static Flowable<List<Product>> getProducts(boolean useCache) {
        return useCache ? Flowable.concat(getCachedProducts(), fetchProducts().toFlowable()) : fetchProducts().toFlowable();
    }

    /**
     * Emits at most one detached WalletInfo taken from the first stored row, or completes empty
     * when none exists.
     */
    public static Flowable<WalletInfo> getWalletInfoFromRealm() {
        final Realm realm = Realm.getDefaultInstance();
        return realm.where(WalletInfo.class).findFirstAsync()
                .<WalletInfo>asFlowable()
                .filter(new Predicate<WalletInfo>() {
                    @Override
                    public boolean test(WalletInfo walletInfo) throws Exception {
                        // The async query first yields an object that is not yet loaded; skipping
                        // it lets firstElement take the loaded result.
                        return walletInfo.isLoaded();
                    }
                })
                .firstElement()
                .toFlowable().flatMap(new Function<WalletInfo, Publisher<WalletInfo>>() {
                    @Override
                    public Publisher<WalletInfo> apply(WalletInfo walletInfo) throws Exception {
                        // An async findFirst with no matching row loads as an invalid object,
                        // which ends the stream without a value.
                        if (walletInfo != null && walletInfo.isValid()) {
                            return Flowable.just((WalletInfo) realm.copyFromRealm(walletInfo));
                        }
                        return Flowable.empty();
                    }
                }).doOnTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        realm.close();
                    }
                }).doOnCancel(new Action() {
                    @Override
                    public void run() throws Exception {
                        realm.close();
                    }
                });

    }

    /**
     * Requests the account with a null argument. The adapted WalletInfo is saved to memory and to
     * Realm before the subscriber receives it.
     */
    public static Single<WalletInfo> fetchWalletInfo() {
        return ApiGenerator.createService(PayApi.class)
                .getAccount(null)
                .compose(ResponseTransformer.getAdapter(WalletInfo.class))
                .doOnSuccess(new Consumer<WalletInfo>() {
                    @Override
                    public void accept(WalletInfo walletInfo) throws Exception {
                        saveWalletInfo(walletInfo);
                    }
                });
    }

    /**
     * Same load-then-copy pattern as getWalletInfoFromRealm, applied to the single stored
     * ProductList2.
     */
    public static Flowable<ProductList2> getCachedProductList2() {
        final Realm realm = Realm.getDefaultInstance();
        return realm.where(ProductList2.class).findFirstAsync()
                .<ProductList2>asFlowable()
                .filter(new Predicate<ProductList2>() {
                    @Override
                    public boolean test(ProductList2 productList2) throws Exception {
                        return productList2.isLoaded();
                    }
                })
                .firstElement()
                .toFlowable().flatMap(new Function<ProductList2, Publisher<ProductList2>>() {
                    @Override
                    public Publisher<ProductList2> apply(ProductList2 products) throws Exception {
                        if (products != null && products.isValid()) {
                            return Flowable.just((ProductList2) realm.copyFromRealm(products));
                        }
                        return Flowable.empty();
                    }
                }).doOnTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        realm.close();
                    }
                }).doOnCancel(new Action() {
                    @Override
                    public void run() throws Exception {
                        realm.close();
                    }
                });

    }

    /**
     * Unlike the single-object readers, an empty result also completes without emitting. In that
     * case getProducts(true) yields only the fetched list.
     */
    private static Flowable<List<Product>> getCachedProducts() {
        final Realm realm = Realm.getDefaultInstance();
        return realm.where(Product.class).findAllAsync().asFlowable()
                .filter(new Predicate<RealmResults<Product>>() {
                    @Override
                    public boolean test(RealmResults<Product> products) throws Exception {
                        return products.isLoaded();
                    }
                })
                .firstElement()
                .toFlowable().flatMap(new Function<RealmResults<Product>, Publisher<List<Product>>>() {
                    @Override
                    public Publisher<List<Product>> apply(RealmResults<Product> products) throws Exception {
                        if (products != null && products.isValid() && !products.isEmpty()) {
                            return Flowable.just((List<Product>) realm.copyFromRealm(products));
                        }
                        return Flowable.empty();
                    }
                }).doOnTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        realm.close();
                    }
                }).doOnCancel(new Action() {
                    @Override
                    public void run() throws Exception {
                        realm.close();
                    }
                });
    }

    /**
     * Fetches the shop products for this device's manufacturer, unwraps the list from ProductList
     * and replaces every stored Product with it.
     */
    private static Single<List<Product>> fetchProducts() {
        return ApiGenerator.createService(PayApi.class)
                .getShopProducts(0, 0, Build.MANUFACTURER)
                .compose(ResponseTransformer.getAdapter(ProductList.class))
                .map(new Function<ProductList, List<Product>>() {
                    @Override
                    public List<Product> apply(ProductList productList) throws Exception {
                        return productList.products;
                    }
                })
                .doOnSuccess(new Consumer<List<Product>>() {
                    @Override
                    public void accept(final List<Product> products) throws Exception {
                        Realm realm = Realm.getDefaultInstance();
                        realm.executeTransactionAsync(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {
                                // Deleting all rows first makes the cache match the latest
                                // response, which drops products that the server no longer
                                // returns.
                                realm.delete(Product.class);
                                realm.insert(products);
                            }
                        });
                        realm.close();
                    }
                });
    }

    public static Flowable<WalletInfo> getWalletInfoObservable() {
        return fetchWalletInfo().toFlowable();
    }

    /**
     * Sets the in-memory wallet immediately and then replaces the stored row in a background
     * transaction, so getCachedWalletInfo sees the new value before Realm does.
     */
    public static void saveWalletInfo(final WalletInfo wallet) {
        walletInfo = wallet;
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                WalletInfo stored = realm.where(WalletInfo.class).findFirst();
                if (stored != null) {
                    // The previously stored wallet is deleted before the new one is written, so a
                    // wallet that does not match it by key is not left beside it.
                    stored.delete();
                }
                realm.copyToRealmOrUpdate(wallet);
            }
        });
        realm.close();
    }

    /**
     * Changes only the gold of the in-memory copy, and Realm keeps the old value. Nothing happens
     * when no wallet has been loaded.
     */
    public static void updateWallet(int amount) {
        if (walletInfo != null) {
            walletInfo.setGold(amount);
        }
    }

    /**
     * Fetches the quick list for this manufacturer, app name and remark, then replaces the first
     * stored ProductList2 with it.
     */
    public static Single<ProductList2> fetchProductList(String appName, String remark) {

        return ApiGenerator.createService( PayApi.class)
                .getQuickList(Build.MANUFACTURER, appName, remark)
                .compose(ResponseTransformer.getAdapter(ProductList2.class))
                .doOnSuccess(new Consumer<ProductList2>() {
                    @Override
                    public void accept(final ProductList2 products) throws Exception {
                        Realm realm = Realm.getDefaultInstance();
                        realm.executeTransactionAsync(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {
                                RealmObject stored = realm.where(ProductList2.class).findFirst();
                                if (stored != null) {
                                    stored.deleteFromRealm();
                                }
                                // The earlier list was removed just above, so the new one is
                                // inserted as a fresh row.
                                realm.copyToRealm(products);
                            }
                        });
                        realm.close();
                    }
                });
    }


    /**
     * Emits the stored wallet first and then the network result, which also refreshes the cache;
     * without useCache only the network result is emitted.
     */
    public static Flowable<WalletInfo> getWalletInfo(boolean useCache) {
        return useCache ? Flowable.concat(getWalletInfoFromRealm(), getWalletInfoObservable()) : getWalletInfoObservable();
    }

    public static Flowable<ProductList2> getProductList(boolean useCache, String appName, String remark) {
        return useCache ? Flowable.concat(getCachedProductList2(), fetchProductList(appName, remark).toFlowable()) : fetchProductList( appName, remark).toFlowable();
    }

    /**
     * String values passed as pay_channel to createOrder and prepayRequest.
     */
    public interface PayChannel {
        String WXPAY = "wxpay";
        String ALIPAY = "alipay";
        String HUAWEIPAY = "huaweipay";

    }

    /**
     * Passes the order fields straight to the server and adapts the reply into PayInfo; nothing is
     * cached.
     */
    public static Single<PayInfo> createOrder(String pay_channel, String orderid, int productPrice, String productName, String productDesc) {
        return ApiGenerator.createService(PayApi.class)
                .createOrder( pay_channel,orderid,productPrice,productName,productDesc)
                .compose(ResponseTransformer.getAdapter(PayInfo.class));
    }

    /**
     * params, sign and orderId go through AppUtil.encode before they are sent, while the channel
     * name is sent as given.
     */
    public static Single<UrlInfo> prepayRequest(String params, String sign, String orderId, String pay_channel ){

        return ApiGenerator.createService(PayApi.class)
                .prepayRequest(AppUtil.encode(params), AppUtil.encode(sign), AppUtil.encode(orderId), pay_channel  )
                .compose(ResponseTransformer.getAdapter(UrlInfo.class));
    }
}
