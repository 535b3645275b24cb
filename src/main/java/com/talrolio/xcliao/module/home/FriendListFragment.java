/*
 * Shows one tab of a paged user list as a grid inside a pull-to-refresh layout, with optional
 * image-banner and web-view headers above the rows. FriendListPresenter loads the data and reports
 * back through appendItems, onHomeDataLoaded and onLoadError, while loadedCount carries the paging
 * offset between calls. onLazyLoad, onHiddenChanged and onResume all go through refreshOnVisible.
 * It reloads the tab when the last load is older than three minutes, unless a click just opened
 * another screen; otherwise it only rebuilds web views that were released. Web views are released
 * whenever the tab is hidden or stopped, and a VideoPlayerHelper follows the visible row range.
 */
package com.talrolio.xcliao.module.home;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.talrolio.xcliao.ActivityLauncher;
import com.talrolio.xcliao.R;
import com.talrolio.xcliao.module.home.adapter.HomListAdapter;
import com.talrolio.xcliao.mvideoplayer.VideoPlayerHelper;
import com.talrolio.xcliao.mvp.presenter.FriendListPresenter;
import com.talrolio.xcliao.mvp.view.FriendListView;
import com.talrolio.xcliao.router.ActivityRouter;
import com.talrolio.xcliao.web.BrowserView;
import com.talrolio.xcliao.widget.GridSpacingDecoration;
import com.pingan.baselibs.fragment.LazyLoadFragment;
import com.pingan.baselibs.utils.DensityUtil;
import com.pingan.baselibs.utils.ImageLoader2;
import com.pingan.baselibs.utils.PropertiesUtil;
import com.pingan.baselibs.utils.ToastUtil2;
import com.dalretec.modellib.api.ModelRepository;
import com.dalretec.modellib.data.model.GalleryItem;
import com.dalretec.modellib.data.model.PopupAd;
import com.dalretec.modellib.data.model.RichContent;
import com.dalretec.modellib.data.model.UserListItem;
import com.dalretec.modellib.data.model.UserProfile;
import com.dalretec.modellib.data.model.item.MultiItemData;
import com.dalretec.modellib.base.RealmManager;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerClickListener;
import com.youth.banner.loader.ImageLoader;

import io.realm.Realm;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the refresh listener, the load-more listener and the presenter's view, so all three
 * callback paths meet in this fragment.
 */
public class FriendListFragment extends LazyLoadFragment
        implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, FriendListView {
    /**
     * Bundle keys shared by createArguments, which writes them, and onCreate, which reads them
     * back.
     */
    private static final String TAB_NAME_KEY = "tabName";
    private static final String SPAN_COUNT_KEY = "spanCount";
    private static final String POS_KEY = "pos";
    private static final int DEFAULT_SPAN_COUNT = 2;
    private static final int DEFAULT_POS = 1;
    private static final int WIDE_SPAN_COUNT = 2;
    /**
     * True while BrowserViews exist for the current web-view headers; releaseWebViews clears it so
     * refreshOnVisible knows it must build them again.
     */
    private boolean webViewsLoaded;
    private String tabName;
    private int spanCount = 2;
    private int tabPosition = 1;
    private RecyclerView recyclerView;
    /**
     * Paging offset passed to presenter.loadMore. onRefresh resets it to 0 and each delivered page
     * adds 20, so the first page gives 20 and one load-more gives 40.
     */
    private int loadedCount;
    private SwipeRefreshLayout swipeRefreshLayout;
    private HomListAdapter homListAdapter;
    /**
     * Guards getContentView so the presenter and view tree are built only once and the same layout
     * is handed back on later calls.
     */
    private boolean contentViewCreated;
    private FriendListPresenter presenter;
    private UserProfile homeConfig;
    /**
     * webViewContainers and webViewItems are paired by index, and browserViews holds every
     * BrowserView created so it can be released.
     */
    private List<FrameLayout> webViewContainers;
    private List<RichContent> webViewItems;
    private List<BrowserView> browserViews;
    private GridSpacingDecoration itemDecoration;
    private VideoPlayerHelper videoPlayer;
    /**
     * Time in milliseconds of the last refresh or load-more request, checked against three minutes
     * in refreshOnVisible.
     */
    private long lastRefreshTime;
    /**
     * Last visibility reported by onLazyLoad, which onResume consults before refreshing.
     */
    private boolean realVisible;
    /**
     * Registered as an item touch listener. Opening a user sets skipNextRefresh so that coming
     * back does not trigger a stale reload.
     */
    private OnItemClickListener itemClickListener = new OnItemClickListener() {
        @Override
        public void onSimpleItemClick(BaseQuickAdapter adapter, View view, final int position) {
            final FragmentActivity activity = getActivity();
            if (activity == null) return;
            MultiItemData itemData = (MultiItemData) homListAdapter.getItem(position);
            // Rows with item type 0 or with no user are not clickable.
            if (itemData == null || itemData.user == null || itemData.itemType == 0) return;
            skipNextRefresh = true;
            final UserListItem user = itemData.user;
            // copyToRealm must run inside a write transaction, so the user is copied into the
            // in-memory Realm through executeTransaction before navigating.
            RealmManager.getInMemoryRealm().executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.copyToRealm(user);
                }
            });

            // A non-empty route target wins; otherwise the video screen opens by user id.
            if (!TextUtils.isEmpty(user.getNewTarget())) {
                ActivityRouter.route(activity, user.getNewTarget());
            } else {
                ActivityLauncher.startFriendVideo(activity, user.getUserId());
            }
        }
    };

    private boolean firstShow = true;
    /**
     * Set by item and banner clicks and consumed once by refreshOnVisible, which suppresses a
     * single due reload.
     */
    private boolean skipNextRefresh = false;

    /**
     * Rebuilds the header views from the loaded contents. Existing headers are removed first, so
     * an empty list simply leaves no headers.
     */
    private void addHeaderViews(List<RichContent> contents) {
        if (homListAdapter != null) {
            homListAdapter.removeAllHeaderView();
        }
        if (contents.isEmpty()) return;

        // Old BrowserViews are released and their containers dropped before new ones are built.
        // The flag is then set true because loadWebView runs inside the loop below.
        releaseWebViews();
        if (webViewContainers != null) {
            webViewContainers.clear();
        }
        webViewsLoaded = true;

        webViewItems = new ArrayList<>();
        for (final RichContent content : contents) {
            View headerView = null;
            // An image header needs a non-empty gallery. Contents with any other container type
            // add no header.
            if ("image".equals(content.getContainer()) && content.getGallery() != null && !content.getGallery().isEmpty()) {
                headerView = LayoutInflater.from(getContext()).inflate(R.layout.header_friend_list_banner_image, recyclerView, false);
                Banner banner = (Banner) headerView;
                // The banner is inflated with the RecyclerView as parent, so its params are
                // RecyclerView params, which extend MarginLayoutParams. This cast lets the item
                // spacing apply on the left, top and right.
                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) banner.getLayoutParams();
                int margin = getResources().getDimensionPixelSize(R.dimen.space_friend_list_item);
                lp.setMargins(margin, margin, margin, 0);
                banner.setIndicatorGravity(6)
                        .setBannerStyle(1)
                        .setImages(content.getGallery())
                        .setImageLoader(new ImageLoader() {
                            @Override
                            public void displayImage(Context context, Object path, ImageView imageView) {
                                // The images handed to the banner are GalleryItems, so each path
                                // is cast back to read its source.
                                GalleryItem item = (GalleryItem) path;
                                ImageLoader2.getInstance().display(item.getSrc(), imageView, 5);
                            }
                        })
                        .start()
                        .setOnBannerClickListener(new OnBannerClickListener() {
                            @Override
                            public void OnBannerClick(int position) {
                                // This is set before the bounds check, so even an ignored tap
                                // suppresses the next reload.
                                skipNextRefresh = true;
                                int index = position - 1; //banner索引从1开始，这里要处理下
                                // With three images, positions 1 to 3 map to indexes 0 to 2.
                                // Position 0 or 4 gives -1 or 3 and is ignored.
                                if (index >= content.getGallery().size() || index < 0) {
                                    return;
                                }
                                GalleryItem item = content.getGallery().get(index);
                                if (item == null) return;
                                String href = item.getHref();
                                ActivityRouter.route(getActivity(), href);
                            }

                        });
            } else if ("webview".equals(content.getContainer())) {
                webViewItems.add(content);
                if (webViewContainers == null) {
                    webViewContainers = new ArrayList<>();
                }
                // Each web header gets a 50 dp high container with 10 dp side padding, and its
                // BrowserView fills it.
                FrameLayout container = new FrameLayout(getActivity());
                int padding = DensityUtil.dp2px(10.0F);
                container.setPadding(padding, 0, padding, 0);
                ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(50.0F));
                container.setLayoutParams(lp);
                webViewContainers.add(container);
                headerView = container;
                loadWebView(container, content);
            }

            if (headerView != null) {
                homListAdapter.addHeaderView(headerView);
                homListAdapter.notifyDataSetChanged();
            }
        }

        // Read after the loop so the count covers banners and web containers together.
        itemDecoration.setHeaderCount(homListAdapter.getHeaderLayoutCount());
    }

    /**
     * Called only on the first real visibility from onLazyLoad, so the scroll listener is added
     * once. The player helper is created only if absent.
     */
    private void setupScrollListener() {
        if (videoPlayer == null) {
            videoPlayer = new VideoPlayerHelper(recyclerView, R.id.videoView);
        }
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                videoPlayer.onScrollStateChanged(newState);
            }
            // The header count is cached on the first onScrolled call and reused afterwards.
            private int cachedHeaderCount;
            private boolean headerCountCached;

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // GridLayoutManager extends LinearLayoutManager, so this cast holds for the
                // manager set in getContentView.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int firstCompletelyVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
                int lastCompletelyVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();

                if (!headerCountCached) {
                    cachedHeaderCount = homListAdapter.getHeaderLayoutCount();
                    headerCountCached = true;
                }

                // Converts adapter positions to data positions by removing headers and clamping at
                // 0. With 2 headers, completely visible positions 5 to 8 give 3 to 6, and position
                // 1 or -1 (nothing fully visible) gives 0.
                int firstVisibleItemPosition = firstCompletelyVisibleItemPosition - cachedHeaderCount > 0 ?
                        firstCompletelyVisibleItemPosition - cachedHeaderCount : 0;
                int lastVisibleItemPosition = lastCompletelyVisibleItemPosition - cachedHeaderCount > 0 ?
                        lastCompletelyVisibleItemPosition - cachedHeaderCount : 0;
                videoPlayer.setRange(firstVisibleItemPosition, lastVisibleItemPosition);
            }
        });
    }

    /**
     * Chooses between a full reload and only restoring web views. Loaded 200 s ago gives 200000 >
     * 180000, so it refreshes, unless skipNextRefresh is set; that flag is cleared only when a
     * reload was actually due.
     */
    private void refreshOnVisible() {
        // reload when the last load is older than three minutes
        boolean refresh = System.currentTimeMillis() - lastRefreshTime > 3 * 60 * 1000;
        if (refresh && skipNextRefresh) {
            skipNextRefresh = false;
            refresh = false;
        }
        if (refresh) {
            common.util.log.Logger.d("onRefresh onRefresh " + tabName);
            onRefresh();
        } else {
            // No reload is due and the web views are still alive, so there is nothing to restore.
            if (webViewsLoaded) return;
            common.util.log.Logger.d("onRefresh initWebView " + tabName);
            // Rebuilds the BrowserViews into the kept containers, pairing items and containers by
            // index and stopping at the shorter list.
            if (webViewContainers != null && !webViewContainers.isEmpty() && webViewItems != null) {
                webViewsLoaded = true;
                for (int i = 0; i < webViewItems.size(); i++) {
                    if (i >= webViewContainers.size()) {
                        break;
                    }
                    RichContent content = webViewItems.get(i);
                    FrameLayout webViewContainer = webViewContainers.get(i);
                    if ("webview".equals(content.getContainer())) {
                        FriendListFragment.this.loadWebView(webViewContainer, content);
                    }
                }
            }
        }
    }

    /**
     * Releases every BrowserView and empties their containers but keeps the containers and items,
     * so refreshOnVisible can reload into them. Runs on hide, stop, loss of lazy visibility,
     * destroy and header rebuild.
     */
    private void releaseWebViews() {
        webViewsLoaded = false;
        if (browserViews != null && !browserViews.isEmpty()) {
            for (int i = 0; i < browserViews.size(); i++) {
                BrowserView browserView = browserViews.get(i);
                browserView.release();
            }
            for (int i = 0; i < webViewContainers.size(); i++) {
                FrameLayout container = webViewContainers.get(i);
                container.removeAllViews();
            }
            browserViews.clear();
        }
    }

    @Override
    public void appendItems(List<MultiItemData> data) {
        if (data != null) {
            homListAdapter.addData(data);
            if (data.size() == 0) {
                homListAdapter.loadMoreEnd();
            } else {
                homListAdapter.loadMoreComplete();
            }
            loadedCount += 20;
        }
    }

    @Override
    public void onLoadError(String msg, boolean refresh) {
        ToastUtil2.show(msg);
        if (refresh) {
            swipeRefreshLayout.setRefreshing(false);
        } else {
            homListAdapter.loadMoreFail();
        }
    }

    @Override
    public void onHomeDataLoaded(List<MultiItemData> data, List<RichContent> headerWebViews, List<UserListItem> featureUsers, PopupAd popupAd) {
        swipeRefreshLayout.setRefreshing(false);
        if (data == null) {
            return;
        }
        loadedCount += 20;
        if (headerWebViews != null) {
            addHeaderViews(headerWebViews);
        }
        homListAdapter.setNewData(data);
        recyclerView.scrollToPosition(0);
    }

    @Override
    public void onTipMsg(int msg) {

    }

    @Override
    public void onTipMsg(String msg) {

    }

    @Override
    public int getContentViewId() {
        return 0;
    }

    @Override
    public View getContentView() {
        FragmentActivity context = getActivity();
        if (context == null) return null;
        if (!contentViewCreated) {
            presenter = new FriendListPresenter(this);
            homeConfig = ModelRepository.getCachedProfile();
            int layoutType = homeConfig != null ? homeConfig.getLayoutType() : 1;
            spanCount = layoutType == 1 ? DEFAULT_SPAN_COUNT : 1;
            recyclerView = new RecyclerView(context);
            recyclerView.setBackgroundColor(Color.WHITE);
            int space = getResources().getDimensionPixelSize(R.dimen.space_friend_list_item);
            if (layoutType == 1) {
                itemDecoration = new GridSpacingDecoration(spanCount,space,true);
            } else {
                itemDecoration= new GridSpacingDecoration(spanCount, space, 0, space, 0, true);
            }
            recyclerView.addItemDecoration(itemDecoration);
            recyclerView.setClipToPadding(false);
            recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
            RecyclerView.LayoutManager layoutManager = new GridLayoutManager(context, spanCount);
            recyclerView.setLayoutManager(layoutManager);
            homListAdapter = new HomListAdapter(new ArrayList<>());
            // Binds load-more to this RecyclerView, so scrolling near the end calls
            // onLoadMoreRequested.
            homListAdapter.setOnLoadMoreListener(this, recyclerView);
            recyclerView.setAdapter(homListAdapter);
            // The click listener is an item touch listener, so it is attached here rather than on
            // the adapter.
            recyclerView.addOnItemTouchListener(itemClickListener);
            swipeRefreshLayout = new SwipeRefreshLayout(context);
            swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(context, R.color.blue_57aef5));
            swipeRefreshLayout.setOnRefreshListener(this);
            // The RecyclerView is wrapped in the refresh layout, and that layout is the returned
            // content view.
            swipeRefreshLayout.addView(recyclerView);
            contentViewCreated = true;
        }
        return swipeRefreshLayout;
    }

    @Override
    public void init() {
    }

    @Override
    public void initView() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Retaining the instance keeps these fields across configuration changes. A zero span
        // count from the arguments falls back to DEFAULT_SPAN_COUNT.
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
        Bundle arguments = getArguments();
        if (arguments != null) {
            tabName = arguments.getString(TAB_NAME_KEY);
            spanCount = arguments.getInt(SPAN_COUNT_KEY, DEFAULT_SPAN_COUNT);
            tabPosition = arguments.getInt(POS_KEY, DEFAULT_POS);
        }
        spanCount = spanCount == 0 ? DEFAULT_SPAN_COUNT : spanCount;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releaseWebViews();
        if (presenter != null) {
            presenter.detachView();
        }
        recyclerView = null;
        homListAdapter = null;
        swipeRefreshLayout = null;
        if (videoPlayer != null) {
            videoPlayer.release();
            videoPlayer = null;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if (!hidden) {
            firstShow = false;
            common.util.log.Logger.d("autoRefresh onHiddenChanged " + tabName);
            refreshOnVisible();
        } else {
            releaseWebViews();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        if (!swipeRefreshLayout.isRefreshing()) {
            lastRefreshTime = System.currentTimeMillis();
            presenter.loadMore(tabName, loadedCount, homeConfig, spanCount);
        }
    }

    @Override
    public void onRefresh() {
        //下拉刷新时，强制刷新数据
        loadedCount = 0;
        lastRefreshTime = System.currentTimeMillis();
        if (presenter != null) {
            presenter.refresh(tabName, false, homeConfig, 0, tabPosition, false);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        if (isVisible() && realVisible) {
            common.util.log.Logger.d("autoRefresh onResume " + tabName);
            refreshOnVisible();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        releaseWebViews();
    }

    /**
     * Builds the bundle that onCreate reads back with the same keys.
     */
    public static Bundle createArguments(String tabName, int spanCount, int pos) {
        Bundle arguments = new Bundle();
        arguments.putString(TAB_NAME_KEY, tabName);
        arguments.putInt(SPAN_COUNT_KEY, spanCount);
        arguments.putInt(POS_KEY, pos);
        return arguments;

    }

    @Override
    public void onLazyLoad(boolean firstCall, boolean realVisible) {
        this.realVisible = realVisible;
        if (realVisible) {
            if (swipeRefreshLayout == null) return;
            if (firstCall) {
                lastRefreshTime = System.currentTimeMillis();
                swipeRefreshLayout.setRefreshing(true);
                setupScrollListener();
                presenter.refresh(tabName,
                        PropertiesUtil.getInstance().getBoolean(PropertiesUtil.SpKey.READ_CACHE, true),
                        homeConfig, 0, tabPosition, false);
            } else {
                common.util.log.Logger.d("autoRefresh onRefresh onRealVisible " + tabName);
                refreshOnVisible();
            }
        } else {
            releaseWebViews();
        }
        if (this.videoPlayer != null) {
            if (realVisible) {
                // Feeding the idle scroll state lets the player pick up playback when the tab
                // shows; hiding the tab stops it.
                this.videoPlayer.onScrollStateChanged(0);
            } else {
                this.videoPlayer.stopPlaying();
            }
        }

    }

    /**
     * Creates a BrowserView holding the activity weakly, sizes it to fill the container, loads the
     * content URL and records it for releaseWebViews.
     */
    private void loadWebView(final FrameLayout container, RichContent content) {
        if (browserViews == null) {
            browserViews = new ArrayList<>();
        }
        BrowserView webView = new BrowserView(new WeakReference<Context>(getActivity()));
        webView.setBackgroundResource(R.drawable.common_bg_gray_round_sp);
        webView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        webView.load(content.getUrl());
        // Clearing first keeps at most one BrowserView per container when web views are rebuilt.
        container.removeAllViews();
        container.addView(webView);
        browserViews.add(webView);
    }
}
