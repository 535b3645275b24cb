package cn.valtaren.tim_lib.notify;

/**
 * Keys that tell new-message alerts apart from call ringtones.
 */
public interface NotifyKeys {
    /**
     * 新消息提醒 key
     */
    String newMsgKey = "NEW_MSG";
    /**
     * 音视频通话铃声 key
     */
    String avRingKey = "AV_RING";
}
