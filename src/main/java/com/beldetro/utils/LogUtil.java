/*
 * Logging helper that forwards to android.util.Log only while DEBUG is true, and DEBUG is false
 * until set. A non-empty tag is stored in the shared static TAG, so a later call with a null or
 * empty tag logs under the last tag given rather than the class name.
 */
package com.beldetro.utils;

import android.util.Log;

public class LogUtil {
    public static boolean DEBUG;// 是否需要打印日志

    private static String TAG = LogUtil.class.getSimpleName();

    public static void d( String tag, String msg) {// 调试信息
        if (DEBUG) {

            if(tag!=null && tag.length()>0)
                TAG=tag;

            Log.d(TAG, msg);
        }

    }

    public static void e( String tag, String msg) { // 错误信息
        if (DEBUG) {

            if(tag!=null && tag.length()>0)
                TAG=tag;

            Log.e(TAG, msg);
        }

    }

    public static void v( String tag, String msg) {// 详细信息
        if (DEBUG) {

            if(tag!=null && tag.length()>0)
                TAG=tag;

            Log.v(TAG, msg);
        }

    }

    public static void i(String tag, String msg) {// 报告信息
        if (DEBUG) {

            if(tag!=null && tag.length()>0)
                TAG=tag;

            Log.i(TAG, msg);
        }
    }

    public static void w(String tag, String msg) {//警告信息
        if (DEBUG) {

            if(tag!=null && tag.length()>0)
                TAG=tag;

            Log.w(TAG, msg);
        }

    }

}
