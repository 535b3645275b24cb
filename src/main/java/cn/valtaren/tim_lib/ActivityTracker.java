package cn.valtaren.tim_lib;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import com.pingan.baselibs.AppContext;

/**
 * Follows the app's activities (registered on the Application as its lifecycle callbacks) to tell
 * whether the app is in front, and keeps the session the user is in (a call screen's "av_team" and
 * its peer, or "none") and the float-message preference.
 */
public class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * The single tracker. Counting only works once it is registered on the Application.
     */
    private static ActivityTracker instance;

    /** Activities started and not yet stopped. */
    private int startedCount;
    /**
     * "none" means the user is in no session.
     */
    private String sessionType = "none";
    private String sessionId;
    /**
     * On until setMsgFloat turns it off.
     */
    private boolean msgFloat = true;

    public static ActivityTracker getInstance() {
        if (instance == null) {
            synchronized (ActivityTracker.class) {
                if (instance == null) {
                    instance = new ActivityTracker();
                }
            }
        }
        return instance;
    }

    /** True while one of the app's activities is started (visible). */
    public boolean isAppForeground() {
        return startedCount > 0;
    }

    /** Whether the app may draw windows over others (the float windows). */
    public boolean hasFloatPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return Settings.canDrawOverlays(AppContext.getContext());
        }
        // Below Android 6.0 there is no runtime check for drawing over other apps, so it is
        // reported as granted.
        return true;
    }

    /** Float windows need the overlay permission screen, which exists from Android 6.0 on. */
    public boolean isFloatSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /**
     * @param type "av_team" while a call screen is in front, "none" when it leaves
     * @param id   the peer of that session
     */
    public void setCurrentSession(String type, String id) {
        sessionType = type;
        sessionId = id;
    }

    public void setMsgFloat(boolean msgFloat) {
        this.msgFloat = msgFloat;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedCount++;
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Keeps the count from going below zero when a stop arrives without a start seen here, for
        // example after registering while an activity was already started.
        if (startedCount > 0) {
            startedCount--;
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
