/*
 * Hosts the floating call window as a service: onCreate builds a video or audio window from the
 * call type held in FloatWindowManager, onStartCommand shows it on the main thread, and onDestroy
 * dismisses it. Clients bound in the same process reach the instance through LocalBinder and use
 * it to toggle or fetch the video window's mask.
 */
package cn.valtaren.tim_lib.avchat.floatwindow;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.pingan.baselibs.AppContext;

public class AvFloatWindowService extends Service {

    /**
     * Stays null when the call type is neither 1 nor 2, since onCreate assigns it only in those
     * two cases.
     */
    private BaseFloatWindow floatWindow;

    @Nullable
    public IBinder onBind(Intent intent) {
        return binder;
    }

    private LocalBinder binder = new LocalBinder();

    /**
     * Returns the service object itself, so a bound caller can call its public methods directly.
     */
    public class LocalBinder extends Binder {
        public AvFloatWindowService getService() {
            return AvFloatWindowService.this;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // 2：视频通话，1：语音通话
        if (2 == FloatWindowManager.getInstance().getCallType()) {
            floatWindow = new FloatVideoWindow(AppContext.getContext());
        } else if (1 == FloatWindowManager.getInstance().getCallType()) {
            floatWindow = new FloatAudioWindow(AppContext.getContext());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (floatWindow != null) {
            floatWindow.dismiss();
        }
    }

    public int onStartCommand(Intent intent, int flags, int startId) {
        // onAttach is posted rather than called, so the window's views are touched on the main
        // thread after this start command returns.
        AppContext.getMainHandler().post(new Runnable() {
            public void run() {
                floatWindow.onAttach();
            }
        });
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    /**
     * Only the video window has a mask; for an audio window this does nothing, and getMaskView
     * below returns null.
     */
    public void setMaskVisible(boolean visible) {
        if (floatWindow instanceof FloatVideoWindow) {
            FloatVideoWindow floatVideoWindow = (FloatVideoWindow) floatWindow;
            floatVideoWindow.setMaskVisible(visible);
        }
    }

    public ImageView getMaskView() {
        if (floatWindow instanceof FloatVideoWindow) {
            FloatVideoWindow floatVideoWindow = (FloatVideoWindow) floatWindow;
            return floatVideoWindow.getMaskView();
        }
        return null;
    }
}
