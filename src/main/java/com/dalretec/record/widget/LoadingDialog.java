package com.dalretec.record.widget;

import android.content.Context;

import com.dalretec.apppublicmodule.widget.LoadingDialog2;

/**
 * The record module's name for the shared loading dialog.
 */
public class LoadingDialog extends LoadingDialog2 {

    /**
     * Adds no behaviour; everything comes from LoadingDialog2.
     */
    public LoadingDialog(Context context) {
        super(context);
    }
}
