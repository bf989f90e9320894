/*
 * Login state from the store, dialing a number and checking a mobile number.
 */
package com.valvaria.sjkp.business.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

public class Utils {

    /**
     * Signed in when a user id is stored ("-1" or empty means none).
     */
    public static boolean isLogin() {
        String id = getUserId();
        return !TextUtils.isEmpty(id) && !"-1".equals(id);
    }

    public static String getUserId() {
        return MMKVUtil.getInstance().getString("id", "");
    }

    public static String getUsername() {
        return MMKVUtil.getInstance().getString("username", "");
    }

    /**
     * Opens the dialer with the number filled in.
     */
    public static void callPhone(Context context, String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Mainland mobile number: 11 digits, starting with 1 and then 3 to 9.
     */
    public static boolean checkPhone(String phone) {
        return phone.matches("^1[3-9]\\d{9}$");
    }
}
