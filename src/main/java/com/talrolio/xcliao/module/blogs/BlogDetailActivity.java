/*
 * Shows one post passed in as JSON, with its author, badges, tags, images or video, praise count
 * and a paged comment list. init parses the post, fills the header views, chooses a grid or
 * single-column media layout and requests the first comment page from the presenter. Presenter
 * callbacks such as onCommentsLoaded, onPraised and onDeleteSuccess then update the views and the
 * in-memory model, while the comment popup reports through sendComment and onRefreshRequested.
 * Leaving returns the possibly changed model as the activity result; a deletion returns a delete
 * marker instead.
 */
package com.talrolio.xcliao.module.blogs;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DoubleUtils;
import com.talrolio.xcliao.ActivityLauncher;
import com.talrolio.xcliao.R;
import com.talrolio.xcliao.presenter.BlogCommentPresenter;
import com.talrolio.xcliao.mvp.view.BlogCommentView;
import com.talrolio.xcliao.widget.GridSpacingDecoration;
import com.pingan.baselibs.base.BaseActivity;
import com.pingan.baselibs.utils.DensityUtil;
import com.pingan.baselibs.utils.GlideEngine;
import com.pingan.baselibs.utils.ImageLoader2;
import com.pingan.baselibs.utils.JsonUtils;
import com.pingan.baselibs.utils.ToastUtil2;
import com.dalretec.apppublicmodule.dialog.ConfirmDialog;
import com.dalretec.modellib.api.ModelRepository;
import com.dalretec.modellib.data.model.ImageInfo3;
import com.dalretec.modellib.data.model.dynamic.BlogCommentInfo;
import com.dalretec.modellib.data.model.dynamic.DynamicModel;
import com.dalretec.modellib.manager.BadgeManager;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;

public class BlogDetailActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener,
        BlogCommentView, BlogCommentPopup.CommentCallback, BaseQuickAdapter.RequestLoadMoreListener,
        BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.iv_head)
    ImageView      iv_head;
    @BindView(R.id.iv_label)
    ImageView      iv_label;
    @BindView(R.id.iv_vip)
    ImageView      iv_vip;
    @BindView(R.id.tv_nick)
    TextView       tv_nick;
    @BindView(R.id.tv_age)
    TextView       tv_age;
    @BindView(R.id.tv_time)
    TextView       tv_time;
    @BindView(R.id.tv_praise)
    TextView       tv_praise;
    @BindView(R.id.tv_desc)
    TextView       tv_desc;
    @BindView(R.id.rv_list)
    RecyclerView   rv_list;
    @BindView(R.id.ll_comment)
    LinearLayout   ll_comment;
    @BindView(R.id.ll_root)
    LinearLayout   ll_root;
    @BindView(R.id.tv_comment_more)
    TextView       tv_comment_more;
    @BindView(R.id.tv_comment)
    TextView       tv_comment;
    @BindView(R.id.tv_delete)
    TextView       tv_delete;
    @BindView(R.id.rv_comment)
    RecyclerView   rv_comment;
    @BindView(R.id.tv_location)
    TextView       tv_location;
    @BindView(R.id.ll_tags)
    LinearLayout   ll_tags;
    @BindView(R.id.nl_wrap)
    NestedScrollView nl_wrap;
    @BindView(R.id.v_line)
    View          v_line;

    private       BlogCommentAdapter1 commentAdapter;
    /**
     * Read from the starting intent and handed back unchanged in every result.
     */
    private       int                 fromTag;
    private       DynamicModel        dynamicModel;
    private       BlogCommentPresenter presenter;
    private       BlogCommentPopup     commentPopup;
    /**
     * Offset of the next comment page to request; it grows by 20 after each non-null page and
     * resets to 0 on refresh.
     */
    private int    offset;
    {
        offset =0;
    }

    @OnClick({R.id.tv_praise, R.id.tv_comment, R.id.tv_delete, R.id.tv_title_back,R.id.iv_head})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.tv_praise:
                if (dynamicModel!=null) {
                    // Sends the praise request for this post with 0 as the second argument; the
                    // view changes only when onPraised is called.
                    presenter.likeComment(dynamicModel.getBlogId(),0);
                }
                break;
            case R.id.tv_comment:
                // The reply target is cleared so a comment chosen earlier in onItemClick is not
                // carried over.
                commentPopup.setReply(null, null);
                commentPopup.show();
                break;
            case R.id.tv_delete:
                if(dynamicModel!=null){
                    // Deletion is requested only after the user confirms; success arrives in
                    // onDeleteSuccess.
                    ConfirmDialog.create(this,null,"该条内容删除后不可恢复，确定删除吗？",true,new ConfirmDialog.ConfirmCallback() {
                        @Override
                        public void onConfirm() {
                            presenter.removeComment(dynamicModel.getBlogId());
                        }

                        @Override
                        public void onCancel() {

                        }
                    }).show();
                }


                break;
            case R.id.iv_head:
                if (dynamicModel !=null) {
                    ActivityLauncher.startFriendDetails(this,dynamicModel.getUserId());
                }
                break;
            case R.id.tv_title_back:
                onBackPressed();
            default:
                break;
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_blog_detail;
    }


    @Override
    public void onCommentsLoaded(List<BlogCommentInfo> commentInfos) {
        // Offset 0 marks a first load or a refresh: the list is replaced, and the model's comment
        // count and comment list are rebuilt from this page alone.
        if(offset==0){
            commentAdapter.setNewData(commentInfos);
            dynamicModel.setCommentCount(String.valueOf(commentInfos.size()));
            RealmList<BlogCommentInfo> comments = new RealmList<>();
            comments.addAll(commentInfos);
            dynamicModel.setComments(comments);
            tv_comment.setText(String.valueOf(commentInfos.size()));
            // Scrolls the outer scroll view back to the top after the list is replaced.
            nl_wrap.scrollTo(0,0);
        }else{
            // For later pages, null means the load failed, an empty list ends paging, and anything
            // else is appended.
            if (commentInfos == null) {
                commentAdapter.loadMoreFail();
            } else if (commentInfos.size() == 0) {
                commentAdapter.loadMoreEnd();
            } else {
                commentAdapter.loadMoreComplete();
                commentAdapter.addData(commentInfos);
            }
        }
        // Example: pages at offsets 0 and 20 leave the offset at 40 for the next request. Any
        // non-null page, even an empty one, adds 20, while a null page leaves it, so a retry asks
        // for the same page.
        if(commentInfos!=null){
            offset +=20;
        }


    }

    @Override
    public void onCommentsFail(String errorMessage) {
        // Callbacks that arrive while the activity is finishing are dropped.
        if (isFinishing()) {
            return;
        }
        if (commentAdapter != null) {
            commentAdapter.loadMoreFail();
        }
    }

    @Override
    public void sendComment(String content, String replyTo) {
        BlogCommentInfo commentInfo = new BlogCommentInfo();
        commentInfo.setBlogId(dynamicModel.getBlogId());
        // Sends the text with the optional reply id; the comment list is not touched here.
        presenter.addComment(dynamicModel.getBlogId(), content, replyTo);
    }

    @Override
    public void onRefreshRequested() {
        if (commentPopup != null) {
            commentPopup.dismiss();
        }
        // Resetting the offset makes onCommentsLoaded treat the answer as a fresh first page.
        offset =0;
        presenter.loadComments(dynamicModel.getBlogId(),offset);
    }

    @Override
    public void init() {
        // The post arrives as JSON under the data extra; if it cannot be parsed, a toast is shown
        // and the screen closes before any view is filled.
        String data = getIntent().getStringExtra("data");
        dynamicModel = JsonUtils.fromJson(data, DynamicModel.class);
        // A missing from_tag extra keeps the field's default of 0.
        fromTag = getIntent().getIntExtra("from_tag", fromTag);
        if (dynamicModel == null) {
            ToastUtil2.show("获取详情失败");
            finish();
            return;
        }
        // The delete action is offered only when the cached profile's user id equals the post
        // author's id.
        final boolean isMine = ModelRepository.getCachedProfile().getUserId().equals(dynamicModel.getUserId());
        tv_delete.setVisibility(isMine ? View.VISIBLE : View.GONE);
        presenter =new BlogCommentPresenter(this);
        ImageLoader2.getInstance().loadAvatar(dynamicModel.getAvatar(),iv_head);
        tv_nick.setText(dynamicModel.getNickname());
        tv_time.setText(dynamicModel.getTime());
        tv_praise.setText(String.valueOf(dynamicModel.getPraiseCount()));
        tv_age.setText(dynamicModel.getAge());
        tv_desc.setVisibility(TextUtils.isEmpty(dynamicModel.getDescription()) ? View.GONE : View.VISIBLE);
        tv_desc.setText(dynamicModel.getDescription());
        tv_comment.setText(dynamicModel.getCommentCount());
        // Gender 1 selects the male background and icon; any other value selects the female ones.
        tv_age.setBackgroundResource(dynamicModel.getGender() == 1 ? R.drawable.bg_male_age : R.drawable.bg_female_age);
        tv_age.setCompoundDrawablesWithIntrinsicBounds(1 == dynamicModel.getGender() ? R.drawable.ic_sex_male : R.drawable.ic_sex_female, 0, 0, 0);
        // Praised 1 selects the filled icon and pink text; any other value selects the other icon
        // and colour.
        tv_praise.setCompoundDrawablesWithIntrinsicBounds(1==dynamicModel.getPraised()?R.drawable.ic_prise_p:R.drawable.ic_prise_n, 0, 0, 0);
        tv_praise.setTextColor(ContextCompat.getColor(this, 1== dynamicModel.getPraised()?R.color.pink:R.color.black_999999));
        String labelKey = "";
        // Badge key example: gender 1 with a wealth level of 3 gives wealth_3. Any other gender,
        // or gender 1 without wealth data, falls back to charm, so a charm level of 3 gives
        // charm_3; with neither, the key stays empty and the badge lookup decides.
        if (dynamicModel.getGender() == 1 && dynamicModel.getWealth()!=null) {
            labelKey = String.format("wealth_%s", dynamicModel.getWealth().getLevel());
        } else if (dynamicModel.getCharm()!=null) {
            labelKey = String.format("charm_%s", dynamicModel.getCharm().getLevel());
        }
        // A null badge hides its image view; otherwise the view is sized from the badge's aspect
        // ratio.
        loadTag(BadgeManager.getInstance().getBadge(labelKey),iv_label);
        loadTag(BadgeManager.getInstance().getBadge(String.format("vip_%s", dynamicModel.getVip())),iv_vip);
        ll_tags.removeAllViews();
        // Each non-null tag gets its own image view with a 5dp left margin; a non-null but empty
        // tag list still leaves the row visible with no children.
        if (dynamicModel.getTags() != null) {
            for (int i = 0; i < dynamicModel.getTags().size(); i++) {
                ImageInfo3 imageInfo = dynamicModel.getTags().get(i);
                if(imageInfo==null){
                    continue;
                }
                ImageView imageView = new ImageView(this);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.leftMargin = DensityUtil.dp2px(5);
                imageView.setLayoutParams(layoutParams);
                // loadTag sizes the new view through the layout params just set on it.
                loadTag(imageInfo,imageView);
                ImageLoader2.getInstance().loadImage(imageInfo.getUrl(),imageView);
                ll_tags.addView(imageView);
            }
            ll_tags.setVisibility(View.VISIBLE);
        }else{
            ll_tags.setVisibility(View.GONE);
        }
        RecyclerView.ItemDecoration itemDecoration = new GridSpacingDecoration(3, DensityUtil.dp2px(5), false);
        BaseQuickAdapter<String, BaseViewHolder> mAdapter;
        // With no video and not exactly one image, images show in a three-column grid; a missing
        // image list counts as not exactly one.
        if (TextUtils.isEmpty(dynamicModel.getVideoUrl()) && (dynamicModel.getImages() == null || dynamicModel.getImages().size()!=1)) {
            rv_list.addItemDecoration(itemDecoration);
            rv_list.setLayoutManager(new GridLayoutManager(this, 3));
            mAdapter = new BlogImageAdapter(dynamicModel.getVideoUrl(),3,dynamicModel.getImages());
        } else {
            // Example: a video with no images puts the video URL into the image list as its single
            // item, giving the one-column adapter something to show; existing images are kept as
            // they are.
            if (!TextUtils.isEmpty(dynamicModel.getVideoUrl())) {
                if(dynamicModel.getImages()==null){
                    dynamicModel.setImages(new RealmList<String>());
                }
                if(dynamicModel.getImages().isEmpty()){
                    dynamicModel.getImages().add(dynamicModel.getVideoUrl());
                }
            }
            rv_list.setLayoutManager(new LinearLayoutManager(this));
            mAdapter = new BlogImageAdapter(dynamicModel.getVideoUrl(),1,dynamicModel.getImages());
            rv_list.removeItemDecoration(itemDecoration);
        }

        // Nested scrolling is off so both lists move with the outer scroll view.
        rv_list.setNestedScrollingEnabled(false);
        rv_list.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        //评论
        commentPopup = new BlogCommentPopup(this, ll_root, this);
        // First comment page at offset 0; the result arrives in onCommentsLoaded.
        presenter.loadComments(dynamicModel.getBlogId(),0);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rv_comment.setLayoutManager(layoutManager);
        commentAdapter = new BlogCommentAdapter1();
        rv_comment.setAdapter(commentAdapter);
        rv_comment.setFocusable(false);
        layoutManager.setSmoothScrollbarEnabled(true);
        rv_comment.setHasFixedSize(true);
        rv_comment.setNestedScrollingEnabled(false);
        commentAdapter.setOnItemClickListener(this);
        // Load-more calls onLoadMoreRequested, which asks for the page at the current offset.
        commentAdapter.setEnableLoadMore(true);
        commentAdapter.setOnItemChildClickListener(this);
        commentAdapter.setOnLoadMoreListener(this, rv_comment);
    }

    @Override
    public void initView() {
        setTitle("动态详情");
        getTitleBar().tvLeft.setText("返回");
        getTitleBar().tvLeft.setVisibility(View.VISIBLE);
        v_line.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        // Returns the model, including any praise or comment-count changes, as JSON together with
        // from_tag, and reports success.
        Intent data = new Intent();
        data.putExtra("data", JsonUtils.toJson(dynamicModel));
        data.putExtra("from_tag", fromTag);
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when init finished early because the post could not be parsed.
        if (commentPopup != null) {
            commentPopup.release();
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        BlogCommentInfo commentInfo = (BlogCommentInfo) adapter.getItem(position);
        // Quick repeated taps and rows without data are ignored; only the avatar inside a comment
        // row has an action.
        if (commentInfo == null || DoubleUtils.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_head:
                ActivityLauncher.startFriendDetails(this, commentInfo.getUserId());
                break;
            default:
                break;
        }
    }

    /**
     * item click listener
     *
     * @param view     item view
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (dynamicModel==null) {
            return;
        }
        // One listener serves both adapters: a tap on a comment row opens the popup as a reply to
        // that comment, and any other adapter is the media list.
        if (adapter instanceof BlogCommentAdapter1) {
            BlogCommentAdapter1 commentAdapter = (BlogCommentAdapter1) adapter;
            BlogCommentInfo commentInfo = commentAdapter.getItem(position);
            if (commentInfo == null) {
                return;
            }
            commentPopup.setReply(commentInfo.getCommentId(), commentInfo.getNickname());
            commentPopup.show();
        } else {
            //点击图片
            if(!TextUtils.isEmpty(dynamicModel.getVideoUrl())){
                // With a video, any tap on the media opens the video preview, whatever the
                // position.
                ActivityLauncher.openBlogVideoPreview(this,dynamicModel.getVideoUrl(),null);
                return;
            }
            List<LocalMedia> medias = new ArrayList<>();
            if (dynamicModel.getImages() == null) {
                return;
            }

            // Every image URL becomes a LocalMedia path, and the preview opens at the tapped
            // position.
            for (int i = 0; i < dynamicModel.getImages().size(); i++) {
                LocalMedia media = new LocalMedia();
                media.setPath(dynamicModel.getImages().get(i));
                medias.add(media);
            }
            PictureSelector.create(this)
                    .themeStyle(R.style.picture_default_style)
                    .imageEngine(GlideEngine.createGlideEngine())
                    .openExternalPreview(position, medias);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Requests the page at the offset left by the last non-null load.
        presenter.loadComments(dynamicModel.getBlogId(),offset);
    }

    @Override
    public void onTipMsg(String tip) {
        ToastUtil2.show(tip);
    }

    private void loadTag(ImageInfo3 tag, ImageView iv_label) {
        if (tag == null) {
            iv_label.setVisibility(View.GONE);
        } else {
            iv_label.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams ivParams = iv_label.getLayoutParams();
            loadTagImage(tag,iv_label,ivParams);
        }
    }

    private void loadTagImage(ImageInfo3 tag,ImageView imageView,ViewGroup.LayoutParams ivParams) {
        // Height is fixed at 16dp and width follows the aspect ratio: a 60 by 20 tag gives a ratio
        // of 3 and a 48dp width. The division is done in float, so a zero height does not throw,
        // and the width then falls back to 40dp.
        float scalew = (float) tag.getWidth()/ tag.getHeight();
        ivParams.height = DensityUtil.dp2px(16);
        ivParams.width = DensityUtil.dp2px(tag.getHeight()==0?40:16*scalew);
        ImageLoader2.getInstance().loadImage(tag.getUrl(),imageView);
    }

    @Override
    public void onDeleteSuccess() {
        // Unlike onBackPressed, this result carries a blog_delete type and no model.
        Intent data = new Intent();
        data.putExtra("from_tag", fromTag);
        data.putExtra("type", "blog_delete");
        setResult(Activity.RESULT_OK, data);
        finish();
    }


    @Override
    public void onPraised(int praised) {
        // The argument is not read; every call marks the post as praised and adds one to the
        // count.
        dynamicModel.setPraised(1);
        dynamicModel.setPraiseCount(dynamicModel.getPraiseCount()+1);
        tv_praise.setText(String.valueOf(dynamicModel.getPraiseCount()));
        tv_praise.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_prise_p, 0, 0, 0);
        tv_praise.setTextColor(ContextCompat.getColor(this, R.color.pink));
    }

    @Override
    public void onTipMsg(int msgId) {
    }
}
