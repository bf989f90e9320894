/*
 * Shows toasts on the application context.
 */
package com.valvaria.sjkp.business.util;

import android.widget.Toast;

import com.valvaria.sjkp.MyApplication;

/**
 * Uses the application context so a toast never keeps an activity alive; like any Toast, it must
 * be called from the main thread.
 */
public class ToastUtils {

    private static final ToastUtils instance = new ToastUtils();

    public static ToastUtils getInstance() {
        return instance;
    }

    public void showLongMessage(String message) {
        Toast.makeText(MyApplication.getContext(), message, Toast.LENGTH_LONG).show();
    }

    /**
     * LENGTH_SHORT instead of LENGTH_LONG is the only difference between the two methods.
     */
    public void showShortMessage(String message) {
        Toast.makeText(MyApplication.getContext(), message, Toast.LENGTH_SHORT).show();
    }
}
