/*
 * Tag action that, depending on the cached profile, shows a CompleteinfoDialog or opens the edit
 * screen.
 */
package com.talrolio.xcliao.tag.action;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.talrolio.xcliao.ActivityLauncher;
import com.dalretec.modellib.api.ModelRepository;
import com.dalretec.rabbitapp.dialog.CompleteinfoDialog;

public class CompleteInfoAction extends TagAction {

    public static CompleteInfoAction create(Activity activity) {
        return new CompleteInfoAction(activity);
    }

    private CompleteInfoAction(Activity activity) {
        super(activity);
    }

    @Override
    public void execute() {
        int status = ModelRepository.getCachedProfile().getSetInfo();
        // A setInfo of 1 shows the dialog, and any other value opens the edit screen. The dialog
        // branch needs the activity to be a FragmentActivity for the cast.
        if (status == 1) {
            new CompleteinfoDialog().show(((FragmentActivity)activity).getSupportFragmentManager(), null);
        }else{
            ActivityLauncher.startEditMain(activity);
        }
    }
}
