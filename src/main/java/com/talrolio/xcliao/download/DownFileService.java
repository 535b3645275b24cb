package com.talrolio.xcliao.download;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.talrolio.xcliao.download.utils.DownLoadUtil;
import com.pingan.baselibs.utils.ToastUtil2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads the update APK named by the "url" extra, reports progress in percent on the main
 * thread, then opens the installer for it.
 */
public class DownFileService extends Service {

    public static final String EXTRA_URL = "url";

    public interface DownloadProgressListener {
        void onProgress(int progress);
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Read and written only on the main thread: onStartCommand runs there, and the reset is posted
     * there.
     */
    private boolean downloading;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String url = intent == null ? null : intent.getStringExtra(EXTRA_URL);
        // One download at a time; a second tap while it runs changes nothing.
        if (TextUtils.isEmpty(url) || downloading) {
            return START_NOT_STICKY;
        }
        downloading = true;
        // The same file is overwritten by every download.
        File target = new File(getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir(), "update.apk");
        new Thread(() -> download(url, target)).start();
        return START_NOT_STICKY;
    }

    private void download(String url, File target) {
        try {
            Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute();
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new IllegalStateException("HTTP " + response.code());
            }
            long total = body.contentLength();
            long done = 0;
            int lastProgress = -1;
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    done += read;
                    // An unknown length (-1) sends no progress until the final 100.
                    if (total > 0) {
                        // Percent is capped below 100 here, so 100 is sent once, after the file is
                        // closed. With 2,000,000 bytes in total and 1,000,000 done, this gives 50.
                        int progress = (int) (done * 100 / total);
                        // lastProgress drops repeats, since many 8 KB reads map to the same
                        // percent.
                        if (progress != lastProgress && progress < 100) {
                            lastProgress = progress;
                            postProgress(progress);
                        }
                    }
                }
            }
            postProgress(100);
            // Posted before the reset below, so the installer opens before the service stops.
            mainHandler.post(() -> install(target));
        } catch (Exception e) {
            mainHandler.post(() -> ToastUtil2.show("下载失败"));
        } finally {
            // Runs on success and on failure alike, so a later start can download again.
            mainHandler.post(() -> {
                downloading = false;
                stopSelf();
            });
        }
    }

    private void postProgress(int progress) {
        mainHandler.post(() -> {
            // The listener is read when the update is delivered, so one set or cleared meanwhile
            // is the one that counts.
            DownloadProgressListener listener = DownLoadUtil.instance.getProgressListener();
            if (listener != null) {
                listener.onProgress(progress);
            }
        });
    }

    private void install(File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The authority has to match a FileProvider declared for this package, and the file
            // has to be under one of its configured paths.
            uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", apk);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apk);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // Needed because the installer is started from a service rather than an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            startActivity(intent);
        } catch (Exception e) {
            ToastUtil2.show("无法打开安装程序");
        }
    }
}
