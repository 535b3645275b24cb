package com.pingan.baselibs.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Tells when the soft keyboard opens or closes over an activity, with its height in px, by
 * watching how much of the window stays visible (a loss of over a quarter of the screen counts
 * as the keyboard).
 */
public class KeyboardWatcher implements ViewTreeObserver.OnGlobalLayoutListener {

    public interface KeyboardListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }

    private final View rootView;
    private KeyboardListener listener;
    private int keyboardHeight;

    public KeyboardWatcher(Activity activity) {
        rootView = activity.getWindow().getDecorView();
        // Registered at construction, so layouts that happen before setListener update the height
        // without telling anyone.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public void setListener(KeyboardListener listener) {
        this.listener = listener;
    }

    @Override
    public void onGlobalLayout() {
        Rect visible = new Rect();
        rootView.getWindowVisibleDisplayFrame(visible);
        int screenHeight = rootView.getRootView().getHeight();
        // covered is the part of the root below the visible frame: a 2000 px root with visible
        // bottom 1200 gives 800.
        int covered = screenHeight - visible.bottom;
        // Only a loss of more than a quarter counts as the keyboard, such as over 500 of 2000 px.
        // Smaller insets do not.
        if (covered > screenHeight / 4) {
            // Global layout fires often, so only a change in height is reported.
            if (covered != keyboardHeight) {
                keyboardHeight = covered;
                if (listener != null) {
                    listener.keyBoardShow(covered);
                }
            }
        } else if (keyboardHeight > 0) {
            // Hide reports the last height that was shown.
            int height = keyboardHeight;
            keyboardHeight = 0;
            if (listener != null) {
                listener.keyBoardHide(height);
            }
        }
    }
}
