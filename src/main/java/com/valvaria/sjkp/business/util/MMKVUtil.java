/*
 * Key/value store of the app, in the place of MMKV (whose native library cannot load here): a
 * SharedPreferences file of the application, written at once.
 */
package com.valvaria.sjkp.business.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.valvaria.sjkp.MyApplication;

public class MMKVUtil {

    private static final MMKVUtil instance = new MMKVUtil();

    public static MMKVUtil getInstance() {
        return instance;
    }

    private SharedPreferences preferences() {
        return MyApplication.getContext().getSharedPreferences("mmkv", Context.MODE_PRIVATE);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences().getBoolean(key, defaultValue);
    }

    public String getString(String key, String defaultValue) {
        return preferences().getString(key, defaultValue);
    }

    public void encode(String key, boolean value) {
        preferences().edit().putBoolean(key, value).commit();
    }

    public void encode(String key, String value) {
        preferences().edit().putString(key, value).commit();
    }
}
