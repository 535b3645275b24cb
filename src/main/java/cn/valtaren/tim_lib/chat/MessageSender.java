/*
 * Contract through which chat code hands off a built message for sending.
 */
package cn.valtaren.tim_lib.chat;

import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

public interface MessageSender {
  void sendMessage(MessageInfo messageInfo);
}
