/*
 * Opens the main screen, switches to the 车货 tab and finds the cars or cargo child fragment, then
 * checks its list, paging, pull-to-refresh and the search and publish buttons. page() seeds 16
 * bare policy news first, because the home page is built along with the main screen. It also
 * stores the activity in main, and next() and started() read intents from it. Publishing leads to
 * SendActivity until the sendCar flag is set in MMKV, and to ProgressActivity after that.
 */
package com.valvaria.sjkp.business.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valvaria.sjkp.AppTestBase;
import com.valvaria.sjkp.R;
import com.valvaria.sjkp.business.activity.CarDetailActivity;
import com.valvaria.sjkp.business.activity.MainActivity;
import com.valvaria.sjkp.business.activity.ProgressActivity;
import com.valvaria.sjkp.business.activity.SearchActivity;
import com.valvaria.sjkp.business.activity.SendActivity;
import com.valvaria.sjkp.business.util.MMKVUtil;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

/** The 车货 tab of the main screen, its cars page and its cargo page. */
public class CarCargoFragmentTest extends AppTestBase {

    /**
     * Set by page(); next() and the started() checks read from it, so page() must run first.
     */
    private MainActivity main;

    private View page(Class<? extends Fragment> cls) throws Exception {
        // the home page's banner needs 8 policy news past the 8 it skips
        table("PolicyNews", "[" + String.join(",", Collections.nCopies(16, "{\"score\":\"\"}")) + "]");
        main = open(MainActivity.class, null);
        click(main.getWindow().getDecorView(), R.id.main_tab_car_cargo);
        settle();
        // The tab's fragment is taken by position, index 1 among the main screen's fragments, so a
        // change in tab order breaks this lookup.
        Fragment carCargo = main.getSupportFragmentManager().getFragments().get(1);
        for (Fragment f : carCargo.getChildFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return f.getView();
            }
        }
        // Neither child matched the class, so the test fails with the class named.
        throw new AssertionError("no " + cls);
    }

    /**
     * If nothing was started, started() gives null and getComponent throws a NullPointerException.
     */
    private String next() {
        return started(main).getComponent().getClassName();
    }

    @Test
    public void carsPageListsRefreshesAndOpensDetailSearchAndSend() throws Exception {
        table("Car", "[{\"objectId\":\"c1\",\"carType\":\"4.2米货车\",\"route\":\"北京-天津\"},"
                + "{\"objectId\":\"c2\",\"carType\":\"6.8米货车\",\"route\":\"上海-杭州\"}]");
        View page = page(CarFragment.class);
        RecyclerView list = page.findViewById(R.id.rlv);
        // Each car row contributes two texts, type then route, and shown flattens them in list
        // order.
        assertEquals("[4.2米货车, 北京-天津, 6.8米货车, 上海-杭州]", shown(list));
        rows(list).get(1).performClick();
        Intent detail = started(main);
        assertEquals(CarDetailActivity.class.getName(), detail.getComponent().getClassName());
        // Tapping the second row passes that row's objectId, c2, as the id extra.
        assertEquals("c2", detail.getStringExtra("id"));

        // After the table is replaced, pulling to refresh must replace the list rather than append
        // to it, and must turn the spinner off.
        table("Car", "[{\"objectId\":\"c3\",\"carType\":\"9.6米货车\",\"route\":\"天津-济南\"}]");
        SwipeRefreshLayout sw = page.findViewById(R.id.swipeRefreshLayout);
        pull(sw);
        settle();
        assertEquals("[9.6米货车, 天津-济南]", shown(list));
        assertFalse(sw.isRefreshing());

        click(page, R.id.ll_search);
        Intent search = started(main);
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        // The cars page opens search with type 1, and the cargo page with type 2.
        assertEquals(1, search.getIntExtra("type", 0));
        click(page, R.id.tv_send);
        assertEquals(SendActivity.class.getName(), next());
        MMKVUtil.getInstance().encode("sendCar", true);
        click(page, R.id.tv_send);
        assertEquals(ProgressActivity.class.getName(), next());
    }

    @Test
    public void cargoPageListsAndOpensSearchAndSend() throws Exception {
        // g1 gives route, cargo, needed car and distance in that order; g2 has only a cargo field,
        // so it adds a single text.
        table("Cargo", "[{\"objectId\":\"g1\",\"route\":\"上海-南京\",\"needCar\":\"9.6米高栏\","
                + "\"distance\":\"300公里\",\"cargo\":\"钢材\"},{\"objectId\":\"g2\",\"cargo\":\"水泥\"}]");
        View page = page(CargoFragment.class);
        assertEquals("[上海-南京, 钢材, 9.6米高栏, 300公里, 水泥]", shown(page.findViewById(R.id.rlv)));
        click(page, R.id.ll_search);
        Intent search = started(main);
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals(2, search.getIntExtra("type", 0));
        click(page, R.id.tv_send);
        assertEquals(SendActivity.class.getName(), next());
        MMKVUtil.getInstance().encode("sendCar", true);
        click(page, R.id.tv_send);
        assertEquals(ProgressActivity.class.getName(), next());
    }

    @Test
    public void carsAndCargoComeFifteenAtATime() throws Exception {
        // Sixteen rows make one full page of 15 plus one left over.
        String rows = "[" + String.join(",", Collections.nCopies(16, "{\"route\":\"r\"}")) + "]";
        table("Car", rows);
        table("Cargo", rows);
        for (Class<? extends Fragment> cls : Arrays.asList(CarFragment.class, CargoFragment.class)) {
            RecyclerView list = page(cls).findViewById(R.id.rlv);
            // The first load stops at 15, and scrolling to the bottom fetches the next page with
            // the 16th row.
            assertEquals(15, list.getAdapter().getItemCount());
            scrollToBottom(list);
            settle();
            assertEquals(16, list.getAdapter().getItemCount());
        }
    }

    /**
     * rows(list) is called for its effect and its result discarded, so the rows are laid out
     * before texts reads the whole list; the result is the bracketed list of all texts.
     */
    private static String shown(RecyclerView list) {
        rows(list);
        return texts(list).toString();
    }
}
