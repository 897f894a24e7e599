package com.beldetro.chengren.app;

import com.beldetro.mvp.BaseApplication;

/**
 * The application; BaseApplication sets appContext and the preferences.
 */
public class MyApp extends BaseApplication {
}
