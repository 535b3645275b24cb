/*
 * Renders a gift message as a row with a gift picture, the receiver's avatar, a title and a
 * name-times-count line, mirrored by isSelf. setData reads the gift and receiver details from the
 * message and writes the count line. It then passes the image sources to bindGiftAndUser, which
 * sets the side padding and shows one gift slot and one avatar slot while hiding the opposite
 * pair. The title has one fixed form when there is no receiver info. Otherwise it names the first
 * receiver and adds a total when more than one is listed.
 */
package cn.valtaren.tim_lib.customholder;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.pingan.baselibs.utils.DensityUtil;
import com.pingan.baselibs.utils.ImageLoader2;
import com.dalretec.apppublicmodule.msg.custommsg.GiftChatMsg;
import com.dalretec.modellib.data.model.MsgUserInfo;
import com.dalretec.modellib.data.model.gift.GiftInMsg;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.R2;

public class CustomMsgViewHolderGift extends BaseCustomMsgHolder<GiftChatMsg> {

    /**
     * The gift and user images come in left and right pairs; each bind shows exactly one of each
     * pair.
     */
    @BindView(R2.id.iv_gift_left)
    ImageView giftLeft;
    @BindView(R2.id.iv_gift_right)
    ImageView giftRight;
    @BindView(R2.id.iv_user_left)
    ImageView userLeft;
    @BindView(R2.id.iv_user_right)
    ImageView userRight;
    @BindView(R2.id.tv_title)
    TextView titleTextView;
    @BindView(R2.id.tv_gift_sum)
    TextView giftNumTextView;
    @BindView(R2.id.rootView)
    LinearLayout rootView;

    public CustomMsgViewHolderGift(@NonNull Context context) {
        super(context);
    }

    public CustomMsgViewHolderGift(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomMsgViewHolderGift(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void onMsgBind(GiftChatMsg giftChatMsg, boolean isMy) {
    }

    @Override
    protected int getViewId() {
        return R.layout.nim_message_item_gift;
    }

    @Override
    public void setData(GiftChatMsg data) {
        // A null message leaves the views showing whatever the previous bind set.
        if (data == null) {
            return;
        }
        GiftInMsg giftInMsg = data.gift;
        String giftName = giftInMsg.name;
        String giftSrc = giftInMsg.src;
        // data.gift is read without a check, so a message passed here must carry gift details.
        int giftNum = data.number;
        // Example: gift name Rose with number 3 gives "Rose X 3".
        giftNumTextView.setText(String.format("%s X %s", giftName, giftNum));

        MsgUserInfo receiverInfo = data.toUserInfo;
        // A missing receiver passes an empty avatar source, which makes bindGiftAndUser hide the
        // avatar slot.
        bindGiftAndUser(giftSrc, receiverInfo == null ? "" : receiverInfo.avatar, isSelf);
        if (receiverInfo == null) {
            titleTextView.setText("送出礼物");
        } else {
            String userName = receiverInfo.nickname;
            // With two or more entries in to, the first receiver's nickname is extended by a
            // second format that includes the count; three entries add 3. The to list is read
            // whenever toUserInfo is set, so it has to be non-null in that case.
            if (data.to.size() > 1) {
                userName = String.format("%s等共%s人", userName, data.to.size());
            }
            titleTextView.setText(String.format("送给 %s", userName));
        }

    }

    // Shows the gift and user images on the side matching the sender and hides the other side.
    private void bindGiftAndUser(String giftSrc, String userSrc, boolean isSelf) {
        // Padding and title color are applied before the slots are chosen, on every call.
        updatePaddingForSide(isSelf);
        // isSelf false picks the left slots and true picks the right. The hidden view is always
        // the opposite one, so a recycled view never shows both sides.
        ImageView gift = !isSelf ? giftLeft : giftRight;
        ImageView delGift = isSelf ? giftLeft : giftRight;
        gift.setVisibility(View.VISIBLE);
        delGift.setVisibility(View.GONE);
        ImageView user = !isSelf ? userLeft : userRight;
        ImageView delUser = isSelf ? userLeft : userRight;
        user.setVisibility(View.VISIBLE);
        delUser.setVisibility(View.GONE);

        ImageLoader2.getInstance().loadImage(giftSrc, gift);

        // An empty source hides the avatar slot just made visible, leaving only the gift image on
        // that side.
        if (!TextUtils.isEmpty(userSrc)) {
            // The avatar is loaded with rounded corners of radius 5, as passed to the loader.
            ImageLoader2.getInstance().loadCornerImage(userSrc, user, 5);
        } else {
            user.setVisibility(View.GONE);
        }
    }

    /**
     * The wider 15dp padding goes on the sender's edge, left for others and right for self.
     * Vertical padding is 8dp either way.
     */
    public void updatePaddingForSide(boolean isMy) {
        if (!isMy) {
            setPadding(DensityUtil.dp2px(15f), DensityUtil.dp2px(8f),
                    DensityUtil.dp2px(10f), DensityUtil.dp2px(8f));
        } else {
            setPadding(DensityUtil.dp2px(10f), DensityUtil.dp2px(8f),
                    DensityUtil.dp2px(15f), DensityUtil.dp2px(8f));
        }
        // The title color is reset to black on each call, whatever the side.
        titleTextView.setTextColor(Color.BLACK);
    }
}
