/*
 * Shows one user's profile page, which can be the viewer's own, and handles the actions on it.
 * init reads the target id, paints any in-memory cached list entry at once, then asks the
 * presenter for the full profile; the presenter answers through getUserSuccess, which fills the
 * header video and avatar, tags, badges, gift grid and buttons in showUserDetail. friendUser is
 * the state most handlers share, and they return early while it is null; the follow, block, greet
 * and report callbacks update it and the buttons. The IM listener, the header video player and the
 * cached Realm row are set up in init and initView and released in onDestroy. A greet with a gift
 * plays an enter, loop and exit animator chain driven from onAnimationEnd.
 */
package com.talrolio.xcliao.module.home;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.ksyun.media.player.IMediaPlayer;
import com.ksyun.media.player.KSYTextureView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.talrolio.xcliao.ActivityLauncher;
import com.talrolio.xcliao.R;
import com.talrolio.xcliao.im.BlockStateListener;
import com.talrolio.xcliao.im.MessageSender;
import com.talrolio.xcliao.module.mine.GrowingItemView;
import com.talrolio.xcliao.module.mine.guard.GuardRouter;
import com.talrolio.xcliao.presenter.UserBlockPresenter;
import com.talrolio.xcliao.mvp.view.FriendDetailsView;
import com.talrolio.xcliao.utils.AppBarStateChangeListener;
import com.pingan.baselibs.base.BaseActivity;
import com.pingan.baselibs.utils.DensityUtil;
import com.pingan.baselibs.utils.FileCacheManager;
import com.pingan.baselibs.utils.ImageLoader2;
import com.pingan.baselibs.utils.ImageUtil;
import com.pingan.baselibs.utils.PropertiesUtil;
import com.pingan.baselibs.utils.StatusBarUtil;
import com.pingan.baselibs.utils.ToastUtil2;
import com.pingan.baselibs.widget.ActionSheetDialog;
import com.pingan.baselibs.widget.TitleLayout;
import com.dalretec.apppublicmodule.anim.GlobalAnimView;
import com.dalretec.apppublicmodule.dialog.gift.GiftDialogListener;
import com.dalretec.apppublicmodule.dialog.gift.GiftShopDialog;
import com.dalretec.apppublicmodule.msg.custommsg.BarrageMsg;
import com.dalretec.apppublicmodule.msg.custommsg.BaseCustomMsg;
import com.dalretec.apppublicmodule.msg.custommsg.GiftChatMsg;
import com.dalretec.apppublicmodule.widget.LoadingDialog2;
import com.dalretec.modellib.api.ModelRepository;
import com.dalretec.modellib.base.RealmManager;
import com.dalretec.modellib.data.model.BadgeImage;
import com.dalretec.modellib.data.model.BarrageInfo;
import com.dalretec.modellib.data.model.ChoiceOption;
import com.dalretec.modellib.data.model.GiftInfo;
import com.dalretec.modellib.data.model.ImageInfo3;
import com.dalretec.modellib.data.model.MsgUserInfo;
import com.dalretec.modellib.data.model.UserListItem;
import com.dalretec.modellib.data.model.UserProfile;
import com.dalretec.modellib.data.model.gift.Gift;
import com.dalretec.rabbitapp.dialog.CompleteinfoDialog;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.liteav.login.UserModel;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

import cn.valtaren.tim_lib.avchat.AvCallManager;

import io.realm.Realm;
import io.realm.RealmResults;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Function: 联系人详情
 */
public class FriendDetailsActivity extends BaseActivity<UserBlockPresenter>
        implements FriendDetailsView, IMediaPlayer.OnPreparedListener, IMediaPlayer.OnErrorListener, Animator.AnimatorListener, BlockStateListener {
    /**
     * Static, so the one-second gate in isFastClick is shared by every instance of this activity
     * in the process. It starts at 0, so the first call always passes.
     */
    private static long lastClickTime;
    @BindView(R.id.btn_follow)
    Button mBtnFollow;
    @BindView(R.id.rv_gift)
    RecyclerView recyclerView;
    @BindView(R.id.bottom_bar)
    View mBottomBar;
    @BindView(R.id.title_bar)
    TitleLayout mTitleBar;
    @BindView(R.id.fl_video_head)
    FrameLayout flVideoHead;
    @BindView(R.id.fl_video_cover)
    FrameLayout flVideoCover;
    @BindView(R.id.appbar_layout)
    AppBarLayout appbar_layout;
    @BindView(R.id.iv_guard)
    RoundedImageView ivGuard;
    @BindView(R.id.guard_bar)
    View guardBar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.btn_chat)
    Button btnChat;
    @BindView(R.id.btn_video)
    Button btnVideo;
    @BindView(R.id.btn_video_loog)
    Button btn_video_loog;
    @BindView(R.id.btn_greet_loog)
    Button btn_greet_loog;
    @BindView(R.id.btn_greet)
    Button btn_greet;
    @BindView(R.id.iv_greet_gift)
    ImageView iv_greet_gift;
    @BindView(R.id.tv_age)
    TextView tv_age;
    @BindView(R.id.tv_video_price)
    TextView tvVideoPrice;
    @BindView(R.id.tv_audio_price)
    TextView tvAudioPrice;
    @BindView(R.id.flag_layout)
    LinearLayout flagLayout;
    @BindString(R.string.gender_male)
    String male;
    @BindString(R.string.gender_female)
    String female;
    @BindView(R.id.giv_rich_value)
    GrowingItemView givRichValue;
    @BindView(R.id.giv_charm_value)
    GrowingItemView givCharmValue;
    @BindView(R.id.giv_fans_value)
    GrowingItemView givFansValue;

    @BindView(R.id.v_scroll)
    JudgeNestedScrollView v_scroll;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsing_toolbar;
    @BindView(R.id.iv_guard_cover)
    ImageView ivGuardIcon;
    @BindView(R.id.v_glob_anim)
    GlobalAnimView v_glob_anim;

    @BindView(R.id.ll_blog_send)
    View ll_blog_send;

    private GiftListAdapter giftAdapter;
    /**
     * Target id read from the intent extra; an empty value makes init finish the activity before
     * any loading.
     */
    private String friendId = null;
    /**
     * Latest profile from the presenter, null until showUserDetail runs. Click handlers and the
     * follow and block callbacks read and update it.
     */
    private UserProfile friendUser;
    /**
     * Copy of friendUser's id, set only in showUserDetail, so a tap on the video head before the
     * profile arrives passes null.
     */
    private String friendUserId;
    private UserProfile selfUser;
    /**
     * True when the target id equals the cached own profile id; it switches between the edit
     * controls and the bottom action bar.
     */
    private boolean isSelf;
    /**
     * Set through setNeedsReload and cleared by every loadFriendDetail; onResume reloads only when
     * it is set and the page shows the own profile.
     */
    private boolean needsReload = false;
    private LoadingDialog2 loadingDialog;
    private FriendInfoView friendInfoView;
    private MessageSender messageSender;
    /**
     * Last message handed to the gift dialog callback. It is the same object as the callback
     * argument, so fields filled in on it end up in the JSON that is sent.
     */
    private GiftChatMsg pendingGiftMsg;

    /**
     * Replaces the presenter from the base class with one bound to this view, so the presenter
     * callbacks below land in this activity.
     */
    @Override
    protected void initPresenter() {
        super.initPresenter();
        presenter = new UserBlockPresenter(this);
    }

    public static final String FRIEND_ID_EXTRA = "friendid";

    @Override
    protected boolean showTitleBar() {
        return false;
    }

    @Override
    public View getContentView() {
        return null;
    }
    /**
     * Marks the local profile as blocked (1), so the next showMoreMenu offers the unblock entry
     * and toggleBlock routes to unBlocked.
     */
    @Override
    public void blockedSuccess() {
        ToastUtil2.showToast(("加入黑名单成功"));
        friendUser.setBlocked(1);

    }

    /**
     * Resets blocked to 0, so showMoreMenu offers blocking again, behind the confirmation dialog.
     */
    @Override
    public void unBlockedSuccess() {
        ToastUtil2.showToast("移除黑名单成功");
        friendUser.setBlocked(0);
    }

    /**
     * Before returning the layout it marks the status bar text as light and, on API 21 and up,
     * sets the status bar color to 0, which is fully transparent, so the full-height header shows
     * behind it.
     */
    @Override
    public int getContentViewId() {
        isStatusBarTextBlack = false;
        if (Build.VERSION.SDK_INT >= 21) {
            StatusBarUtil.setStatusBarColor(this, 0);
        }
        return R.layout.activity_friend_details;
    }

    /**
     * Success callback for loadUserInfo; all rendering is done in showUserDetail.
     */
    @Override
    public void getUserSuccess(UserProfile userProfile) {
        showUserDetail(userProfile);
    }

    /**
     * Order matters: isSelf must be known before loadFriendDetail passes it to loadUserInfo, and
     * the loading dialog must exist before loadFriendDetail shows it.
     */
    @Override
    public void init() {
        Intent intent = getIntent();
        if (intent != null) {
            friendId = intent.getStringExtra(FRIEND_ID_EXTRA);
        }
        List<String> friendIds = new ArrayList<>();
        friendIds.add(friendId);
        // A missing or empty extra shows a parameter error and closes the page before any view or
        // presenter work.
        if (TextUtils.isEmpty(friendId)) {
            ToastUtil2.showToast(R.string.param_error);
            finish();
            return;
        }
        messageSender = new MessageSender(this);
        selfUser = ModelRepository.getCachedProfile();
        // With no cached own profile the page is treated as someone else's.
        isSelf = selfUser != null && friendId.equals(selfUser.getUserId());
        if (isSelf) {
            mTitleBar.setRightText(R.string.edit, this);
            // On the own profile, a setInfo of 1 opens CompleteinfoDialog as soon as the page
            // opens.
            if (selfUser.getSetInfo() == 1) {
                CompleteinfoDialog completeinfoDialog = new CompleteinfoDialog();
                completeinfoDialog.showDialog(getSupportFragmentManager(), null);
            }
        } else {
            mTitleBar.setRightImage(R.mipmap.ic_more_option, this);
        }

        mBottomBar.setVisibility(isSelf ? View.GONE : View.VISIBLE);
        ll_blog_send.setVisibility(isSelf ? View.VISIBLE : View.GONE);
        // Looks up the same user in the in-memory Realm by "userid"; only the first match is used
        // for the quick first paint.
        RealmResults<UserListItem> cacheFriend = RealmManager.getInMemoryRealm().where(UserListItem.class).equalTo("userid", friendId).findAll();
        if (!cacheFriend.isEmpty()) {
            cachedFriend = cacheFriend.first();
        }

        if (cachedFriend != null) {
            // copyFromRealm returns an unmanaged copy. Its fields can be read later without the
            // live result set, as onDestroy does.
            cachedFriend = RealmManager.getInMemoryRealm().copyFromRealm(cachedFriend);
            bindCachedFriend(cachedFriend);
        }

        loadingDialog = new LoadingDialog2(this);
        loadFriendDetail();
    }

    /**
     * Detached cached list entry used for the first paint. Its id drives the row cleanup in
     * onDestroy.
     */
    private UserListItem cachedFriend;

    /**
     * Styles the title bar, builds a muted looping header video player, sizes the header to the
     * screen, tracks app bar collapse, sets up the three-column gift grid and registers the IM
     * listener.
     */
    @Override
    public void initView() {
        mTitleBar.setLeftButton(0, R.mipmap.ic_back_white, this);
        mTitleBar.setStyle(0);
        mTitleBar.setTitleColor(R.color.white);
        mTitleBar.setTextColor(R.color.white);

        // The player is created in code rather than inflated. It is attached to flVideoHead later,
        // in showUserDetail or on the cover tap.
        videoPlayer = new KSYTextureView(this);
        RelativeLayout.LayoutParams layoutParams =
                new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        videoPlayer.setLayoutParams(layoutParams);
        videoPlayer.setLooping(true);
        videoPlayer.setVolume(0, 0);
        videoPlayer.setOnPreparedListener(this);
        videoPlayer.setOnErrorListener(this);

        btn_greet.setText("打招呼");
        btn_greet_loog.setText("打招呼");

        videoPlayer.setVideoScalingMode(2);
        // The header video and the avatar both take the full screen height, and the app bar is 105
        // dp taller than they are.
        flVideoHead.getLayoutParams().height = DensityUtil.screenHeight;
        ivHead.getLayoutParams().height = DensityUtil.screenHeight;
        appbar_layout.getLayoutParams().height = DensityUtil.screenHeight + DensityUtil.dpToPx(this, 105);

        setSupportActionBar(toolbar);

        // Only the collapsed state gives the accent color; the expanded and in-between states both
        // get a transparent bar.
        appbar_layout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state, int scrollY) {
                if (state == State.EXPANDED) {
                    //展开状态
                    updateTitleBar(false);
                } else if (state == State.COLLAPSED) {
                    //折叠状态
                    updateTitleBar(true);
                } else {
                    //中间状态
                    updateTitleBar(false);
                }
            }
        });

        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        giftAdapter = new GiftListAdapter();
        recyclerView.setAdapter(giftAdapter);

        // The LIMITED flag hides the video button at first. showUserDetail sets btnVideo
        // visibility again from gender once a profile arrives, replacing this choice.
        boolean b = PropertiesUtil.getInstance().getBoolean(PropertiesUtil.SpKey.LIMITED, false);
        btnVideo.setVisibility(b ? View.GONE : View.VISIBLE);
        friendInfoView = new FriendInfoView(this);

        v_scroll.setNeedScroll(false);

        recyclerView.setNestedScrollingEnabled(false);
        // Each badge starts with only its label string, so it shows text before the profile fills
        // in the values.
        givRichValue.setGrowing(new BadgeImage(getString(R.string.rich_value)));
        givCharmValue.setGrowing(new BadgeImage(getString(R.string.charm_value)));
        givFansValue.setGrowing(new BadgeImage(getString(R.string.fans_value)));

        // Both custom message paths feed handleCustomMsg. The notify path drops a null message
        // first; the direct path passes the message on unchecked.
        imEventListener = new IMEventListener() {
            @Override
            public void onNewCustomMessage(UserModel user, BaseCustomMsg baseCustomMsg) {
                super.onNewCustomMessage(user, baseCustomMsg);
                handleCustomMsg(baseCustomMsg);
            }

            @Override
            public void onRecNewNotifyMsg(UserModel user, BaseCustomMsg baseCustomMsg) {
                super.onRecNewNotifyMsg(user, baseCustomMsg);
                if (null == baseCustomMsg) {
                    return;
                }
                handleCustomMsg(baseCustomMsg);
            }
        };
        // Registered with TUIKit globally; onDestroy removes the same instance.
        TUIKit.addIMEventListener(imEventListener);
    }

    /**
     * Kept so onDestroy can unregister exactly the listener that was added.
     */
    private IMEventListener imEventListener;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.tv_title_back, R.id.tv_title_right, R.id.fl_video_cover,
            R.id.btn_video, R.id.btn_chat, R.id.btn_gift, R.id.btn_follow, R.id.giv_charm_value,
            R.id.giv_rich_value, R.id.giv_fans_value, R.id.fl_video_head, R.id.iv_title_right,
            R.id.btn_greet, R.id.btn_greet_loog, R.id.btn_video_loog,
            R.id.ll_blog_send})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_title_back:
                finish();
                break;
            case R.id.btn_video:
            case R.id.btn_video_loog:
                // Re-reads the cached own profile on every tap, so a setInfo change since init is
                // seen. A setInfo of 1 shows CompleteinfoDialog instead of starting a call.
                selfUser = ModelRepository.getCachedProfile();
                if (null != selfUser && selfUser.getSetInfo() == 1) {
                    CompleteinfoDialog completeinfoDialog = new CompleteinfoDialog();
                    completeinfoDialog.showDialog(getSupportFragmentManager(), null);
                } else {
                    startVideoChat();
                }
                break;
            case R.id.btn_chat:
                if (null == friendUser) {
                    return;
                }
                ActivityLauncher.startChat(friendUser.getUserId(), friendUser.getNickName());
                break;
            case R.id.btn_gift:
                // The gift shop needs both the receiver and the own id; the own id is passed as
                // the room id, with target type "call".
                if (null == friendUser || null == selfUser) {
                    return;
                }
                MsgUserInfo userInfo = MsgUserInfo.fromUserInfo(friendUser);
                new GiftShopDialog().setRoomId(selfUser.getUserId()).setTargetType("call").setReceiver(userInfo).setCallback(giftListener).showDialog(getSupportFragmentManager(), null);
                break;
            case R.id.btn_greet:
            case R.id.btn_greet_loog:
                if (null == friendUser) {
                    return;
                }
                // The tapped button stays disabled until the result arrives. showGreetGift
                // disables both buttons through showGreetSent, and onGreetFailed makes btn_greet
                // clickable again.
                view.setClickable(false);
                presenter.loadGiftInfo(friendUser.getUserId());
                break;
            case R.id.iv_title_right:
                showMoreMenu();
                break;
            case R.id.fl_video_head:
                // Uses friendUserId, which holds a value only after a profile has been shown.
                ActivityLauncher.startFriendVideo(getBaseContext(), friendUserId);

                break;
            case R.id.ll_blog_send:
            case R.id.tv_title_right:
                if (null == friendUser) {
                    return;
                }
                // The edit entry and the blog-send row both open the editor. On the own profile a
                // setInfo of 1 routes to CompleteinfoDialog first.
                if (isSelf && friendUser.getSetInfo() == 1) {
                    CompleteinfoDialog completeinfoDialog = new CompleteinfoDialog();
                    completeinfoDialog.showDialog(getSupportFragmentManager(), null);
                } else {
                    ActivityLauncher.startEditMain(this);
                }
                break;
            case R.id.btn_follow:
                toggleFollow();
                break;
            case R.id.giv_charm_value:
                if (null == friendUser) {
                    return;
                }
                //魅力值详情
                ActivityLauncher.openBrowser(this, "https://app.example/user/meili_desc.php?userid=" + friendUser.getUserId(), getString(R.string.charm_value), true);
                break;
            case R.id.giv_rich_value:
                if (null == friendUser) {
                    return;
                }
                //财富值详情
                ActivityLauncher.openBrowser(this, "https://app.example/user/caifu_desc.php?userid=" + friendUser.getUserId(), getString(R.string.rich_value), true);
                break;
            case R.id.giv_fans_value:
                // The fans list opens only on the own profile; on any other profile the tap does
                // nothing.
                if (isSelf) {
                    ActivityLauncher.openBrowser(this, "https://app.example/user/funslist.php", null, true);
                }
                break;
            case R.id.fl_video_cover:
                // Moves the player out of the cover into the header and restarts it.
                // runInBackground(true) before the detach and runInForeground() after the reattach
                // bracket the view move, and the volume stays at 0.
                flVideoCover.setVisibility(View.GONE);
                videoPlayer.setVolume(0, 0);
                videoPlayer.runInBackground(true);
                flVideoCover.removeAllViews();
                flVideoHead.addView(videoPlayer);
                videoPlayer.runInForeground();
                videoPlayer.start();
                break;
        }
    }

    // Returns true and records the time when at least one second passed since the last accepted click
    private static boolean isFastClick() {
        // Worked case: with lastClickTime at t, a call at t+400 ms returns false and the call
        // start is skipped; a call at t+1000 ms returns true and moves lastClickTime to that time.
        if (System.currentTimeMillis() - lastClickTime >= 1000L) {
            lastClickTime = System.currentTimeMillis();
            return true;
        }
        return false;
    }

    /**
     * Clears needsReload before fetching, so onResume will not load again until
     * setNeedsReload(true) is called. The loading dialog is dismissed by showUserDetail or by
     * onTipMsg(String).
     */
    private void loadFriendDetail() {
        needsReload = false;
        if (TextUtils.isEmpty(friendId)) {
            return;
        }
        // No dialog is shown while the activity is finishing; the request is still sent.
        if (!isFinishing()) {
            loadingDialog.show();
        }
        presenter.loadUserInfo(friendId, isSelf);
    }

    /**
     * The loading dialog shown here is dismissed by onFollowSuccess or onUnfollowSuccess, which
     * also flip the button and the fans count.
     */
    private void toggleFollow() {
        if (null == friendUser) {
            return;
        }
        if (!isFinishing()) {
            loadingDialog.show();
        }
        // Follow state 0 means not followed, so the follow request goes through fetchUserStatus. Any
        // other value cancels the follow.
        if (friendUser.getIsFollowed() == 0) {
            presenter.fetchUserStatus(friendUser.getUserId());
        } else {
            presenter.cancelFollowUser(friendUser.getUserId());
        }
    }

    /**
     * A blocked user is unblocked at once with no confirmation; an unblocked user goes through
     * showBlackListDialog, whose positive button calls addToBlack.
     */
    private void toggleBlock(boolean isBlacked) {
        if (isBlacked) {
            presenter.unBlocked(friendUser.getUserId());
        } else {
            showBlackListDialog();
        }
    }

    private void showMoreMenu() {
        if (null == friendUser) {
            return;
        }
        // The blocked state is captured when the menu is built, so the label and the action chosen
        // from it always agree for that menu.
        final boolean isBlacked = friendUser.getBlocked() == 1;
        new com.pingan.baselibs.widget.ActionSheetDialog(this).build()
                .addItem("举报", ActionSheetDialog.SheetItemColor.Black,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                showReportDialog();
                            }
                        }).addItem(isBlacked ? "取消拉黑" : "拉黑", ActionSheetDialog.SheetItemColor.Black,
                new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        toggleBlock(isBlacked);
                    }
                }).show();
    }

    /**
     * Switches both greet buttons to the sent text and icon and disables them. showGreetGift calls
     * it after every greet result, even when no gift comes back.
     */
    private void showGreetSent() {
        btn_greet.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_info_greetloog_p, 0, 0);
        btn_greet.setText("已发送");
        btn_greet.setClickable(false);
        btn_greet_loog.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_info_greet_p, 0, 0, 0);
        btn_greet_loog.setText("已发送");
        btn_greet_loog.setClickable(false);
    }

    /**
     * The negative button only dismisses. The positive one calls addToBlack, and blockedSuccess
     * then sets the local blocked flag.
     */
    private void showBlackListDialog() {
        new AlertDialog.Builder(this).setMessage(R.string.black_list_tip).setCancelable(true).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog,
                                int which) {
                dialog.dismiss();
            }
        }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                presenter.addToBlack(friendUser.getUserId());
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * Options come from ChoiceOption.getOptions(). The chosen item's code must parse as an int for
     * startReport; a null item only closes the dialog. onTipMsg(String) dismisses the loading
     * dialog.
     */
    private void showReportDialog() {
        final ArrayAdapter<ChoiceOption> adapter = new ArrayAdapter<>(this,
                android.R.layout.simple_list_item_1, ChoiceOption.getOptions());
        new AlertDialog.Builder(this).setTitle(R.string.tip_off).setNegativeButton(android.R.string.cancel, null)
                .setAdapter(adapter, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ChoiceOption item = adapter.getItem(which);
                        if (null != item) {
                            if (!isFinishing()) {
                                loadingDialog.show();
                            }
                            presenter.startReport(friendUser.getUserId(),
                                    Integer.parseInt(item.code));
                        }
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * getSpend reports 0 and onGiftDismiss does nothing; only onSendGiftMsg acts, by forwarding
     * the gift to the friend and playing it locally.
     */
    private GiftDialogListener giftListener = new GiftDialogListener() {
        @Override
        public int getSpend() {
            return 0;
        }

        @Override
        public void onSendGiftMsg(GiftChatMsg msg) {
            pendingGiftMsg = msg;
            UserProfile me = ModelRepository.getCachedProfile();
            // The message, the friend profile and the own cached profile must all exist; otherwise
            // nothing is sent, though pendingGiftMsg already holds the message.
            if (pendingGiftMsg == null || friendUser == null || me == null) return;

            // Picks whose nickname goes into the sender info: if the recipient list holds the own
            // id, the friend is the sender, otherwise the viewer is. Example: "to" holds only the
            // friend's id, so the own nickname is used.
            boolean isSendToMe = pendingGiftMsg.to.contains(me.getUserId());
            if (pendingGiftMsg.gift == null) return;

            UserProfile sender = isSendToMe ? friendUser : me;
            String senderNickName = sender.getNickName();

            // An existing fromUserInfo is kept as is; only a missing one is replaced by a new
            // object that carries just the nickname.
            if (pendingGiftMsg.fromUserInfo == null) {
                MsgUserInfo senderInfo = new MsgUserInfo();
                senderInfo.nickname = senderNickName;
                pendingGiftMsg.fromUserInfo = senderInfo;
            }

            // msg is the same object as pendingGiftMsg, so the sender info filled in above is part
            // of this JSON and of the local animation.
            MessageInfo msgInfo = MessageInfoUtil.buildCustomMessage(msg.toJson());
            messageSender.sendMessage(msgInfo, friendUser.getUserId());
            v_glob_anim.showGiftChat(pendingGiftMsg);
        }

        @Override
        public void onGiftDismiss(GiftChatMsg msg) {
        }
    };

    /**
     * Needs a loaded profile. The call type 2 is passed through unchanged, and isFastClick allows
     * at most one call start per second across instances.
     */
    private void startVideoChat() {
        if (null == friendUser) {
            return;
        }
        if (isFastClick()) {
            AvCallManager.getInstance().startCall(this, 2, friendUser.getUserId());
        }
    }

    /**
     * The loading dialog is dismissed before the null check, so a null profile still clears it.
     * friendUser is replaced even when the new value is null.
     */
    private void showUserDetail(final UserProfile friendUser) {
        if (null != loadingDialog) {
            loadingDialog.dismiss();
        }
        this.friendUser = friendUser;
        if (null == friendUser) {
            return;
        }

        // Gender 2 shows btn_greet and btn_video_loog, gender 1 shows btn_greet_loog and btnVideo,
        // and any other value hides all four.
        btn_greet.setVisibility(friendUser.getGender() == 2 ? View.VISIBLE : View.GONE);
        btn_greet_loog.setVisibility(friendUser.getGender() == 1 ? View.VISIBLE : View.GONE);

        btnVideo.setVisibility(friendUser.getGender() == 1 ? View.VISIBLE : View.GONE);
        btn_video_loog.setVisibility(friendUser.getGender() == 2 ? View.VISIBLE : View.GONE);

        mTitleBar.setTitle(friendUser.getNickName());
        // The header video plays only when the avatar video already has a local cached path;
        // otherwise the header keeps the avatar image. Preparation is asynchronous, and an
        // IOException is only printed.
        String path = FileCacheManager.getInstance().getCachedPath(this, friendUser.getAvatarVideo());
        if (!TextUtils.isEmpty(path)) {
            flVideoHead.removeAllViews();
            flVideoHead.setVisibility(View.VISIBLE);
            flVideoHead.addView(videoPlayer);
            try {
                videoPlayer.setDataSource(path);
                videoPlayer.prepareAsync();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        friendUserId = this.friendUser.getUserId();
        // Follow state 0 gives the follow text with the unfollow icon; any other value gives the
        // unfollow text with the follow icon, the same split toggleFollow uses.
        mBtnFollow.setText(this.friendUser.getIsFollowed() == 0
                ? R.string.follow : R.string.unfollow);

        mBtnFollow.setCompoundDrawablesWithIntrinsicBounds(0,
                this.friendUser.getIsFollowed() == 0 ? R.drawable.ic_unfollow
                        : R.drawable.ic_follow, 0, 0);
        ImageLoader2.getInstance().load(friendUser.getAvatarLarge(), ivHead);
        // Gender 1 gets the male background and icon; any other value gets the female ones.
        tv_age.setBackgroundResource(friendUser.getGender() == 1 ? R.drawable.bg_male_age
                : R.drawable.bg_female_age);
        tv_age.setCompoundDrawablesWithIntrinsicBounds(friendUser.getGender() == 1 ? R.drawable.ic_sex_male
                : R.drawable.ic_sex_female, 0, 0, 0);
        tv_age.setText(String.valueOf(friendUser.getAge()));
        // The video price is hidden when its text is empty; the audio price text is set without
        // changing its visibility.
        tvVideoPrice.setVisibility(TextUtils.isEmpty(friendUser.getVideoRateText()) ? View.GONE : View.VISIBLE);
        tvVideoPrice.setText(friendUser.getVideoRateText());
        tvAudioPrice.setText(friendUser.getAudioRateText());

        //顶部标签
        addFlagViews(friendUser.getTags());

        // The info view is bound to this profile and then added as the gift grid's header.
        friendInfoView.bindFriend(friendUser, isSelf);
        giftAdapter.addHeaderView(friendInfoView);

        // The guard section is filled only when a guardian with a non-null isAngel exists. Icon
        // sizes are dp converted to px, so a 40 dp wide icon at density 3 loads at 120 px.
        if (friendUser.getGuardian() != null && friendUser.getGuardian().getIsAngel() != null) {
            ImageUtil.loadRounded(
                    friendUser.getGuardian().getAvatar(), ivGuard);

            //守护标签
            if (friendUser.getGuardian().getIcon() != null && !TextUtils.isEmpty(friendUser.getGuardian().getIcon().getUrl())) {
                ivGuardIcon.setVisibility(View.VISIBLE);
                DisplayMetrics metrics = this.getResources().getDisplayMetrics();
                int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, friendUser.getGuardian().getIcon().getWidth(), metrics);
                int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, friendUser.getGuardian().getIcon().getHeight(), metrics);
                ImageUtil.loadSized(friendUser.getGuardian().getIcon().getUrl(), ivGuardIcon, width, height);
            } else {
                ivGuardIcon.setVisibility(View.GONE);
            }
            guardBar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // If isAngel is not 1 and the page is someone else's, the guard flow opens;
                    // otherwise the guard detail page opens.
                    if (friendUser.getGuardian().getIsAngel() != 1 && !isSelf) {
                        GuardRouter.openGuard(FriendDetailsActivity.this, friendUser.getUserId());
                    } else {
                        ActivityLauncher.openBrowser(FriendDetailsActivity.this,
                                "https://app.example/user/guarddetail.php?userid=" + friendUser.getUserId(), null, true);
                    }
                }
            });
        }

        // Entries fill the badges in the order rich, charm, fans. With two entries only rich and
        // charm change, and fans keeps its label-only badge from initView; entries past the third
        // are ignored.
        if (friendUser.getGrowing() != null && !friendUser.getGrowing().isEmpty()) {
            GrowingItemView[] giv_group = {givRichValue, givCharmValue, givFansValue};
            for (int i = 0; i < friendUser.getGrowing().size() && i < giv_group.length; i++) {
                BadgeImage badgeImage = friendUser.getGrowing().get(i);
                giv_group[i].setGrowing(badgeImage);
            }
        }
    }

    /**
     * Adjusts the shown fans count locally after a follow change, without a reload. It changes
     * only when the current value is above 0: 5 becomes 6 on a follow, and 0 stays 0.
     */
    private void updateFansCount(boolean add) {
        BadgeImage growing = givFansValue.getGrowing();
        if (null != growing && growing.getValue() > 0) {
            if (add) {
                growing.setValue(growing.getValue() + 1);
            } else {
                growing.setValue(growing.getValue() - 1);
            }
        }
        givFansValue.setGrowing(growing);
    }

    /**
     * 动态创建的flag标签
     */
    private void addFlagViews(List<ImageInfo3> imags) {
        flagLayout.removeAllViews();
        if (imags == null || imags.isEmpty()) {
            return;
        }
        DisplayMetrics metrics = this.getResources().getDisplayMetrics();
        for (int i = 0; i < imags.size(); i++) {
            ImageView imageView = new ImageView(this);
            ImageInfo3 info = imags.get(i);
            if (info == null || info.getWidth() == 0 || info.getHeight() == 0) {
                continue;
            }
            int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, info.getWidth() * 16 / info.getHeight(), metrics);
            int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, metrics);
            ImageLoader2.getInstance().load(info.getUrl(), imageView, ImageView.ScaleType.FIT_CENTER);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
            int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, metrics);
            params.rightMargin = margin;
            flagLayout.addView(imageView, params);
        }
    }


    @Override
    public void onPrepared(IMediaPlayer iMediaPlayer) {

    }

    /**
     * Only logs the error and returns false; there is no retry or fallback here.
     */
    @Override
    public boolean onError(IMediaPlayer iMediaPlayer, int what, int extra) {
        Log.e("live onError", "video reload Exception");
        return false;
    }

    /**
     * Created in initView, released and set to null in onDestroy; onPause and onResume check it
     * for null before use.
     */
    private KSYTextureView videoPlayer;

    /**
     * Removes the IM listener, deletes the in-memory Realm rows for the cached friend's id inside
     * a transaction, then releases the player.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != imEventListener) {
            TUIKit.removeIMEventListener(imEventListener);
        }
        if (null != cachedFriend) {
            RealmManager.getInMemoryRealm().executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // Deletion goes through a fresh query in the transaction's realm, because the
                    // unmanaged copy is not itself stored there.
                    RealmResults<UserListItem> itemUser = realm.where(UserListItem.class).equalTo("userid", cachedFriend.getUserId()).findAll();
                    if (!itemUser.isEmpty()) {
                        for (UserListItem user : itemUser) {
                            user.delete();
                        }
                    }
                }
            });
        }
        if (null != videoPlayer) {
            videoPlayer.release();
        }
        videoPlayer = null;
    }

    /**
     * Mirrors onFollowSuccess: it sets follow state 0, restores the follow text and icon, and
     * lowers the fans count by one.
     */
    @Override
    public void onUnfollowSuccess() {
        ToastUtil2.showToast(R.string.del_follow_success);
        friendUser.setIsFollowed(0);
        mBtnFollow.setText(R.string.follow);
        mBtnFollow.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_unfollow, 0, 0);
        loadingDialog.dismiss();
        updateFansCount(false);
    }

    /**
     * Replaces the grid data when the adapter exists and always dismisses the loading dialog.
     */
    @Override
    public void setGiftList(List<GiftInfo> list) {
        if (giftAdapter != null) {
            giftAdapter.setNewData(list);
        }
        loadingDialog.dismiss();
    }

    /**
     * Pauses only a header video that is playing; below API 24 it also calls
     * runInBackground(false).
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (null != videoPlayer && videoPlayer.isPlaying()) {
            videoPlayer.pause();
            if (Build.VERSION.SDK_INT < 24) {
                videoPlayer.runInBackground(false);
            }
        }
    }

    /**
     * Reloads first when a reload was requested on the own profile, then resumes the header video
     * if the player reports it is playable.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (needsReload && isSelf) {
            loadFriendDetail();
        }
        if (null != videoPlayer && videoPlayer.isPlayable()) {
            videoPlayer.runInForeground();
            videoPlayer.start();
        }
    }

    /**
     * true, which is passed when the bar is collapsed, gives the accent background and bar color;
     * false gives transparent for both.
     */
    private void updateTitleBar(boolean isToolbarExpanded) {
        mTitleBar.setBackgroundResource(isToolbarExpanded ? R.color.colorAccent : R.color.transparent);
        mTitleBar.setBarColor(isToolbarExpanded ? R.color.colorAccent : R.color.transparent);
    }

    /**
     * Only the "DANMU_GIFT" command is handled, and such a message is cast to BarrageMsg, so that
     * command must arrive as that type; every other command is ignored.
     */
    private void handleCustomMsg(BaseCustomMsg msg) {
        if (TextUtils.equals("DANMU_GIFT", msg.cmd)) {
            BarrageInfo info = ((BarrageMsg) msg).giftBarrage;
            v_glob_anim.showBarrage(info);
            TIMFriendshipManager.getInstance().getSelfProfile(null);
        }
    }

    /**
     * The resource-id variant is ignored. The String variant shows the text and dismisses the
     * loading dialog, which ends a pending load or report.
     */
    @Override
    public void onTipMsg(int strRes) {
    }

    @Override
    public void onTipMsg(String strRes) {
        ToastUtil2.showToast(strRes);
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    //打招呼发送失败
    @Override
    public void onGreetFailed(String msg) {
        ToastUtil2.showToast(msg);
        btn_greet.setClickable(true);
    }

    /**
     * Quick first paint from the cached list entry: avatar, video price and tags. showUserDetail
     * later overwrites all three.
     */
    private void bindCachedFriend(UserListItem user) {
        ImageLoader2.getInstance().load(user.getAvatar(), ivHead);
        tvVideoPrice.setText(user.getVideoRateText());
        addFlagViewsUnchecked(user.getTags());
    }

    /**
     * 动态创建的flag标签
     */
    private void addFlagViewsUnchecked(List<ImageInfo3> imags) {
        flagLayout.removeAllViews();
        if (imags == null || imags.isEmpty()) {
            return;
        }
        DisplayMetrics metrics = this.getResources().getDisplayMetrics();
        for (int i = 0; i < imags.size(); i++) {
            ImageView imageView = new ImageView(this);
            ImageInfo3 info = imags.get(i);
            int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, info.getWidth(), metrics);
            int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, info.getHeight(), metrics);
            ImageUtil.loadSized(info.getUrl(), imageView, width, height);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, metrics);
            params.rightMargin = margin;
            flagLayout.addView(imageView, params);
        }
    }

    /**
     * Sets follow state 1, switches the text and icon to unfollow, raises the fans count by one,
     * then dismisses the loading dialog.
     */
    @Override
    public void onFollowSuccess() {
        ToastUtil2.showToast(R.string.follow_success);
        friendUser.setIsFollowed(1);
        mBtnFollow.setText(R.string.unfollow);
        mBtnFollow.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_follow, 0, 0);
        updateFansCount(true);
        loadingDialog.dismiss();
    }

    /**
     * Lets other code ask for a profile reload on the next onResume; it takes effect only on the
     * own profile.
     */
    public void setNeedsReload(boolean needsReload) {
        this.needsReload = needsReload;
    }

    /**
     * With a gift, the gift image is shown and animated; the sent state of the buttons is applied
     * either way.
     */
    @Override
    public void showGreetGift(Gift gift) {
        if (gift != null) {
            iv_greet_gift.setVisibility(View.VISIBLE);
            ImageLoader2.getInstance().load(gift.image, iv_greet_gift);
            playGreetAnimation();
        }
        showGreetSent();
    }

    /**
     * The three animators all act on iv_greet_gift. They are created on the first greet and reused
     * afterwards.
     */
    ObjectAnimator greetEnterAnim;
    ObjectAnimator greetLoopAnim;
    ObjectAnimator greetExitAnim;

    /**
     * Enter runs 500 ms, scaling 0 to 1, fading in and rising from translateDistance to 0. Loop
     * runs 1500 ms and pulses the scale down to 0.8 twice. Exit runs 500 ms, shrinking, fading and
     * moving up by translateDistance, for 2.5 s in all.
     */
    public void playGreetAnimation() {
        if (null == greetEnterAnim) {
            PropertyValuesHolder propertyScaleX_tran1 = PropertyValuesHolder.ofFloat("scaleX", 0.0f, 1.0f);
            PropertyValuesHolder propertyScaleY_tran1 = PropertyValuesHolder.ofFloat("scaleY", 0.0f, 1.0f);
            PropertyValuesHolder alpha_enter = PropertyValuesHolder.ofFloat("alpha", 0f, 1f);
            PropertyValuesHolder translationY_enter = PropertyValuesHolder.ofFloat("translationY", DensityUtil.translateDistance, 0f);

            PropertyValuesHolder propertyScaleX_tran2 = PropertyValuesHolder.ofFloat("scaleX", 1.0f, 0.0f);
            PropertyValuesHolder propertyScaleY_tran2 = PropertyValuesHolder.ofFloat("scaleY", 1.0f, 0.0f);
            PropertyValuesHolder alpha_exit = PropertyValuesHolder.ofFloat("alpha", 1f, 0f);
            PropertyValuesHolder translationY_exit = PropertyValuesHolder.ofFloat("translationY", 0f, -DensityUtil.translateDistance);

            PropertyValuesHolder propertyScaleX_trans = PropertyValuesHolder.ofFloat("scaleX", 1.0f, 0.8f, 1.0f, 0.8f, 1.0f, 1.0f);
            PropertyValuesHolder propertyScaleY_trans = PropertyValuesHolder.ofFloat("scaleY", 1.0f, 0.8f, 1.0f, 0.8f, 1.0f, 1.0f);

            greetEnterAnim = ObjectAnimator.ofPropertyValuesHolder(iv_greet_gift, propertyScaleX_tran1, propertyScaleY_tran1, translationY_enter, alpha_enter).setDuration(500);
            greetExitAnim = ObjectAnimator.ofPropertyValuesHolder(iv_greet_gift, propertyScaleX_tran2, propertyScaleY_tran2, translationY_exit, alpha_exit).setDuration(500);
            greetLoopAnim = ObjectAnimator.ofPropertyValuesHolder(iv_greet_gift, propertyScaleX_trans, propertyScaleY_trans).setDuration(1500);

            // Listeners are added only inside the creation block, so repeat greets do not register
            // this activity twice on the same animator.
            greetEnterAnim.addListener(this);
            greetLoopAnim.addListener(this);
            greetExitAnim.addListener(this);
        }
        greetEnterAnim.start();
    }

    @Override
    public void onAnimationStart(Animator animator) {

    }

    /**
     * Drives the chain by identity: the end of enter starts loop, the end of loop starts exit, and
     * any other end clears and hides the gift image. The finished animator is then cancelled.
     */
    @Override
    public void onAnimationEnd(Animator animator) {
        if (animator == greetEnterAnim) {
            if (null != greetLoopAnim) greetLoopAnim.start();
        } else if (animator == greetLoopAnim) {
            greetExitAnim.start();
        } else {
            if (iv_greet_gift != null) {
                iv_greet_gift.setImageBitmap(null);
                iv_greet_gift.setImageDrawable(null);
                iv_greet_gift.setVisibility(View.GONE);
            }
        }
        animator.cancel();
    }

    @Override
    public void onAnimationCancel(Animator animator) {

    }

    @Override
    public void onAnimationRepeat(Animator animator) {

    }
}
