package com.tencent.trtc;

import android.graphics.Bitmap;

/**
 * Stand-in for Tencent TRTC's TRTCCloudListener: the engine's callbacks, each doing nothing unless
 * overridden. Only the callbacks this stand-in raises are declared.
 */
public abstract class TRTCCloudListener {

    /**
     * @param result time taken in ms when positive, an error code when negative
     */
    public void onEnterRoom(long result) {
    }

    /**
     * @param reason 0 when the user left by exitRoom
     */
    public void onExitRoom(int reason) {
    }

    public void onSpeedTest(TRTCCloudDef.TRTCSpeedTestResult currentResult, int finishedCount, int totalCount) {
    }

    /** Receives the frame TRTCCloud.snapshotVideo took (null when there was none). */
    public interface TRTCSnapshotListener {
        void onSnapshotComplete(Bitmap bmp);
    }
}
