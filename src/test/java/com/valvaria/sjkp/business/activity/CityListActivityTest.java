/*
 * Follows the city picker round trip. MainActivity is opened through the /main route, and the home
 * page's city label starts CityListActivity for a result. Both ways of picking are checked: the
 * location button returns the sjkp.city value, and a tapped row returns its name. Feeding the
 * row's result back to MainActivity sets MyApplication.cCity and the label, and then the oil price
 * field, which comes from the service server.
 */
package com.valvaria.sjkp.business.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.valvaria.sjkp.AppTestBase;
import com.valvaria.sjkp.MyApplication;
import com.valvaria.sjkp.R;
import com.valvaria.sjkp.baseui.utils.IntentCenter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;

/** The city list (/city/list), opened from the home page, and the main screen receiving its result. */
public class CityListActivityTest extends AppTestBase {

    @Test
    public void tappedCityReturnsToTheHomePage() throws Exception {
        // Sixteen PolicyNews rows, the same count MainActivityTest opens the home page with.
        table("PolicyNews", "[" + String.join(",", Collections.nCopies(16, "{\"score\":\"s\"}")) + "]");
        serviceData("oil.json", "[{\"prov\":\"广东\",\"p0\":\"7.85\",\"p92\":\"8.17\",\"p95\":\"8.84\",\"p98\":\"9.84\"}]");
        // The located city 上海 and the current city 北京 differ, so each assertion shows which of the
        // two a view reads.
        System.setProperty("sjkp.city", "上海");
        MyApplication.cCity = "北京";
        Application app = RuntimeEnvironment.getApplication();
        IntentCenter.startActivityByPath(app, "/main");
        MainActivity main = open(MainActivity.class, shadowOf(app).getNextStartedActivity());
        settle();
        View home = main.getWindow().getDecorView();
        click(home, R.id.tv_home_city);
        // Kept and reused: the same request opens two pickers and is passed back with the result.
        Intent request = shadowOf(main).getNextStartedActivityForResult().intent;

        CityListActivity located = open(CityListActivity.class, request);
        assertEquals("北京", text(located.getWindow().getDecorView(), R.id.tv_city_current));
        click(located.getWindow().getDecorView(), R.id.tv_city_location);
        assertTrue(located.isFinishing());
        assertEquals("上海", shadowOf(located).getResultIntent().getStringExtra("city"));

        CityListActivity city = open(CityListActivity.class, request);
        List<View> rows = rows(city.findViewById(R.id.rv_city));
        // The first row shows the current city 北京; 广东 is found by its text, whatever its position.
        assertEquals("北京", texts(rows.get(0)).get(0));
        View guangdong = rows.stream().filter(row -> texts(row).contains("广东")).findFirst().get();
        guangdong.performClick();
        assertTrue(city.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(city).getResultCode());

        shadowOf(main).receiveResult(request, Activity.RESULT_OK, shadowOf(city).getResultIntent());
        assertEquals("广东", MyApplication.cCity);
        assertEquals("广东", text(home, R.id.tv_home_city));
        // The price arrives from oil.json through the service server on another thread, so the
        // test waits until tv_0 shows p0 of the 广东 row, 7.85.
        waitFor(() -> text(home, R.id.tv_0).equals("7.85"));
    }
}
