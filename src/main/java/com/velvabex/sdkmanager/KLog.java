/*
 * Logs a debug message whose text String.format builds from the format and arguments.
 */
package com.velvabex.sdkmanager;

import android.util.Log;

public class KLog {
    public static void d(String tag, String format, Object... args) {
        Log.d(tag, String.format(format, args));
    }
}
