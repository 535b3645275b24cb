package com.talrolio.xcliao.module.fastav;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.talrolio.xcliao.module.fastav.trtc.FastFloatVideoWindow;
import com.pingan.baselibs.AppContext;

/**
 * Hosts the quick-match call's float window while the call screen is shrunk; FastAvCallManager
 * starts and stops it.
 */
public class FastFloatWindowService extends Service {

    private FastFloatVideoWindow floatWindow;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Only started, never bound.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Built on the application context, so the window does not hold the call screen.
        floatWindow = new FastFloatVideoWindow(AppContext.getContext());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The window adds its views through WindowManager, so attaching runs on the main thread.
        AppContext.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                floatWindow.onAttach();
            }
        });
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (floatWindow != null) {
            // Stopping the service dismisses the window.
            floatWindow.dismiss();
        }
    }
}
