package com.tencent.qcloud.tim.uikit.modules.conversation.interfaces;

import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

/**
 * Stand-in for TUIKit's IConversationLayout: what a conversation list screen offers.
 */
public interface IConversationLayout {

    ConversationListLayout getConversationList();

    void setParentLayout(Object parent);

    void setConversationTop(int position, ConversationInfo conversationInfo);

    void deleteConversation(int position, ConversationInfo conversationInfo);
}
