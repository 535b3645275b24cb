/*
 * Turns each gift chat message into a GiftBroadcast record and passes it to the inherited
 * show(GiftBroadcast). A list is handed over in its own order.
 */
package com.dalretec.apppublicmodule.anim.gift;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalretec.apppublicmodule.msg.custommsg.GiftChatMsg;
import com.dalretec.modellib.data.model.gift.GiftBroadcast;

import java.util.List;

/**
 * The full-screen effect of a gift message (forwarded and big gifts). There is no effect player
 * here (SVGA), so the gift's picture is played through the common gift animation, one message
 * after another.
 */
public class EffectGiftAnimView extends GiftCommonAnimView {

    public EffectGiftAnimView(@NonNull Context context) {
        super(context);
    }

    public EffectGiftAnimView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void show(GiftChatMsg msg) {
        // A message without a gift is dropped, and so is such a list entry, so nothing is shown
        // for it.
        if (msg == null || msg.gift == null) {
            return;
        }
        GiftBroadcast record = new GiftBroadcast();
        record.id = msg.gift.id;
        record.name = msg.gift.name;
        record.image = msg.gift.src;
        record.animType = msg.gift.animType;
        // The count, multiplier and reward are copied as sent. The sender's id, name and avatar,
        // and the receiver's name, are copied only when those user infos are present.
        record.giftCount = msg.number;
        record.multiAmount = msg.multiAmount;
        record.reward = msg.reward;
        if (msg.fromUserInfo != null) {
            record.sendUserId = msg.fromUserInfo.userId;
            record.sendUserName = msg.fromUserInfo.nickname;
            record.sendUserPic = msg.fromUserInfo.avatar;
        }
        if (msg.toUserInfo != null) {
            record.receiveUserName = msg.toUserInfo.nickname;
        }
        // receiveTime is the local time of arrival, not a time carried by the message.
        record.receiveTime = System.currentTimeMillis();
        show(record);
    }

    public void show(List<GiftChatMsg> msgs) {
        if (msgs == null) {
            return;
        }
        for (GiftChatMsg msg : msgs) {
            show(msg);
        }
    }
}
