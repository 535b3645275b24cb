/*
 * Tag action created from a URI; it keeps the value of its roomid query parameter, which is null
 * when that parameter is absent.
 */
package com.talrolio.xcliao.tag.action;

import android.app.Activity;
import android.net.Uri;

public class RoomJoinAction extends TagAction {
    private String  roomId;
    public RoomJoinAction(Activity activity, String roomId) {
        super(activity);
        this.roomId = roomId;
    }

    public static RoomJoinAction create(Activity activity, Uri uri) {
        return new RoomJoinAction(activity, uri.getQueryParameter("roomid"));
    }
    @Override
    public void execute() {

    }

}
