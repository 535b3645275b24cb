package com.talrolio.xcliao.mvp.view;

import com.dalretec.modellib.data.model.MessageList;
import com.pingan.baselibs.base.lifecycle.mvp.TipView;

/**
 * View of the greeting dialog: receives the greeting list to show.
 */
public interface ChatView extends TipView {

    /**
     * The greetings to offer, as the server returned them.
     */
    void onMessageListLoaded(MessageList data);
}
