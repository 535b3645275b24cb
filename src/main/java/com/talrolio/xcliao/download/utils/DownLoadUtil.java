package com.talrolio.xcliao.download.utils;

import android.content.Context;
import android.content.Intent;

import com.talrolio.xcliao.download.DownFileService;

/**
 * Starts the download of an app update and hands its progress to one listener.
 */
public class DownLoadUtil {

    public static final DownLoadUtil instance = new DownLoadUtil();

    /**
     * One listener at a time: setting another replaces it, and null stops updates. It is always
     * called on the main thread.
     */
    private DownFileService.DownloadProgressListener progressListener;

    private DownLoadUtil() {
    }

    /**
     * Returns this so a call to startDownload can be chained on.
     */
    public DownLoadUtil setProgressListener(DownFileService.DownloadProgressListener listener) {
        this.progressListener = listener;
        return this;
    }

    public DownFileService.DownloadProgressListener getProgressListener() {
        return progressListener;
    }

    public void startDownload(Context context, String url) {
        Intent intent = new Intent(context, DownFileService.class);
        intent.putExtra(DownFileService.EXTRA_URL, url);
        context.startService(intent);
    }
}
