/*
 * Gathers each gift's animation packages as (url, md5) pairs on the calling thread, then on an
 * RxJava io thread checks each one against the cached file named after its md5 and downloads it
 * when it is missing or its content hash differs. Every download uses one shared OkHttpClient and
 * writes to a temporary ".part" file that is then renamed into place, so a half-written file never
 * carries the final name.
 */
package com.dalretec.modellib.util;

import android.content.Context;
import android.text.TextUtils;

import com.dalretec.modellib.data.model.gift.Gift;
import com.pingan.baselibs.AppContext;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Fetches the animation packages of a gift list ahead of sending, so the effect can play at once.
 * Each package (special_zip, frame_zip) is kept in the cache folder "gift" under its md5 name and
 * fetched again only when missing or when its md5 no longer matches.
 */
public class GiftUtil {
    /**
     * One client is shared by every download, so all of them use the same connection pool.
     */
    private static final OkHttpClient client = new OkHttpClient();

    public static void prepareGifts(List<Gift> gifts) {
        Context context = AppContext.getContext();
        if (context == null || gifts == null) {
            return;
        }
        final File dir = new File(context.getCacheDir(), "gift");
        // Each entry is {url, md5}: pkg[0] is fetched and pkg[1] names the cached file.
        final List<String[]> packages = new ArrayList<>();
        for (Gift gift : gifts) {
            if (gift == null) continue;
            addPackage(packages, gift.specialZip, gift.specialZipMd5);
            addPackage(packages, gift.frameZip, gift.frameZipMd5);
        }
        // With no usable package, no background task is scheduled.
        if (packages.isEmpty()) {
            return;
        }
        Schedulers.io().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                // If the folder cannot be made, the whole batch is dropped until the next call.
                if (!dir.exists() && !dir.mkdirs()) {
                    return;
                }
                for (String[] pkg : packages) {
                    File file = new File(dir, pkg[1] + ".zip");
                    // md5() writes lowercase hex, so the hash is compared ignoring case. An
                    // unreadable file gives "", and "" never matches, because addPackage keeps
                    // only non-empty md5s, so that file is fetched again.
                    if (file.exists() && pkg[1].equalsIgnoreCase(md5(file))) {
                        continue;
                    }
                    // A failed download is not retried here; the next prepareGifts call tries it
                    // again.
                    download(pkg[0], file);
                }
            }
        });
    }

    /**
     * A package needs both a url and an md5, otherwise it has no file name to cache under.
     */
    private static void addPackage(List<String[]> packages, String url, String md5) {
        if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(md5)) {
            packages.add(new String[]{url, md5});
        }
    }

    private static void download(String url, File file) {
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                return;
            }
            // The data goes to "<md5>.zip.part" first, so the check above never sees a partial
            // file under the final name.
            File part = new File(file.getPath() + ".part");
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
            // When the rename fails, the partial copy is deleted and any older file under that
            // name stays.
            if (!part.renameTo(file)) {
                part.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static String md5(File file) {
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                md.update(buffer, 0, n);
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : md.digest()) {
                // Each byte becomes two lowercase hex digits (0x0A becomes "0a"), so the 16-byte
                // digest gives 32 characters.
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            // Any read or digest error returns "", which no listed md5 equals.
            return "";
        }
    }
}
