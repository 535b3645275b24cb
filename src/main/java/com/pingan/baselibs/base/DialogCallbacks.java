package com.pingan.baselibs.base;

import android.content.Intent;

/**
 * Callbacks of the base dialogs.
 */
public class DialogCallbacks {

    /** A choice made in a dialog: which item, with optional data. */
    public interface OnSelectListener {
        /**
         * which identifies the chosen item; data carries any extra result.
         */
        void onSelect(int which, Intent data);
    }
}
