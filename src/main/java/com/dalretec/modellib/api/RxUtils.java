/*
 * Handles chat settings, fee-rate categories, fee updates and feedback through SettingApi, with
 * the default Realm caching settings and categories. Network reads are Singles adapted by
 * ResponseTransformer, and each writes its result back to Realm in an asynchronous transaction.
 * Realm reads wait for their async query to load, emit one detached copy or nothing, and close
 * their Realm when the stream ends. The useCache getters concat the stored value ahead of the
 * fetched one. Categories are cached per fee type through their type field, and saveSettings
 * patches the stored ChatSetting after the server accepts new fees.
 */
package com.dalretec.modellib.api;

import com.google.gson.reflect.TypeToken;
import com.dalretec.modellib.data.model.ChatSetting;
import com.dalretec.modellib.data.model.Category;
import com.dalretec.modellib.net.ApiGenerator;
import com.dalretec.modellib.net.api.SettingApi;
import com.dalretec.modellib.net.callback.ApiResponse;
import com.dalretec.modellib.net.callback.ResponseTransformer;
import com.dalretec.modellib.net.callback.SharedInstance;

import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.realm.RealmResults;
import io.realm.Realm;

import org.reactivestreams.Publisher;

import java.util.List;

/**
 * RxJava 相关
 */

public class RxUtils {


    /**
     * With useCache, a stored setting (if any) is emitted before the fetched one, because concat
     * starts the request only after the Realm read completes.
     */
    public static Flowable<ChatSetting> getChatSetting(boolean useCache) {
        return useCache ? Flowable.concat(loadChatSettingFromRealm(),
                fetchChatSetting().toFlowable()) : fetchChatSetting().toFlowable();
    }

    /**
     * Fetches the current setting and upserts it into Realm, so later loadChatSettingFromRealm
     * calls return it.
     */
    public static Single<ChatSetting> fetchChatSetting() {
        return ApiGenerator.createService(SettingApi.class).get()
                .compose(ResponseTransformer.getAdapter(ChatSetting.class)).doOnSuccess(new Consumer<ChatSetting>() {
                    @Override
                    public void accept(final ChatSetting setting) throws Exception {
                        Realm realm = Realm.getDefaultInstance();
                        realm.executeTransactionAsync(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {
                                realm.copyToRealmOrUpdate(setting);
                            }
                        });
                        realm.close();

                    }
                });
    }


    /**
     * Emits the first stored ChatSetting as a detached copy, or completes empty when none is
     * stored. The copy is needed because the Realm is closed once the stream finishes.
     */
    public static Flowable<ChatSetting> loadChatSettingFromRealm() {
        final Realm realm = Realm.getDefaultInstance();
        return realm.where(ChatSetting.class).findFirstAsync()
                .<ChatSetting>asFlowable().filter(new Predicate<ChatSetting>() {
                    @Override
                    public boolean test(ChatSetting chatSetting) throws Exception {
                        // The first emission of an async query is not yet loaded; filtering it out
                        // lets firstElement take the real result.
                        return chatSetting.isLoaded();
                    }
                }).firstElement().toFlowable()
                .flatMap(new Function<ChatSetting, Publisher<ChatSetting>>() {
                    @Override
                    public Publisher<ChatSetting> apply(ChatSetting chatSetting) throws Exception {
                        if (chatSetting != null && chatSetting.isValid()) {
                            return Flowable.just((ChatSetting) realm.copyFromRealm(chatSetting));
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
     * Sends the fees to the server and, on success, copies each non-null one into the stored
     * ChatSetting. A null argument leaves its field as it was.
     */
    public static Single<SharedInstance> saveSettings(final Integer videoFee, final Integer audioFee, final Integer inviteFee) {
        return ApiGenerator.createService(SettingApi.class)
                .updateSettings(videoFee, audioFee, inviteFee)
                .compose(ResponseTransformer.getAdapter(SharedInstance.class))
                .doOnSuccess(new Consumer<SharedInstance>() {
                    @Override
                    public void accept(SharedInstance sharedInstance) throws Exception {
                        Realm realm = Realm.getDefaultInstance();
                        realm.executeTransactionAsync(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {
                                // The patch is applied to a detached copy of the stored setting,
                                // or to a new one with defaults 1, 1 and 2 when none is stored,
                                // and is then written back as a whole.
                                ChatSetting setting = null;
                                ChatSetting connectSetting = realm.where(ChatSetting.class).findFirst();
                                if (connectSetting != null) {
                                    setting = realm.copyFromRealm(connectSetting);
                                } else {
                                    setting = new ChatSetting();
                                    setting.setCallAccept(1);
                                    setting.setMsgAccept(1);
                                    setting.setMsgCharge(2);
                                }
                                // videoFee goes to msgAccept, audioFee to callAccept and inviteFee
                                // to msgCharge. For example, saveSettings(null, 5, null) with
                                // nothing stored saves callAccept 5, msgAccept 1 and msgCharge 2.
                                if (videoFee != null) {
                                    setting.setMsgAccept(videoFee);
                                }
                                if (audioFee != null) {
                                    setting.setCallAccept(audioFee);
                                }
                                if (inviteFee != null) {
                                    setting.setMsgCharge(inviteFee);
                                }
                                realm.copyToRealmOrUpdate(setting);
                            }
                        });
                        realm.close();

                    }
                });
    }

    /**
     * The arguments are handed to the service as contact and then content, the reverse of this
     * method's order.
     */
    public static Single<SharedInstance> submitFeedback(String content, String contact) {
        return ApiGenerator.createService(SettingApi.class)
                .submitFeedback(contact, content)
                .compose(ResponseTransformer.getAdapter(SharedInstance.class));
    }


    /**
     * Reads only categories whose type field equals type, as set by fetchCategories; an empty
     * match emits nothing.
     */
    private static Flowable<List<Category>> loadCategoriesFromRealm(final int type) {
        final Realm realm = Realm.getDefaultInstance();
        return realm.where(Category.class)
                .equalTo("type", type)
                .findAllAsync().asFlowable()
                .filter(new Predicate<RealmResults<Category>>() {
                    @Override
                    public boolean test(RealmResults<Category> categories) throws Exception {
                        return categories.isLoaded();
                    }
                }).firstElement().toFlowable().flatMap(new Function<RealmResults<Category>, Publisher<List<Category>>>() {
                    @Override
                    public Publisher<List<Category>> apply(RealmResults<Category> categories) throws Exception {
                        if (categories != null && categories.isValid() && !categories.isEmpty()) {
                            return Flowable.just((List) realm.copyFromRealm(categories));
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
     * Fee-rate categories for one FeeType. With useCache, stored rates of that type come before
     * the fetched ones.
     */
    public static Flowable<List<Category>> getCategories(int type, boolean useCache) {
        return useCache ? Flowable.concat(loadCategoriesFromRealm(type),
                fetchCategories(type).toFlowable()) : fetchCategories(type).toFlowable();
    }

    /**
     * type 1 (FeeType.AUDIO) sets the audio fee, and every other value, including FeeType.VIDEO,
     * sets the video fee.
     */
    public static Single<SharedInstance> setFee(final int type, final String dimond) {
        Single<ApiResponse<SharedInstance>> observable = null;
        if (type == 1) {
            observable = ApiGenerator.createService(SettingApi.class).setAudioFee(dimond);
        } else {
            observable = ApiGenerator.createService(SettingApi.class).setVideoFee(dimond);
        }
        return observable.compose(ResponseTransformer.getAdapter(SharedInstance.class));
    }

    /**
     * Uses the same type split as setFee to pick the audio or video rate list. The type is stamped
     * on each category before caching so the cached rows can be filtered by it.
     */
    private static Single<List<Category>> fetchCategories(final int type) {
        Single<ApiResponse<List<Category>>> observable = null;
        if (type == 1) {
            observable = ApiGenerator.createService(SettingApi.class).getAudioFeeRates();
        } else {
            observable = ApiGenerator.createService(SettingApi.class).getVideoFeeRates();
        }

        return observable.compose(ResponseTransformer.getAdapter(new TypeToken<List<Category>>() {
        }.getType())).doOnSuccess(new Consumer<List<Category>>() {
            @Override
            public void accept(final List<Category> categories) throws Exception {

                Realm realm = Realm.getDefaultInstance();
                realm.executeTransactionAsync(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        // Only rows of this type are cleared, so audio and video rates are cached
                        // side by side. For example, fetching type 1 leaves the type 0 rows
                        // untouched.
                        realm.where(Category.class)
                                .equalTo("type", type)
                                .findAll().deleteAllFromRealm();

                        for (Category category : categories) {
                            // Each category gets the type before insertion, so the equalTo filter
                            // in loadCategoriesFromRealm can find it.
                            category.setType(type);
                        }
                        realm.insert(categories);
                    }
                });
                realm.close();


            }
        });
    }

    /**
     * Values for the type parameter of getCategories and setFee.
     */
    public interface FeeType {
        int VIDEO = 0;
        int AUDIO = 1;
    }

}
