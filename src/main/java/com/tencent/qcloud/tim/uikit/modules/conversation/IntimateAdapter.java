/*
 * Binds each ChatContact to one row of the intimate list through BaseQuickAdapter's convert. The
 * avatar view is registered as a child-click target, so a tap on it reaches the adapter's
 * item-child click listener instead of the row click.
 */
package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalretec.modellib.data.model.ChatContact;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.utils.DateTimeUtil;

import java.util.Date;

/**
 * TUIKit's IntimateAdapter, this project's own: rows of the intimate list (avatar, name,
 * last message, time, unread count, intimacy); a tap on the avatar is an item-child click.
 */
public class IntimateAdapter extends BaseQuickAdapter<ChatContact, BaseViewHolder> {

    public IntimateAdapter() {
        super(R.layout.item_intimate_conversation);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatContact item) {
        helper.setText(R.id.conversation_title, item.getNickname())
                .setText(R.id.conversation_last_msg, item.getLastMsg() == null ? "" : item.getLastMsg())
                .setText(R.id.conversation_intimacy, String.valueOf(item.getLove()))
                .addOnClickListener(R.id.conversation_icon);
        String time = "";
        if (!TextUtils.isEmpty(item.getLastTime())) {
            try {
                // lastTime is read as seconds since the epoch and multiplied by 1000 for Date, so
                // "90" becomes 90000 ms; text that is not a number is shown as it is.
                time = DateTimeUtil.getTimeFormatText(new Date(Long.parseLong(item.getLastTime()) * 1000));
            } catch (NumberFormatException e) {
                time = item.getLastTime();
            }
        }
        helper.setText(R.id.conversation_time, time);
        String unread = item.getUnreadMsgNum();
        // A null, empty or "0" count hides the badge; "3" shows 3.
        boolean hasUnread = !TextUtils.isEmpty(unread) && !"0".equals(unread);
        helper.setText(R.id.conversation_unread, hasUnread ? unread : "");
        helper.setGone(R.id.conversation_unread, hasUnread);
        ImageView icon = helper.getView(R.id.conversation_icon);
        // The default head is shown while Glide loads the avatar.
        Glide.with(icon).load(item.getAvatar()).placeholder(R.drawable.default_head).into(icon);
    }
}
