/*
 * Renders custom messages into one TextView per row, using tv_content in item_av_msg_layout.
 * convert clears the text, and appendMessage then picks a format by message kind: gift, live
 * notice, cmd "TEXT", mask-video-open, or a fallback placeholder. For text and gift rows the
 * sender's name and badges come from loginUser or peerUser, chosen by comparing the sender id with
 * loginUser's id. Badges and gift pictures are inline UrlImageSpans whose span text is the image
 * URL.
 */
package cn.valtaren.tim_lib.avchat;

import android.graphics.Color;
import android.os.Build;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.valtaren.tim_lib.UrlImageSpan;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalretec.apppublicmodule.msg.custommsg.BaseCustomMsg;
import com.dalretec.apppublicmodule.msg.custommsg.CommonTextMsg;
import com.dalretec.apppublicmodule.msg.custommsg.GiftChatMsg;
import com.dalretec.apppublicmodule.msg.custommsg.LiveNoticeMsg;
import com.dalretec.apppublicmodule.msg.custommsg.MaskVideoOpenMsg;
import com.dalretec.apppublicmodule.router.AppRouter;
import com.dalretec.apppublicmodule.router.AppRouterHolder;
import com.dalretec.modellib.data.model.ImageInfo3;
import com.dalretec.modellib.data.model.MsgUserInfo;
import com.dalretec.modellib.data.model.UserProfile;
import com.dalretec.modellib.data.model.gift.GiftInMsg;
import com.dalretec.modellib.manager.BadgeManager;
import com.tencent.qcloud.tim.uikit.R;

public class AvMessageAdapter extends BaseQuickAdapter<BaseCustomMsg, BaseViewHolder> {

    /**
     * Any sender id that does not equal loginUser.userId is drawn with peerUser's profile.
     */
    private UserProfile loginUser;
    private UserProfile peerUser;

    public AvMessageAdapter() {
        super(R.layout.item_av_msg_layout);
    }

    public void setLoginUser(UserProfile loginUser){
        this.loginUser = loginUser;
    }

    public void setPeerUser(UserProfile peerUser){
        this.peerUser = peerUser;
    }

    @Override
    protected void convert(BaseViewHolder holder, BaseCustomMsg item) {
        if (item == null) return;
        TextView tvContent = holder.getView(R.id.tv_content);
        // Rows are recycled and later steps append, so old text must be cleared first.
        tvContent.setText("");
        appendMessage(item, tvContent);
    }

    private void appendMessage(BaseCustomMsg item, TextView tvContent) {

        // The gift and live-notice type checks run before the cmd "TEXT" check; a "TEXT" item is
        // then cast to CommonTextMsg.
        if (item instanceof GiftChatMsg) {
            GiftChatMsg giftChatMsg = (GiftChatMsg) item;
            appendGiftMessage(tvContent, giftChatMsg);

        } else if (item instanceof LiveNoticeMsg) {

            LiveNoticeMsg liveNoticeMsg = (LiveNoticeMsg) item;

            AppRouter router = AppRouterHolder.getRouter();
            if (router != null) {
                // Stays opaque white when liveNoticeMsg.color cannot be parsed, because the
                // exception is caught and printed.
                int color = 0xffffffff;
                try {
                    color = Color.parseColor(liveNoticeMsg.color);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // setText replaces the row content; with no router registered the row stays empty.
                tvContent.setText(router.formatMessage(liveNoticeMsg.msg, color, liveNoticeMsg.href));
            }
        } else if ("TEXT".equals(item.cmd)) {
            // 文字消息
            CommonTextMsg msg = (CommonTextMsg) item;
            UserProfile userInfo = loginUser.userId.equals(msg.from) ? loginUser : peerUser;
            MsgUserInfo sender = MsgUserInfo.fromUserInfo(userInfo);

            // When sender is null, the row still shows the separator and the body, just with no
            // name or badges.
            if (sender != null) {
                appendSenderInfo(tvContent, sender);
            }
            tvContent.append("：");
            // The body is parsed as HTML, using FROM_HTML_MODE_LEGACY on API 24 and later and the
            // one-argument form on older versions.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                tvContent.append(Html.fromHtml(msg.msg, Html.FROM_HTML_MODE_LEGACY));
            } else {
                tvContent.append(Html.fromHtml(msg.msg));
            }
        } else if (item instanceof MaskVideoOpenMsg) {
            MaskVideoOpenMsg openMsg = (MaskVideoOpenMsg) item;
            AppRouter router = AppRouterHolder.getRouter();
            if (router != null) {
                // Mask-video notices always use the fixed colour "#4fff00" and no link.
                int color = Color.parseColor("#4fff00");
                tvContent.setText(router.formatMessage(openMsg.message, color, null));
            }
        } else {
            tvContent.append("【暂不支持的自定义消息】");
        }
    }

    private void appendGiftMessage(TextView tvContent, GiftChatMsg giftMsg) {
        MsgUserInfo sender = giftMsg.fromUserInfo;
        // With no sender or an empty nickname, nothing is appended and the row stays blank.
        if (sender != null && !TextUtils.isEmpty(sender.nickname)) {
            // fromUserInfo only gates the row and supplies the id; the name and badges shown come
            // from loginUser or peerUser.
            UserProfile userInfo = loginUser.userId.equals(sender.userId) ? loginUser : peerUser;
            appendSenderInfo(tvContent, MsgUserInfo.fromUserInfo(userInfo));

            GiftInMsg gift = giftMsg.gift;
            if (gift != null) {
                // The span's text is the image URL, and the UrlImageSpan covers all of it. For a
                // gift named "Rose", the row reads sender, then "：送出一个[Rose]", then the image
                // span.
                SpannableString span = new SpannableString(gift.src);
                tvContent.append(String.format("：送出一个[%s]", giftMsg.gift.name));
                span.setSpan(new UrlImageSpan(mContext, giftMsg.gift.src, tvContent), 0, giftMsg.gift.src.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                tvContent.append(span);
            }
        }
    }

    @NonNull
    private void appendSenderInfo(TextView tvContent, MsgUserInfo sender) {
        SpannableString span = new SpannableString(sender.nickname);
        String nickNameColor = sender.gender == 1 ? "#51CDFF" : "#FFC2DC";
        span.setSpan(new ForegroundColorSpan(Color.parseColor(nickNameColor)), 0, span.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        if (sender.gender == 1) {
            appendBadge(tvContent, String.format("wealth_%s", sender.wealth));
        } else {
            appendBadge(tvContent, String.format("charm_%s", sender.charmLevel));
        }

        // app vip
        appendBadge(tvContent, String.format("vip_%s", sender.vip));
        tvContent.append(span);
    }

    private void appendBadge(TextView tvContent, String name) {
        ImageInfo3 badge = BadgeManager.getInstance().getBadge(name);
        // A key that BadgeManager does not know is skipped with no trailing space, so missing
        // badges leave no gaps.
        if (badge != null) {
            SpannableString span = new SpannableString(badge.url);
            span.setSpan(new UrlImageSpan(mContext, badge.url, tvContent), 0, badge.url.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tvContent.append(span);
            tvContent.append(" ");
        }
    }
}
