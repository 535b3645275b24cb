/*
 * Hosts the home tabs in a ViewPager titled by a TabLayout, plus two banners: a video-mode switch
 * and an overlay-permission tip. The tab list comes from the cached session config in onCreate. If
 * that is empty, initView fetches it with a loading dialog and shows a failure tip that retries
 * when tapped. Whenever the fragment becomes visible (onResume or onHiddenChanged with false), it
 * forwards the hidden state to the current tab and reloads the chat setting, which decides which
 * banner shows. Tapping the video banner sends the flipped mode to the server.
 */
package com.talrolio.xcliao.module.home;

import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.talrolio.xcliao.ActivityLauncher;
import com.talrolio.xcliao.R;
import com.pingan.baselibs.base.BaseFragment2;
import com.talrolio.xcliao.module.MainActivity;
import com.talrolio.xcliao.mvideoplayer.VideoPlayerManager;
import com.pingan.baselibs.fragment.DataFragmentPagerAdapter;
import com.pingan.baselibs.fragment.LazyLoadFragment;
import com.pingan.baselibs.fragment.PageChangeListener;
import com.dalretec.apppublicmodule.permission.PermissionUtils2;
import com.pingan.baselibs.utils.ToastUtil2;
import com.dalretec.apppublicmodule.widget.LoadingDialog2;
import com.dalretec.modellib.api.RxUtils;
import com.dalretec.modellib.api.UserApi;
import com.dalretec.modellib.base.UserCacheManager;
import com.dalretec.modellib.data.model.AppConfig;
import com.dalretec.modellib.data.model.ChatSetting;
import com.dalretec.modellib.data.model.ModuleInfo;
import com.dalretec.modellib.net.callback.ApiSingleObserver;
import com.dalretec.modellib.net.callback.ApiSubscriber;
import com.dalretec.modellib.net.callback.SharedInstance;
import com.dalretec.modellib.net.ApiGenerator;
import com.dalretec.modellib.net.api.SettingApi;
import com.dalretec.modellib.net.callback.ResponseTransformer;

import java.util.List;
import java.util.Objects;

public class HomeFragment extends BaseFragment2 {
    @BindView(R.id.tv_fail_tips)
    View tv_fail_tips;
    @BindView(R.id.btn_search)
    View btnSearch;
    @BindView(R.id.btn_rank)
    View btnRank;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.rl_video_setting)
    RelativeLayout rl_video_setting;
    @BindView(R.id.rl_alert_setting)
    RelativeLayout rl_alert_setting;

    private TabPagerAdapter pagerAdapter;
    /**
     * A null or empty list means the failure tip is shown instead of tabs.
     */
    private List<ModuleInfo> channels = null;
    private LoadingDialog2 loadingDialog;
    /**
     * initView replaces this with a default ChatSetting, and the click handler reads it without a
     * null check.
     */
    private ChatSetting videoSetting;

    /**
     * Index of the selected tab, used to forward the hidden state to that tab's fragment.
     */
    private int currentPage;
    /**
     * True when the config's hideOverlayTip is 1. updateAlertSetting then never changes the
     * overlay tip.
     */
    private boolean alertSettingEnabled;
    /**
     * Last value passed to onHiddenChanged; false before any call.
     */
    private boolean hidden;

    /**
     * Creates a new dialog and shows it unless the activity is finishing. A non-empty tab list
     * replaces the adapter data and hides the tip. A null config, an empty list or an error shows
     * the tip. The dialog is dismissed on both success and error.
     */
    private void loadChannels() {
        loadingDialog = new LoadingDialog2(getContext());
        if (!getActivity().isFinishing()) {
            loadingDialog.show();
        }
        UserApi.getAppConfig().subscribe(new ApiSingleObserver<AppConfig>() {
            @Override
            public void onSuccess(AppConfig appConfig) {
                if (appConfig != null) {
                    channels = appConfig.getHomeTabs();
                    if (appConfig.getAppSettings() !=null) {
                        alertSettingEnabled = appConfig.getAppSettings().getHideOverlayTip()==1;
                    }
                }
                if (channels != null && !channels.isEmpty()) {
                    pagerAdapter.setData(channels);
                    pagerAdapter.notifyDataSetChanged();
                    tv_fail_tips.setVisibility(View.GONE);

                } else {
                    tv_fail_tips.setVisibility(View.VISIBLE);
                }
                loadingDialog.dismiss();
            }

            @Override
            public void onError(String errorMsg) {
                tv_fail_tips.setVisibility(View.VISIBLE);
                loadingDialog.dismiss();
            }
        });

    }

    /**
     * Settings.canDrawOverlays exists only from API 23. On those versions the tip shows while
     * overlay permission is missing and hides once it is granted.
     */
    private void updateAlertSetting() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && rl_alert_setting !=null) {
            if (alertSettingEnabled) {
                return;
            }
            rl_alert_setting.setVisibility(Settings.canDrawOverlays(getActivity()) ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Refreshes the main screen's ads while visible, then fetches the chat setting. Video mode 2
     * shows the video banner and hides the overlay tip; any other mode hides the banner and lets
     * updateAlertSetting decide the tip. This path therefore never leaves both banners visible.
     */
    private void loadVideoSetting(){
        if (!hidden) {
            refreshMain();
        }

        RxUtils.getChatSetting(false)
                .subscribe(new ApiSubscriber<ChatSetting>() {
                    @Override
                    public void onNext(ChatSetting chatSetting) {
                        videoSetting = chatSetting;
                        // If the banner view or the setting is missing, only the overlay tip is
                        // evaluated.
                        if (rl_video_setting==null || videoSetting==null) {
                            updateAlertSetting();
                            return;
                        }
                        rl_video_setting.setVisibility(videoSetting.getVideoMode()==2 ? View.VISIBLE:View.GONE);
                        if (videoSetting.getVideoMode()!=2) {
                            updateAlertSetting();
                        } else {
                            rl_alert_setting.setVisibility(View.GONE);
                        }

                    }

                    @Override
                    public void onError(String msg) {
                        updateAlertSetting();
                    }
                });

    }

    @Override
    public void initView() {
        pagerAdapter = new TabPagerAdapter();
        // The adapter starts with any cached channels, so a fetch is needed only when none were
        // cached.
        pagerAdapter.setData(channels);
        viewPager.setAdapter(pagerAdapter);

        if (channels !=null && !channels.isEmpty()) {
            tv_fail_tips.setVisibility(View.GONE);
        } else {
            loadChannels();
        }

        viewPager.addOnPageChangeListener(new PageChangeListener(pagerAdapter) {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                currentPage = position;
            }
        });
        // Set up after the adapter is attached, so tab titles come from getPageTitle.
        tabLayout.setupWithViewPager(viewPager);
        videoSetting = new ChatSetting();
    }

    public void refreshMain() {
        if (getActivity() !=null && getActivity() instanceof MainActivity) {
            ((MainActivity)getActivity()).refreshAds();
        }
    }

    @Override
    protected boolean isLazyLoad() {
        return false;
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_live;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppConfig appConfig = UserCacheManager.getInstance().getSessionInfo();
        if (appConfig != null) {

            channels = appConfig.getHomeTabs();
            if (appConfig.getAppSettings() !=null) {
                alertSettingEnabled = appConfig.getAppSettings().getHideOverlayTip() ==1;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        VideoPlayerManager.getInstance().release();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Stored so that onResume and loadVideoSetting know whether the fragment is visible.
        this.hidden = hidden;
        // The current tab's fragment is passed the same hidden flag so it can react to this
        // fragment being shown or hidden.
        if (pagerAdapter !=null && pagerAdapter.getFragment(currentPage)!=null) {
            pagerAdapter.getFragment(currentPage).onHiddenChanged(hidden);
        }
        if (!hidden) {
            loadVideoSetting();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Repeats the forwarding with the stored flag when the fragment resumes.
        if (pagerAdapter !=null && pagerAdapter.getFragment(currentPage)!=null) {
            pagerAdapter.getFragment(currentPage).onHiddenChanged(hidden);
        }
        if (!hidden) {
            loadVideoSetting();
        }
    }

    @OnClick({ R.id.btn_search, R.id.btn_rank,R.id.tv_fail_tips
            ,R.id.rl_video_setting,R.id.rl_alert_setting})
    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_rank:
                ActivityLauncher.openBrowser(getActivity(),"https://app.example/user/topusers.php",null,true);
                break;
            case R.id.btn_search:
                ActivityLauncher.startSearch(getActivity());
                break;
            case R.id.tv_fail_tips:
                loadChannels();
                break;
            case R.id.rl_video_setting:
                // Flips the mode: 1 becomes 2, and any other value becomes 1. For example, a
                // current mode of 2 sends 1 as both the video and the chat mode.
                int mode = videoSetting.getVideoMode()== 1?2:1;
                setVideoMode(mode,mode);
                break;
            case R.id.rl_alert_setting:
                PermissionUtils2.requestOverlayPermission(getActivity());
                break;
        }
    }

    /**
     * The same value is sent for both modes. On success the video banner is hidden and the overlay
     * tip is re-evaluated; on failure only a toast is shown.
     */
    public void setVideoMode(Integer video_mode, Integer chat_mode) {
        loadingDialog = new LoadingDialog2(getContext());
        if (!getActivity().isFinishing()) {
            loadingDialog.show();
        }
        ApiGenerator.createService(SettingApi.class).updateSettings(video_mode,chat_mode,null).compose(ResponseTransformer.<SharedInstance>getAdapter(SharedInstance.class))
                .subscribe(new ApiSingleObserver<SharedInstance>() {
                    @Override
                    public void onSuccess(SharedInstance success) {
                        ToastUtil2.show(R.string.set_success);
                        rl_video_setting.setVisibility(View.GONE);
                        updateAlertSetting();
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onError(String errorMsg) {
                        ToastUtil2.show(R.string.set_failed);
                        loadingDialog.dismiss();
                    }
                });
    }

    private class TabPagerAdapter extends DataFragmentPagerAdapter<ModuleInfo> {


        TabPagerAdapter() {
            // requireNonNull throws if the fragment is not attached, so the adapter is only
            // created from initView.
            super(Objects.requireNonNull(HomeFragment.this.getActivity()));
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {

            return getDataAt(position).title;
        }

        @Override
        public Fragment createFragment(int position, ModuleInfo moduleInfo) {
            final boolean isFirstPage = position == 0;
            // The second argument is 3 when moduleInfo.type is a suffix of "discovery" (including
            // "discovery" itself) and 2 otherwise. The third argument is the 1-based tab position.
            Bundle arguments = NewFriendListFragment.buildArguments(moduleInfo.type, "discovery".endsWith(moduleInfo.type) ? 3 : 2, position + 1);

            // Only the first tab is created with the first-page flag set.
            return LazyLoadFragment.newInstance(activity, NewFriendListFragment.class, arguments, isFirstPage);
        }
    }

    @Override
    public void init() {

    }

    @Override
    public View getContentView() {
        return null;
    }
}
