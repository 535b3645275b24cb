// Stand-in for the APK channel reader library (tool.channel.reader): reads the channel name that a
// packaging step writes into the installed APK as a META-INF entry. With no APK (as on the JVM)
// there is no channel and null is returned, so the caller's default applies.
package tool.channel.reader.util;

import android.content.Context;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ChannelReader {
    private static final String PREFIX = "META-INF/channel_";
    private static final String FILE = "META-INF/channel";

    /**
     * The channel from an entry named META-INF/channel_NAME, or the text of META-INF/channel;
     * null when the APK has neither or can't be read.
     */
    public static String getChannel(Context context) {
        if (context == null || context.getApplicationInfo() == null) {
            return null;
        }
        String apk = context.getApplicationInfo().sourceDir;
        if (apk == null || !new File(apk).isFile()) {
            return null;
        }
        try (ZipFile zip = new ZipFile(apk)) {
            Enumeration<? extends ZipEntry> entries = zip.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                String name = entry.getName();
                if (name.startsWith(PREFIX) && name.length() > PREFIX.length()) {
                    return name.substring(PREFIX.length());
                }
                if (name.equals(FILE)) {
                    try (BufferedReader reader = new BufferedReader(
                            new InputStreamReader(zip.getInputStream(entry), StandardCharsets.UTF_8))) {
                        String line = reader.readLine();
                        return line == null ? null : line.trim();
                    }
                }
            }
        } catch (IOException e) {
            return null;
        }
        return null;
    }
}
