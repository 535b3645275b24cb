/*
 * Binds MediaItem photos into square tiles of list_manage_photo, loading each item's avatar URL
 * into iv_manage_photo and registering that view as a child click target, so the adapter's
 * child-click listener gets taps on it.
 */
package com.talrolio.xcliao.module.mine.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrolio.xcliao.R;
import com.pingan.baselibs.utils.DensityUtil;
import com.pingan.baselibs.utils.ImageLoader2;
import com.dalretec.modellib.data.model.MediaItem;

public class ManagePhotoAdapter extends BaseQuickAdapter<MediaItem, BaseViewHolder> {
    private int itemSize;

    public ManagePhotoAdapter(){
        super(R.layout.list_manage_photo);
        // Fits three tiles per row after 48dp of margins, e.g. a 1080px screen at density 3 gives
        // (1080 - 144) / 3 = 312px; the integer division drops any remainder.
        itemSize = (DensityUtil.screenWidth - DensityUtil.dp2px(48.0F))/3;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MediaItem mediaItem) {
        ImageView mNewsImg = baseViewHolder.getView(R.id.iv_manage_photo);
        baseViewHolder.addOnClickListener(R.id.iv_manage_photo);
        ViewGroup.LayoutParams layoutParams = mNewsImg.getLayoutParams();
        layoutParams.width = layoutParams.height = itemSize;
        ImageLoader2.getInstance().display(mediaItem.getAvatar(), mNewsImg);
    }
}
