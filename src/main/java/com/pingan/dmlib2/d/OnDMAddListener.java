package com.pingan.dmlib2.d;

import android.view.View;

/**
 * Told when a danmaku item enters the screen.
 */
public interface OnDMAddListener {
    /**
     * DMController calls this from addItem, on the caller's thread, once the item's bitmap has
     * been queued.
     */
    void onDMAdded(View item);
}
