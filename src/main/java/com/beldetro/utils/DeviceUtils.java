/*
 * Reads the app's own channel meta-data and version name from the PackageManager, returning an
 * empty string when the package lookup fails.
 */
package com.beldetro.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class DeviceUtils {

    /**
     * The market channel, from the manifest's APP_CHANNEL meta-data; empty when it is missing.
     */
    public static String getChannelId(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // Any value type is turned into a string, so a numeric channel 1001 in the manifest
            // becomes "1001". A missing key or missing meta-data falls through to the empty
            // string.
            if (info.metaData != null && info.metaData.get("APP_CHANNEL") != null) {
                return String.valueOf(info.metaData.get("APP_CHANNEL"));
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }
}
