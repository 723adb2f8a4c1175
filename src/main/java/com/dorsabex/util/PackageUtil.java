/*
 * Static helpers that ask the PackageManager about installed packages, version fields and manifest
 * meta-data. A package that cannot be found becomes null in the private helper, and isApkInstalled
 * turns that null into 0. The version getters always ask for the running app's own package, so
 * they read the fields straight off the result.
 */
package com.dorsabex.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class PackageUtil {
    /**
     * 1 when the package manager knows the package, else 0.
     */
    public static int isApkInstalled(Context context, String packageName) {
        // An int flag rather than a boolean: 0 for a package the package manager does not know, 1
        // once it is installed.
        return getPackageInfo(context, packageName) == null ? 0 : 1;
    }

    /**
     * The application's manifest meta-data value under this name, or null when it has none.
     */
    public static String getAppMetadata(Context context, String name) {
        try {
            // GET_META_DATA is needed here; without it the ApplicationInfo's metaData bundle is
            // null.
            return context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA).metaData.getString(name);
        } catch (PackageManager.NameNotFoundException e) {
            // Only a missing own package lands here; a key absent from the bundle makes getString
            // return null without an exception.
            XLog.e("getAppMetadata: " + e);
            return null;
        }
    }

    public static int getVersionCode(Context context) {
        return getPackageInfo(context, context.getPackageName()).versionCode;
    }

    public static String getVersionName(Context context) {
        return getPackageInfo(context, context.getPackageName()).versionName;
    }

    private static PackageInfo getPackageInfo(Context context, String packageName) {
        try {
            // Flags 0 ask only for the basic PackageInfo fields, which include versionCode and
            // versionName.
            return context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
