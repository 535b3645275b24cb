/*
 * Tag action built from a URI's roomid parameter that asks the app router to exit the room, like
 * RoomExitAction, and also creates a loading dialog.
 */
package com.talrolio.xcliao.tag.action;

import android.app.Activity;
import android.net.Uri;

import com.dalretec.apppublicmodule.router.AppRouter;
import com.dalretec.apppublicmodule.router.AppRouterHolder;
import com.dalretec.apppublicmodule.widget.LoadingDialog2;

public class RoomExitDialogAction extends TagAction {
    private String  roomId;
    private LoadingDialog2 loadingDialog;
    public RoomExitDialogAction(Activity activity, String roomId) {
        super(activity);
        this.roomId = roomId;
        // The LoadingDialog2 is built with the activity as soon as the action is created, so
        // construction needs a usable activity.
        loadingDialog = new LoadingDialog2(activity);
    }

    public static RoomExitDialogAction create(Activity activity, Uri uri) {
        return new RoomExitDialogAction(activity, uri.getQueryParameter("roomid"));
    }

    @Override
    public void execute() {
        AppRouter router = AppRouterHolder.getRouter();
        if (router != null) {
            router.exitRoom();
        }

    }
}
