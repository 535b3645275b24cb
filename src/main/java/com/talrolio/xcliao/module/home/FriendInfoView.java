/*
 * Fills a profile-detail view with one user's data. bindFriend stores the user and an isSelf flag,
 * sets the name and signature, and then fills the labels list, the photo strip, the VIP tag bar,
 * the medal grid and the blog strip in turn. Each section either hides itself or is left as it was
 * when its data is absent. Click handlers read the stored user and flag again later. They open the
 * blog page, the photo manager or viewer, or a browser page for medals, and the flag decides
 * between the own-profile path and the other-user path. setGiftSum sets the gift total separately.
 */
package com.talrolio.xcliao.module.home;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrolio.xcliao.ActivityLauncher;
import com.talrolio.xcliao.R;
import com.talrolio.xcliao.module.home.adapter.MedalAdapter;
import com.talrolio.xcliao.module.mine.ManagePhotoActivity;
import com.talrolio.xcliao.module.mine.PhotoViewActivity;
import com.talrolio.xcliao.module.mine.adapter.PhotoAddAdapter;
import com.talrolio.xcliao.module.mine.adapter.PhotoInfoAdapter;
import com.pingan.baselibs.base.BaseFrameView;
import com.pingan.baselibs.utils.DensityUtil;
import com.pingan.baselibs.utils.ImageLoader2;
import com.pingan.baselibs.utils.JsonUtils;
import com.pingan.baselibs.utils.ToastUtil2;
import com.dalretec.modellib.data.model.KeyValuePair;
import com.dalretec.modellib.data.model.ImageInfo3;
import com.dalretec.modellib.data.model.MedalBadge;
import com.dalretec.modellib.data.model.MedalWall;
import com.dalretec.modellib.data.model.SectionList;
import com.dalretec.modellib.data.model.UserProfile;
import com.dalretec.modellib.data.model.MediaItem;
import com.dalretec.modellib.data.model.dynamic.DynamicSection;

import java.util.ArrayList;
import java.util.List;

/**
 * 我和TA的资料页
 */
public class FriendInfoView extends BaseFrameView {

    /**
     * Fields below are assigned by FriendInfoView_ViewBinding from the layout and set to null
     * again on unbind, so they are only usable between binding and unbinding.
     */
    @BindView(R.id.tv_num_blogs)
    TextView tvNumBlogs;
    @BindView(R.id.rv_blogs)
    RecyclerView rvBlogs;
    @BindView(R.id.ll_blogs)
    LinearLayout llBlogs;

    @BindView(R.id.id_bar)
    LinearLayout idBar;
    @BindView(R.id.tv_id)
    TextView tvId;
    @BindView(R.id.tv_signature)
    TextView tvSignature;
    /**
     * vipBar and its divider are hidden together for a VIP level of 0 and shown together
     * otherwise.
     */
    @BindView(R.id.vip_bar)
    View vipBar;
    @BindView(R.id.vip_bar_divider)
    View vipBarDivider;
    /**
     * Container that updateVipBar empties and refills with one image per VIP tag.
     */
    @BindView(R.id.tv_vip)
    LinearLayout tvVip;

    @BindView(R.id.medal_title)
    TextView medalTitle;
    @BindView(R.id.medal_subtitle)
    TextView medalSubtitle;
    @BindView(R.id.rv_medals)
    RecyclerView rvMedals;

    @BindView(R.id.ll_medal)
    LinearLayout ll_medal;

    @BindView(R.id.rv_label)
    RecyclerView rv_label;

    @BindView(R.id.tv_gift_sum)
    TextView tvGiftSum;

    @BindView(R.id.ll_album)
    LinearLayout ll_album;
    @BindView(R.id.tv_num_photo)
    TextView tv_num_photo;

    @BindView(R.id.rv_photo)
    RecyclerView rv_photo;

    /**
     * Kept from the last successful bindFriend call and read later by updateVipBar and the click
     * handlers, so it stays null until bindFriend has run with a non-null user.
     */
    private UserProfile friend;
    /**
     * Chooses which blog page opens, whether the album gets an add-photo placeholder, and what
     * tapping the first photo does.
     */
    private boolean isSelf;


    public FriendInfoView(@NonNull Context context) {
        super(context);
    }

    public FriendInfoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FriendInfoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void initView() {
        super.initView();
        // Turning off touch-mode focus and nested scrolling on all four lists stops them from
        // taking focus when touched and from running nested scrolling against an enclosing
        // scrolling parent.
        rv_label.setFocusableInTouchMode(false);
        rv_photo.setFocusableInTouchMode(false);
        rvMedals.setFocusableInTouchMode(false);
        rvBlogs.setFocusableInTouchMode(false);

        rv_label.setNestedScrollingEnabled(false);
        rv_photo.setNestedScrollingEnabled(false);
        rvMedals.setNestedScrollingEnabled(false);
        rvBlogs.setNestedScrollingEnabled(false);
    }

    /**
     * Hides the bar and divider when vipLevel is 0. Otherwise it clears tvVip and adds one
     * ImageView per non-null tag to it, so each call replaces what was there before.
     */
    private void updateVipBar(int vipLevel) {

        if (vipLevel == 0) {
            vipBar.setVisibility(View.GONE);
            vipBarDivider.setVisibility(View.GONE);
        } else {
            tvVip.removeAllViews();
            // Tags come from the stored friend rather than a parameter, so bindFriend must have
            // set friend before this runs.
            List<ImageInfo3> tagsVip = friend.getTagsVip();
            if (tagsVip != null) {
                for (int i = 0; i < tagsVip.size(); i++) {
                    ImageInfo3 vip = tagsVip.get(i);
                    if (vip != null) {
                        // Height is fixed at 14dp and width keeps the tag's aspect ratio. Width is
                        // multiplied before dividing so integer math keeps precision: a 60x20 tag
                        // with 14dp = 42px gives 60*42/20 = 126px wide.
                        ImageView imageView = new ImageView(getContext());
                        //根据宽高比设置控件的宽高
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(vip.getWidth() * DensityUtil.dpToPx(14.0F) / vip.getHeight(), DensityUtil.dpToPx(14.0F));
                        layoutParams.rightMargin = DensityUtil.dpToPx(5.0F);
                        imageView.setLayoutParams(layoutParams);
                        // Backslashes are stripped from the URL before it is loaded.
                        ImageLoader2.getInstance().load(vip.getUrl().replace("\\", ""),imageView);
                        tvVip.addView(imageView);
                    }
                }
            }
            vipBar.setVisibility(View.VISIBLE);
            vipBarDivider.setVisibility(View.VISIBLE);
        }

    }

    /**
     * A null user only shows a toast and leaves the view as it was. isSelf and friend are stored
     * before any section is filled because bindPhotos reads isSelf and updateVipBar reads friend.
     */
    public void bindFriend(UserProfile friend, boolean isSelf) {
        if (friend == null) {
            ToastUtil2.showToast("初始化信息出错，请返回重试");
            return;
        }
        this.isSelf = isSelf;
        this.friend = friend;
        tvId.setText(friend.getUserName());
        tvSignature.setText(friend.getSignText());
        bindLabels(friend.getProfile());
        bindPhotos(friend.getAlbumPhoto());
        updateVipBar(friend.getVip());
        bindMedals(friend.getMedals());
        bindBlogs(friend.getBlog());
    }


    @Override
    protected int getViewId() {
        return R.layout.include_friend_head_bottom;
    }

    /**
     * These three touch overrides only delegate to the parent and change no behaviour.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    private void bindBlogs(DynamicSection blogSection) {
        // Shows the count and a horizontal strip only when there is at least one blog entry, and
        // otherwise hides the whole blog block. A tap on any item opens the same blog page,
        // whatever its position.
        if (blogSection != null && blogSection.list != null && !blogSection.list.isEmpty()) {

            tvNumBlogs.setText(String.valueOf(blogSection.list.size()));

            LinearLayoutManager manager = new LinearLayoutManager(getContext(),
                    LinearLayoutManager.HORIZONTAL, false);
            rvBlogs.setLayoutManager(manager);
            BaseQuickAdapter adapter = new PhotoInfoAdapter();
            rvBlogs.setAdapter(adapter);
            adapter.setNewData(blogSection.list);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    openBlogs();
                }
            });

        } else {
            llBlogs.setVisibility(View.GONE);
        }
    }

    /**
     * Bound by FriendInfoView_ViewBinding to the blog container, and the id check limits it to
     * that view.
     */
    @OnClick({R.id.ll_blogs})
    public void onClick(View view) {
        if (view.getId() == R.id.ll_blogs) {
            openBlogs();
        }
    }

    private void openBlogs() {
        // The own profile opens the viewer's blog page. For another user, the page gets the user
        // id and the blog list as JSON, so friend and its blog section must be set.
        if (isSelf) {
            ActivityLauncher.startBlogMine(getContext());
        } else {
            ActivityLauncher.startBlogOther(getContext(), friend.getUserId(), JsonUtils.toJson(friend.getBlog().list));
        }

    }

    private void bindPhotos(SectionList mPhotoTwo) {
        // The count is set before the placeholder is inserted, so it counts only real photos: 3
        // photos on one's own profile read 3张 while the strip holds 4 items. The placeholder goes
        // into the passed list itself.
        if (mPhotoTwo != null && mPhotoTwo.list != null) {
            tv_num_photo.setText(String.format("%s张", mPhotoTwo.list.size()));
            //添加一个空对象占位，点击添加图片
            if (isSelf) {
                mPhotoTwo.list.add(0, new MediaItem());
            }


            // The list is empty here only for another user with no photos, since on one's own
            // profile it holds at least the placeholder.
            if (mPhotoTwo.list.isEmpty()) {
                ll_album.setVisibility(View.GONE);
            } else {
                ll_album.setVisibility(View.VISIBLE);
                LinearLayoutManager manager = new LinearLayoutManager(getContext(),
                        LinearLayoutManager.HORIZONTAL, false);
                rv_photo.setLayoutManager(manager);

                BaseQuickAdapter adapter = new PhotoAddAdapter();
                adapter.setNewData(mPhotoTwo.list);
                rv_photo.setAdapter(adapter);
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // dataList is rebuilt on every tap from the current list and keeps only
                        // items with a non-empty description. That filtered list is what the next
                        // screen receives.
                        List<MediaItem> dataList = new ArrayList<>();
                        for (int i1 = 0; i1 < mPhotoTwo.list.size(); i1++) {
                            //过滤掉无描述的图片
                            if (!TextUtils.isEmpty(mPhotoTwo.list.get(i1).getDescription())) {
                                dataList.add(mPhotoTwo.list.get(i1));
                            }
                        }
                        // On one's own profile position 0 is the placeholder and opens photo
                        // management. Any other tap opens the viewer with the tapped adapter
                        // position, which counts the placeholder and any items left out of
                        // dataList.
                        if (isSelf && position == 0) {
                            ActivityLauncher.startActivityWithExtra(getContext(), ManagePhotoActivity.class, "album_photo", JsonUtils.toJson(dataList));
                        } else {
                            //查看图片
                            Intent intent = new Intent(getContext(), PhotoViewActivity.class);
                            intent.putExtra("type", 2);
                            intent.putExtra("position", position);
                            intent.putExtra("isMe", isSelf);
                            intent.putExtra("dataList", JsonUtils.toJson(dataList));
                            // NEW_TASK lets startActivity work even when the view's context is not
                            // an Activity.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            getContext().startActivity(intent);
                        }


                    }
                });

            }

        }
    }

    private void bindLabels(List<KeyValuePair> mLabels) {
        // Null or empty labels leave rv_label with whatever adapter it already had.
        if (mLabels != null && !mLabels.isEmpty()) {
            LinearLayoutManager manager = new LinearLayoutManager(getContext(),
                    LinearLayoutManager.VERTICAL, false);
            rv_label.setLayoutManager(manager);
            BaseQuickAdapter<KeyValuePair, BaseViewHolder> adapter = new LabelInfoAdapter();
            adapter.setNewData(mLabels);
            rv_label.setAdapter(adapter);
        }
    }

    /**
     * Independent of bindFriend, since it only writes the given text.
     */
    public void setGiftSum(String sendSumText) {
        tvGiftSum.setText(sendSumText);
    }

    private void bindMedals(MedalWall medalWall) {
        // A null wall leaves the medal block as it was. A non-null one shows the block, with just
        // the title and subtitle when there are no badges.
        if (medalWall == null) {
            return;
        }
        ll_medal.setVisibility(View.VISIBLE);

        medalTitle.setText(medalWall.title);
        medalSubtitle.setText(medalWall.subtitle);
        List<MedalBadge> badges = medalWall.medallist;
        if (badges != null && !badges.isEmpty()) {
            // Four columns, so 6 badges lay out as one row of 4 and one row of 2.
            GridLayoutManager manager = new GridLayoutManager(getContext(), 4);
            rvMedals.setNestedScrollingEnabled(false);
            rvMedals.setLayoutManager(manager);
            BaseQuickAdapter<MedalBadge, BaseViewHolder> adapter = new MedalAdapter();
            adapter.setNewData(badges);
            rvMedals.setAdapter(adapter);
            rvMedals.setFocusable(false);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Any badge opens the same page, the medal page of this user.
                    String url = "https://www.app.example/user/medals.php?userid=" + friend.getUserId();
                    ActivityLauncher.openBrowser(getContext(), url, medalWall.title, true);
                }
            });
        }

    }
}
