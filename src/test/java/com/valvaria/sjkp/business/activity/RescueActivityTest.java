/*
 * Tests the rescue screen reached by the "rescue" route. It lists the Rescue table as city and
 * phone rows. Tapping a row, or the fixed service number in the title area, shows a call dialog,
 * and confirming that dialog starts ACTION_DIAL with the matching tel: URI.
 */
package com.valvaria.sjkp.business.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.valvaria.sjkp.AppTestBase;
import com.valvaria.sjkp.R;
import com.valvaria.sjkp.baseui.utils.IntentCenter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

/** The rescue list; its rows and the service number dial through the call dialog. */
public class RescueActivityTest extends AppTestBase {

    @Test
    public void rowsAndServiceNumberDialThroughTheCallDialog() throws Exception {
        // Two rows, so the tap on the second proves the dialog carries the tapped row's phone and
        // not the first one.
        table("Rescue", "[{\"objectId\":\"r1\",\"city\":\"北京\",\"phone\":\"13500000001\"},"
                + "{\"objectId\":\"r2\",\"city\":\"上海\",\"phone\":\"13500000002\"}]");
        Application app = RuntimeEnvironment.getApplication();
        IntentCenter.startActivityByPath(app, "rescue");
        RescueActivity rescue = open(RescueActivity.class, shadowOf(app).getNextStartedActivity());
        assertEquals("道路救援", rescue.getTitleView().getText().toString());
        List<View> rows = rows(rescue.findViewById(R.id.rv_rescue));
        assertEquals(2, rows.size());
        // Each row shows only city and phone.
        assertEquals(Arrays.asList("北京", "13500000001"), texts(rows.get(0)));

        rows.get(1).performClick();
        assertEquals("tel:13500000002", dialFromDialog(rescue));
        click(rescue.getWindow().getDecorView(), R.id.tv_phone);
        // The service number is not read from the table, so it stays the same whatever rows load.
        assertEquals("tel:400-000-0000", dialFromDialog(rescue));
    }

    /** Taps "拨打电话" in the dialog just shown; returns the number the dialer got. */
    private static String dialFromDialog(RescueActivity rescue) {
        // The dialog is shown through the main looper, so it must run before the latest dialog is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_alert_query1).performClick();
        // The tap's dismiss and dial start are also posted, so the looper runs again before
        // checking them.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        Intent dial = started(rescue);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        return dial.getDataString();
    }
}
