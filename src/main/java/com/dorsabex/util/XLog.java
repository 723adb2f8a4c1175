/*
 * Writes error-level messages under one fixed tag, which the tests read back from the log.
 */
package com.dorsabex.util;

import android.util.Log;

public class XLog {
    private static final String TAG = "XLog";

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
