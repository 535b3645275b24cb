package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.againmsg;

/**
 * Stand-in for TUIKit's AgainSendMsg (this project's): hands the text of a message that failed to
 * send back to the input box registered with setaddText, to be sent again.
 */
public class AgainSendMsg {
    private static final AgainSendMsg INSTANCE = new AgainSendMsg();

    private AddText addText;

    public interface AddText {
        void addText(String s);
    }

    public static AgainSendMsg getInstance() {
        return INSTANCE;
    }

    public void setaddText(AddText addText) {
        this.addText = addText;
    }

    /** Puts text into the registered input box; nothing happens while none is registered. */
    public void sendAgain(String text) {
        if (addText != null) {
            addText.addText(text);
        }
    }
}
