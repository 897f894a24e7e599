/*
 * Keeps the application as a static context for code that has none of its own, and sets up the
 * shared preference helper when the process starts.
 */
package com.beldetro.mvp;

import android.app.Application;
import android.content.Context;

import com.beldetro.utils.SharedXmlUtil;

public class BaseApplication extends Application {

    public static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();

        appContext = this;

        SharedXmlUtil.getInstance(this);


    }

}
