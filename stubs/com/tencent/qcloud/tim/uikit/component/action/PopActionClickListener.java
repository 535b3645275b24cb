package com.tencent.qcloud.tim.uikit.component.action;

/**
 * Stand-in for TUIKit's PopActionClickListener: what a popup menu item does for the row it was opened on.
 */
public interface PopActionClickListener {
    void onActionClick(int position, Object data);
}
