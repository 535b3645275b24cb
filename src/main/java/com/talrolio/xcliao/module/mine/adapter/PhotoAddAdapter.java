/*
 * Fills list_info_photo cells with MediaItem photos; an item whose avatar is missing is drawn as
 * the bg_photo_add placeholder instead of a photo.
 */
package com.talrolio.xcliao.module.mine.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrolio.xcliao.R;
import com.pingan.baselibs.utils.ImageLoader2;
import com.dalretec.modellib.data.model.MediaItem;

public class PhotoAddAdapter extends BaseQuickAdapter<MediaItem, BaseViewHolder> {

    public PhotoAddAdapter() {
        super(R.layout.list_info_photo);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MediaItem mediaItem) {
        ImageView mImageView = baseViewHolder.getView(R.id.iv_info_photo);
        // TextUtils.isEmpty is true for both null and an empty string, so either case gets the
        // placeholder.
        if (TextUtils.isEmpty(mediaItem.getAvatar())) {
            ImageLoader2.getInstance().display(R.mipmap.bg_photo_add, mImageView);
        } else {
            ImageLoader2.getInstance().display(mediaItem.getAvatar(), mImageView);
        }
    }
}
