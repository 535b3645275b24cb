/*
 * Builds the signed-in user's "mine" page from a cached profile, and refreshes the parts that come
 * from the server each time the fragment is shown again. init calls bindUserInfo, which stores the
 * cached profile in currentUser, fills the header and starts a background blur of the avatar into
 * the top background. It then sets up the action grid through buildMenu. onHiddenChanged(false)
 * calls refreshData, which starts four independent async loads (banner, chat settings, wallet,
 * counts) that write straight into the bound views. Taps on bound views go to onViewClicked, taps
 * on grid items go to onMenuItemClick by tag string, and both mostly open activities or in-app
 * browser pages. The do-not-disturb state is shared through userSettings between
 * loadCachedSettings, the toggle handlers and setDndMode.
 */
package com.talrolio.xcliao.module.mine;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrolio.xcliao.ActivityLauncher;
import com.talrolio.xcliao.R;
import com.pingan.baselibs.base.BaseFragment2;
import com.talrolio.xcliao.router.ActivityRouter;
import com.talrolio.xcliao.module.mine.action.MineActionAdapter;
import com.talrolio.xcliao.module.mine.action.MineActionItem;
import com.talrolio.xcliao.module.mine.beauty.BeautySetActivity;
import com.talrolio.xcliao.web.BrowserView;
import com.pingan.baselibs.utils.PropertiesUtil;
import com.pingan.baselibs.utils.ImageLoader2;
import com.pingan.baselibs.utils.ToastUtil2;
import com.dalretec.apppublicmodule.permission.PermissionUtils2;
import com.dalretec.apppublicmodule.presenter.HomePresenter;
import com.dalretec.modellib.api.ChargeApi;
import com.dalretec.modellib.api.ModelRepository;
import com.dalretec.modellib.api.RxUtils;
import com.dalretec.modellib.base.UserCacheManager;
import com.dalretec.modellib.data.model.AppConfig;
import com.dalretec.modellib.data.model.ChatSetting;
import com.dalretec.modellib.data.model.GalleryItem;
import com.dalretec.modellib.data.model.ImageInfo3;
import com.dalretec.modellib.data.model.RichContent;
import com.dalretec.modellib.data.model.UserCounts;
import com.dalretec.modellib.data.model.UserProfile;
import com.dalretec.modellib.data.model.WalletInfo;
import com.dalretec.modellib.manager.BadgeManager;
import com.dalretec.modellib.net.callback.ApiSingleObserver;
import com.dalretec.modellib.net.callback.ApiSubscriber;
import com.dalretec.modellib.net.callback.SharedInstance;
import com.dalretec.record.widget.LoadingDialog;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class MineFragment extends BaseFragment2 {

    @BindView(R.id.top_bg) ImageView top_bg;
    @BindView(R.id.iv_head) ImageView ivHead;
    @BindView(R.id.tv_name) TextView tvName;
    @BindView(R.id.tv_id) TextView tvId;
    @BindView(R.id.tv_vip) TextView tvVip;
    @BindView(R.id.tv_gold) TextView tv_gold;
    @BindView(R.id.my_gold) TextView my_gold;
    @BindView(R.id.btn_charge) TextView btnCharge;
    @BindView(R.id.dynamic_num) TextView dynamic_num;
    @BindView(R.id.follow_num) TextView follow_num;
    @BindView(R.id.fans_num) TextView fans_num;
    @BindView(R.id.bar_base_info) LinearLayout barBaseInfo;
    @BindView(R.id.btn_my_bill) View btn_my_bill;
    @BindView(R.id.btn_share) View btn_share;
    @BindView(R.id.btn_bug_vip) View btn_bug_vip;
    @BindView(R.id.action_rv) RecyclerView action_rv;

    @BindView(R.id.dnd_mode) CheckBox dnd_mode;
    @BindView(R.id.cb_tv) TextView cb_tv;
    @BindView(R.id.dndmode) LinearLayout dndmode;
    @BindView(R.id.guard_me_num) TextView guard_me_num;
    @BindView(R.id.visitor_num) TextView visitor_num;

    @BindView(R.id.follow_red_num) TextView follow_red_num;
    @BindView(R.id.follow_red) TextView follow_red;
    @BindView(R.id.fans_red_num) TextView fans_red_num;
    @BindView(R.id.fans_red) TextView fans_red;
    @BindView(R.id.visitor_red_num) TextView visitor_red_num;
    @BindView(R.id.visitor_red) TextView visitor_red;
    @BindView(R.id.guard_me_red_num) TextView guard_me_red_num;
    @BindView(R.id.guard_me_red) TextView guard_me_red;
    @BindView(R.id.dynamic_red_num) TextView dynamic_red_num;
    @BindView(R.id.dynamic_red) TextView dynamic_red;

    @BindView(R.id.vip_num) TextView vip_num;


    @BindView(R.id.mine_banner) Banner banner;

    private MineActionAdapter menuAdapter;
    private LoadingDialog loadingDialog;

    /**
     * Holds the latest known chat settings, and the do-not-disturb toggle reads msgAccept from it.
     * It starts as a fresh ChatSetting, and loadCachedSettings or a successful setDndMode replaces
     * or updates it.
     */
    private ChatSetting userSettings = new ChatSetting();
    private FrameLayout contentFrame;
    /**
     * Set by bindUserInfo from the cached profile. loadEarnings returns early while this is null,
     * and buildMenu and several click cases read it without a null check, so bindUserInfo has to
     * run first.
     */
    private UserProfile currentUser;
    private static HomePresenter sharedHelper;
    private ArrayList<BrowserView> browserViews;


    /**
     * A vip of 0 hides the badge. Any other value looks up a badge image by a key built from the
     * level, for example vip 3 gives "vip_3_big". If no badge is registered for that key, the
     * method returns without changing the view's visibility.
     */
    private void refreshVipBadge(int vip) {
        if (vip == 0) {
            tvVip.setVisibility(View.GONE);
        } else {
            ImageInfo3 info3 = BadgeManager.getInstance().getBadge(String.format("vip_%s_big", vip));
            if (info3 == null) {
                return;
            }
            tvVip.setVisibility(View.VISIBLE);
            ImageLoader2.getInstance().loadImage(info3.getUrl(), tvVip, 14);
        }
    }


    /**
     * Loads the profile counters and hands the same UserCounts object to the five update methods,
     * one for each counter row. Errors are ignored, so the views keep whatever text they had
     * before.
     */
    private void loadUserStats() {
        ModelRepository.fetchSettings().subscribe(new ApiSingleObserver<UserCounts>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccess(UserCounts counts) {
                super.onSuccess(counts);
                updateGuardMe(counts);
                updateFollow(counts);
                updateFans(counts);
                updateDynamic(counts);
                updateVisitor(counts);
            }

            @Override
            public void onError(String msg) {

            }
        });
    }


    /**
     * The READ_CACHE preference, which defaults to false, is passed to the settings call. A
     * msgAccept of 1 (messages and calls accepted) shows do-not-disturb off, any other value on.
     * userSettings is replaced here,
     * so the next toggle is based on the server value and not on the local default.
     */
    private void loadCachedSettings() {
        RxUtils.getChatSetting(PropertiesUtil.getInstance().getBoolean(PropertiesUtil.SpKey.READ_CACHE, false)).subscribe(new ApiSubscriber<ChatSetting>() {

            @Override
            public void onNext(ChatSetting settings) {
                userSettings = settings;
                dnd_mode.setChecked(settings.msgAccept != 1);
                cb_tv.setText(settings.msgAccept != 1 ? "已开启" : "已关闭");
            }

            @Override
            public void onError(String e) {

            }
        });
    }

    /**
     * Each load subscribes on its own and none waits for another, so the banner, settings, wallet
     * and counters can update in any order. The banner is asked for with cache allowed.
     */
    private void refreshData() {
        loadBanner(true);
        loadCachedSettings();
        loadEarnings();
        loadUserStats();
    }


    /**
     * Shows the wallet balance in the gold line. A gender value of 2 shows points through the
     * my_earnings_num string, and any other gender shows gold through my_gold_num. A null wallet
     * shows a literal zero in the matching unit.
     */
    private void loadEarnings() {
        ChargeApi.getWalletInfoObservable().subscribe(new ApiSubscriber<WalletInfo>() {

            @Override
            public void onNext(WalletInfo walletInfo) {
                super.onNext(walletInfo);
                // currentUser decides which unit is shown, so nothing is written until
                // bindUserInfo has loaded a profile.
                if (currentUser == null) {
                    return;
                }
                if (walletInfo != null) {
                    my_gold.setText((currentUser.getGender() == 2 ? "" +
                            getString(R.string.my_earnings_num, (walletInfo.getPoints())) : getString(R.string.my_gold_num, (walletInfo.getGold()))) + "");
                } else {
                    my_gold.setText(currentUser.getGender() == 2 ? "0积分" : "0金币");
                }
            }

            @Override
            public void onError(String e) {

            }
        });
    }

    /**
     * Runs from init. With no cached profile it returns at once, leaving currentUser null, the
     * header unfilled and the menu grid without an adapter.
     */
    private void bindUserInfo() {
        currentUser = ModelRepository.getCachedProfile();
        if (currentUser == null) {
            return;
        }
        //主播用户
        if (currentUser.getGender() == 2) {
            btn_bug_vip.setVisibility(View.GONE);
            btn_my_bill.setVisibility(View.VISIBLE);
            dndmode.setVisibility(View.VISIBLE);
            btn_share.setVisibility(View.GONE);
            tv_gold.setText("我的收益");
            btnCharge.setText("立即提现");

        } else {
            btn_bug_vip.setVisibility(View.VISIBLE);
            btn_my_bill.setVisibility(View.GONE);
            dndmode.setVisibility(View.GONE);
            btn_share.setVisibility(View.VISIBLE);
            tv_gold.setText("我的金币");
            btnCharge.setText("立即购买");
        }


        // Any level at or below zero shows the prompt text in vip_num. A positive level hides it
        // and relies on refreshVipBadge for the badge image.
        if (currentUser.getVip() <= 0) {
            vip_num.setText("点击开通");
            vip_num.setVisibility(View.VISIBLE);
        } else {
            vip_num.setVisibility(View.GONE);
        }

        ImageLoader2.getInstance().loadImage(currentUser.getAvatar(), ivHead, 10);
        tvName.setText(currentUser.getNickName());
        tvId.setText(getString(R.string.format_id, currentUser.getUserName()));
        refreshVipBadge(currentUser.getVip());

        // ImageLoader2.loadBitmap is called off the main thread, and the blur is posted back to
        // the UI thread. The post is skipped when the bitmap could not be loaded or the fragment
        // is no longer attached, because getActivity() then returns null.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = ImageLoader2.loadBitmap(currentUser.getAvatar());
                Activity activity = getActivity();
                if (bitmap != null && activity != null) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Blurry scales the avatar down by the sampling factor, blurs it with
                            // radius 8, overlays the fixed tint color and writes the result into
                            // top_bg asynchronously.
                            jp.wasabeef.blurry.Blurry.with(activity)
                                    .radius(8).sampling(8).color(Color.parseColor("#bb0e012f")).async()
                                    .from(bitmap)
                                    .into(top_bg);
                        }
                    });
                }
            }
        }).start();
        currentUser.getTags();
        // These three calls stop the grid from scrolling or taking focus by itself, so the grid
        // lays out inside the page instead of acting as a separate scrolling area.
        action_rv.setNestedScrollingEnabled(false);
        action_rv.setFocusableInTouchMode(false);
        action_rv.setFocusable(false);

        // The adapter must exist before buildMenu, which calls setNewData on it. The grid uses
        // four columns.
        menuAdapter = new MineActionAdapter();
        action_rv.setLayoutManager(new GridLayoutManager(getContext(), 4));
        action_rv.setAdapter(menuAdapter);

        buildMenu();

    }


    @Override
    public void init() {
        bindUserInfo();
    }


    @Override
    public void initView() {
        loadingDialog = new LoadingDialog(getActivity());

    }


    @Override
    public View getContentView() {
        return null;
    }

    @Override
    protected boolean isLazyLoad() {
        return false;
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_mine;
    }


    /**
     * Tabs 列表
     */
    public void buildMenu() {
        List<MineActionItem> data = new ArrayList<>();
        if (currentUser.getGender() == 2) {
            data.add(new MineActionItem("btn_bug_vip", R.mipmap.ic_buy_vip_menu, "开通会员"));

            data.add(new MineActionItem("btn_task_center", R.mipmap.ic_mine_task, getString(R.string.task_center)));
            data.add(new MineActionItem("btn_my_earnings", R.mipmap.ic_mine_menu_coin, "我的金币"));
            AppConfig appConfig = UserCacheManager.getInstance().getSessionInfo();
            // The switch counts as on only when the session config, its switch config and a value
            // of exactly 1 are all present. A missing config therefore keeps the price setting
            // item in the list.
            boolean isfemaleVid = appConfig != null && appConfig.getSwitchConfig() != null && appConfig.getSwitchConfig().getFemaleVideoSwitch() == 1;
            if (!isfemaleVid) {
                data.add(new MineActionItem("btn_price_setting", R.mipmap.ic_bill, "收费设置"));
            }

            data.add(new MineActionItem("btn_share", R.mipmap.ic_share_menu, "邀请赚积分"));
            data.add(new MineActionItem("btn_Chat_strategy", R.mipmap.ic_im_strategy, "聊天攻略"));
            data.add(new MineActionItem("videoVerifyLayout", R.mipmap.ic_video_verify, "视频真人认证"));

            data.add(new MineActionItem("btn_beautyset", R.mipmap.ic_beauty_setting, "美颜设置"));

            data.add(new MineActionItem("btn_private_settings", R.mipmap.ic_private_setting, "隐私设置"));

            data.add(new MineActionItem("btn_customer_service", R.drawable.ic_mine_customer, "联系客服"));
            data.add(new MineActionItem("btn_settings", R.mipmap.ic_settings, "更多设置"));

            menuAdapter.setNewData(data);
        } else {
            data.add(new MineActionItem("btn_task_center", R.mipmap.ic_mine_task, getString(R.string.task_center)));
            data.add(new MineActionItem("btn_my_earnings", R.mipmap.ic_my_earnings, "我的收益"));
            data.add(new MineActionItem("btn_beautyset", R.mipmap.ic_beauty_setting, "美颜设置"));

            data.add(new MineActionItem("btn_private_settings", R.mipmap.ic_private_setting, "隐私设置"));
            data.add(new MineActionItem("btn_Chat_strategy", R.mipmap.ic_im_strategy, "聊天攻略"));
            data.add(new MineActionItem("btn_customer_service", R.drawable.ic_mine_customer, "联系客服"));
            data.add(new MineActionItem("btn_settings", R.mipmap.ic_settings, "更多设置"));

            menuAdapter.setNewData(data);
        }

        // The listener resolves the tapped position to its item and forwards only the tag, so the
        // grid's behaviour is kept entirely in onMenuItemClick.
        menuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MineActionItem item = (MineActionItem) adapter.getItem(position);
                onMenuItemClick(item.getTag());
            }
        });


    }


    /**
     * refreshData runs only when the fragment goes from hidden to shown. Hiding the fragment does
     * nothing beyond the superclass call.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            return;
        }
        refreshData();
    }


    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * All listed view ids are bound to this one handler and told apart by view id. The edit link
     * and the whole base info bar both open the user's own detail page.
     */
    @OnClick({R.id.tv_edit_profile, R.id.btn_my_bill, R.id.btn_dynamic, R.id.btn_follow, R.id.btn_fans, R.id.btn_share, R.id.btn_guard_me, R.id.btn_visitor, R.id.btn_bug_vip, R.id.charge_rll, R.id.bar_base_info, R.id.dnd_mode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_edit_profile:
            case R.id.bar_base_info:
                if (currentUser == null) {
                    return;
                }
                ActivityLauncher.startFriendDetails(getActivity(), currentUser.getUserId());
                break;

            // A gender value of 2 opens the earnings page in the in-app browser, and any other
            // gender opens the coin charge screen.
            case R.id.charge_rll:
                if (currentUser.getGender() == 2) {
                    ActivityLauncher.openBrowser(getActivity(), "https://mobile.example/pay/income.php", getString(R.string.my_earnings), true);
                } else {
                    ActivityLauncher.startChargeCoin(getActivity());
                }
                break;

            case R.id.btn_bug_vip:
                // The device manufacturer is added as the brand query parameter. For example,
                // Build.MANUFACTURER "Xiaomi" gives "...vipshop.php?brand=Xiaomi".
                String url2 = String.format("%s?brand=%s", "https://mobile.example/pay/vipshop.php", Build.MANUFACTURER);
                ActivityLauncher.openBrowser(getActivity(), url2, null, true);
                break;

            case R.id.btn_my_bill:  //余额明细

                // The same history page is opened with a type of jifen for gender 2 and gold for
                // everyone else, each with its own title.
                if (currentUser.getGender() == 2) {
                    ActivityLauncher.openBrowser(getActivity(), "https://mobile.example/pay/history.php?type=jifen ", "收益明细", false);
                } else {
                    ActivityLauncher.openBrowser(getActivity(), "https://mobile.example/pay/history.php?type=gold ", "我的账单", false);
                }
                break;

            case R.id.btn_dynamic:

                // requireNonNull throws if the fragment is detached when the click arrives,
                // instead of passing a null context on.
                ActivityLauncher.startBlogMine(Objects.requireNonNull(getContext()));
                break;

            case R.id.btn_share:
                ActivityLauncher.openBrowser(getActivity(), "https://mobile.example/pay/share.php", getString(R.string.share), true);
                break;

            case R.id.btn_follow:
                ActivityLauncher.openBrowser(getActivity(), "https://mobile.example/user/followlist.php ", getString(R.string.follow), false);
                break;

            case R.id.btn_fans:
                ActivityLauncher.openBrowser(getActivity(), "https://mobile.example/user/funslist.php ", getString(R.string.fans), false);
                break;

            case R.id.btn_guard_me:
                ActivityLauncher.openBrowser(getActivity(), "https://mobile.example/user/myguardian.php", getString(R.string.guard), true);
                break;
            case R.id.dnd_mode:
                // The new mode is always the opposite of the stored one: a stored msgAccept of 1
                // asks for 2, and any other value asks for 1. The checkbox itself is set again
                // from the saved mode only when the request succeeds.
                setDndMode(userSettings.msgAccept == 1 ? 2 : 1);
                break;


            case R.id.btn_visitor:
                ActivityLauncher.openBrowser(getActivity(), "https://mobile.example/user/followlist/viewlist.php", getString(R.string.visitor), false);
                break;

            default:
                break;
        }
    }

    /**
     * Receives the tag strings set by buildMenu. Tags with no matching case fall through to
     * default and do nothing.
     */
    public void onMenuItemClick(String id) {
        switch (id) {

            case "charge_rll":
                if (currentUser.getGender() == 2) {
                    ActivityLauncher.openBrowser(getActivity(), "https://mobile.example/pay/income.php", getString(R.string.my_earnings), true);
                } else {
                    ActivityLauncher.startChargeCoin(getActivity());
                }
                break;
            case "btn_price_setting":
                ActivityLauncher.startPriceSetting(getActivity());
                break;
            case "btn_bug_vip":
                String url2 = String.format("%s?brand=%s", "https://mobile.example/pay/vipshop.php", Build.MANUFACTURER);
                ActivityLauncher.openBrowser(getActivity(), url2, null, true);
                break;

            case "btn_private_settings":
                ActivityLauncher.openBrowser(getActivity(), "https://mobile.example/setting/setprivacy.php", getString(R.string.private_settings), true);
                break;


            // A verification status of 0 starts the video verification flow. A status of 1 shows
            // the verify_ok toast and 2 shows verify_now. Any other status, or a null profile,
            // does nothing.
            case "videoVerifyLayout":
                if (currentUser != null && currentUser.getVideoVerified() == 0) {
                    ActivityLauncher.startVideoNameAuth(Objects.requireNonNull(getActivity()));
                } else {
                    if (currentUser != null) {
                        int status = currentUser.getVideoVerified();
                        if (status == 1) {
                            ToastUtil.toastShortMessage(getString(R.string.verify_ok));
                        } else if (status == 2) {
                            ToastUtil.toastShortMessage(getString(R.string.verify_now));
                        }
                    }
                }
                break;

            case "btn_settings":
                ActivityLauncher.startSettings(Objects.requireNonNull(getActivity()));
                break;

            case "btn_share":
                ActivityLauncher.openBrowser(getActivity(), "https://mobile.example/pay/share.php", getString(R.string.share), true);
                break;

            case "btn_guard_me":
                ActivityLauncher.openBrowser(getActivity(), "https://mobile.example/user/myguardian.php", getString(R.string.guard), true);
                break;

            case "btn_task_center":
                ActivityLauncher.openBrowser(getActivity(), "https://mobile.example/user/task_center.php", getString(R.string.task_center), true);
                break;

            case "btn_customer_service":
                // Opens a chat with a fixed peer id and no further argument.
                ActivityLauncher.startChat("30000", null);
                break;
            case "dnd_mode":
                setDndMode(userSettings.msgAccept == 1 ? 2 : 1);
                break;

            case "btn_beautyset":
                // BeautySetActivity is started only from the success callback, so it never opens
                // until the permissions have been granted.
                PermissionUtils2.requestAllPermissions(getActivity(), new PermissionUtils2.SuccessCallback() {
                    @Override
                    public void onRequestSuccess() {
                        ActivityLauncher.startNewTask(getActivity(), BeautySetActivity.class);
                    }
                });
                break;

            case "btn_my_bill":  //余额明细

                if (currentUser.getGender() == 2) {
                    ActivityLauncher.openBrowser(getActivity(), "https://mobile.example/pay/history.php?type=jifen ", "收益明细", false);
                } else {
                    ActivityLauncher.openBrowser(getActivity(), "https://mobile.example/pay/history.php?type=gold ", "我的账单", false);
                }
                break;

            case "btn_Chat_strategy":
                ActivityLauncher.openBrowser(getActivity(), "https://mobile.example/help/new_guide.php ", getString(R.string.chat_strategy), false);
                break;
            case "btn_my_earnings":
                if (currentUser.getGender() == 2) {
                    ActivityLauncher.startChargeCoin(getActivity());
                } else {
                    ActivityLauncher.openBrowser(getActivity(), "https://mobile.example/pay/income.php", getString(R.string.my_earnings), true);
                }
                break;
            default:
                break;
        }
    }

    /**
     * A badgeMode of "0" shows the plain red mark and hides the number, and any other value,
     * including null, shows the number instead. If incr is empty or null, both are hidden. For
     * example, mode "0" with incr "3" shows only the mark, mode "1" with incr "3" shows "3", and
     * any mode with an empty incr shows neither. The four other update methods follow the same
     * rules for their own counter.
     */
    private void updateVisitor(UserCounts counts) {
        visitor_num.setText(counts.visitor.number);
        visitor_red_num.setVisibility(TextUtils.equals(counts.visitor.badgeMode, "0") ? View.GONE : View.VISIBLE);
        visitor_red.setVisibility(!TextUtils.equals(counts.visitor.badgeMode, "0") ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(counts.visitor.incr)) {
            visitor_red_num.setText(counts.visitor.incr);
        } else {
            visitor_red_num.setVisibility(View.GONE);
            visitor_red.setVisibility(View.GONE);
        }
    }

    /**
     * Same badge rules as updateVisitor, applied to the fans counter.
     */
    private void updateFans(UserCounts counts) {
        fans_num.setText(counts.funs.number);
        fans_red_num.setVisibility(TextUtils.equals(counts.funs.badgeMode, "0") ? View.GONE : View.VISIBLE);
        fans_red.setVisibility(!TextUtils.equals(counts.funs.badgeMode, "0") ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(counts.funs.incr)) {
            fans_red_num.setText(counts.funs.incr);
        } else {
            fans_red_num.setVisibility(View.GONE);
            fans_red.setVisibility(View.GONE);
        }
    }

    /**
     * Same badge rules as updateVisitor, applied to the following counter.
     */
    private void updateFollow(UserCounts counts) {
        follow_num.setText(counts.following.number);
        follow_red_num.setVisibility(TextUtils.equals(counts.following.badgeMode, "0") ? View.GONE : View.VISIBLE);
        follow_red.setVisibility(!TextUtils.equals(counts.following.badgeMode, "0") ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(counts.following.incr)) {
            follow_red_num.setText(counts.following.incr);
        } else {
            follow_red_num.setVisibility(View.GONE);
            follow_red.setVisibility(View.GONE);
        }
    }

    /**
     * Sends the same mode as both settings values to the server. The local copy in userSettings
     * and the checkbox are updated only after the call succeeds, which keeps the next toggle based
     * on what the server accepted. Both outcomes dismiss loadingDialog, which initView created.
     */
    public void setDndMode(Integer mode) {
        RxUtils.saveSettings(
                mode, mode, null).
                subscribe(new ApiSingleObserver<SharedInstance>() {
                    @Override
                    public void onSuccess(SharedInstance model) {
                        // mode is a boxed Integer, so a null argument still sends the request but
                        // leaves the local state and the views unchanged.
                        if (mode != null) {
                            userSettings.setMsgAccept(mode);
                            dnd_mode.setChecked(mode != 1);
                            cb_tv.setText(mode != 1 ? "已开启" : "已关闭");
                        }
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtil2.show(R.string.set_failed);
                        loadingDialog.dismiss();
                    }
                });

    }


    /**
     * onErrorResumeNext turns a failed load into a single RichContent.EMPTY emission, so failures
     * reach onNext instead of onError. A null or empty gallery hides the banner, and otherwise the
     * banner is filled and started.
     */
    private void loadBanner(boolean cache) {
        ModelRepository.loadSeat(102, cache).onErrorResumeNext(Flowable.just(RichContent.EMPTY)).subscribe(new ApiSubscriber<RichContent>() {
            @Override
            public void onNext(RichContent content) {
                super.onNext(content);
                if (content.getGallery() == null || content.getGallery().size() <= 0) {
                    banner.setVisibility(View.GONE);
                } else {
                    banner.setVisibility(View.VISIBLE);
                    // Each entry handed to the image loader is cast to GalleryItem, and its src is
                    // loaded into the slide's ImageView.
                    banner.setIndicatorGravity(6).setBannerStyle(1).setImages(content.getGallery()).setImageLoader(new ImageLoader() {
                        @Override
                        public void displayImage(Context context, Object path, ImageView imageView) {
                            GalleryItem galleryItem = (GalleryItem) path;
                            ImageLoader2.getInstance().loadImage(galleryItem.getSrc(), imageView, 5);
                        }
                    }).start().setOnBannerClickListener(new com.youth.banner.listener.OnBannerClickListener() {
                        @Override
                        public void OnBannerClick(int position) {
                            // banner positions start at 1
                            int pos = position - 1;
                            // Banner click positions start at 1, so position 1 maps to index 0.
                            // Position 0 or any value past the gallery size is dropped before
                            // indexing. A null entry is dropped as well, and otherwise its href is
                            // handed to ActivityRouter.
                            if (pos >= content.getGallery().size() || pos < 0) {
                                return;
                            }
                            GalleryItem galleryItem = (GalleryItem) content.getGallery().get(pos);
                            if (galleryItem == null) {
                                return;
                            }
                            String link = galleryItem.getHref();
                            ActivityRouter.route(getActivity(), link);

                        }
                    });
                }
            }

            @Override
            public void onError(String e) {
            }
        });
    }


    /**
     * Same badge rules as updateVisitor, applied to the blog counter.
     */
    private void updateDynamic(UserCounts counts) {
        dynamic_num.setText(counts.blog.number);
        dynamic_red_num.setVisibility(TextUtils.equals(counts.blog.badgeMode, "0") ? View.GONE : View.VISIBLE);
        dynamic_red.setVisibility(!TextUtils.equals(counts.blog.badgeMode, "0") ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(counts.blog.incr)) {
            dynamic_red_num.setText(counts.blog.incr);
        } else {
            dynamic_red_num.setVisibility(View.GONE);
            dynamic_red.setVisibility(View.GONE);
        }
    }

    /**
     * Same badge rules as updateVisitor, applied to the guard-me counter.
     */
    private void updateGuardMe(UserCounts counts) {
        guard_me_num.setText(counts.guardMe.number);
        guard_me_red_num.setVisibility(TextUtils.equals(counts.guardMe.badgeMode, "0") ? View.GONE : View.VISIBLE);
        guard_me_red.setVisibility(!TextUtils.equals(counts.guardMe.badgeMode, "0") ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(counts.guardMe.incr)) {
            guard_me_red_num.setText(counts.guardMe.incr);
        } else {
            guard_me_red_num.setVisibility(View.GONE);
            guard_me_red.setVisibility(View.GONE);
        }
    }

}
