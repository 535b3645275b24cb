package com.talrolio.xcliao.tag.action;

import android.app.Activity;
import android.net.Uri;

import com.talrolio.xcliao.ActivityLauncher;

public class UserChatAction extends TagAction {
    private String userId;

    public static UserChatAction create(Activity activity, Uri uri) {
        // userId is null when the query has no userid parameter.
        return new UserChatAction(activity, uri.getQueryParameter("userid"));
    }

    private UserChatAction(Activity activity, String userId) {
        super(activity);
        this.userId = userId;
    }

    @Override
    public void execute() {
        // The chat is titled with the id until the conversation loads the user's name.
        ActivityLauncher.startChat(userId, null);
    }
}
