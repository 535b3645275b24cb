/*
 * Shows each MediaItem's avatar image in iv_view_pic of list_phone_view, scaled with CENTER_INSIDE
 * so the whole picture fits inside the view without cropping.
 */
package com.talrolio.xcliao.module.mine.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrolio.xcliao.R;
import com.pingan.baselibs.utils.ImageLoader2;
import com.dalretec.modellib.data.model.MediaItem;

public class PhonePhotoAdapter extends BaseQuickAdapter<MediaItem, BaseViewHolder> {
    public PhonePhotoAdapter() {
        super(R.layout.list_phone_view);
    }

    @Override
    protected void convert(BaseViewHolder helper, MediaItem item) {
        // A null item loads nothing, leaving the reused view as it was.
        if (item == null) return;
        ImageView imageView = helper.getView(R.id.iv_view_pic);
        ImageLoader2.getInstance().display(item.getAvatar(), imageView, ImageView.ScaleType.CENTER_INSIDE);
    }
}
