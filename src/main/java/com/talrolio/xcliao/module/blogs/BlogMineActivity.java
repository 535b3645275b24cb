/*
 * Lists the signed-in user's blogs in a three-column grid fed by DynamicDetailPresenter, which
 * answers through the BlogListView callbacks. Paging rests on one offset: reload sets it to 0 and
 * asks for the first page, each delivered page moves it on by 20, and load-more requests reuse it.
 * A tap either unlocks a locked blog through the presenter or opens the detail screen for a
 * result. That result, an unlock or a like is then written back into the adapter by position.
 * BlogOtherActivity reuses all of this with its own init.
 */
package com.talrolio.xcliao.module.blogs;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrolio.xcliao.ActivityLauncher;
import com.talrolio.xcliao.R;
import com.talrolio.xcliao.module.mine.adapter.PhotoInfoAdapter;
import com.talrolio.xcliao.mvp.view.BlogListView;
import com.talrolio.xcliao.presenter.DynamicDetailPresenter;
import com.talrolio.xcliao.widget.GridSpacingDecoration;
import com.pingan.baselibs.base.BaseActivity;
import com.pingan.baselibs.utils.DensityUtil;
import com.pingan.baselibs.utils.JsonUtils;
import com.pingan.baselibs.utils.ToastUtil2;
import com.dalretec.modellib.api.ModelRepository;
import com.dalretec.modellib.data.model.UserProfile;
import com.dalretec.modellib.data.model.dynamic.BlogWrapper;
import com.dalretec.modellib.data.model.dynamic.DynamicModel;

import java.util.ArrayList;
import java.util.List;

/**
 * My dynamics: a grid of my blogs in pages of 20, each opening its detail; "发布" opens the publish
 * screen, and the list reloads when that screen flags it (setNeedReload) or a blog is deleted.
 */
public class BlogMineActivity extends BaseActivity implements BlogListView,
        BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Request code checked in onActivityResult, so only results from the detail screen are
     * applied.
     */
    private static final int REQUEST_DETAIL = 1;

    private RecyclerView rv_blogs;

    /**
     * Protected so that BlogOtherActivity's init can set the user id and the presenter and prefill
     * the adapter.
     */
    protected DynamicDetailPresenter presenter;
    protected PhotoInfoAdapter adapter;
    protected String userId;
    /**
     * Offset of the next page to ask for; 0 means the next page that arrives replaces the grid
     * instead of being appended.
     */
    private int offset;
    /**
     * Set from outside and used once in onResume, which clears it, so one request gives one reload
     * when this screen is visible again.
     */
    private boolean needReload;

    @Override
    public int getContentViewId() {
        return R.layout.activity_blog_list;
    }

    @Override
    public void initView() {
        setBack();
        rv_blogs = findViewById(R.id.rv_blogs);
        // The decoration is given the same span count of 3, with 5dp spacing, so the column count
        // must change in both places.
        rv_blogs.setLayoutManager(new GridLayoutManager(this, 3));
        rv_blogs.addItemDecoration(new GridSpacingDecoration(3, DensityUtil.dp2px(5), true));
        adapter = new PhotoInfoAdapter();
        adapter.setOnItemClickListener(this);
        // Registers load-more on this RecyclerView; onLoadMoreRequested is then called as the user
        // nears the end of the grid.
        adapter.setOnLoadMoreListener(this, rv_blogs);
        rv_blogs.setAdapter(adapter);
    }

    @Override
    public void init() {
        setTitle(R.string.blog_mine_title);
        setTitleRightText(getString(R.string.blog_publish), R.color.colorAccent);
        UserProfile self = ModelRepository.getCachedProfile();
        // With no cached profile the user id is null, and it is still passed to the presenter.
        userId = self != null ? self.getUserId() : null;
        presenter = new DynamicDetailPresenter(this);
        reload();
    }

    protected void reload() {
        offset = 0;
        presenter.loadDynamicComments(userId, offset);
    }

    public void setNeedReload(boolean needReload) {
        this.needReload = needReload;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (needReload) {
            needReload = false;
            reload();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.tv_title_right) {
            ActivityLauncher.startPostImgDynamic(this, 2);
        }
    }

    /** The first page replaces the grid; a later empty page ends loading more. */
    @Override
    public void showComments(List<DynamicModel> blogs) {
        if (blogs == null) {
            blogs = new ArrayList<>();
        }
        // An offset of 0 means this page answers reload, so it replaces everything shown,
        // including blogs prefilled by BlogOtherActivity.
        if (offset == 0) {
            adapter.setNewData(blogs);
        } else {
            adapter.addData(blogs);
        }
        if (blogs.isEmpty()) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
        // Advanced even after an empty page. For example, after the first page offset is 20, and
        // the next load-more asks from 20.
        offset += 20;
    }

    @Override
    public void showCommentsError(String error) {
        ToastUtil2.showToast(error);
        // The offset only moves on success, so a retried load-more asks for the same page again.
        adapter.loadMoreFail();
    }

    @Override
    public void onLoadMoreRequested() {
        // Until the first page is in (the grid may ask while showing the profile's blogs), it is
        // the only page to load.
        if (offset > 0) {
            presenter.loadDynamicComments(userId, offset);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
        // BaseQuickAdapter's getItem returns null for a position outside the data, so a tap on a
        // stale row does nothing.
        DynamicModel blog = adapter.getItem(position);
        if (blog == null) {
            return;
        }
        // Another user's locked blog is unlocked first; its unlocked copy then takes its place.
        if (blog.locked == 1) {
            // The position goes with the request so that showDynamicDetail can put the unlocked
            // copy back into the same cell.
            presenter.unlockDynamic(blog.getBlogId(), position);
            return;
        }
        Intent intent = new Intent(this, BlogDetailActivity.class);
        intent.putExtra("data", JsonUtils.toJson(blog));
        // onActivityResult reads "from_tag" back from the result to find the cell to update.
        intent.putExtra("from_tag", position);
        startActivityForResult(intent, REQUEST_DETAIL);
    }

    /**
     * The detail screen hands back its position: a deleted blog leaves the grid, otherwise the
     * blog is replaced by the returned copy (praises and comments).
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_DETAIL || resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        int position = data.getIntExtra("from_tag", -1);
        // A missing extra gives -1; a position at or past the current data size is ignored too.
        if (position < 0 || position >= adapter.getData().size()) {
            return;
        }
        if ("blog_delete".equals(data.getStringExtra("type"))) {
            adapter.remove(position);
        } else {
            // Any result type other than "blog_delete" counts as an update; a null parse result
            // leaves the cell unchanged.
            DynamicModel blog = JsonUtils.fromJson(data.getStringExtra("data"), DynamicModel.class);
            if (blog != null) {
                adapter.setData(position, blog);
            }
        }
    }

    @Override
    public void onDeleted() {
        reload();
    }

    @Override
    public void showDynamicDetail(BlogWrapper wrapper, int position) {
        // Same bounds rule as onActivityResult: a position outside the current data is ignored.
        if (position >= 0 && position < adapter.getData().size()) {
            adapter.setData(position, wrapper.blog);
        }
    }

    @Override
    public void onLiked(int position) {
        DynamicModel blog = adapter.getItem(position);
        if (blog != null) {
            // The object held by the adapter is changed in place, and only its row is redrawn.
            blog.praised = 1;
            blog.praises++;
            // Adapter rows count header views, so the data position is shifted by the header
            // count. For example, data position 2 with one header refreshes row 3.
            adapter.notifyItemChanged(position + adapter.getHeaderLayoutCount());
        }
    }

    @Override
    public void onTipMsg(String msg) {
        ToastUtil2.showToast(msg);
    }

    @Override
    public void onTipMsg(int msgId) {
        ToastUtil2.showToast(getString(msgId));
    }
}
