package com.pingan.baselibs.utils;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A disk cache of media files (videos) under the app's cache folder. A url asked for that is not
 * cached yet is played from the network while a copy is fetched in the background; once the copy
 * is complete the local file is handed out instead.
 */
public class FileCacheManager {
    private static final String DIR = "media-cache";
    private static FileCacheManager instance;
    /**
     * A single thread, so downloads run one at a time in the order they were asked for.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * The urls being fetched now. Access is guarded by the set's own lock.
     */
    private final Set<String> downloading = new HashSet<>();

    public static synchronized FileCacheManager getInstance() {
        if (instance == null) {
            instance = new FileCacheManager();
        }
        return instance;
    }

    /** The path of the complete local copy of url, or null when there is none yet. */
    public String getCachedPath(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        File file = cacheFile(context, url);
        // A missing file, or a folder with that name, counts as not cached.
        return file.isFile() ? file.getAbsolutePath() : null;
    }

    /** The local copy's path when it exists; otherwise url itself, and a copy is fetched. */
    public String getProxyUrl(Context context, String url) {
        String path = getCachedPath(context, url);
        if (path != null) {
            return path;
        }
        // Only urls starting with "http" are fetched. Local paths are returned unchanged and never
        // copied.
        if (!TextUtils.isEmpty(url) && url.startsWith("http")) {
            // The background task keeps only the application context, so a passed-in activity is
            // not held.
            fetch(context.getApplicationContext(), url);
        }
        return url;
    }

    public String getCacheUrl(Context context, String url) {
        return getProxyUrl(context, url);
    }

    private File cacheFile(Context context, String url) {
        File dir = new File(context.getCacheDir(), DIR);
        // The MD5 hex of the url is the file name, so any url maps to a fixed-length name that is
        // safe as a path.
        return new File(dir, md5(url));
    }

    private void fetch(final Context context, final String url) {
        synchronized (downloading) {
            // add returns false when the url is already being fetched, so repeated asks start only
            // one download.
            if (!downloading.add(url)) {
                return;
            }
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                File target = cacheFile(context, url);
                File part = new File(target.getPath() + ".part");
                HttpURLConnection connection = null;
                try {
                    // mkdirs returns false when the folder already exists, which is fine here.
                    target.getParentFile().mkdirs();
                    connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setConnectTimeout(15000);
                    connection.setReadTimeout(15000);
                    // Any status outside 200 to 299 ends the task with no file written, and a
                    // later request tries again.
                    if (connection.getResponseCode() / 100 != 2) {
                        return;
                    }
                    // Both streams are closed before the rename below, so the bytes are flushed
                    // before the file gets its final name.
                    try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                        byte[] buffer = new byte[8192];
                        int count;
                        while ((count = in.read(buffer)) != -1) {
                            out.write(buffer, 0, count);
                        }
                    }
                    // Only a complete copy gets the name that getCachedPath looks for.
                    part.renameTo(target);
                } catch (Exception e) {
                    // A failed or partial copy is deleted so that the next fetch starts from
                    // nothing.
                    part.delete();
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                    // Removed in finally so that a url whose download failed can be fetched again.
                    synchronized (downloading) {
                        downloading.remove(url);
                    }
                }
            }
        });
    }

    private static String md5(String text) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // %032x keeps the leading zeros, so every name is 32 hex characters.
            return String.format("%032x", new BigInteger(1, digest.digest(text.getBytes(StandardCharsets.UTF_8))));
        } catch (Exception e) {
            // Used only when MD5 is unavailable: a shorter name taken from the string hash.
            return Integer.toHexString(text.hashCode());
        }
    }
}
