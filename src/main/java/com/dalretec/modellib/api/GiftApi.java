package com.dalretec.modellib.api;

import com.google.gson.reflect.TypeToken;
import com.dalretec.modellib.data.model.gift.Gift;
import com.dalretec.modellib.data.model.gift.GiftCategory;
import com.dalretec.modellib.data.model.GiftInfo;
import com.dalretec.modellib.net.ApiGenerator;
import com.dalretec.modellib.net.api.GiftService;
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

/**
 * Network calls for the gift shop and categories; results are written into the default Realm so
 * later cache reads can emit them.
 */
public class GiftApi {

    /**
     * Fetches the gift shop and, on success, replaces every stored Gift with the new list in one
     * transaction, so the cache never mixes old and new entries.
     */
    private static Single<List<Gift>> cacheGiftShop(int type, String scene) {
        return ApiGenerator.createService( GiftService.class )
                .getGiftShop(type, scene)
                .a( ResponseTransformer.getAdapter(new TypeToken<List<Gift>>(){}.b()) )
                .d(new Consumer<List<Gift>>() {
                    @Override
                    public void accept(final List<Gift> gifts) throws Exception {
                        Realm realm = Realm.G0();
                        realm.b(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {
                                // Clearing before inserting is what keeps gifts removed on the
                                // server from staying in the cache.
                                realm.b(Gift.class);
                                realm.a(gifts);
                            }
                        });
                        // The Realm is opened per callback and must be closed here; the
                        // transaction runs synchronously, so closing after it is safe ordering.
                        realm.close();
                    }
                });
    }

    public static Single<List<GiftInfo>> fetchUserGifts(String userId) {
        Type type = new TypeToken<List<GiftInfo>>() {
        }.b();
        return ApiGenerator.createService(GiftService.class)
                .getUserGifts( userId )
                .a(ResponseTransformer.getAdapter(type));
    }

    private static Single<List<Gift>> loadGiftShop( int type) {
        return cacheGiftShop(type, "");
    }

    private static Single<List<Gift>> fetchGiftShop() {
        return cacheGiftShop(0, "");
    }

    /**
     * Emits the cached gifts once as an unmanaged copy, or completes empty when nothing is stored,
     * so a concat with the network call still proceeds to the fetch.
     */
    public static Flowable<List<Gift>> getCachedGifts() {
        final Realm realm = Realm.G0();
        return realm.e(Gift.class).h().e()
                .c(new Predicate<RealmResults<Gift>>() {
                    @Override
                    public boolean test(RealmResults<Gift> gifts) throws Exception {
                        return gifts.isLoaded();
                    }
                })
                .n()
                 .o().p(new Function<RealmResults<Gift>, Publisher<List<Gift>>>() {
                    @Override
                    public Publisher<List<Gift>> apply(RealmResults<Gift> gifts) throws Exception {
                        if (gifts != null && gifts.isValid() && !gifts.isEmpty()) {
                            // Copying out of Realm lets the list be used after the Realm below is
                            // closed and on other threads.
                            return Flowable.m((List<Gift>) realm.a(gifts));
                        }
                        return Flowable.R();
                    }
                }).e(new Action() {
                    @Override
                    public void run() throws Exception {
                        realm.close();
                    }
                }).c(new Action() {
                    @Override
                    public void run() throws Exception {
                        realm.close();
                    }
                });

    }

    /**
     * With useCache the cached list is emitted first and the network result second, so subscribers
     * may receive two lists.
     */
    public static Flowable<List<Gift>> getGifts(boolean useCache, String scene){
        return useCache ? Flowable.a(getCachedGifts(), cacheGiftShop(0, scene).o()) : cacheGiftShop(0, scene).o();
    }


    public static Flowable<List<Gift>> getGifts(boolean useCache, int type){
        return useCache ? Flowable.a(getCachedGifts(), loadGiftShop(type).o()) : loadGiftShop(type).o();
    }

    /**
     * Each category's gift list is prepared before delivery; categories with a null gift list are
     * skipped, and a null response is passed through untouched.
     */
    public static Flowable<List<GiftCategory>> fetchCategories(String scene) {
        return ApiGenerator.createService(GiftService.class)
                .getGiftsByScene(scene)
                .a(ResponseTransformer.getAdapter(new TypeToken<List<GiftCategory>>(){}.b())).d(new Consumer<List<GiftCategory>>() {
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
                }).o();
    }
}
