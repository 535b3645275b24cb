package common.util.log;

import android.util.Log;

/**
 * The app's log: one tag, a message and optional arguments. A message with % formats the
 * arguments into it; otherwise they are appended after it.
 */
public class Logger {
    /**
     * Every level logs under this one tag.
     */
    private static final String TAG = "Logger";

    public static void log(String msg, Object... args) {
        Log.i(TAG, format(msg, args));
    }

    public static void d(String msg, Object... args) {
        Log.d(TAG, format(msg, args));
    }

    public static void debug(String msg, Object... args) {
        Log.d(TAG, format(msg, args));
    }

    public static void info(String msg, Object... args) {
        Log.i(TAG, format(msg, args));
    }

    public static void error(String msg, Object... args) {
        Log.e(TAG, format(msg, args));
    }

    /**
     * With no arguments the message is returned as is, and a null message becomes "null". An
     * invalid format falls back to appending, so format("a %d", "x") gives "a %d x" and
     * format("n", 1, 2) gives "n 1 2".
     */
    static String format(String msg, Object... args) {
        if (args == null || args.length == 0) {
            return String.valueOf(msg);
        }
        if (msg != null && msg.contains("%")) {
            try {
                return String.format(msg, args);
            } catch (java.util.IllegalFormatException e) {
                // falls through to appending
            }
        }
        StringBuilder sb = new StringBuilder(String.valueOf(msg));
        for (Object arg : args) {
            sb.append(' ').append(arg);
        }
        return sb.toString();
    }
}
