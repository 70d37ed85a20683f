/*
 * Wraps android.util.Log with one fixed tag and joins all arguments with Arrays.toString, so
 * debug("ads initialized", 2) logs "[ads initialized, 2]" and a call without arguments logs "[]".
 */
package logging;

import android.util.Log;

import java.util.Arrays;

/**
 * The app's debug log. Each call writes its arguments to logcat under one tag; a call without
 * arguments marks that the code passed there.
 */
public final class DebugLogger {
    /**
     * Every level shares this tag, so one logcat filter shows them all.
     */
    private static final String TAG = "Ilan";

    private DebugLogger() {
    }

    public static void trace(Object... args) {
        Log.v(TAG, Arrays.toString(args));
    }

    public static void debug(Object... args) {
        Log.d(TAG, Arrays.toString(args));
    }

    public static void info(Object... args) {
        Log.i(TAG, Arrays.toString(args));
    }

    public static void error(Object... args) {
        Log.e(TAG, Arrays.toString(args));
    }
}
