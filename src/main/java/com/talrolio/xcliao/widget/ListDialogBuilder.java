/*
 * Builds and shows an AlertDialog list for one user. setData supplies the user and the items, and
 * show turns the items' labels into the dialog rows and routes the tapped item's target through
 * ActivityRouter.
 */
package com.talrolio.xcliao.widget;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.talrolio.xcliao.router.ActivityRouter;
import com.dalretec.modellib.data.model.MenuItem;
import com.dalretec.modellib.data.model.UserProfile;

import java.util.List;

/**
 * A menu about one user: the items' labels in a list; a tap opens the item's target.
 */
public class ListDialogBuilder {

    private final Activity activity;
    private UserProfile targetUser;
    private List<MenuItem> items;

    public ListDialogBuilder(Activity activity) {
        this.activity = activity;
    }

    public ListDialogBuilder setData(UserProfile targetUser, List<MenuItem> items) {
        this.targetUser = targetUser;
        this.items = items;
        return this;
    }

    public void show() {
        // With no items nothing is shown, so calling show before setData does nothing.
        if (items == null || items.isEmpty()) {
            return;
        }
        String[] labels = new String[items.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = items.get(i).label;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // Without a user the dialog has no title.
        if (targetUser != null) {
            builder.setTitle(targetUser.getNickName());
        }
        builder.setItems(labels, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // which is the tapped row's index, and it equals the item's index because labels
                // were filled in the order of items.
                ActivityRouter.route(activity, items.get(which).target);
            }
        }).show();
    }
}
