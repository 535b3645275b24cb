/*
 * Sends custom chat messages through one C2CChatManagerKit that the presenter owns and releases
 * when the view detaches.
 */
package com.talrolio.xcliao.presenter;

import com.talrolio.xcliao.mvp.view.ChatView;
import com.pingan.baselibs.base.lifecycle.mvp.RxPresenter;
import com.dalretec.apppublicmodule.msg.custommsg.BaseCustomMsg;
import com.tencent.qcloud.tim.uikit.modules.chat.C2CChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

public class ChatSendPresenter extends RxPresenter<ChatView> {
    /**
     * Created together with the presenter and cleared in detachView, so it is only usable between
     * construction and detach.
     */
    private C2CChatManagerKit chatManager = new C2CChatManagerKit();

    public void init() {

    }

    public ChatSendPresenter(ChatView mView) {
        super(mView);
    }

    public void sendCustomMessage(ChatInfo info, BaseCustomMsg msg){
        // The custom message carries msg serialized to JSON. The chat info is set on the shared
        // manager on every call, so each send goes to the conversation passed in rather than to a
        // stored one.
        MessageInfo messageInfo = MessageInfoUtil.buildCustomMessage(msg.toJson());
        chatManager.setCurrentChatInfo(info);
        chatManager.sendMessage(messageInfo,false,null);
    }


    @Override
    public void detachView() {
        super.detachView();
        // The null check keeps a second detachView from calling destroyChat again.
        if(chatManager != null){
            chatManager.destroyChat();
            chatManager = null;
        }
    }
}
