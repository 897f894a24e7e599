/*
 * Sums and empties the app's internal and external cache folders, formats the total as a readable
 * size, and checks installed packages and intent targets. Sizing and deleting both walk folders
 * recursively through listFiles, where a null listing marks a plain file or a folder that cannot
 * be listed. The size text scales from kilobytes up to gigabytes at most.
 */
package com.beldetro.chengren.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import java.io.File;
import java.math.BigDecimal;

/**
 * Size and clearing of the app's cache folders, and the checks for the QQ client.
 */
public class CacheUtil {

    public static String getTotalCacheSize(Context context) throws Exception {
        long size = getFolderSize(context.getCacheDir());
        // getExternalCacheDir can return null when external storage is unavailable; getFolderSize
        // counts null as 0.
        size += getFolderSize(context.getExternalCacheDir());
        return getFormatSize(size);
    }

    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        deleteDir(context.getExternalCacheDir());
    }

    public static boolean isQQClientAvailable(Context context) {
        PackageManager packageManager = context.getPackageManager();
        // Any one of these three packages counts, and the first one found returns true.
        for (String name : new String[]{"com.tencent.mobileqq", "com.tencent.qqlite", "com.tencent.tim"}) {
            try {
                packageManager.getPackageInfo(name, 0);
                return true;
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }
        return false;
    }

    public static boolean isValidIntent(Context context, Intent intent) {
        return !context.getPackageManager().queryIntentActivities(intent, 0).isEmpty();
    }

    /**
     * Empties a folder and keeps the folder itself.
     */
    private static void deleteDir(File dir) {
        // A null folder, a plain file or a failed listing ends the call quietly; plain files are
        // deleted by the caller's loop instead.
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            deleteDir(child);
            // Each child is emptied before it is deleted, because File.delete fails on a non-empty
            // folder. The top folder passed in is never deleted.
            child.delete();
        }
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        File[] children = file.listFiles();
        // listFiles returns null for a plain file, so its own length is used; a folder that cannot
        // be listed is also counted by its own length.
        if (children == null) {
            return file.length();
        }
        long size = 0;
        for (File child : children) {
            size += getFolderSize(child);
        }
        return size;
    }

    /**
     * 0K below one kilobyte, then KB, MB and GB with two decimals, e.g. 1536 bytes is 1.50KB.
     */
    private static String getFormatSize(double size) {
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return "0K";
        }
        String[] units = {"KB", "MB", "GB"};
        double value = kiloByte;
        int unit = 0;
        // Divides by 1024 until the value is below 1024 or the unit reaches GB. For example,
        // 3221225472 bytes is 3145728 KB, then 3072 MB, then 3.00GB; larger totals stay in GB.
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        // new BigDecimal(double) takes the double's exact binary value, which is then rounded half
        // up to two places.
        return new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + units[unit];
    }
}
