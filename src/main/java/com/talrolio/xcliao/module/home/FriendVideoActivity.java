/*
 * Shows one user's profile header above a horizontally paged album of photos and videos. The
 * profile is loaded through the presenter using the friend id from the intent. init sets up two
 * adapters, a thumbnail strip and a snapping pager, and getUserSuccess later fills both with the
 * same album list, putting the avatar video first when there is one. Each time a page becomes
 * fully visible, the scroll listener stores that page's video view, play button and cover into
 * shared fields. The play toggle, the pause in onStop and the error callback all act on those
 * fields.
 */
package com.talrolio.xcliao.module.home;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;

import butterknife.BindView;

import cn.valtaren.tim_lib.avchat.AvCallManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.talrolio.xcliao.ActivityLauncher;
import com.talrolio.xcliao.R;
import com.talrolio.xcliao.module.blogs.HorizontalRecyclerView;
import com.talrolio.xcliao.module.friend.FriendManager;
import com.talrolio.xcliao.module.friend.FriendVideoView;
import com.talrolio.xcliao.presenter.UserBlockPresenter;
import com.talrolio.xcliao.mvp.view.FriendDetailsView;
import com.pingan.baselibs.base.BaseActivity;
import com.pingan.baselibs.utils.ImageLoader2;
import com.pingan.baselibs.utils.ImageUtil;
import com.dalretec.modellib.api.ModelRepository;
import com.dalretec.modellib.data.model.GiftInfo;
import com.dalretec.modellib.data.model.ImageInfo3;
import com.dalretec.modellib.data.model.MediaItem;
import com.dalretec.modellib.data.model.UserProfile;
import com.dalretec.modellib.data.model.gift.Gift;
import com.dalretec.rabbitapp.dialog.CompleteinfoDialog;

import app.ui.friend.video.list.adapter.FriendListAdapter;
import app.ui.friend.video.list.adapter.VideoListAdapter;
import common.util.log.Logger;

import java.util.List;

public class FriendVideoActivity extends BaseActivity<UserBlockPresenter> implements FriendDetailsView, BaseQuickAdapter.OnItemChildClickListener, View.OnClickListener, HorizontalRecyclerView.GlideListener, FriendManager.FriendListener {
    /**
     * Key of the intent extra that init reads as a String to get the friend id.
     */
    public static final String EXTRA_FRIEND_ID = "friendid";

    /**
     * Stays null when the intent has no extra; the video call click then returns without calling.
     */
    private String friendId;

    /**
     * Null until getUserSuccess runs. The scroll listener, the thumbnail click listener and the
     * handler all read its album list by position.
     */
    private UserProfile user;

    @BindView(R.id.iv_hander)
    RoundedImageView ivHander;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.friend_vieorlview)
    RecyclerView friendVieorlview;
    /**
     * Thumbnail strip. Its selected position is kept in step with the pager page by the scroll
     * listener.
     */
    private FriendListAdapter friendListAdapter;
    @BindView(R.id.iv_vido)
    TextView ivVido;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    /**
     * Pager adapter. It holds the same list object as friendListAdapter, so a position means the
     * same item in both adapters and in user's album list.
     */
    private VideoListAdapter videoAdapter;
    @BindView(R.id.recyclerView)
    HorizontalRecyclerView recyclerView;
    @BindView(R.id.flag_layout)
    LinearLayout flagLayout;
    @BindView(R.id.rl_hander)
    RelativeLayout rlHander;

    /**
     * Flipped by each tap on a video item. It starts false, so the first tap shows the play button
     * and pauses, and the second tap resumes and hides the button.
     */
    private boolean playing;
    /**
     * These three views belong to a recycled holder. Whenever a page becomes fully visible, the
     * scroll listener points them at that page's views.
     */
    private FriendVideoView videoView;
    private ImageView coverImage;
    private ImageView playButton;

    // On message 1, binds the first item's views and starts its video full size
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            if (message.what == 1) {
                // Returns null while position 0 is not laid out, and the message is then dropped.
                BaseViewHolder holder = (BaseViewHolder) recyclerView.findViewHolderForAdapterPosition(0);
                if (holder == null) {
                    return;
                }
                videoView = holder.getView(R.id.videoView);
                playButton = holder.getView(R.id.iv_video_play);
                coverImage = holder.getView(R.id.iv_view_pic);
                // Only the first album entry is checked. bindUserInfo puts the avatar video there
                // when the profile has one.
                if (!TextUtils.isEmpty(((MediaItem) user.getAlbumPhoto().list.get(0)).getAvatarVideo())) {
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    videoView.setLayoutParams(params);
                    videoView.playWithVolume(((MediaItem) user.getAlbumPhoto().list.get(0)).getAvatarVideo(), 100, true);
                }
            }
        }
    };

    @Override
    public void initView() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_friend_video;
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        presenter = new UserBlockPresenter(this);
    }

    /**
     * Uses the holder at position 0 only as a guard that the pager has content. The pause itself
     * goes to whichever views the fields last captured.
     */
    private void pauseCurrentVideo() {
        BaseViewHolder holder = (BaseViewHolder) recyclerView.findViewHolderForAdapterPosition(0);
        if (videoAdapter.getData().size() == 0 || holder == null) {
            return;
        }
        if (!TextUtils.isEmpty(((MediaItem) videoAdapter.getData().get(0)).getAvatarVideo())) {
            // The scroll listener hides the play button when it starts playback, so a hidden
            // button means a video is running. Pausing shows the button again.
            if (playButton.getVisibility() == View.GONE) {
                videoView.setPaused(true);
                playButton.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onTipMsg(String msg) {

    }

    @Override
    public void onTipMsg(int msgId) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The shared FriendManager player is released only if a video view was ever captured.
        // Clearing the field drops the reference to the holder's view.
        if (videoView != null) {
            FriendManager.getInstance().releasePlayer();
        }
        videoView = null;
    }

    @Override
    public void openChat() {
        ActivityLauncher.startFriendDetailsAnimated(FriendVideoActivity.this, friendId);
    }

    @Override
    public void getUserSuccess(UserProfile user) {
        // Stored before binding because the listeners index this profile's album list.
        this.user = user;
        bindUserInfo(user);
    }

    @Override
    public void blockedSuccess() {

    }

    @Override
    public void unBlockedSuccess() {

    }

    @Override
    public void onGreetFailed(String message) {

    }

    @Override
    public void showGreetGift(Gift gift) {

    }

    @Override
    public void onProgress(long time) {

    }

    @Override
    public void onFollowSuccess() {

    }

    @Override
    public void onUnfollowSuccess() {

    }

    @Override
    public void setGiftList(List<GiftInfo> videoList) {

    }

    /**
     * Rebuilds the tag icon row from nothing. Old views are removed first so repeated binds don't
     * stack icons, and a null or empty list leaves the row empty.
     */
    private void showFlags(List<ImageInfo3> list) {
        flagLayout.removeAllViews();
        if (list == null || list.isEmpty()) {
            return;
        }
        DisplayMetrics dm = getResources().getDisplayMetrics();
        for (int i = 0; i < list.size(); i++) {
            ImageView imageView = new ImageView(this);
            ImageInfo3 info3 = list.get(i);
            // Converts the tag's dp size to pixels and drops the fraction. For example, a width of
            // 20 at density 3.0 gives 60 px, and the 5 dp right margin gives 15 px.
            int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, info3.getWidth(), dm);
            int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, info3.getHeight(), dm);
            ImageUtil.loadImage(info3.getUrl(), imageView, width, height);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, dm);
            lp.rightMargin = right;
            flagLayout.addView(imageView, lp);
        }
    }

    @SuppressLint("")
    private void bindUserInfo(UserProfile data) {
        showFlags(data.getTags());
        ImageLoader2.getInstance().displayImage(data.getAvatar(), ivHander);
        // Gender 1 selects the male background and icon; any other value selects the female ones.
        tvAge.setBackgroundResource(data.getGender() == 1 ? R.drawable.bg_male_age : R.drawable.bg_female_age);
        tvName.setText(data.getNickName());
        tvAge.setCompoundDrawablesWithIntrinsicBounds(data.getGender() == 1 ? R.drawable.ic_sex_male : R.drawable.ic_sex_female, 0, 0, 0);
        tvAge.setText(String.valueOf(data.getAge()));
        tvAge.setVisibility(View.VISIBLE);
        ivVido.setText("" + data.getVideoRate() + "");
        ivVido.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(data.getAvatarVideo())) {
            MediaItem mediaItem = new MediaItem();
            mediaItem.setAvatarVideo(data.getAvatarVideo());
            mediaItem.setSrc(data.getAvatarVideoPictures());
            mediaItem.setAvatar(data.getAvatar());
            // Putting the video at index 0 makes it the first page, which is the item the handler,
            // pauseCurrentVideo and onError look up.
            data.getAlbumPhoto().list.add(0, mediaItem);
        }

        if (data.getAlbumPhoto().list.isEmpty()) {
            MediaItem mediaItem = new MediaItem();
            mediaItem.setSrc(data.getAvatar());
            data.getAlbumPhoto().list.add(mediaItem);
        }
        if (!data.getAlbumPhoto().list.isEmpty()) {

            friendListAdapter.setNewData(data.getAlbumPhoto().list);
            // With one item the strip is hidden; the pager still shows that item.
            if (data.getAlbumPhoto().list.size() <= 1) {
                friendVieorlview.setVisibility(View.GONE);
            }
            // The same list object goes to both adapters, which keeps their positions aligned.
            videoAdapter.setNewData(data.getAlbumPhoto().list);


        } else {
            friendVieorlview.setVisibility(View.GONE);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void init() {
        Intent intent = getIntent();
        if (intent != null) {
            friendId = intent.getStringExtra(EXTRA_FRIEND_ID);
        }
        FriendManager.getInstance().setCallback(this);
        friendListAdapter = new FriendListAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        friendVieorlview.setLayoutManager(linearLayoutManager);
        friendVieorlview.setAdapter(friendListAdapter);

        videoAdapter = new VideoListAdapter();
        videoAdapter.setOnItemChildClickListener(this);
        LinearLayoutManager videolayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(videolayoutManager);
        recyclerView.setUpGlideListener(this);
        recyclerView.setAdapter(videoAdapter);
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        // Makes each swipe settle on exactly one pager item.
        snapHelper.attachToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                super.onScrolled(view, dx, dy);
                // Returns -1 when no item is fully visible, for example midway between two pages,
                // so partial scroll events are ignored.
                int position = videolayoutManager.findFirstCompletelyVisibleItemPosition();
                if (position < 0) {
                    return;
                }
                BaseViewHolder holder = (BaseViewHolder) view.findViewHolderForAdapterPosition(position);
                if (holder == null) {
                    return;
                } else {
                    // Re-points the shared fields at the newly visible page, so later toggles and
                    // pauses act on this page.
                    videoView = holder.getView(R.id.videoView);
                    playButton = holder.getView(R.id.iv_video_play);
                    coverImage = holder.getView(R.id.iv_view_pic);
                }
                // A video page starts playing, hides its button and sets videoResumeNeeded. On a
                // photo page, a pause is sent only if a start was recorded, then the flag is
                // cleared, so many scroll events on one photo page pause at most once.
                if (!TextUtils.isEmpty(((MediaItem) user.getAlbumPhoto().list.get(position)).getAvatarVideo()) && videoView != null) {
                    videoView.setVisibility(View.VISIBLE);
                    videoView.playWithVolume(((MediaItem) user.getAlbumPhoto().list.get(position)).getAvatarVideo(), 100, true);
                    playButton.setVisibility(View.GONE);
                    Log.d(" videoView", " videoView.start");
                    videoResumeNeeded = true;
                } else if (playButton != null && videoView != null) {
                    if (videoResumeNeeded) {
                        videoView.setPaused(true);
                        Log.d(" videoView", " videoView.pause");
                        videoResumeNeeded = false;
                    }
                } else {
                    // Skips the thumbnail selection update for this event.
                    return;
                }
                // Highlights the thumbnail that matches the visible page.
                friendListAdapter.setSelectedPosition(position);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Logger.debug("onScrollStateChanged", "" + newState);
            }
        });
        // Asynchronous call; the profile comes back through getUserSuccess.
        presenter.loadUserInfo(friendId, false);

        friendListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the profile's list, which is the adapter's list, so user must already be
                // loaded.
                if (user.getAlbumPhoto().list.get(position) == null) {
                    return;
                }
                // Tapping the thumbnail that is already selected does nothing.
                if (friendListAdapter.getSelectedPosition() == position) {
                    return;
                }
                // Jumps without animation. RecyclerView reports the resulting layout change
                // through onScrolled with dx and dy of 0, and the listener then updates the
                // selection and playback.
                recyclerView.scrollToPosition(position);
            }
        });
        ivClose.setOnClickListener(this);
        rlHander.setOnClickListener(this);
        ivVido.setOnClickListener(this);
    }

    @Override
    protected boolean showTitleBar() {
        return false;
    }

    /**
     * Time of the last click that was let through. It is static, so the throttle is shared by
     * every instance of this activity.
     */
    private static long lastClickTime = 0;

    /**
     * Returns true when the click may go through, meaning at least 1000 ms have passed since the
     * last accepted click. For example, clicks at 0, 400 and 1000 ms: the first and third pass and
     * the second is rejected.
     */
    private static boolean isFastClick() {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime >= 1000) {
            lastClickTime = System.currentTimeMillis();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Set when the scroll listener starts a video and cleared after one pause. Its initial true
     * lets the first photo page reached send one pause.
     */
    private boolean videoResumeNeeded = true;

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Every click is throttled before the id is checked.
        if (!isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.iv_vido:
                // When the cached profile's setInfo is 1, a dialog opens instead of the call.
                if (ModelRepository.getCachedProfile().getSetInfo() == 1) {
                    CompleteinfoDialog completeinfoDialog = new CompleteinfoDialog();
                    completeinfoDialog.showDialog(getSupportFragmentManager(), null);
                } else {
                    if (friendId == null) {
                        return;
                    }
                    AvCallManager.getInstance().startCall(this, 2, friendId);
                }
                break;
            case R.id.rl_hander:
                ActivityLauncher.startFriendDetails(FriendVideoActivity.this, friendId);
                break;
        }
    }

    @Override
    public void onCompletion() {

    }

    @Override
    public void onError() {
        // A player error hides the video view of the first pager item and re-points the field at
        // that view.
        BaseViewHolder holder = (BaseViewHolder) recyclerView.findViewHolderForAdapterPosition(0);
        if (videoAdapter.getData().size() == 0 || holder == null) {
            return;
        }
        videoView = (FriendVideoView) holder.getView(R.id.videoView);
        videoView.setVisibility(View.GONE);
    }

    @Override
    public void onPrepared2() {

    }

    @Override
    public void onBuffering() {

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pauses playback when the activity is no longer visible.
        pauseCurrentVideo();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only video items toggle, and only after a page's views have been captured. Null adapters
        // or items are ignored.
        if (adapter == null) {
            return;
        }
        MediaItem mediaItem = (MediaItem) adapter.getItem(position);
        if (mediaItem == null) {
            return;
        }
        if (!TextUtils.isEmpty(((MediaItem) adapter.getItem(position)).getAvatarVideo())) {
            if (videoView != null) {
                if (playing) {
                    videoView.setPaused(false);
                    playButton.setVisibility(View.GONE);
                } else {
                    playButton.setVisibility(View.VISIBLE);
                    videoView.setPaused(true);
                }
                playing = !playing;
            }
        }
    }

}
