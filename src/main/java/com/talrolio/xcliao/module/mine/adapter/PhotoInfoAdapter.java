/*
 * Fills list_info_photo cells from DynamicModel posts: a post with a video URL shows that URL as
 * the image source plus a play badge, and otherwise the first of its images is shown.
 */
package com.talrolio.xcliao.module.mine.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrolio.xcliao.R;
import com.pingan.baselibs.utils.ImageLoader2;
import com.dalretec.modellib.data.model.dynamic.DynamicModel;

public class PhotoInfoAdapter extends BaseQuickAdapter<DynamicModel, BaseViewHolder> {

    public PhotoInfoAdapter() {
        super(R.layout.list_info_photo);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, DynamicModel dynamicItem) {
        ImageView mImageView = baseViewHolder.getView(R.id.iv_info_photo);

        // The video URL wins over the images; when the URL is empty and the image list is null or
        // empty, nothing is loaded into the view.
        if (!TextUtils.isEmpty(dynamicItem.getVideoUrl())) {
            ImageLoader2.getInstance().display(dynamicItem.getVideoUrl(), mImageView);
        } else {
            if (null != dynamicItem.getImages() && !dynamicItem.getImages().isEmpty()) {
                ImageLoader2.getInstance().display(dynamicItem.getImages().get(0), mImageView);
            }
        }


        //视频播放标识
        baseViewHolder.setGone(R.id.iv_video_play, !TextUtils.isEmpty(dynamicItem.getVideoUrl()));
    }
}
