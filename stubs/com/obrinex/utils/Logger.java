// Stand-in for the maker's utils SDK (com.obrinex:utils, not public): the SDK's log calls, written to logcat.
package com.obrinex.utils;

import android.util.Log;

public final class Logger {
    private Logger() {
    }

    public static void v(String tag, String message) {
        Log.v(tag, message);
    }

    public static void v(String tag, Throwable throwable) {
        Log.v(tag, String.valueOf(throwable), throwable);
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }
}
