/*
 * Tag action that finishes the activity it was built with.
 */
package com.talrolio.xcliao.tag.action;

import android.app.Activity;

public class FinishAction extends TagAction {

    public static FinishAction create(Activity activity) {
        return new FinishAction(activity);
    }

    public FinishAction(Activity activity) {
        super(activity);
    }

    @Override
    public void execute() {
        // Skips a null activity and one already finishing.
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }
}
