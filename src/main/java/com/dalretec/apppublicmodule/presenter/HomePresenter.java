/*
 * Assembles the home screen from three parallel loads: wallet, products and a banner. It zips them
 * into one HomeData that the view shows. A single stored flag decides whether all three loads may
 * read from cache. The subscription is passed to addSubscribe.
 */
package com.dalretec.apppublicmodule.presenter;

import com.pingan.baselibs.base.lifecycle.mvp.RxPresenter;
import com.pingan.baselibs.utils.PropertiesUtil;
import com.dalretec.apppublicmodule.view.HomeView;
import com.dalretec.modellib.api.ChargeApi;
import com.dalretec.modellib.api.ModelRepository;
import com.dalretec.modellib.data.model.Product;
import com.dalretec.modellib.data.model.RichContent;
import com.dalretec.modellib.data.model.WalletInfo;
import com.dalretec.modellib.home.HomeData;
import com.dalretec.modellib.net.callback.SafeObserver;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Function3;

import org.reactivestreams.Publisher;

import java.util.List;

public class HomePresenter extends RxPresenter<HomeView> {

    public HomePresenter(HomeView view) {
        super(view);
    }

    public void loadHomeData() {

        // Reads the READ_CACHE flag, which defaults to false, and passes it to all three loads.
        boolean cache = PropertiesUtil.getInstance().getBoolean(PropertiesUtil.SpKey.READ_CACHE, false);

        // A failing wallet or product request is passed on as an error, so it reaches the view; a
        // failed banner is replaced by an empty one, so it does not stop the load.
        Flowable<WalletInfo> userInfoFlowable = ChargeApi.getWalletInfo(cache);
        Flowable<List<Product>> productsFlowable = ChargeApi.getProducts(cache);

        // The banner is fetched for seat 101 using the same cache flag.
        Flowable<RichContent> bannerFlowable = ModelRepository.loadSeat(101,
                cache)
                .onErrorResumeNext(new Function<Throwable, Publisher<? extends RichContent>>() {
                    @Override
                    public Publisher<? extends RichContent> apply(Throwable throwable) throws Exception {
                        return Flowable.just(RichContent.EMPTY);
                    }
                });

        // Zip waits until all three sources have emitted and combines them by position, so a
        // source that emits nothing means HomeData is never shown.
        Flowable<HomeData> flowable = Flowable.zip(
                userInfoFlowable,
                productsFlowable,
                bannerFlowable,
                new Function3<WalletInfo, List<Product>, RichContent, HomeData>() {
                    @Override
                    public HomeData apply(WalletInfo userInfo, List<Product> products, RichContent
                            banner) throws Exception {
                        // A plain container filled field by field. A failed banner arrives here as
                        // RichContent.EMPTY.
                        HomeData data = new HomeData();
                        data.account = userInfo;
                        data.products = products;
                        data.banner = banner;
                        return data;
                    }
                });


        addSubscribe(flowable.subscribeWith(new SafeObserver<HomeData>() {
            @Override
            public void onNext(HomeData homeData) {
                // The SafeObserver handling runs first, and then the combined data goes to the
                // view.
                super.onNext(homeData);
                mView.showHomeData(homeData);
            }

            @Override
            public void onError(String message) {
                // Errors from the wallet and product requests reach the subscriber and are shown here.
                mView.onTipMsg(message);
            }
        }));

    }

}
