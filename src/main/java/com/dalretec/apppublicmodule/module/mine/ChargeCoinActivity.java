/*
 * Shows the coin recharge screen. The cached user profile fills the header right away. A presenter
 * then loads the balance, coupon text, banner content and product list, which arrive through
 * showHomeData. Tapping a product either opens SelectChargeWayActivity with that product or hands
 * the product's target to the app router. Header taps open router browser pages or route the
 * coupon target. showHomeData and setHeaderBanner use the adapter that initView creates, so
 * initView must run before data arrives; onNewIntent reloads the data.
 */
package com.dalretec.apppublicmodule.module.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.pingan.baselibs.base.BaseActivity;
import com.pingan.baselibs.utils.DensityUtil;
import com.pingan.baselibs.utils.ImageLoader2;
import com.pingan.baselibs.utils.StatusBarUtil;
import com.pingan.baselibs.utils.ToastUtil2;
import com.dalretec.apppublicmodule.R;
import com.dalretec.apppublicmodule.R2;
import com.dalretec.apppublicmodule.module.mine.adapter.ProductAdapter;
import com.dalretec.apppublicmodule.presenter.HomePresenter;
import com.dalretec.apppublicmodule.view.HomeView;
import com.dalretec.apppublicmodule.router.AppRouter;
import com.dalretec.apppublicmodule.router.AppRouterHolder;
import com.dalretec.apppublicmodule.widget.LoadingDialog2;
import com.dalretec.modellib.api.ModelRepository;
import com.dalretec.modellib.data.model.GalleryItem;
import com.dalretec.modellib.data.model.ImageInfo3;
import com.dalretec.modellib.data.model.Product;
import com.dalretec.modellib.data.model.RichContent;
import com.dalretec.modellib.data.model.UserProfile;
import com.dalretec.modellib.data.model.WalletInfo;
import com.dalretec.modellib.home.HomeData;
import com.dalretec.modellib.manager.BadgeManager;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerClickListener;
import com.youth.banner.loader.ImageLoader;

/**
 * Serves as the presenter's HomeView. Both data and tip callbacks dismiss the loading dialog,
 * whichever one comes back.
 */
public class ChargeCoinActivity extends BaseActivity implements HomeView {

    /**
     * Returns false so the base activity adds no title bar; the layout has its own back view,
     * tv_back, handled in click.
     */
    @Override
    protected boolean showTitleBar() {
        return false;
    }

    @BindView(R2.id.tv_rest_money)
    TextView tvRestMoney;
    @BindView(R2.id.rcyclv_product)
    RecyclerView rcyclvProduct;
    @BindView(R2.id.tv_account_detail)
    TextView tv_account_detail;
    @BindView(R2.id.iv_head)
    ImageView ivHead;
    @BindView(R2.id.tv_nick)
    TextView tvNick;
    @BindView(R2.id.iv_vip)
    ImageView ivVip;
    @BindView(R2.id.tv_to_vip)
    TextView tvToVip;
    @BindView(R2.id.tv_coupon_desc)
    TextView tvCouponDesc;

    private ProductAdapter productAdapter;
    private HomePresenter presenter;

    /**
     * The last account received from showHomeData. It stays null until the first load, so coupon
     * taps before then do nothing.
     */
    private WalletInfo coupon;

    private LoadingDialog2 loadingDialog;
    /**
     * Rounded top spacer made in initView. setHeaderBanner adds it back after clearing the
     * headers, so it always sits below any banner.
     */
    private View headerView;


    @Override
    public void showHomeData(HomeData homeData) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        // A null payload or one without an account leaves the screen as it was, though the dialog
        // is still dismissed.
        if (homeData != null && homeData.account != null) {
            coupon = homeData.account;
            // An empty couponText falls back to a fixed placeholder before it goes into the
            // str_coupon_can_use format, which is then parsed as HTML.
            String couponTxt = (TextUtils.isEmpty(coupon.couponText)) ? "0张" : coupon.couponText;
            String couponFormat = String.format(getString(R.string.str_coupon_can_use), couponTxt);
            // The flags overload of Html.fromHtml exists only from API 24; older devices use the
            // single-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                tvCouponDesc.setText(Html.fromHtml(couponFormat, 0));
            } else {
                tvCouponDesc.setText(Html.fromHtml(couponFormat));
            }
            tvRestMoney.setText(String.valueOf(homeData.account.gold));
            // Rebuilds the header area from the banner content; a null banner leaves the current
            // headers untouched.
            setHeaderBanner(homeData.banner);
            // setNewData replaces only the product rows; header and footer views stay attached.
            productAdapter.setNewData(homeData.products);
        }
    }

    /**
     * Resource-based tips are ignored here, unlike onTipMsg(String), and the loading dialog is
     * left as it is.
     */
    @Override
    public void onTipMsg(int msgRes) {

    }

    /**
     * One handler serves every bound header view, told apart by id. The coupon check is a separate
     * if after the else-if chain, but the ids differ, so at most one branch acts per click. Each
     * branch does nothing when the holder has no router.
     */
    @OnClick(value = { R2.id.tv_back, R2.id.tv_account_detail, R2.id.iv_vip, R2.id.tv_to_vip, R2.id.cl_coupon})
    public void click(View view){
        if (view.getId() == R.id.tv_back) {
            finish();
        } else if (view.getId() == R.id.tv_account_detail){
            AppRouter router = AppRouterHolder.getRouter();
            if (router != null) {
                router.openBrowser(this, "https://app.example/pay/history.php?type=gold", null, true, null);
            }
        } else if (view.getId() == R.id.iv_vip || view.getId() == R.id.tv_to_vip) {
            AppRouter router = AppRouterHolder.getRouter();
            if (router != null) {
                // The VIP page URL passes the device manufacturer as its brand query parameter.
                router.openBrowser(this, String.format("%s?brand=%s", "https://app.example/pay/vipshop.php", Build.MANUFACTURER), null, true, null);
            }
        }
        if (view.getId() == R.id.cl_coupon){
            AppRouter router = AppRouterHolder.getRouter();
            // Routing the coupon target waits until an account has arrived.
            if (router != null && coupon != null) {
                router.route(this, coupon.target);
            }
        }
    }

    // Consumes clicks on the root view.
    @OnClick
    public void onClick() {}

    /**
     * Besides returning the layout, this call switches the status bar to light mode and clears
     * isStatusBarTextBlack as side effects.
     */
    @Override
    public int getContentViewId() {
        isStatusBarTextBlack = false;
        StatusBarUtil.setLightMode(this);
        return R.layout.activity_charge_coin;
    }

    /**
     * Fills the user header from the cached profile synchronously, then creates the dialog and
     * presenter and starts the async home-data load. With no cached profile, the header keeps its
     * layout defaults.
     */
    @Override
    public void init() {
        UserProfile profile = ModelRepository.getCachedProfile();
        if (profile != null) {
            ImageLoader2.getInstance().displayAvatar(profile.avatar, ivHead);
            tvNick.setText(profile.nickName);

            // Looks up the large badge for the profile's vip level; for example, vip 2 gives the
            // key vip_2_big. Without a badge, the icon keeps its layout visibility.
            ImageInfo3 vipInfo = BadgeManager.getInstance().getBadge(String.format("vip_%s_big", profile.vip));
            if (vipInfo != null) {
                ivVip.setVisibility(View.VISIBLE);
                ViewGroup.LayoutParams layoutParams = ivVip.getLayoutParams();

                // Keeps the badge's aspect ratio at a fixed 16dp height: a 60x20 badge gives a
                // rate of 3 and a width of 48dp. A zero height uses a 40dp width instead, so the
                // ratio is not used in that case.
                float rate = (float) vipInfo.width / vipInfo.height;
                layoutParams.height = DensityUtil.dp2px(16f);
                layoutParams.width = DensityUtil.dp2px(vipInfo.height == 0 ? 40f : 16f * rate);

                ImageLoader2.getInstance().displayImage(vipInfo.url, ivVip);
            }

            // The become-VIP prompt shows only when vip is 0 or below.
            tvToVip.setVisibility(profile.vip > 0 ? View.GONE : View.VISIBLE);
        }

        loadingDialog = new LoadingDialog2(this);
        presenter = new HomePresenter(this);
        presenter.loadHomeData();
    }

    /**
     * Reopening this activity with a new intent starts a fresh load of balance, coupons and
     * products. Nothing happens if init has not yet created the presenter.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (presenter != null) {
            presenter.loadHomeData();
        }
    }

    /**
     * Closes the dialog and shows the message as a toast; the screen contents stay as they are.
     */
    @Override
    public void onTipMsg(String msg) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        ToastUtil2.showToast(msg);
    }

    /**
     * Creates the product adapter that showHomeData and setHeaderBanner depend on, then frames the
     * list with the spacer views.
     */
    @Override
    public void initView() {
        productAdapter = new ProductAdapter();
        rcyclvProduct.setLayoutManager(new LinearLayoutManager(this));
        rcyclvProduct.setAdapter(productAdapter);

        rcyclvProduct.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only Product items react to a tap. A product with no target opens the pay-way
                // screen with the product as a serializable extra; otherwise its target is routed.
                Object item = adapter.getItem(position);
                if (item instanceof Product) {
                    Product product = (Product) item;
                    if (TextUtils.isEmpty(product.target)) {
                        startActivity(new Intent(ChargeCoinActivity.this, SelectChargeWayActivity.class)
                                .putExtra(SelectChargeWayActivity.EXTRA_PRODUCT, product));
                    } else {
                        AppRouter router = AppRouterHolder.getRouter();
                        if (router != null) {
                            router.route(ChargeCoinActivity.this, product.target);
                        }
                    }
                }
            }
        });

        // Two 10dp views with rounded top and bottom backgrounds frame the product rows as one
        // card, and both share a single LayoutParams object.
        headerView = new View(this);
        View footerView = new View(this);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(this, 10));
        headerView.setBackgroundResource(R.drawable.bg_white_top_round10_sp);
        footerView.setBackgroundResource(R. drawable.bg_white_bottom_round10_sp);
        headerView.setLayoutParams(layoutParams);
        footerView.setLayoutParams(layoutParams);
        productAdapter.addHeaderView(headerView);
        productAdapter.addFooterView(footerView);
    }

    @Override
    protected void onDestroy() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }

    /**
     * Rebuilds the list headers from banner content. An image container with a non-empty gallery
     * becomes an inflated banner, a webview container becomes a browser view from the router, and
     * any other value adds no banner. After the null check, the old headers are removed and the
     * rounded spacer is added back last.
     */
    private void setHeaderBanner(RichContent richContent) {
        if (richContent == null || productAdapter == null) {
            return;
        }
        productAdapter.removeAllHeaderView();

        // This local variable shadows the field; this.headerView at the end refers to the spacer.
        View headerView = null;
        if ("image".equals(richContent.container)
                && richContent.gallery != null && !richContent.gallery.isEmpty()) {
            headerView = getLayoutInflater().inflate(R.layout.view_charge_banner, null);
            Banner banner = headerView.findViewById(R.id.banner);

            // A 10dp bottom margin separates the banner from the card below it.
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) banner.getLayoutParams();
            layoutParams.setMargins(0, 0, 0, DensityUtil.dp2px(this, 10));
            banner.setLayoutParams(layoutParams);

            banner.setIndicatorGravity(6)
                    .setBannerStyle(1)
                    .setImages(richContent.gallery)
                    .setImageLoader(new ImageLoader() {
                        @Override
                        public void displayImage(Context context, Object path, ImageView imageView) {
                            // The banner passes each gallery entry back as the path, so the loader
                            // casts it to GalleryItem and loads its src.
                            GalleryItem item = (GalleryItem) path;
                            ImageLoader2.getInstance().displayImage(item.src, imageView, 5);
                        }
                    })
                    .start()
                    .setOnBannerClickListener(new OnBannerClickListener() {
                        @Override
                        public void OnBannerClick(int position) {
                            // Banner click positions start at 1
                            int pos = position - 1;
                            // For example, click position 1 maps to gallery index 0. Results
                            // outside 0 to size-1 are ignored, and so are null entries.
                            if (pos < richContent.gallery.size() && pos >= 0) {
                                GalleryItem galleryItem = richContent.gallery.get(pos);
                                if (galleryItem == null) {
                                    return;
                                }
                                String href = galleryItem.href;
                                AppRouter router = AppRouterHolder.getRouter();
                                if (router != null) {
                                    router.route(ChargeCoinActivity.this, href);
                                }
                            }
                        }
                    });
            // Stops the banner and its children from taking focus inside the RecyclerView header.
            banner.setFocusableInTouchMode(false);
            banner.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        } else if ("webview".equals(richContent.container)) {
            AppRouter router = AppRouterHolder.getRouter();
            if (router != null) {
                headerView = router.createBrowserView(this, richContent.url);
            }
        }
        // Only a built banner or browser view is added. A missing router or an unknown container
        // leaves only the spacer.
        if (headerView != null) {
            productAdapter.addHeaderView(headerView);
            productAdapter.notifyDataSetChanged();
        }
        // Adding the spacer back after removeAllHeaderView puts the top of the card below the
        // banner.
        productAdapter.addHeaderView(this.headerView);
    }
}
