/*
 * Keeps the Application passed to init, and all four getters return it, so each returns null until
 * init runs. The main-thread Handler is made the first time it is asked for.
 */
package com.pingan.baselibs;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * The application object, held for code that has no Context of its own.
 */
public class AppContext {
    private static Application application;
    private static Handler mainHandler;

    public static void init(Application app) {
        application = app;
    }

    public static Context getContext() {
        return application;
    }

    public static Application getApp() {
        return application;
    }

    public static Application getInstance() {
        return application;
    }

    public static Application getApplication() {
        return application;
    }

    /**
     * The method is synchronized, so callers on several threads still share one Handler bound to
     * the main looper.
     */
    public static synchronized Handler getMainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }
}
