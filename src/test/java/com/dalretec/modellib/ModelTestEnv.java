package com.dalretec.modellib;

import android.app.Application;

import com.dalretec.modellib.base.RealmManager;
import com.dalretec.modellib.base.UserCacheManager;
import com.pingan.baselibs.AppContext;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;

/** What the app's start does for this layer: app context, the local store; Rx runs on the calling thread. */
public final class ModelTestEnv {

    private ModelTestEnv() {
    }

    /**
     * Pair with reset() in teardown, because the Rx scheduler hooks are global and would carry
     * into later tests.
     */
    public static Application init() {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.init(app);
        RealmManager.initRealm(app);
        // Work meant for the io and main threads runs at once on the test thread, so blockingGet
        // and the assertions see finished results.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        return app;
    }

    public static void reset() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    /** Waits until the Realm writes queued so far in the background have run. */
    public static void awaitAsyncWrites() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransactionAsync(r -> done.countDown());
        realm.close();
        if (!done.await(5, TimeUnit.SECONDS)) {
            throw new AssertionError("background Realm writes did not finish");
        }
    }

    /** A new process: the in-memory caches of UserCacheManager are gone, the store remains. */
    public static void dropMemoryCache() throws Exception {
        // Only the singleton reference is dropped; the Realm data on disk stays.
        Field instance = UserCacheManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }
}
