/*
 * Holds one process-wide Handler and forwards messages to it; dispatchMessage silently drops
 * messages while no Handler is set, and setHandler(null) stops forwarding.
 */
package com.dalretec.modellib.net.callback;

import android.os.Handler;
import android.os.Message;

public class MessageDispatcher {
    private static Handler handler;

    public static Handler getHandler() {
        return handler;
    }

    public static void setHandler(Handler handler) {
        MessageDispatcher.handler = handler;
    }

    public static void dispatchMessage(Message msg) {
        if (handler == null) {
            return;
        }

        handler.sendMessage(msg);
    }
}
