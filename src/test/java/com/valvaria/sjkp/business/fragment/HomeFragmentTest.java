/*
 * Checks the home tab of the main screen, opened through the /main route the same way the splash
 * opens it. Before each test, homeData seeds 20 policy news, oil prices for two provinces and four
 * road conditions. The tests then check the work menu, oil prices, road conditions, the policy
 * list and banner, warehouses and the city picker. Background loads are awaited with waitFor
 * before asserting, and a test may reseed a table or service file before calling main() to cover
 * sparse data.
 */
package com.valvaria.sjkp.business.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valvaria.sjkp.AppTestBase;
import com.valvaria.sjkp.MyApplication;
import com.valvaria.sjkp.R;
import com.valvaria.sjkp.baseui.utils.IntentCenter;
import com.valvaria.sjkp.business.activity.CityListActivity;
import com.valvaria.sjkp.business.activity.MainActivity;
import com.valvaria.sjkp.business.activity.PolicyNewsDetailActivity;
import com.valvaria.sjkp.business.activity.PolicyNewsListActivity;
import com.valvaria.sjkp.business.activity.QueryActivity;
import com.valvaria.sjkp.business.activity.RescueActivity;
import com.valvaria.sjkp.business.activity.RouteListActivity;
import com.valvaria.sjkp.business.activity.WarehouseDetailActivity;
import com.valvaria.sjkp.business.activity.WarehouseListActivity;
import com.valvaria.sjkp.business.model.PolicyNews;
import com.valvaria.sjkp.business.model.Warehouse;
import com.youth.banner.Banner;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class HomeFragmentTest extends AppTestBase {

    /**
     * Runs before every test, so a test that calls table or serviceData again overrides this data,
     * as long as it does so before main() opens the screen.
     */
    @Before
    public void homeData() throws Exception {
        StringBuilder news = new StringBuilder("[");
        for (int i = 0; i < 20; i++) {
            // Rows p0 to p19 are titled 政策0 to 政策19, with a score carrying a source prefix and an
            // empty image; only the part after the prefix is shown in the list.
            news.append(i == 0 ? "" : ",").append("{\"objectId\":\"p").append(i).append("\",\"title\":\"政策")
                    .append(i).append("\",\"score\":\"文章来源：网\",\"image\":\"\"}");
        }
        table("PolicyNews", news.append("]").toString());
        // Beijing's row is expected when no city has been chosen, and Shanghai's after the picker
        // returns it.
        serviceData("oil.json", "[{\"prov\":\"北京\",\"p0\":\"7.86\",\"p92\":\"8.13\",\"p95\":\"8.66\",\"p98\":\"9.64\"},"
                + "{\"prov\":\"上海\",\"p0\":\"7.81\",\"p92\":\"8.10\",\"p95\":\"8.62\",\"p98\":\"9.62\"}]");
        // Three of the four conditions are for proId 11, and the first ends in a parenthesised
        // note the list strips; the proId 31 row is left out.
        serviceData("conditions.json", "[{\"proId\":\"11\",\"info\":\"甲路缓行。（在微信公众号【车主指南】回复【路况】，查路况更快更准！）\","
                + "\"time\":\"08:30\"},{\"proId\":\"31\",\"info\":\"沪路施工。\",\"time\":\"08:20\"},"
                + "{\"proId\":\"11\",\"info\":\"乙路施工。\",\"time\":\"08:10\"},{\"proId\":\"11\",\"info\":\"丙路事故。\",\"time\":\"07:50\"}]");
    }

    /** Opens the main screen by its route, as the splash does; the home tab is the first one shown. */
    private static MainActivity main() {
        Application app = RuntimeEnvironment.getApplication();
        IntentCenter.startActivityByPath(app, "/main");
        return open(MainActivity.class, shadowOf(app).getNextStartedActivity());
    }

    /**
     * The four labels map in order to the p0, p92, p95 and p98 fields, e.g. 7.86, 8.13, 8.66, 9.64
     * for Beijing.
     */
    private static List<String> prices(Activity main) {
        return Arrays.asList(text(main.getWindow().getDecorView(), R.id.tv_0), text(main.getWindow().getDecorView(), R.id.tv_1),
                text(main.getWindow().getDecorView(), R.id.tv_2), text(main.getWindow().getDecorView(), R.id.tv_3));
    }

    /**
     * Returns null when nothing was started, so callers can assert on null instead of catching an
     * exception.
     */
    private static String startedClass(Activity from) {
        Intent next = started(from);
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void menuItemsOpenRescueRoutesQueryAndWarehouses() {
        MainActivity main = main();
        List<View> items = rows(main.findViewById(R.id.rv_work));
        // There are four menu items, and each must open the screen at the same index in screens.
        assertEquals(4, items.size());
        Class<?>[] screens = {RescueActivity.class, RouteListActivity.class, QueryActivity.class,
                WarehouseListActivity.class};
        for (int i = 0; i < 4; i++) {
            items.get(i).performClick();
            assertEquals(screens[i].getName(), startedClass(main));
        }
    }

    @Test
    public void oilPricesAreBeijingsWhenNoCityIsChosen() {
        MainActivity main = main();
        // Prices arrive asynchronously, and an empty first label means they haven't loaded yet.
        waitFor(() -> !prices(main).get(0).isEmpty());
        assertEquals(Arrays.asList("7.86", "8.13", "8.66", "9.64"), prices(main));
    }

    @Test
    public void roadConditionsShowTheFirstTwoOfProvince11WithoutPromotion() {
        MainActivity main = main();
        RecyclerView list = main.findViewById(R.id.rv_home_1);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        List<View> rows = rows(list);
        // Only the first two proId-11 rows in file order show, and the bracketed note is gone from
        // the first one.
        assertEquals(2, rows.size());
        assertEquals(Arrays.asList("甲路缓行。", "08:30"), texts(rows.get(0)));
        assertEquals(Arrays.asList("乙路施工。", "08:10"), texts(rows.get(1)));
    }

    @Test
    public void policyNewsSkipEightTakeTenAndTheBannerShowsRowsThreeToSeven() {
        MainActivity main = main();
        List<View> rows = rows(main.findViewById(R.id.rv_home_2));
        // Ten rows start at the ninth news: with 20 seeded, indices 8 to 17 show, so row 0 is 政策8
        // and row 9 is 政策17.
        assertEquals(10, rows.size());
        // The score shows without its source prefix, and a fixed category label ends the row.
        assertEquals(Arrays.asList("政策8", "网", "行业政策"), texts(rows.get(0)));
        assertEquals("政策17", texts(rows.get(9)).get(0));
        // Row 2 is news index 8 + 2 = 10, so the detail receives 政策10 as its data extra.
        rows.get(2).performClick();
        Intent detail = started(main);
        assertEquals(PolicyNewsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("政策10", detail.<PolicyNews>getParcelableExtra("data").getTitle());

        Banner<?, ?> banner = main.findViewById(R.id.banner);
        // The banner holds five items, 政策11 to 政策15, which are list rows 3 to 7.
        assertEquals(5, banner.getRealCount());
        // The banner's pages are laid out in the RecyclerView that ViewPager2 holds as its first
        // child.
        List<View> pages = rows((RecyclerView) banner.getViewPager2().getChildAt(0));
        assertEquals(Arrays.asList("政策11"), texts(pages.get(0)));
        pages.get(0).performClick();
        assertEquals("政策11", started(main).<PolicyNews>getParcelableExtra("data").getTitle());
        // Banner data index 4 is 政策15, which closes the range that opens at 政策11.
        assertEquals("政策15", ((PolicyNews) banner.getAdapter().getData(4)).getTitle());
    }

    @Test
    public void warehousesShowTenAndATapOpensTheDetail() throws Exception {
        // Twelve warehouses, two more than the home list shows.
        StringBuilder rows = new StringBuilder("[");
        for (int i = 0; i < 12; i++) {
            rows.append(i == 0 ? "" : ",").append("{\"objectId\":\"w").append(i).append("\",\"title\":\"仓库")
                    .append(i).append("\",\"area\":\"\",\"address1\":\"北京\",\"num\":\"5\"}");
        }
        table("Warehouse", rows.append("]").toString());
        MainActivity main = main();
        List<View> cells = rows(main.findViewById(R.id.rv_warehouse));
        assertEquals(10, cells.size());
        // An empty area falls back to 1000平 here too, and num gets the views suffix.
        assertEquals(Arrays.asList("仓库0", "1000平", "北京", "5浏览"), texts(cells.get(0)));
        cells.get(3).performClick();
        Intent detail = started(main);
        assertEquals(WarehouseDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The whole Warehouse is passed as the parcelable data extra rather than just an id.
        assertEquals("仓库3", detail.<Warehouse>getParcelableExtra("data").getTitle());
    }

    @Test
    public void fewPolicyNewsAndOneRoadConditionStillShow() throws Exception {
        // Ten news leaves two past the eight skipped, fewer than the banner's range, yet the list
        // still shows those two.
        table("PolicyNews", "[" + String.join(",", Collections.nCopies(10, "{\"title\":\"政策\",\"score\":\"s\"}")) + "]");
        serviceData("conditions.json", "[{\"proId\":\"11\",\"info\":\"甲路缓行。\",\"time\":\"08:30\"}]");
        MainActivity main = main();
        RecyclerView conditions = main.findViewById(R.id.rv_home_1);
        waitFor(() -> conditions.getAdapter().getItemCount() == 1);
        assertEquals(2, rows(main.findViewById(R.id.rv_home_2)).size());
    }

    @Test
    public void cityTapWithoutLocationAsksToWait() {
        MainActivity main = main();
        click(main.getWindow().getDecorView(), R.id.tv_home_city);
        // Without a location, the city tap only toasts and starts nothing.
        assertEquals("定位中，请稍后!", toast());
        assertNull(started(main));
    }

    @Test
    public void pickedCitySetsTheLabelAndReloadsItsPrices() {
        // The sjkp.city property is set before main() and reaches the picker as its location
        // extra.
        System.setProperty("sjkp.city", "上海");
        MainActivity main = main();
        waitFor(() -> !prices(main).get(0).isEmpty());
        click(main.getWindow().getDecorView(), R.id.tv_home_city);
        Intent pick = started(main);
        assertEquals(CityListActivity.class.getName(), pick.getComponent().getClassName());
        // No city has been chosen yet, so current is null while location carries the property's
        // value.
        assertNull(pick.getStringExtra("current"));
        assertEquals("上海", pick.getStringExtra("location"));
        CityListActivity cities = open(CityListActivity.class, pick);
        // The picker's result from the location tap is passed back to main by hand through
        // receiveResult.
        click(cities.getWindow().getDecorView(), R.id.tv_city_location);
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, shadowOf(cities).getResultIntent());
        assertEquals("上海", text(main.getWindow().getDecorView(), R.id.tv_home_city));
        // The choice is also kept in the static MyApplication.cCity.
        assertEquals("上海", MyApplication.cCity);
        // Waits for the reload to land, marked by Shanghai's p0 of 7.81.
        waitFor(() -> prices(main).get(0).equals("7.81"));
        assertEquals(Arrays.asList("7.81", "8.10", "8.62", "9.62"), prices(main));

        // A province the price service does not know leaves the labels as they were.
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("city", "火星"));
        // settle lets any reload run, so the unchanged prices reflect the reload's outcome and not
        // just timing.
        settle();
        assertEquals("火星", text(main.getWindow().getDecorView(), R.id.tv_home_city));
        assertEquals(Arrays.asList("7.81", "8.10", "8.62", "9.62"), prices(main));
    }

    @Test
    public void moreOpensThePolicyList() {
        MainActivity main = main();
        // The more link beside the policy list opens the full list screen.
        click(main.getWindow().getDecorView(), R.id.tv_more2);
        assertEquals(PolicyNewsListActivity.class.getName(), startedClass(main));
    }
}
