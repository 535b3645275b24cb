/*
 * Binds each Gift into a list_item_giftshop row, showing the price with a gold label, the gift
 * image, and an optional badge found by the gift's tag through BadgeManager. displayMode is shared
 * by all rows and can change a row's background.
 */
package cn.valtaren.tim_lib.gift;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pingan.baselibs.utils.DensityUtil;
import com.pingan.baselibs.utils.ImageLoader2;
import com.pingan.baselibs.utils.ImageUtil;
import com.dalretec.modellib.data.model.ImageInfo3;
import com.dalretec.modellib.data.model.gift.Gift;
import com.dalretec.modellib.manager.BadgeManager;
import com.tencent.qcloud.tim.uikit.R;

/**
 *  礼物商店适配器
 */
public class GiftShopAdapter extends BaseQuickAdapter<Gift, BaseViewHolder> {
    public GiftShopAdapter() {
        super(R.layout.list_item_giftshop);
    }

    /**
     * Every row is redrawn, because convert reads the mode for each row.
     */
    public void setDisplayMode(int displayMode) {
        this.displayMode = displayMode;
        notifyDataSetChanged();
    }

    private int displayMode;

    @Override
    protected void convert(BaseViewHolder helper, Gift item) {
        // A price of 30, for example, shows as 30金币.
        helper.setText(R.id.tv_price, String.valueOf(item.price + "金币"));
        LinearLayout ll_layout = (LinearLayout) helper.getView(R.id.ll_layout);
        // Only mode 1 sets a background; any other value leaves the row's background untouched.
        if (displayMode == 1) {
            ll_layout.setBackgroundResource(R.drawable.ic_wishgift_round5_sp);
        }
        ImageView ivGift = (ImageView) helper.getView(R.id.iv_gift);
        ImageLoader2.getInstance().load(item.image, ivGift);

        ImageView ivTag = (ImageView) helper.getView(R.id.iv_tag);
        String giftTag = item.tag;
        if (!TextUtils.isEmpty(giftTag)) {
            ImageInfo3 badgeInfo = BadgeManager.getInstance().getBadge(giftTag);
            // ivTag is hidden before returning here, because no badge is
            // known for this tag.
            if (badgeInfo == null) {
                ivTag.setVisibility(View.GONE);
                return;
            }

            // The badge's width and height are stored in dp and converted to pixels before
            // loading.
            int width = DensityUtil.dp2px(badgeInfo.width);
            int height = DensityUtil.dp2px(badgeInfo.height);
            ImageUtil.loadImage(badgeInfo.url,ivTag,width,height);

            // Each branch sets visibility explicitly, so a recycled row never keeps another gift's
            // badge.
            ivTag.setVisibility(View.VISIBLE);
        } else {
            ivTag.setVisibility(View.GONE);
        }
    }
}
