package com.tencent.trtc;

/**
 * Stand-in for Tencent TRTC's TRTCCloudDef (the SDK's constants and parameter classes). The real
 * engine, its devices and its servers can't be had here; only the members the app uses are kept.
 */
public class TRTCCloudDef {

    /** Room scene of a one-to-one video call. */
    public static final int TRTC_APP_SCENE_VIDEOCALL = 0;
    /** Room scene of a one-to-one audio call. */
    public static final int TRTC_APP_SCENE_AUDIOCALL = 2;

    /** Sound comes out of the loudspeaker (hands free). */
    public static final int TRTC_AUDIO_ROUTE_SPEAKER = 0;
    /** Sound comes out of the earpiece. */
    public static final int TRTC_AUDIO_ROUTE_EARPIECE = 1;

    /** The main (camera) video stream of a user. */
    public static final int TRTC_VIDEO_STREAM_TYPE_BIG = 0;

    /** What a room is entered with. */
    public static class TRTCParams {
        public int sdkAppId;
        public String userId;
        public String userSig;
        public int roomId;

        public TRTCParams(int sdkAppId, String userId, String userSig, int roomId) {
            this.sdkAppId = sdkAppId;
            this.userId = userId;
            this.userSig = userSig;
            this.roomId = roomId;
        }
    }

    /** One result of a network speed test. */
    public static class TRTCSpeedTestResult {
        /** 1 best ... 6 unusable. */
        public int quality;
        public float upLostRate;
        public float downLostRate;
    }
}
