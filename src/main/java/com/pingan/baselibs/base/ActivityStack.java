/*
 * Keeps a process-wide record of open activities in a main stack, plus a separate temp stack,
 * behind a lazily created singleton. The top of each stack is its last element, so lookups,
 * finish-above and previous-activity reads all work from the end of the list. The finishing
 * methods call finish() only on activities that are not already finishing. Both stacks are static
 * and are created only inside getInstance, so getInstance must be called before any other method
 * uses them.
 */
package com.pingan.baselibs.base;

import android.app.Activity;

import com.pingan.baselibs.utils.JsonUtils;

import java.util.Iterator;
import java.util.Stack;

/**
 * Activity栈管理
 */
public class ActivityStack {

    /**
     * Main stack; the newest activity is the last element.
     */
    private static Stack<Activity> activities;
    /**
     * Filled only by pushTempActivity; none of the finishing methods touch it.
     */
    private static Stack<Activity> tempActivities;
    private static ActivityStack instance = null;

    private ActivityStack() {
    }

    /**
     * Synchronized so two threads can't both create the instance; both stacks are created here, on
     * the first call only.
     */
    public static synchronized ActivityStack getInstance() {
        if (instance == null) {
            instance = new ActivityStack();
            if (activities == null) {
                activities = new Stack<>();
            }
            if (tempActivities == null) {
                tempActivities = new Stack<>();
            }
        }
        return instance;
    }

    /**
     * Scans from the bottom, so with several instances of one class it returns the oldest;
     * matching is by exact class, not subclass.
     */
    public Activity getActivity(Class<?> cls) {
        for (Activity act : activities) {
            if (act.getClass().equals(cls)) {
                return act;
            }
        }
        return null;
    }

    public Activity getTopActivity() {
        if (activities.size() == 0) {
            return null;
        } else {
            return activities.lastElement();
        }
    }

    public boolean hasActivity(Class<?> cls) {
        for (Activity act : activities) {
            if (act.getClass().equals(cls)) {
                return true;
            }
        }
        return false;
    }

    public Stack<Activity> getActivities() {
        return activities;
    }

    /**
     * Finishes the top activity until one of exactly class cls is on top, and that one stays; if
     * none matches, the stack ends empty. Each pass removes the top through finishActivity, so the
     * loop always ends. Example: with stack A,B,C,D and cls B, it finishes D, then C, and leaves
     * A,B.
     */
    public void finishActivitiesAbove(Class cls) {
        while (true) {
            Activity act = getTopActivity();
            if (act == null) {
                break;
            }

            if (!act.getClass().equals(cls)) {
                finishActivity(act);
            } else {
                break;
            }
        }
    }

    /**
     * A null class does nothing; otherwise each match of exactly class cls that isn't already
     * finishing gets finish().
     */
    public void finishActivitiesOfClass(Class<?> cls) {
        if (cls == null) {
            return;
        }
        Activity activity = null;
        for (Activity act : activities) {
            if (act.getClass().equals(cls) && !act.isFinishing()) {
                act.finish();
                activity = act;
            }
        }
        activities.remove(activity);
    }

    public void finishTopActivity() {
        Activity act = activities.lastElement();
        if (act != null && !act.isFinishing()) {
            act.finish();
        }
    }

    /**
     * Removes the activity from the stack even if it is already finishing, then calls finish()
     * only when needed.
     */
    public void finishActivity(Activity activity) {
        if (activity != null) {
            activities.remove(activity);
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * No duplicate check, so pushing the same activity twice gives two entries.
     */
    public void pushActivity(Activity activity) {
        activities.add(activity);
    }

    /**
     * At most one temp activity per class; a later one of the same class is ignored, not swapped
     * in.
     */
    public void pushTempActivity(Activity activity) {
        if (!hasTempActivity(activity.getClass())) {
            tempActivities.add(activity);
        }
    }

    public boolean containsActivity(Activity activity) {
        for (Activity act : activities) {
            if (act.equals(activity)) {
                return true;
            }
        }
        return false;
    }

    public void finishAllActivities() {
        for (int i = 0; i < activities.size(); i++) {
            common.util.log.Logger.d(JsonUtils.toJson((Object) activities.toString()));
            if (activities.get(i) != null) {
                if (!activities.get(i).isFinishing()) {
                    activities.get(i).finish();
                }
            }
        }
        // Clearing once after the loop keeps the indexes valid while finishing.
        activities.clear();
    }

    public int getActivityCount() {
        int count = 0;
        if (activities != null) {
            count = activities.size();
        }
        return count;
    }

    public boolean hasTempActivity(Class<?> cls) {
        for (Activity act : tempActivities) {
            if (act.getClass().equals(cls)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the entry just below the top, or null when fewer than two activities are held.
     */
    public Activity getPreviousActivity() {
        if (activities.size() < 2) {
            return null;
        } else {
            return activities.get(activities.size() - 2);
        }
    }

    public void finishAllExcept(Class cls) {
        Iterator<Activity> it = activities.iterator();
        while (it.hasNext()) {
            Activity act = it.next();
            if (!act.getClass().equals(cls) && !act.isFinishing()) {
                // The iterator's remove drops entries during the scan without a
                // ConcurrentModificationException; activities of class cls, and any already
                // finishing, stay in the stack.
                it.remove();
                act.finish();
            }
        }
    }

    public Stack<Activity> getTempActivities() {
        return tempActivities;
    }

    public void removeTempActivity(Activity activity) {
        if (activity != null) {
            tempActivities.remove(activity);
        }
    }
}
