/*
 * The route table is a static map filled once when the class loads and only read afterwards. Both
 * public start methods go through createIntent, which looks up the path, builds an explicit intent
 * for the matched activity and copies the optional Bundle into its extras. They differ only in how
 * the intent is launched: startActivityByPath works from any Context and adds a new-task flag when
 * that context is not an Activity, while the for-result variant needs an Activity so the result
 * can come back to it.
 */
package com.valvaria.sjkp.baseui.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.valvaria.sjkp.baseui.WebActivity;
import com.valvaria.sjkp.business.activity.CarDetailActivity;
import com.valvaria.sjkp.business.activity.CityListActivity;
import com.valvaria.sjkp.business.activity.MainActivity;
import com.valvaria.sjkp.business.activity.NewDetailActivity;
import com.valvaria.sjkp.business.activity.PolicyNewsDetailActivity;
import com.valvaria.sjkp.business.activity.PolicyNewsListActivity;
import com.valvaria.sjkp.business.activity.ProgressActivity;
import com.valvaria.sjkp.business.activity.QueryActivity;
import com.valvaria.sjkp.business.activity.QuotationCargoListActivity;
import com.valvaria.sjkp.business.activity.RescueActivity;
import com.valvaria.sjkp.business.activity.RouteDetailActivity;
import com.valvaria.sjkp.business.activity.RouteListActivity;
import com.valvaria.sjkp.business.activity.SearchActivity;
import com.valvaria.sjkp.business.activity.SendActivity;
import com.valvaria.sjkp.business.activity.TradeDetailActivity;
import com.valvaria.sjkp.business.activity.UpDateActivity;
import com.valvaria.sjkp.business.activity.WarehouseDetailActivity;
import com.valvaria.sjkp.business.activity.WarehouseListActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Opens a screen by its path, written exactly as the callers write it (some with a leading
 * slash, some without). A path with no screen in this program is logged and nothing opens.
 */
public class IntentCenter {

    private static final String TAG = "IntentCenter";
    /**
     * Keys are compared as exact strings, so "/send" finds nothing while "send" opens
     * SendActivity; a new route must be called with the same spelling it is registered under.
     */
    private static final Map<String, Class<? extends Activity>> ROUTES = new HashMap<>();

    static {
        ROUTES.put("/main", MainActivity.class);
        ROUTES.put("/base/web", WebActivity.class);
        ROUTES.put("/city/list", CityListActivity.class);
        // Registered without a leading slash, like "progress", "rescue" and the detail routes
        // below, so callers must omit the slash for these.
        ROUTES.put("send", SendActivity.class);
        ROUTES.put("progress", ProgressActivity.class);
        ROUTES.put("car/detail", CarDetailActivity.class);
        ROUTES.put("route/detail", RouteDetailActivity.class);
        ROUTES.put("trade/detail", TradeDetailActivity.class);
        ROUTES.put("warehouse/detail", WarehouseDetailActivity.class);
        ROUTES.put("/policy/detail", PolicyNewsDetailActivity.class);
        ROUTES.put("/new/detail", NewDetailActivity.class);
        ROUTES.put("/search", SearchActivity.class);
        ROUTES.put("rescue", RescueActivity.class);
        ROUTES.put("/route/list", RouteListActivity.class);
        ROUTES.put("/query", QueryActivity.class);
        ROUTES.put("warehouse/list", WarehouseListActivity.class);
        ROUTES.put("policy/list", PolicyNewsListActivity.class);
        ROUTES.put("/update", UpDateActivity.class);
        ROUTES.put("/quotation/cargo", QuotationCargoListActivity.class);
    }

    public static void startActivityByPath(Context context, String path) {
        // Passes a null bundle, so the started screen receives no extras from this call.
        startActivityByPath(context, path, null);
    }

    public static void startActivityByPath(Context context, String path, Bundle bundle) {
        Intent intent = createIntent(context, path, bundle);
        if (intent == null) {
            return;
        }
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a non-activity
        // context such as the application context from MyApplication.getContext(); without it
        // startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * The result goes to the activity's onActivityResult.
     */
    public static void startActivityByPathForResult(Activity activity, String path, Bundle bundle, int requestCode) {
        // No new-task flag here: the caller is always an Activity, and a result is only delivered
        // within the caller's task.
        Intent intent = createIntent(activity, path, bundle);
        if (intent == null) {
            return;
        }
        // The request code comes back in the caller's onActivityResult; MainActivity, for example,
        // matches 1024 for the city picker.
        activity.startActivityForResult(intent, requestCode);
    }

    private static Intent createIntent(Context context, String path, Bundle bundle) {
        // A null path also just misses, since HashMap accepts a null key, and it is logged as "no
        // screen for path: null".
        Class<? extends Activity> target = ROUTES.get(path);
        if (target == null) {
            Log.w(TAG, "no screen for path: " + path);
            return null;
        }
        Intent intent = new Intent(context, target);
        if (bundle != null) {
            // putExtras copies every entry of the bundle, so later changes to the caller's bundle
            // do not reach the intent.
            intent.putExtras(bundle);
        }
        return intent;
    }
}
