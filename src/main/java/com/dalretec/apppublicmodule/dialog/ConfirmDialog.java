/*
 * Two factories build AlertDialogs around a ConfirmCallback. create adds cancel and confirm
 * buttons plus a cancel listener and returns the dialog unshown, while show adds a single confirm
 * button and displays the dialog at once. In both, an empty title leaves the title out, and a null
 * callback makes every button just close the dialog.
 */
package com.dalretec.apppublicmodule.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.dalretec.apppublicmodule.R;

/**
 * A question with cancel and confirm, or a notice with one button; the answer goes to the
 * ConfirmCallback.
 */
public class ConfirmDialog extends AlertDialog {

    public interface ConfirmCallback {
        void onCancel();

        void onConfirm();
    }

    /**
     * Protected, so code outside the package and its subclasses gets dialogs from create or show.
     */
    protected ConfirmDialog(Context context) {
        super(context);
    }

    /**
     * A dialog with cancel and confirm; an empty title shows none. cancelable lets the back key
     * and a tap outside close it, which counts as cancel.
     */
    public static ConfirmDialog create(Context context, String title, String message, boolean cancelable,
                                       final ConfirmCallback callback) {
        ConfirmDialog dialog = new ConfirmDialog(context);
        if (!TextUtils.isEmpty(title)) {
            dialog.setTitle(title);
        }
        dialog.setMessage(message);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        dialog.setButton(BUTTON_NEGATIVE, context.getString(R.string.cancel), new OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int which) {
                if (callback != null) {
                    callback.onCancel();
                }
            }
        });
        dialog.setButton(BUTTON_POSITIVE, context.getString(R.string.ok), new OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int which) {
                if (callback != null) {
                    callback.onConfirm();
                }
            }
        });
        // A back key or outside tap, allowed only when cancelable is true, reports onCancel just
        // as the cancel button does.
        dialog.setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {
                if (callback != null) {
                    callback.onCancel();
                }
            }
        });
        // Not shown yet; the caller calls show() on it.
        return dialog;
    }

    /** Shows a notice with one button labelled okText; pressing it confirms. */
    public static ConfirmDialog show(Context context, String title, String content, String okText, boolean cancelable,
                                     final ConfirmCallback callback) {
        ConfirmDialog dialog = new ConfirmDialog(context);
        if (!TextUtils.isEmpty(title)) {
            dialog.setTitle(title);
        }
        dialog.setMessage(content);
        // With cancelable true, the back key or an outside tap closes this notice without calling
        // the callback, since no cancel listener is set here.
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        // An empty or null okText falls back to the standard ok string.
        dialog.setButton(BUTTON_POSITIVE, TextUtils.isEmpty(okText) ? context.getString(R.string.ok) : okText,
                new OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (callback != null) {
                            callback.onConfirm();
                        }
                    }
                });
        dialog.show();
        return dialog;
    }
}
