package com.beldetro.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Access to the app's SharedPreferences for the Boolean and String values the app keeps; the
 * default value's type chooses how a key is read.
 */
public class SharedXmlUtil {

    private static SharedXmlUtil instance;

    private final SharedPreferences preferences;

    private SharedXmlUtil(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("app_config", Context.MODE_PRIVATE);
    }

    /**
     * Binds the shared instance to this context's application; getInstance() then returns it.
     */
    public static SharedXmlUtil getInstance(Context context) {
        instance = new SharedXmlUtil(context);
        return instance;
    }

    public static SharedXmlUtil getInstance() {
        return instance;
    }

    @SuppressWarnings("unchecked")
    public <T> T read(String key, T defValue) {
        Object value;
        if (defValue instanceof Boolean) {
            value = preferences.getBoolean(key, (Boolean) defValue);
        } else {
            value = preferences.getString(key, (String) defValue);
        }
        return (T) value;
    }

    public void write(String key, Object value) {
        SharedPreferences.Editor editor = preferences.edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            editor.putString(key, value == null ? null : String.valueOf(value));
        }
        editor.apply();
    }
}
