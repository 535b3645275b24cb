package com.dalretec.apppublicmodule.dialog.gift;

import com.dalretec.apppublicmodule.msg.custommsg.GiftChatMsg;

/**
 * What a gift dialog asks of the screen that opened it: the gold the screen has spent meanwhile
 * (a running call), where a built gift message goes, and the combo still running when it closes.
 */
public interface GiftDialogListener {

    /** Gold spent since the balance was last fetched, so it is taken off the local balance. */
    int getSpend();

    /** A gift message is ready to be sent. */
    void onSendGiftMsg(GiftChatMsg msg);

    /** The dialog closed; msg is the combo in progress, or null. */
    void onGiftDismiss(GiftChatMsg msg);
}
