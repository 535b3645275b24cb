package com.dalretec.apppublicmodule;

import android.app.Application;

import com.dalretec.modellib.base.RealmManager;
import com.pingan.baselibs.AppContext;
import com.pingan.baselibs.utils.DensityUtil;

import org.robolectric.RuntimeEnvironment;

/** What the app's start does and these screens need: app context, screen size, the local store. */
final class PublicTestEnv {

    private PublicTestEnv() {
    }

    /**
     * Call in each test's setup before any screen is built; it returns the Robolectric application
     * for use as a context.
     */
    static Application init() {
        Application app = RuntimeEnvironment.getApplication();
        server.AppDriver.openClicks();
        AppContext.init(app);
        DensityUtil.init(app);
        RealmManager.initRealm(app);
        return app;
    }
}
