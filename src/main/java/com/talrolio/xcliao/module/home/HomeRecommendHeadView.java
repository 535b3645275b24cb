/*
 * Shows a horizontal strip of recommended users and pages through them five at a time. The first
 * page arrives through setRecommendList. Each tap on the next button asks RecommendPresenter for
 * five users after loadedCount, and the answer comes back through showRecommendList, which
 * replaces the shown items and advances the offset. Tapping a user notifies an optional callback,
 * copies the user into the in-memory Realm, then opens either its route target or the friend
 * details screen. A null or empty page hides the strip.
 */
package com.talrolio.xcliao.module.home;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.tools.DoubleUtils;
import com.talrolio.xcliao.ActivityLauncher;
import com.talrolio.xcliao.R;
import com.talrolio.xcliao.module.home.adapter.HomeRecommendAdapter;
import com.talrolio.xcliao.presenter.RecommendPresenter;
import com.talrolio.xcliao.mvp.view.RecommendView;
import com.talrolio.xcliao.router.ActivityRouter;
import com.talrolio.xcliao.widget.GridSpacingDecoration;
import com.pingan.baselibs.base.BaseFrameView;
import com.pingan.baselibs.utils.DensityUtil;
import com.dalretec.modellib.data.model.UserListItem;
import com.dalretec.modellib.base.RealmManager;

import io.realm.Realm;

import java.util.List;

public class HomeRecommendHeadView extends BaseFrameView implements RecommendView,
        BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.rv_recommend)
    RecyclerView rv_recommend;

    private HomeRecommendAdapter adapter;
    private RecommendPresenter presenter;
    /**
     * Offset for the next page request; it grows by 5 for each non-null page, including empty
     * ones.
     */
    private int loadedCount;
    private SimpleCallback itemClickStateCallback;

    public HomeRecommendHeadView(@NonNull Context context) {
        super(context);
    }

    public HomeRecommendHeadView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeRecommendHeadView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getViewId() {
        return R.layout.view_home_recommend_head;
    }

    @Override
    protected void initView() {
        super.initView();
        setFocusableInTouchMode(false);
        rv_recommend.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        rv_recommend.setFocusable(false);
        rv_recommend.setFocusableInTouchMode(false);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(),
                RecyclerView.HORIZONTAL, false);
        rv_recommend.setLayoutManager(layoutManager);
        // DensityUtil converts the 8 dp spacing to pixels before it is handed to the decoration.
        GridSpacingDecoration decoration =
                new GridSpacingDecoration(5, DensityUtil.dp2px(8.0F), true);
        rv_recommend.addItemDecoration(decoration);
        adapter = new HomeRecommendAdapter();
        adapter.setOnItemClickListener(this);
        rv_recommend.setAdapter(adapter);

        // The presenter is given this view as its RecommendView.
        presenter = new RecommendPresenter(this);
    }

    /**
     * Restarts paging: loadedCount becomes 0, then 5 if list is non-null, so the next tap requests
     * offset 5. A null list leaves it at 0 and hides the strip.
     */
    public void setRecommendList(List<UserListItem> list) {
        loadedCount = 0;
        if (list != null) {
            loadedCount += 5;
            if (list.isEmpty()) {
                setVisibility(GONE);
            } else {
                adapter.setNewData(list);
                setVisibility(VISIBLE);
            }
        } else {
            setVisibility(GONE);
        }
    }

    @OnClick(R.id.tv_next)
    public void onClick(View view) {
        // A tap that DoubleUtils reports as a fast repeat is dropped, avoiding a duplicate
        // request.
        if (DoubleUtils.isFastDoubleClick()) return;

        // After the first page this is loadRecommendList(5, 5); once that answer arrives, the next
        // tap sends loadRecommendList(10, 5).
        presenter.loadRecommendList(loadedCount, 5);

    }

    /**
     * Items are replaced rather than appended; an empty page hides the strip while loadedCount
     * still advances.
     */
    @Override
    public void showRecommendList(List<UserListItem> list) {
        if (list != null) {
            loadedCount += 5;
            if (list.isEmpty()) {
                setVisibility(GONE);
            } else {
                adapter.setNewData(list);
                setVisibility(VISIBLE);
            }
        } else {
            setVisibility(GONE);
        }
    }

    @Override
    public void onTipMsg(String msg) {

    }

    @Override
    public void onTipMsg(int strId) {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // getContext is cast to Activity, so the view must sit in an Activity context for the
        // navigation below.
        Activity context = (Activity) getContext();
        if (context == null) return;

        // The adapter parameter shadows the field, so the item is read through this.adapter.
        UserListItem item = this.adapter.getItem(position);
        if (item != null) {
            if (itemClickStateCallback != null) {
                itemClickStateCallback.onComplete();
            }

            // copyToRealm needs an open transaction, which executeTransaction provides; the copy
            // happens before navigation starts.
            RealmManager.getInMemoryRealm().executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.copyToRealm(item);
                }
            });

            // A non-empty target string goes to ActivityRouter; otherwise the user id opens friend
            // details.
            if (!TextUtils.isEmpty(item.getTarget())) {
                ActivityRouter.route(context, item.getTarget());
            } else {
                ActivityLauncher.startFriendDetails(context, item.getUserId());
            }
        }
    }

    public void setItemClickStateCallback(SimpleCallback callback) {
        this.itemClickStateCallback = callback;
    }
}
