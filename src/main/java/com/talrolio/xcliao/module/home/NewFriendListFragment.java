/*
 * Shows one tab of a paged, pull-to-refresh user grid fed by FriendListPresenter through the
 * FriendListView callbacks: onHomeDataLoaded replaces the list and headers after a refresh,
 * appendItems adds a page, and onLoadError ends the spinner or the load-more. Each delivered page
 * moves pageOffset on by 20 for the next loadMore. Headers become image banners or embedded web
 * pages; the web pages are released when the tab is hidden, stopped or destroyed, and reloaded by
 * refreshIfNeeded. After the first load, visibility changes go through refreshIfNeeded, which
 * reloads the list only after three minutes without a request.
 */
package com.talrolio.xcliao.module.home;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.talrolio.xcliao.ActivityLauncher;
import com.talrolio.xcliao.R;
import com.talrolio.xcliao.mvideoplayer.VideoPlayerHelper;
import com.talrolio.xcliao.mvp.presenter.FriendListPresenter;
import com.talrolio.xcliao.mvp.view.FriendListView;
import com.talrolio.xcliao.module.home.adapter.HomListAdapter;
import com.talrolio.xcliao.module.home.floatad.FloatAdController;
import com.talrolio.xcliao.module.home.floatad.FloatAdView;
import com.talrolio.xcliao.router.ActivityRouter;
import com.talrolio.xcliao.web.BrowserView;
import com.talrolio.xcliao.widget.GridSpacingDecoration;
import com.pingan.baselibs.fragment.LazyLoadFragment;
import com.pingan.baselibs.utils.PropertiesUtil;
import com.pingan.baselibs.utils.ImageLoader2;
import com.pingan.baselibs.utils.DensityUtil;
import com.pingan.baselibs.utils.ToastUtil2;
import com.dalretec.modellib.api.ModelRepository;
import com.dalretec.modellib.data.model.GalleryItem;
import com.dalretec.modellib.data.model.PopupAd;
import com.dalretec.modellib.data.model.RichContent;
import com.dalretec.modellib.data.model.UserProfile;
import com.dalretec.modellib.data.model.UserListItem;
import com.dalretec.modellib.data.model.item.MultiItemData;
import com.dalretec.modellib.base.RealmManager;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerClickListener;
import com.youth.banner.loader.ImageLoader;

import io.realm.Realm;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class NewFriendListFragment extends LazyLoadFragment implements FriendListView,
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

  /**
   * Argument keys written by buildArguments and read back in onCreate.
   */
  private static final String TAB_NAME_KEY = "tabName";
  private static final String POS_KEY = "pos";

  private static final String SPAN_COUNT_KEY = "spanCount";

  /**
   * Two columns; also the fallback in onCreate when the column argument is 0.
   */
  private static final int DEFAULT_SPAN_COUNT = 2;
  /**
   * presenter.refresh receives whether position equals this value.
   */
  private static final int DEFAULT_POS = 1;

  @BindView(R.id.rv_list)
  RecyclerView mFriendRecycleView;

  @BindView(R.id.refreshLayout)
  SwipeRefreshLayout mRefreshLayout;

  @BindView(R.id.fl_ad)
  FloatAdView floatAdView;

  @BindView(R.id.recommend_head)
  HomeRecommendHeadView recommendHeadView;

  private FriendListPresenter presenter;

  private String tabName;
  private HomListAdapter adapter;
  private GridSpacingDecoration itemDecoration;

  /**
   * Offset for the next loadMore. onRefresh resets it to 0 and each delivered page adds 20, so it
   * is 20 after a refresh and 40 after one appended page.
   */
  private int pageOffset;

  /**
   * True while header web pages are loaded; releaseWebViews clears it so refreshIfNeeded reloads
   * them.
   */
  private boolean webViewLoaded;
  /**
   * Every BrowserView made by loadWebView, kept so releaseWebViews can release them all.
   */
  private List<BrowserView> browserViews;

  /**
   * Parallel to webViewContainers: the i-th web item loads into the i-th container. Both lists
   * survive a release, so pages can be reloaded in place.
   */
  private List<RichContent> webViewItems;
  private List<FrameLayout> webViewContainers;
  private UserProfile config;
  /**
   * Time of the last refresh or load-more request; refreshIfNeeded reloads only when more than
   * 180000 ms (three minutes) have passed since then.
   */
  private long lastRefreshTime;

  /**
   * Read from the arguments in onCreate, then set again by initView from the profile's layout
   * type; it is passed to loadMore.
   */
  private int spanCount = DEFAULT_SPAN_COUNT;

  private int position = DEFAULT_POS;

  /**
   * Ignores taps inside the shared one-second click window, taps without an activity or user, and
   * items of type 0. Otherwise it copies the user into the in-memory Realm and routes to the
   * user's target, or opens the details screen by user id when there is no target.
   */
  private OnItemClickListener itemClickListener = new OnItemClickListener() {
    @Override
    public void onSimpleItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
      FragmentActivity activity = getActivity();
      // The click window is checked first, so a tap that is then ignored still starts a new
      // one-second window.
      if (!NewFriendListFragment.isClickAllowed()) {
        return;
      }
      if (activity == null) {
        return;
      }
      MultiItemData item = adapter.getItem(position);
      if (item == null || item.user == null) {
        return;
      }
      if (item.itemType == 0) {
        return;
      }
      // Set before leaving the screen so that coming back does not start the timed refresh.
      skipRefresh = true;
      final UserListItem user = item.user;
      RealmManager.getInMemoryRealm().executeTransaction(new Realm.Transaction() {
        @Override
        public void execute(Realm realm) {
          realm.copyToRealm(user);
        }
      });
      if (!TextUtils.isEmpty(user.getTarget())) {
        ActivityRouter.route(activity, user.getTarget());
      } else {
        ActivityLauncher.startFriendDetails(activity, user.getUserId());
      }
    }
  };
  /**
   * Last visibility passed to onLazyLoad; onResume refreshes only when it is true.
   */
  private boolean visibleToUser;
  private boolean initialized;
  private boolean autoRefreshPending = true;
  /**
   * Set by taps that open another screen. It stays set until refreshIfNeeded finds the
   * three-minute interval passed, and then cancels just that one refresh.
   */
  private boolean skipRefresh = false;
  /**
   * Created once in initScrollListener on the first visible load; onDestroy releases the player.
   */
  private VideoPlayerHelper videoPlayer;
  private FloatAdController floatAdController;

  @Override
  public void init() {
  }

  @Override
  public View getContentView() {
    return null;
  }

  @Override
  public int getContentViewId() {
    return R.layout.fragment_home_list;
  }

  @Override
  public void onTipMsg(int msg) {
  }

  @Override
  public void onTipMsg(String msg) {
  }

  /**
   * The presenter, profile and adapter are created once per instance; the list view is set up
   * again whenever a retained fragment's view is rebuilt.
   */
  @Override
  public void initView() {
    FragmentActivity activity = getActivity();
    // A detached fragment gets no setup.
    if (activity == null) {
      return;
    }
    if (!initialized) {
      presenter = new FriendListPresenter(this);
      config = ModelRepository.getCachedProfile();
    }
    // A missing cached profile counts as layout type 1. Type 1 gives two columns; any other type
    // gives one column and a decoration built with separate spacing values, so type 2 gives
    // spanCount 1. This replaces the column count read from the arguments.
    int type = config != null ? config.getLayoutType() : 1;
    spanCount = type == 1 ? DEFAULT_SPAN_COUNT : 1;
    int spacingSize = getResources().getDimensionPixelSize(R.dimen.space_friend_list_item);
    if (type == 1) {
      itemDecoration = new GridSpacingDecoration(spanCount, spacingSize, true);
    } else {
      itemDecoration = new GridSpacingDecoration(spanCount, spacingSize, 0, spacingSize, 0,
          true);
    }
    mFriendRecycleView.addItemDecoration(itemDecoration);
    mFriendRecycleView.setClipToPadding(false);

    mFriendRecycleView.setOverScrollMode(View.OVER_SCROLL_NEVER);
    GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, spanCount);
    mFriendRecycleView.setLayoutManager(gridLayoutManager);
    if (!initialized) {
      adapter = new HomListAdapter(new ArrayList<MultiItemData>());
    }
    // The decoration gets the adapter's header count here and again after each header rebuild.
    itemDecoration.setHeaderCount(adapter.getHeaderLayoutCount());
    // Ties load-more to this list, so reaching its end calls onLoadMoreRequested.
    adapter.setOnLoadMoreListener(this, mFriendRecycleView);
    mFriendRecycleView.setAdapter(adapter);
    mFriendRecycleView.addOnItemTouchListener(itemClickListener);
    mRefreshLayout.setColorSchemeColors(ContextCompat.getColor(activity,
        R.color.blue_57aef5));
    mRefreshLayout.setOnRefreshListener(this);
    // A tap on the recommended strip opens another screen, like a tap on the list.
    recommendHeadView.setItemClickStateCallback(() -> skipRefresh = true);

    this.initialized = true;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The instance is kept across configuration changes, which is why initView creates the
    // presenter and adapter only once.
    setRetainInstance(true);
    Bundle args = getArguments();
    if (null != args) {
      tabName = args.getString(TAB_NAME_KEY);
      spanCount = args.getInt(SPAN_COUNT_KEY, DEFAULT_SPAN_COUNT);
      position = args.getInt(POS_KEY, DEFAULT_POS);
    }
    // A column argument of 0 falls back to two columns; missing arguments keep the defaults.
    spanCount = spanCount == 0 ? DEFAULT_SPAN_COUNT : spanCount;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    releaseWebViews();
    if (presenter != null) {
      presenter.detachView();
    }
    mFriendRecycleView = null;
    adapter = null;
    mRefreshLayout = null;
    if (videoPlayer != null) {
      videoPlayer.release();
      videoPlayer = null;
    }
  }

  @Override
  public void onHiddenChanged(boolean hidden) {
    // Being shown checks for a timed refresh; being hidden frees the web pages, which
    // refreshIfNeeded reloads later.
    if (!hidden) {
      autoRefreshPending = false;
      common.util.log.Logger.d("autoRefresh onHiddenChanged " + tabName);
      refreshIfNeeded();
    } else {
      releaseWebViews();
    }
  }

  @Override
  public void onLoadMoreRequested() {
    // No load-more runs during a pull-to-refresh, since the refresh resets pageOffset and replaces
    // the list.
    if (mRefreshLayout.isRefreshing()) {
      // Do not fetch data when refreshing
    } else {
      // A load-more also counts as a request, so paging through the list postpones the timed
      // refresh.
      lastRefreshTime = System.currentTimeMillis();
      presenter.loadMore(tabName, pageOffset, config, spanCount);
    }
  }

  @Override
  public void onRefresh() {
    pageOffset = 0;
    lastRefreshTime = System.currentTimeMillis();
    if (presenter != null) {
      // Passes false where the first load in onLazyLoad passes the read-cache setting.
      presenter.refresh(tabName, false, config, 0, position, position == DEFAULT_POS);
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // Refreshes only when the fragment is shown and onLazyLoad last reported it visible.
    if (isVisible() && visibleToUser) {
      common.util.log.Logger.d("autoRefresh onResume " + tabName);
      refreshIfNeeded();
    }
  }

  @Override
  public void onStop() {
    super.onStop();
    // webViewLoaded is cleared here, so a later refreshIfNeeded reloads the pages.
    releaseWebViews();
  }

  @Override
  public void appendItems(List<MultiItemData> items) {
    // Null items leave the list and the load-more state untouched. An empty page marks the end of
    // the data; otherwise the adapter is told loading finished so it can ask again.
    if (items != null) {
      adapter.addData(items);
      if (items.size() == 0) {
        adapter.loadMoreEnd();
      } else {
        adapter.loadMoreComplete();
      }
      // The offset moves by 20 whatever the page size, even for an empty page: 12 items still move
      // it from 20 to 40.
      pageOffset += 20;
    }
  }

  /**
   * Builds the bundle for a new instance: tab name, column count and position under the keys read
   * in onCreate.
   */
  public static Bundle buildArguments(String tabName, int column, int position) {
    Bundle args = new Bundle();
    args.putString(TAB_NAME_KEY, tabName);
    args.putInt(SPAN_COUNT_KEY, column);
    args.putInt(POS_KEY, position);
    return args;
  }

  @Override
  public void onLoadError(String msg, boolean isRefresh) {
    ToastUtil2.showToast(msg);
    // A failed refresh only stops the spinner; a failed page puts the adapter's load-more into its
    // failed state.
    if (isRefresh) {
      mRefreshLayout.setRefreshing(false);
    } else {
      adapter.loadMoreFail();
    }
  }

  @Override
  public void onHomeDataLoaded(List<MultiItemData> datas, List<RichContent> headerDatas,
                               List<UserListItem> topList, PopupAd floatAd) {
    // The spinner stops even when no data came; null data leaves the list, headers and offset as
    // they were.
    mRefreshLayout.setRefreshing(false);
    if (datas == null) {
      return;
    }
    // The refresh's own page counts as the first 20, so the next loadMore starts at 20.
    pageOffset += 20;
    // A null header list keeps the current headers; an empty one removes them all.
    if (headerDatas != null) {
      addHeaderViews(headerDatas);
    }
    if (topList != null) {
      recommendHeadView.setRecommendList(topList);
    }
    // The list is replaced, not appended to, then scrolled back to the top.
    adapter.setNewData(datas);
    mFriendRecycleView.scrollToPosition(0);
    bindFloatAd(floatAd);
  }

  @Override
  public void onLazyLoad(boolean isFirstLoad, boolean isVisibleToUser) {
    this.visibleToUser = isVisibleToUser;
    if (isVisibleToUser) {
      // Without a bound view nothing is loaded, and the video handling below is skipped too.
      if (mRefreshLayout == null) {
        return;
      }
      // The first visible load shows the spinner, attaches the scroll listeners and asks for data,
      // reading the cache unless the saved setting turns that off (default true). Later visibility
      // only triggers the timed refresh.
      if (isFirstLoad) {
        lastRefreshTime = System.currentTimeMillis();
        mRefreshLayout.setRefreshing(true);
        initScrollListener();
        presenter.refresh(tabName, PropertiesUtil.getInstance().getBoolean(PropertiesUtil
            .SpKey.READ_CACHE, true), config, 0, position, position == DEFAULT_POS);
      } else {
        common.util.log.Logger.d("autoRefresh onRefresh onRealVisible " + tabName);
        refreshIfNeeded();
      }
    } else {
      releaseWebViews();
    }
    // When visible, the player is given the idle scroll state; when hidden, playback stops.
    if (videoPlayer != null) {
      if (isVisibleToUser) {
        videoPlayer.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
      } else {
        videoPlayer.stopPlaying();
      }
    }
  }

  public void bindFloatAd(PopupAd data) {
    if (floatAdView != null) {
      floatAdView.setData(data);
    }
  }

  /**
   * Replaces all header views. An image item with a non-empty gallery becomes a banner, a webview
   * item becomes a 50 dp high frame with 10 dp side padding holding a BrowserView, and any other
   * item adds nothing.
   */
  private void addHeaderViews(List<RichContent> headerDatas) {
    if (adapter != null) {
      adapter.removeAllHeaderView();
    }
    // An empty list leaves no headers and returns before the old web pages are touched.
    if (headerDatas.isEmpty()) {
      return;
    }
    releaseWebViews();
    if (webViewContainers != null) {
      webViewContainers.clear();
    }
    webViewLoaded = true;
    webViewItems = new ArrayList<>();
    for (final RichContent item : headerDatas) {
      View view = null;
      if ("image".equals(item.getContainer()) && item.getGallery() != null && !item.getGallery()
          .isEmpty()) {
        view = LayoutInflater.from(getContext()).inflate(
            R.layout.header_friend_list_banner_image, mFriendRecycleView, false);
        Banner banner = (Banner) view;
        ViewGroup.MarginLayoutParams mp = (ViewGroup.MarginLayoutParams)
            banner.getLayoutParams();
        int spacingSize = getResources().getDimensionPixelSize(R.dimen.space_friend_list_item);
        mp.setMargins(spacingSize, spacingSize, spacingSize, 0);
        // Each gallery entry reaches the loader as a GalleryItem, whose src is shown; a click
        // opens its href through ActivityRouter.
        banner.setIndicatorGravity(6)
            .setBannerStyle(1)
            .setImages(item.getGallery())
            .setImageLoader(new ImageLoader() {
              @Override
              public void displayImage(Context context, Object path, ImageView imageView) {
                GalleryItem galleryItem = (GalleryItem) path;
                ImageLoader2.getInstance().load(galleryItem.getSrc(), imageView, 5);
              }
            })
            .start()
            .setOnBannerClickListener(new OnBannerClickListener() {
              @Override
              public void OnBannerClick(int position) {
                skipRefresh = true;
                position = position - 1;// convert the banner position to a list index
                // A reported position of 1 maps to gallery index 0; indexes outside the gallery
                // are ignored, e.g. 3 with two images.
                if (position < item.getGallery().size() && position >= 0) {
                  GalleryItem galleryItem = item.getGallery().get(position);
                  if (null == galleryItem) {
                    return;
                  }
                  String target = galleryItem.getHref();
                  ActivityRouter.route(getActivity(), target);
                }
              }
            });
      } else if ("webview".equals(item.getContainer())) {
        webViewItems.add(item);
        if (webViewContainers == null) {
          webViewContainers = new ArrayList<>();
        }
        view = new FrameLayout(getActivity());
        ((FrameLayout) view).setPadding(DensityUtil.dp2px(10.0F), 0, DensityUtil.dp2px(10.0F), 0);
        ((FrameLayout) view).setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams
            .MATCH_PARENT,
            DensityUtil.dp2px(50.0F)));
        webViewContainers.add((FrameLayout) view);
        loadWebView((FrameLayout) view, item);
      }
      if (view != null) {
        adapter.addHeaderView(view);
        adapter.notifyDataSetChanged();
      }
    }
    // Keeps the decoration's header count in step with the new headers.
    itemDecoration.setHeaderCount(adapter.getHeaderLayoutCount());
  }

  /**
   * Creates a new BrowserView for the item's url, replaces whatever the container held, and
   * records it for releaseWebViews.
   */
  private void loadWebView(FrameLayout container, RichContent item) {
    if (browserViews == null) {
      browserViews = new ArrayList<>();
    }
    BrowserView webView = new BrowserView(new WeakReference<Context>(getActivity()));
    webView.setBackgroundResource(R.drawable.common_bg_gray_round_sp);
    webView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT));
    webView.load(item.getUrl());
    container.removeAllViews();
    container.addView(webView);
    browserViews.add(webView);
  }

  /**
   * Clears webViewLoaded even when nothing was loaded. Each BrowserView is released and each
   * container emptied, but the containers and web items stay, so refreshIfNeeded can load pages
   * into the same headers again.
   */
  private void releaseWebViews() {
    webViewLoaded = false;
    if (browserViews != null && !browserViews.isEmpty()) {
      for (int i = 0; i < browserViews.size(); i++) {
        browserViews.get(i).release();
      }
      for (int i = 0; i < webViewContainers.size(); i++) {
        webViewContainers.get(i).removeAllViews();
      }
      browserViews.clear();
    }
  }

  private void refreshIfNeeded() {
    // For example, with the last request at t and a call at t + 200000 ms, the list is refreshed,
    // unless a tap set skipRefresh, which this call clears instead.
    boolean needRefresh = System.currentTimeMillis() - lastRefreshTime > 180000L;
    if (needRefresh) {
      if (skipRefresh) {
        skipRefresh = false;
        return;
      }
      common.util.log.Logger.d("onRefresh onRefresh " + tabName);
      onRefresh();
    } else {
      // Inside the interval only web pages are restored, and only when they were released.
      if (webViewLoaded) {
        return;
      }
      common.util.log.Logger.d("onRefresh initWebView " + tabName);
      if (webViewContainers != null && !webViewContainers.isEmpty()) {
        if (webViewItems == null) {
          return;
        }
        webViewLoaded = true;
        // Pairs items and containers by index, stopping at the shorter list.
        for (int i = 0; i < webViewItems.size() && i < webViewContainers.size(); ++i) {
          RichContent item = webViewItems.get(i);
          FrameLayout container = webViewContainers.get(i);
          if ("webview".equals(item.getContainer())) {
            loadWebView(container, item);
          }
        }
      }
    }
  }

  /**
   * Only the first visible load calls this. Scroll state goes to the video player and the float
   * ad; each scroll gives the player the range of fully visible rows, counted without headers.
   */
  private void initScrollListener() {
    if (videoPlayer == null) {
      videoPlayer = new VideoPlayerHelper(mFriendRecycleView, R.id.videoView);
    }
    if (floatAdController == null) {
      floatAdController = new FloatAdController(floatAdView);
      floatAdController.onPageSelected(RecyclerView.SCROLL_STATE_IDLE);
    }
    mFriendRecycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
      int headerCount;
      boolean headerCounted;

      @Override
      public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        videoPlayer.onScrollStateChanged(newState);
        floatAdController.onPageSelected(newState);
      }

      @Override
      public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // GridLayoutManager extends LinearLayoutManager, so this cast holds for the manager set in
        // initView.
        int firstVisibleItem = layoutManager.findFirstCompletelyVisibleItemPosition();
        int lastVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition();
        // The header count is read on the first scroll and reused afterwards.
        if (!headerCounted) {
          headerCounted = true;
          headerCount = adapter.getHeaderLayoutCount();
        }
        // Adapter positions minus headers, floored at 0: with 2 headers, fully visible 3 to 6
        // gives 1 to 4, and position 1 gives 0.
        int start = firstVisibleItem - headerCount > 0 ? firstVisibleItem - headerCount : 0;
        int end = lastVisibleItem - headerCount > 0 ? lastVisibleItem - headerCount : 0;
        videoPlayer.setRange(start, end);
      }
    });
  }

  /**
   * 防止快速点击
   */
  private static long lastClickTime;

  /**
   * Returns true at most once per 1000 ms across all instances, since lastClickTime is static and
   * only an allowed click moves it. Clicks at 0, 600 and 1100 ms give true, false, true.
   */
  public static boolean isClickAllowed() {
    long currentTime = System.currentTimeMillis();
    if (currentTime - lastClickTime >= 1000L) {
      lastClickTime = System.currentTimeMillis();
      return true;
    }
    return false;
  }

}
