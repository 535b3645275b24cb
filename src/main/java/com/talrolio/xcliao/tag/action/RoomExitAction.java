/*
 * Tag action built from a URI's roomid parameter that asks the app router to exit the room.
 */
package com.talrolio.xcliao.tag.action;

import android.app.Activity;
import android.net.Uri;

import com.dalretec.apppublicmodule.router.AppRouter;
import com.dalretec.apppublicmodule.router.AppRouterHolder;

public class RoomExitAction extends TagAction {
    private String  roomId;
    public RoomExitAction(Activity activity, String roomId) {
        super(activity);
        this.roomId = roomId;
    }

    public static RoomExitAction create(Activity activity, Uri uri) {
        // getQueryParameter returns null when roomid is absent.
        return new RoomExitAction(activity, uri.getQueryParameter("roomid"));
    }

    @Override
    public void execute() {
        AppRouter router = AppRouterHolder.getRouter();
        // Nothing happens when no router is registered in AppRouterHolder.
        if (router != null) {
            router.exitRoom();
        }

    }
}
