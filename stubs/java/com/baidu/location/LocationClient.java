/*
 * Stand-in for the Baidu location SDK's LocationClient (com.baidu.location, not served; no device here):
 * start() reports, later on the main thread, one location whose city is the system property "sjkp.city";
 * with no such setting nothing is reported.
 */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private boolean started;

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void start() {
        final String city = System.getProperty("sjkp.city");
        started = true;
        if (city == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!started) {
                    return;
                }
                for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
                    listener.onReceiveLocation(new BDLocation(city));
                }
            }
        });
    }

    public void stop() {
        started = false;
    }
}
