package com.tencent.imsdk.v2;

/**
 * Stand-in for the Tencent IM SDK's V2TIMVideoElem: a video message's file, snapshot and length (s).
 */
public class V2TIMVideoElem {
    private String videoPath;
    private String snapshotPath;
    private int duration;

    V2TIMVideoElem(String videoPath, String snapshotPath, int duration) {
        this.videoPath = videoPath;
        this.snapshotPath = snapshotPath;
        this.duration = duration;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public String getSnapshotPath() {
        return snapshotPath;
    }

    public int getDuration() {
        return duration;
    }
}
