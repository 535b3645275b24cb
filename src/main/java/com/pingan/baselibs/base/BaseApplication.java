/*
 * On start, it stores itself as the static instance, hands itself to AppContext and DensityUtil,
 * and then registers lifecycle callbacks. Those callbacks push each created activity onto
 * ActivityStack and remove each destroyed one from its list. Any code that reads AppContext or
 * getInstance gets null before this onCreate runs.
 */
package com.pingan.baselibs.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.pingan.baselibs.AppContext;
import com.pingan.baselibs.utils.DensityUtil;

/**
 * Application base: publishes itself through AppContext and keeps ActivityStack in step with the
 * activities that are created and destroyed.
 */
public class BaseApplication extends Application {
    private static BaseApplication instance;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The instance and AppContext are set before the callbacks are registered, so code run
        // from an activity's creation can already reach them.
        instance = this;
        AppContext.init(this);
        DensityUtil.init(this);
        ActivityStack.getInstance();
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                ActivityStack.getInstance().pushActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // The activity is removed from the stack's list, whatever its position, because
                // activities are not always destroyed in the order they were created.
                ActivityStack.getInstance().getActivities().remove(activity);
            }
        });
    }
}
