package app.ui.friend.video.list.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrolio.xcliao.R;
import com.pingan.baselibs.utils.ImageLoader2;
import com.dalretec.modellib.data.model.MediaItem;

/**
 * Full-size pages of a user's media: the picture, and for a video its player view and play
 * button (a tap on the page toggles playback through the child click listener).
 */
public class VideoListAdapter extends BaseQuickAdapter<MediaItem, BaseViewHolder> {

    public VideoListAdapter() {
        super(R.layout.item_friend_media_page);
    }

    @Override
    protected void convert(BaseViewHolder helper, MediaItem item) {
        ImageView iv_view_pic = helper.getView(R.id.iv_view_pic);
        // Falls back to the avatar when the item has no picture of its own.
        ImageLoader2.getInstance().load(TextUtils.isEmpty(item.getSrc()) ? item.getAvatar() : item.getSrc(), iv_view_pic);
        boolean video = !TextUtils.isEmpty(item.getAvatarVideo());
        // setGone's flag means "visible": the player view shows only for video items, and the play
        // button always starts hidden. Both clicks go to the adapter's child click listener.
        helper.setGone(R.id.videoView, video)
                .setGone(R.id.iv_video_play, false)
                .addOnClickListener(R.id.iv_view_pic)
                .addOnClickListener(R.id.iv_video_play);
    }
}
