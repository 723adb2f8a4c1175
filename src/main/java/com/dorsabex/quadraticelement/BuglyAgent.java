/*
 * Wraps Bugly's CrashReport to start crash reporting and to post caught exceptions.
 */
package com.dorsabex.quadraticelement;

import android.content.Context;

import com.tencent.bugly.crashreport.CrashReport;

import java.util.Map;

public class BuglyAgent {
    public static void initSDK(Context context, String key) {
        // Passing the application context means the passed activity is not kept. The false turns
        // off Bugly's debug mode.
        CrashReport.initCrashReport(context.getApplicationContext(), key, false);
    }

    public static void postException(int category, String errorType, String errorMessage, String stackTrace) {
        // This shorter form sends no extra key/value data.
        postException(category, errorType, errorMessage, stackTrace, null);
    }

    public static void postException(int category, String errorType, String errorMessage, String stackTrace, Map<String, String> map) {
        CrashReport.postException(category, errorType, errorMessage, stackTrace, map);
    }
}
