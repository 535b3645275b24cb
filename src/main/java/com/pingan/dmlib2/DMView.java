package com.pingan.dmlib2;

import com.pingan.dmlib2.e.DMController;

/**
 * A view that shows danmaku through a controller.
 */
public interface DMView {
    /**
     * The controller that draws this view's danmaku.
     */
    DMController getController();
}
