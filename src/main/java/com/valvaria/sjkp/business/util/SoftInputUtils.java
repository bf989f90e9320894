/*
 * Shows and hides the soft keyboard for an input field.
 */
package com.valvaria.sjkp.business.util;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class SoftInputUtils {

    public static void showInput(Context context, EditText editText) {
        // Focus comes first because the input method manager shows the keyboard only for the
        // focused view; SHOW_IMPLICIT marks the request as not made explicitly by the user.
        editText.requestFocus();
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void hiddenInput(Context context, EditText editText) {
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides by the field's window token, so the keyboard for that window closes whichever view
        // opened it.
        manager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }
}
