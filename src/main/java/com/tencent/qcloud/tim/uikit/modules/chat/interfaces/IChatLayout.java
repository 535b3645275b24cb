package com.tencent.qcloud.tim.uikit.modules.chat.interfaces;

import com.dalretec.apppublicmodule.msg.custommsg.GiftChatMsg;
import com.dalretec.modellib.data.model.UserProfile;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

/**
 * TUIKit's IChatLayout, this project's variant: what the chat input panel asks of
 * the chat screen that hosts it.
 */
public interface IChatLayout {

    /** The profile of the user on the other side of the chat (null until it has loaded). */
    UserProfile getChatUser();

    /**
     * Its id is the peer's user id, as the C2C kit matches it against senders.
     */
    ChatInfo getChatInfo();

    void showGiftDialog();

    void sendGift(GiftChatMsg msg);
}
