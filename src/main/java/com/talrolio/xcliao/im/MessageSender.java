package com.talrolio.xcliao.im;

import android.content.Context;

import com.tencent.qcloud.tim.uikit.modules.chat.C2CChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

/**
 * Sends a built chat message to one user from a screen that is not their chat (a gift from the
 * profile page): the message goes into the one-to-one conversation with that user.
 */
public class MessageSender implements cn.valtaren.tim_lib.chat.MessageSender {

    /**
     * The current chat of this kit decides where single-argument sends go.
     */
    private final C2CChatManagerKit chatManager = new C2CChatManagerKit();

    /**
     * The sending screen; the chat kit works on the application's chat connection.
     */
    public MessageSender(Context context) {
    }

    public void sendMessage(MessageInfo messageInfo, String userId) {
        ChatInfo chatInfo = new ChatInfo();
        // Type 1 is a one-to-one conversation.
        chatInfo.setType(1);
        chatInfo.setId(userId);
        // This stays the target for later calls to sendMessage(messageInfo) too.
        chatManager.setCurrentChatInfo(chatInfo);
        sendMessage(messageInfo);
    }

    /**
     * Sends into the conversation of the last user given to sendMessage(messageInfo, userId).
     */
    @Override
    public void sendMessage(MessageInfo messageInfo) {
        chatManager.sendMessage(messageInfo, false, null);
    }
}
