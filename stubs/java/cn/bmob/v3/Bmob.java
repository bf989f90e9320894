/*
 * Stand-in for the Bmob SDK's Bmob class (cn.bmob.v3): the served SDK needs its Android-only native library
 * and Bmob's cloud, so rows live in local JSON files (see BmobStore). initialize only remembers the context.
 */
package cn.bmob.v3;

import android.content.Context;

public class Bmob {

    static Context context;

    public static void initialize(Context context, String appKey) {
        Bmob.context = context;
    }
}
