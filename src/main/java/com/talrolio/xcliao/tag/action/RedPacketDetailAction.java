/*
 * A tag action built from the target uri. create reads the redpacket_id query value when routing
 * resolves the tag, and execute later hands that id to the red packet detail screen. A missing
 * parameter gives a null id.
 */
package com.talrolio.xcliao.tag.action;

import android.app.Activity;
import android.net.Uri;

import com.talrolio.xcliao.ActivityLauncher;

/**
 * "getpacketdetails?redpacket_id=..." (the red packet dialog's button): opens the packet's details.
 */
public class RedPacketDetailAction extends TagAction {
    private final String redPacketId;

    public static RedPacketDetailAction create(Activity activity, Uri uri) {
        return new RedPacketDetailAction(activity, uri.getQueryParameter("redpacket_id"));
    }

    private RedPacketDetailAction(Activity activity, String redPacketId) {
        super(activity);
        this.redPacketId = redPacketId;
    }

    @Override
    public void execute() {
        ActivityLauncher.startRedPacketDetail(activity, redPacketId);
    }
}
