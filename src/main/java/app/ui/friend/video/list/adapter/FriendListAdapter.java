/*
 * Binds thumbnails of media items, loading each item's picture or its avatar when it has none, and
 * marks the item at selectedPosition through the thumb view's selected state; the video marker is
 * shown only for items that have a video.
 */
package app.ui.friend.video.list.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrolio.xcliao.R;
import com.pingan.baselibs.utils.ImageLoader2;
import com.dalretec.modellib.data.model.MediaItem;

/**
 * Thumbnail strip of a user's media; the item shown in the large pager is marked as selected.
 */
public class FriendListAdapter extends BaseQuickAdapter<MediaItem, BaseViewHolder> {

    /**
     * Index in the data list, without headers; it starts at 0, so the first thumbnail is selected
     * until it is set.
     */
    private int selectedPosition;

    public FriendListAdapter() {
        super(R.layout.item_friend_media_thumb);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * The header count is added to turn data indexes into adapter positions, and only the old and
     * new rows are redrawn. For example, with one header, moving from 0 to 3 refreshes adapter
     * rows 1 and 4; setting the same index does nothing.
     */
    public void setSelectedPosition(int position) {
        if (position == selectedPosition) {
            return;
        }
        int old = selectedPosition;
        selectedPosition = position;
        notifyItemChanged(old + getHeaderLayoutCount());
        notifyItemChanged(position + getHeaderLayoutCount());
    }

    @Override
    protected void convert(BaseViewHolder helper, MediaItem item) {
        ImageView iv_thumb = helper.getView(R.id.iv_thumb);
        ImageLoader2.getInstance().load(TextUtils.isEmpty(item.getSrc()) ? item.getAvatar() : item.getSrc(), iv_thumb);
        helper.getView(R.id.iv_thumb).setSelected(helper.getAdapterPosition() - getHeaderLayoutCount() == selectedPosition);
        helper.setGone(R.id.iv_thumb_video, !TextUtils.isEmpty(item.getAvatarVideo()));
    }
}
