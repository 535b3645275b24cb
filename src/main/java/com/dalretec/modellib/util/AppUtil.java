/*
 * Static helpers with no state of their own. One group reads device facts (Android ID, APK
 * channel, manufacturer, version name) through AppContext and builds the user agent that
 * ApiGenerator and getHeaders send. Another signs request parameters by joining them into
 * "key=value" pairs with pairs and hashing with MD5, printed as lowercase hex by hex. A third
 * encrypts and decrypts strings with CipherUtils using a fixed key and Base64. Most helpers turn
 * null into "" where a string result is needed.
 */
package com.dalretec.modellib.util;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;

import com.pingan.baselibs.AppContext;
import com.pingan.baselibs.utils.CipherUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import tool.channel.reader.util.ChannelReader;

/**
 * 设备信息、渠道，以及请求参数的签名和加密
 */
public class AppUtil {
    /**
     * The same key is used by encrypt and decrypt; changing it makes values encrypted before the
     * change undecryptable.
     */
    private static final String CIPHER_KEY = "YOUR_16_BYTE_KEY";
    /**
     * Used when ChannelReader finds no channel in the APK or returns an empty one.
     */
    private static final String DEFAULT_CHANNEL = "byl";

    public static String getDeviceId() {
        Context context = AppContext.getContext();
        String id = context == null ? null
                : Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Never returns null: a missing context or ANDROID_ID gives "".
        return id == null ? "" : id;
    }

    public static String getChannel() {
        String channel = ChannelReader.getChannel(AppContext.getContext());
        return TextUtils.isEmpty(channel) ? DEFAULT_CHANNEL : channel;
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase();
    }

    public static String getUserAgent() {
        // Format "xcliao/<version> (Android <release>; <model>; <channel>)". For example, version
        // 2.3, Android 12, model M and the default channel give "xcliao/2.3 (Android 12; M; byl)".
        // An unknown version leaves "xcliao/ (…".
        return "xcliao/" + getVersionName() + " (Android " + Build.VERSION.RELEASE + "; " + Build.MODEL + "; " + getChannel() + ")";
    }

    /** The app's versionName from its manifest, "" if unknown. */
    public static String getVersionName() {
        Context context = AppContext.getContext();
        // The catch also covers a null context, which fails at getPackageManager, so callers
        // always get a string.
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (Exception e) {
            return "";
        }
    }

    /** Headers for the app's own web pages: the session cookie and the app's user agent. */
    public static Map<String, String> getHeaders(String cookie) {
        Map<String, String> headers = new HashMap<>();
        // A null or empty cookie is left out, and the user agent is always added.
        if (!TextUtils.isEmpty(cookie)) {
            headers.put("Cookie", cookie);
        }
        headers.put("User-Agent", getUserAgent());
        return headers;
    }

    /** MD5 of the "key=value" pairs sorted by key and joined with "&". */
    public static String buildSignature(Object... keyValues) {
        List<String> pairs = pairs(keyValues);
        // The whole "key=value" strings are sorted, not the keys alone. ("b", 2, "a", 1) hashes
        // "a=1&b=2". Because '1' sorts before '=', "a1=…" comes before "a=…".
        Collections.sort(pairs);
        return md5(TextUtils.join("&", pairs));
    }

    /** The same signature as buildSignature. */
    public static String signParams(Object... keyValues) {
        // Same result as buildSignature for the same arguments.
        return buildSignature(keyValues);
    }

    /** MD5 of the "key=value" pairs joined with "&" in the order given. */
    public static String joinParams(String... keyValues) {
        // The cast passes the strings as the argument list rather than as one element. Order is
        // kept, so ("b", "2", "a", "1") hashes "b=2&a=1".
        return md5(TextUtils.join("&", pairs((Object[]) keyValues)));
    }

    public static String sign(String value) {
        // Null is hashed as "", so sign(null) equals sign("").
        return md5(value == null ? "" : value);
    }

    /** MD5 over the payload bytes followed by the digest. */
    public static String signPayload(byte[] payload, String digest) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // The digest's UTF-8 bytes are hashed after the payload. When digest is null, the
            // result is the MD5 of the payload alone.
            md.update(payload);
            if (digest != null) {
                md.update(digest.getBytes(StandardCharsets.UTF_8));
            }
            return hex(md.digest());
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String encodePassword(String password) {
        // The password is hashed the same way as sign, with null treated as "".
        return md5(password == null ? "" : password);
    }

    /** URL-encodes a request value. */
    public static String encode(String value) {
        // Null passes through unchanged. Otherwise form encoding applies, so "a b&c" becomes
        // "a+b%26c".
        if (value == null) {
            return null;
        }
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String encrypt(String value) {
        if (value == null) {
            return null;
        }
        // The UTF-8 bytes are encrypted, then Base64 NO_WRAP gives one line with no line breaks,
        // so the result can go into a parameter or header. Null passes through.
        byte[] data = CipherUtils.encrypt(value.getBytes(StandardCharsets.UTF_8), CIPHER_KEY);
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    /** Encrypts the pair name=value. */
    public static String encrypt(String name, String value) {
        // String concatenation turns a null value into text, so encrypt("k", null) encrypts
        // "k=null".
        return encrypt(name + "=" + value);
    }

    public static String decrypt(String value) {
        if (value == null) {
            return null;
        }
        // Reverses encrypt. Base64.DEFAULT also accepts input with line breaks, and null passes
        // through.
        byte[] data = CipherUtils.decrypt(Base64.decode(value, Base64.DEFAULT), CIPHER_KEY);
        return new String(data, StandardCharsets.UTF_8);
    }

    private static List<String> pairs(Object... keyValues) {
        List<String> pairs = new ArrayList<>();
        // Reads arguments two at a time; a trailing unpaired key is dropped. A null value becomes
        // "", so ("a", null) gives "a=", while a null key prints as "null".
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            pairs.add(keyValues[i] + "=" + (keyValues[i + 1] == null ? "" : keyValues[i + 1]));
        }
        return pairs;
    }

    private static String md5(String text) {
        try {
            // The text is hashed as UTF-8, so non-ASCII values sign the same on every device.
            return hex(MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // %02x prints a byte as unsigned, so -1 becomes "ff". A 16-byte MD5 therefore always
            // yields 32 lowercase hex characters.
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }
}
