/*
 * Reaches the update screen through its /update route, checks the title and the version label,
 * then taps the update button and expects a toast saying the app is already current.
 */
package com.valvaria.sjkp.business.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;

import com.valvaria.sjkp.AppTestBase;
import com.valvaria.sjkp.R;
import com.valvaria.sjkp.baseui.utils.IntentCenter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The update screen (/update). */
public class UpDateActivityTest extends AppTestBase {

    @Test
    public void showsTheVersionAndTheButtonToasts() {
        Application app = RuntimeEnvironment.getApplication();
        // Under Robolectric the route launch is only recorded on the application, so
        // getNextStartedActivity hands that intent to open.
        IntentCenter.startActivityByPath(app, "/update");
        UpDateActivity update = open(UpDateActivity.class, shadowOf(app).getNextStartedActivity());
        View root = update.getWindow().getDecorView();
        assertEquals("版本更新", update.getTitleView().getText().toString());
        // The label holds three spaces before the parenthesised version.
        assertEquals("当前版本   (1.0.0)", text(root, R.id.tv_setting_version));
        click(root, R.id.tv_mine_update);
        assertEquals("当前已是最新版本", toast());
    }
}
