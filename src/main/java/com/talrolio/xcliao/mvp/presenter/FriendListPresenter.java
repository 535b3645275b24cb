/*
 * Builds the rows of one home list tab. refresh chains a banner seat request, an optional top list
 * request and the first page request, stores the page in Realm under the tab name and then hands
 * rows, headers, top list and float ad to the view. Banner and top list failures are swallowed, so
 * only the page request decides between success and onLoadError. loadMore fetches later pages
 * without caching. readCachedPage lets refresh show the stored page before the network answers.
 */
package com.talrolio.xcliao.mvp.presenter;

import com.talrolio.xcliao.mvp.view.FriendListView;
import com.pingan.baselibs.base.lifecycle.mvp.RxPresenter;
import com.dalretec.modellib.api.ModelRepository;
import com.dalretec.modellib.data.model.AdRecord;
import com.dalretec.modellib.data.model.RichContent;
import com.dalretec.modellib.data.model.UserListItem;
import com.dalretec.modellib.data.model.UserProfile;
import com.dalretec.modellib.data.model.item.MultiItemData;
import com.dalretec.modellib.net.ApiGenerator;
import com.dalretec.modellib.net.api.NearbyService;
import com.dalretec.modellib.net.callback.ResponseTransformer;
import com.dalretec.modellib.net.callback.SafeObserver;

import com.google.gson.reflect.TypeToken;

import io.reactivex.Single;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.realm.Realm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Loads one home list tab from /nearby/search.php in pages of 20, with the tab's banner seat as
 * header and the last page kept in Realm under the tab name for a cached first show.
 */
public class FriendListPresenter extends RxPresenter<FriendListView> {

    /**
     * Sent to the search request as the size of each page.
     */
    private static final int PAGE_SIZE = 20;

    public FriendListPresenter(FriendListView view) {
        super(view);
    }

    /**
     * First page of a tab. With useCache the stored page of the tab is shown first, then the
     * network page replaces it. The banner seat is the tab's position; a failed banner request
     * leaves the list without headers.
     */
    public void refresh(final String tab, boolean useCache, UserProfile config, int offset, int position,
                        boolean withTopList) {
        // Computed once, so the cached rows and the network rows get the same type.
        final int itemType = rowType(config);
        if (useCache) {
            AdRecord cached = readCachedPage(tab);
            // The cached page is shown with null headers and a null top list, because those are
            // only known after the network chain finishes.
            if (cached != null && mView != null) {
                mView.onHomeDataLoaded(toRows(cached.data, itemType), null, null, cached.floatAd);
            }
        }
        // Fresh for each refresh call; the chain steps fill them as side effects, and onNext reads
        // them once the page arrives.
        final List<RichContent> headers = new ArrayList<>();
        final List<UserListItem> topList = new ArrayList<>();
        // A seat that loads is added to headers; onErrorReturnItem(false) turns a failed seat into
        // false, so the chain goes on without a header.
        Single<AdRecord> page = ModelRepository.fetchSeat(position)
                .map(new Function<RichContent, Boolean>() {
                    @Override
                    public Boolean apply(RichContent content) throws Exception {
                        return headers.add(content);
                    }
                })
                .onErrorReturnItem(false)
                .flatMap(new Function<Boolean, Single<List<UserListItem>>>() {
                    @Override
                    public Single<List<UserListItem>> apply(Boolean ignored) throws Exception {
                        if (!withTopList) {
                            // Without a top list no request is made, and the next step receives an
                            // empty list.
                            return Single.just(Collections.<UserListItem>emptyList());
                        }
                        // Any failure of the top list request becomes an empty list, so the page
                        // request below still runs.
                        return ApiGenerator.createService(NearbyService.class)
                                .getTopSearch(0, tab, 5)
                                .compose(ResponseTransformer.<List<UserListItem>>getAdapter(new TypeToken<List<UserListItem>>() {
                                }.getType()))
                                .onErrorReturnItem(Collections.<UserListItem>emptyList());
                    }
                })
                .flatMap(new Function<List<UserListItem>, Single<AdRecord>>() {
                    @Override
                    public Single<AdRecord> apply(List<UserListItem> top) throws Exception {
                        topList.addAll(top);
                        // Runs only after the seat and top steps; since their errors are
                        // swallowed, only this request or the caching step can end in onError.
                        return searchPage(tab, offset);
                    }
                })
                .doOnSuccess(new Consumer<AdRecord>() {
                    @Override
                    public void accept(AdRecord record) throws Exception {
                        // The page is written to Realm before onNext shows it, so the next cached
                        // refresh of this tab sees it.
                        cachePage(tab, record);
                    }
                });
        addSubscribe(page.toFlowable().subscribeWith(new SafeObserver<AdRecord>() {
            @Override
            public void onNext(AdRecord record) {
                super.onNext(record);
                mView.onHomeDataLoaded(toRows(record.data, itemType), headers,
                        topList.isEmpty() ? null : topList, record.floatAd);
            }

            @Override
            public void onError(String error) {
                super.onError(error);
                // true marks a failed refresh; loadMore passes false for a failed next page.
                mView.onLoadError(error, true);
            }
        }));
    }

    /**
     * The next page from offset; a single column shows the large row type.
     */
    public void loadMore(String tab, int offset, UserProfile config, int spanCount) {
        // spanCount 1 gives TYPE_TWO, and any other count, such as 2, gives TYPE_ONE.
        final int itemType = spanCount == 1 ? MultiItemData.ItemType.TYPE_TWO : MultiItemData.ItemType.TYPE_ONE;
        addSubscribe(searchPage(tab, offset).toFlowable().subscribeWith(new SafeObserver<AdRecord>() {
            @Override
            public void onNext(AdRecord record) {
                super.onNext(record);
                mView.appendItems(toRows(record.data, itemType));
            }

            @Override
            public void onError(String error) {
                super.onError(error);
                mView.onLoadError(error, false);
            }
        }));
    }

    private Single<AdRecord> searchPage(String tab, int offset) {
        // Seconds since the epoch, for example 12345678 ms becomes 12345.
        int now = (int) (System.currentTimeMillis() / 1000);
        // Only the tab, offset, the current seconds and PAGE_SIZE change between calls; the other
        // arguments are always the same.
        return ApiGenerator.createService(NearbyService.class)
                .searchNearby(tab, 0, 0, 0f, 0f, offset, now, PAGE_SIZE)
                .compose(ResponseTransformer.<AdRecord>getAdapter(AdRecord.class));
    }

    /** Layout type 1 is the two-column grid of small cards; any other gives the large card. */
    private static int rowType(UserProfile config) {
        // A null config counts as layout type 1 and so gives the grid row.
        int type = config != null ? config.getLayoutType() : 1;
        return type == 1 ? MultiItemData.ItemType.TYPE_ONE : MultiItemData.ItemType.TYPE_TWO;
    }

    private static List<MultiItemData> toRows(List<UserListItem> users, int itemType) {
        List<MultiItemData> rows = new ArrayList<>();
        // A null list gives no rows, and null entries are skipped, so there can be fewer rows than
        // users.
        if (users == null) {
            return rows;
        }
        for (UserListItem user : users) {
            if (user == null) {
                continue;
            }
            MultiItemData row = new MultiItemData();
            row.itemType = itemType;
            row.user = user;
            rows.add(row);
        }
        return rows;
    }

    private static AdRecord readCachedPage(String tab) {
        // A Realm instance is opened for each call and closed in finally; copyFromRealm detaches
        // the record so it stays readable after the close.
        Realm realm = Realm.getDefaultInstance();
        try {
            AdRecord stored = realm.where(AdRecord.class).equalTo("adId", tab).findFirst();
            return stored == null ? null : realm.copyFromRealm(stored);
        } finally {
            realm.close();
        }
    }

    /** One stored page per tab: the old record and its rows are deleted before the new one. */
    private static void cachePage(final String tab, final AdRecord record) {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                AdRecord old = realm.where(AdRecord.class).equalTo("adId", tab).findFirst();
                if (old != null) {
                    old.delete();
                }
                // The record's adId is overwritten with the tab name, which is the key
                // readCachedPage looks it up by.
                record.adId = tab;
                realm.copyToRealmOrUpdate(record);
            }
        });
        // executeTransaction has already finished when it returns, so the instance can be closed
        // here.
        realm.close();
    }
}
