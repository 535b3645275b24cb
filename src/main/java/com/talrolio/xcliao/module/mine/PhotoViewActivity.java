/*
 * Pages through album photos in a horizontal RecyclerView whose snap helper settles every fling on
 * a single photo. init parses the dataList extra, hands the list to the adapter, and jumps to the
 * requested position only when it lies inside the list. It relies on initView having already set
 * rvPhotos.
 */
package com.talrolio.xcliao.module.mine;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.talrolio.xcliao.R;
import com.talrolio.xcliao.module.mine.adapter.PhonePhotoAdapter;
import com.pingan.baselibs.base.BaseActivity;
import com.pingan.baselibs.utils.JsonUtils;
import com.dalretec.modellib.data.model.MediaItem;

import java.util.List;

/**
 * Shows a profile's album photos one page at a time, opened on the tapped photo. Extras: dataList
 * (the photos as JSON), position.
 */
public class PhotoViewActivity extends BaseActivity {

    private RecyclerView rvPhotos;

    @Override
    public View getContentView() {
        return null;
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_photo_view;
    }

    @Override
    public void initView() {
        setBack();
        rvPhotos = findViewById(R.id.rv_photo_view);
        rvPhotos.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        // Snapping to one child at a time makes the list behave like a pager.
        new PagerSnapHelper().attachToRecyclerView(rvPhotos);
    }

    @Override
    public void init() {
        List<MediaItem> photos = JsonUtils.parseList(getIntent().getStringExtra("dataList"), MediaItem.class);
        PhonePhotoAdapter adapter = new PhonePhotoAdapter();
        adapter.setNewData(photos);
        rvPhotos.setAdapter(adapter);
        int position = getIntent().getIntExtra("position", 0);
        // A null list or an out-of-range position leaves the list at its first page;
        // scrollToPosition jumps there with no animation.
        if (photos != null && position >= 0 && position < photos.size()) {
            rvPhotos.scrollToPosition(position);
        }
    }
}
