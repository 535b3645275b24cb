/*
 * Fetches gift-shop lists, a user's gifts and gift categories through the network GiftApi service,
 * using the default Realm to cache shop lists. cacheGiftShop is the only network path for shop
 * lists, and on success it replaces every stored Gift row. getCachedGifts reads those rows back as
 * one detached list. When useCache is set, the getGifts overloads concat that list ahead of a
 * fresh fetch. User gifts and categories are fetched without caching, and categories pass through
 * GiftUtil.prepareGifts first.
 */
package com.dalretec.modellib.api;

import com.google.gson.reflect.TypeToken;
import com.dalretec.modellib.data.model.gift.Gift;
import com.dalretec.modellib.data.model.gift.GiftCategory;
import com.dalretec.modellib.data.model.GiftInfo;
import com.dalretec.modellib.net.ApiGenerator;
import com.dalretec.modellib.net.callback.ResponseTransformer;
import com.dalretec.modellib.util.GiftUtil;

import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.realm.Realm;
import io.realm.RealmResults;

import org.reactivestreams.Publisher;

import java.lang.reflect.Type;
import java.util.List;

public class GiftApi {

    /**
     * The TypeToken supplies the generic List<Gift> type, which a plain class literal cannot
     * express, so the response can be adapted into a list.
     */
    private static Single<List<Gift>> cacheGiftShop(int type, String scene) {
        return ApiGenerator.createService(com.dalretec.modellib.net.api.GiftApi.class)
                .getGiftShop(type, scene)
                .compose( ResponseTransformer.getAdapter(new TypeToken<List<Gift>>(){}.getType()) )
                .doOnSuccess(new Consumer<List<Gift>>() {
                    @Override
                    public void accept(final List<Gift> gifts) throws Exception {
                        Realm realm = Realm.getDefaultInstance();
                        realm.executeTransactionAsync(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {
                                // Every stored gift is deleted, not only those of this type or
                                // scene, so the cache holds just the latest response.
                                realm.delete(Gift.class);
                                realm.insert(gifts);
                            }
                        });
                        // The Realm is opened per callback and must be closed here; the
                        // transaction runs later with its own Realm, so closing this one here is safe.
                        realm.close();
                    }
                });
    }

    /**
     * Returns the given user's gifts as GiftInfo without touching Realm.
     */
    public static Single<List<GiftInfo>> fetchUserGifts(String userId) {
        Type type = new TypeToken<List<GiftInfo>>() {
        }.getType();
        return ApiGenerator.createService(com.dalretec.modellib.net.api.GiftApi.class)
                .getUserGifts( userId )
                .compose(ResponseTransformer.getAdapter(type));
    }

    /**
     * Fetches by type alone, passing an empty scene to cacheGiftShop.
     */
    private static Single<List<Gift>> loadGiftShop( int type) {
        return cacheGiftShop(type, "");
    }

    private static Single<List<Gift>> fetchGiftShop() {
        return cacheGiftShop(0, "");
    }

    /**
     * Emits all stored gifts as one detached list once the async query loads, or nothing when the
     * table is empty. The Realm is closed when the stream ends or is cancelled.
     */
    public static Flowable<List<Gift>> getCachedGifts() {
        final Realm realm = Realm.getDefaultInstance();
        return realm.where(Gift.class).findAllAsync().asFlowable()
                .filter(new Predicate<RealmResults<Gift>>() {
                    @Override
                    public boolean test(RealmResults<Gift> gifts) throws Exception {
                        return gifts.isLoaded();
                    }
                })
                .firstElement()
                 .toFlowable().flatMap(new Function<RealmResults<Gift>, Publisher<List<Gift>>>() {
                    @Override
                    public Publisher<List<Gift>> apply(RealmResults<Gift> gifts) throws Exception {
                        if (gifts != null && gifts.isValid() && !gifts.isEmpty()) {
                            return Flowable.just((List<Gift>) realm.copyFromRealm(gifts));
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
     * Scene-based variant in which the fetch uses type 0 and the given scene. Both overloads read
     * the same unfiltered cache.
     */
    public static Flowable<List<Gift>> getGifts(boolean useCache, String scene){
        return useCache ? Flowable.concat(getCachedGifts(), cacheGiftShop(0, scene).toFlowable()) : cacheGiftShop(0, scene).toFlowable();
    }


    /**
     * Type-based variant with an empty scene; its cached part is every stored gift, whatever its
     * type.
     */
    public static Flowable<List<Gift>> getGifts(boolean useCache, int type){
        return useCache ? Flowable.concat(getCachedGifts(), loadGiftShop(type).toFlowable()) : loadGiftShop(type).toFlowable();
    }

    /**
     * Categories are not cached. Each returned category with a non-null giftList has that list
     * prepared by GiftUtil before the subscriber sees it, and a null category list passes through
     * unchanged.
     */
    public static Flowable<List<GiftCategory>> fetchCategories(String scene) {
        return ApiGenerator.createService(com.dalretec.modellib.net.api.GiftApi.class)
                .getGiftsByScene(scene)
                .compose(ResponseTransformer.getAdapter(new TypeToken<List<GiftCategory>>(){}.getType())).doOnSuccess(new Consumer<List<GiftCategory>>() {
                    @Override
                    public void accept(List<GiftCategory> category) throws Exception {
                        if(category != null){
                            for(int i=0; i< category.size();i++){
                                if(category.get(i).giftList != null){
                                    GiftUtil.prepareGifts(category.get(i).giftList);
                                }
                            }
                        }
                    }
                }).toFlowable();
    }
}
