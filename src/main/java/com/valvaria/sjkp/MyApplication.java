package com.valvaria.sjkp;

import android.app.Application;
import android.content.Context;

import cn.bmob.v3.Bmob;

import com.valvaria.sjkp.business.util.MMKVUtil;

/**
 * The app's start: keeps the application context for the static helpers, starts Bmob once the
 * user has agreed, and holds the chosen (cCity) and located (lCity) city.
 */
public class MyApplication extends Application {

    private static final String BMOB_APP_KEY = "YOUR_BMOB_APP_KEY";

    private static Context context;

    public static String cCity;
    public static String lCity;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before any activity is created: SplashActivity reads it in a field initializer.
        context = getApplicationContext();
        // After the first agreement SplashActivity no longer starts Bmob, so later starts do it here.
        if (!MMKVUtil.getInstance().getBoolean("first_in", true)) {
            initBmob();
        }
    }

    public static Context getContext() {
        return context;
    }

    public static void initBmob() {
        Bmob.initialize(getContext(), BMOB_APP_KEY);
    }
}
