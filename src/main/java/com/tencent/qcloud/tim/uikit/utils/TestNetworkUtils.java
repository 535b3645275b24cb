/*
 * Runs a TRTC network speed test for a user. A shared static listener logs how many test points
 * have finished.
 */
package com.tencent.qcloud.tim.uikit.utils;

import android.content.Context;

import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;

import common.util.log.Logger;

public class TestNetworkUtils {
    /**
     * One listener instance serves every call, and it only logs progress; speed results are not
     * stored.
     */
    private static TRTCCloudListener mTRTCCloudListener = new TRTCCloudListener() {
        @Override
        public void onSpeedTest(TRTCCloudDef.TRTCSpeedTestResult currentResult, int finishedCount, int totalCount) {
            super.onSpeedTest(currentResult, finishedCount, totalCount);
            Logger.debug("onSpeedTest finishedCount" + finishedCount);
        }
    };


    public static void onLogin(Context context, String userID, String userSig) {
        TRTCCloud trtcCloud = TRTCCloud.sharedInstance(context);
        // SDKAppID of the TRTC application
        trtcCloud.startSpeedTest(0, userID, userSig);
        // The listener is attached to the shared TRTCCloud singleton, so it stays in place after
        // this method returns.
        trtcCloud.setListener(mTRTCCloudListener);
        trtcCloud.startSpeedTest(0, userID, userSig);
        Logger.debug("SDKAPPID===" + 0 + "userid=" + userID);
    }
}
