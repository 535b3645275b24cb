package com.talrolio.xcliao.module.blogs;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrolio.xcliao.R;
import com.pingan.baselibs.utils.ImageLoader2;

import java.util.List;

/**
 * A blog's pictures: square cells in a grid of several columns, one large picture in a single
 * column, with a play mark when the blog is a video.
 */
public class BlogImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private final String videoUrl;
    private final int columns;

    public BlogImageAdapter(String videoUrl, int columns, List<String> images) {
        // More than one column uses the square grid cell layout; one column uses the large
        // single-picture layout.
        super(columns > 1 ? R.layout.item_blog_image_grid : R.layout.item_blog_image_single, images);
        this.videoUrl = videoUrl;
        this.columns = columns;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView iv_image = helper.getView(R.id.iv_image);
        ImageLoader2.getInstance().load(item, iv_image);
        // The play mark shows only in the single-column layout and only with a non-empty video
        // URL; grid cells never show it.
        helper.setGone(R.id.iv_video_play, columns == 1 && !TextUtils.isEmpty(videoUrl));
    }
}
