package com.valvaria.sjkp.baseui.utils;

import androidx.fragment.app.FragmentActivity;

/**
 * Small checks shared by the base UI.
 */
public class BaseUtil {

    /**
     * True when the activity can no longer take a fragment transaction: finishing, destroyed, or
     * stopped (its state already saved).
     */
    public static boolean isStop(FragmentActivity activity) {
        return activity.isFinishing() || activity.isDestroyed()
                || activity.getSupportFragmentManager().isStateSaved();
    }
}
