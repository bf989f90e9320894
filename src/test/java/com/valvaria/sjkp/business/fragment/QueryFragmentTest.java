/*
 * Checks the 查询 tab's logistics and express pages, and the query screen opened from the home menu.
 * openMain builds MainActivity through an ActivityController kept in a field, so a test can pause
 * and resume it. list() switches to the tab and returns the chosen child's list. choose() taps a
 * row and then an option in the dialog that row opens. Tests cover paging by 15, the end-of-data
 * toast, the dial and web options, search type per tab, and refetching after a failed page.
 */
package com.valvaria.sjkp.business.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.valvaria.sjkp.AppTestBase;
import com.valvaria.sjkp.R;
import com.valvaria.sjkp.baseui.WebActivity;
import com.valvaria.sjkp.business.activity.MainActivity;
import com.valvaria.sjkp.business.activity.QueryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The 查询 tab of the main screen and the /query screen of the home menu. */
public class QueryFragmentTest extends AppTestBase {

    /**
     * Kept so a test can drive lifecycle calls on the same activity after setup.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    private void openMain() throws Exception {
        // the home page's banner needs 8 policy news past the 8 it skips
        table("PolicyNews", "[" + String.join(",", Collections.nCopies(16, "{\"score\":\"\"}")) + "]");
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
    }

    private RecyclerView list(Class<? extends Fragment> cls) throws Exception {
        openMain();
        click(main.getWindow().getDecorView(), R.id.main_tab_query);
        settle();
        // Index 2 among the main screen's fragments is taken as the query tab, so reordering tabs
        // breaks this lookup.
        Fragment query = main.getSupportFragmentManager().getFragments().get(2);
        for (Fragment f : query.getChildFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return f.getView().findViewById(R.id.rv_contact);
            }
        }
        throw new AssertionError("no " + cls);
    }

    /** Taps the row, then the dialog's option. */
    private void choose(RecyclerView list, int row, int option) {
        rows(list).get(row).performClick();
        // The option is looked up in the latest dialog, so the row tap must have shown one.
        ShadowDialog.getLatestDialog().findViewById(option).performClick();
    }

    /**
     * Assumes the strip's first child is a ViewGroup holding the tab views, and taps the one at
     * index.
     */
    private static void tab(View strip, int index) {
        ((ViewGroup) ((ViewGroup) strip).getChildAt(0)).getChildAt(index).performClick();
    }

    @Test
    public void logisticsPagesBy15AndTheDialogDials() throws Exception {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < 17; i++) {
            rows.add("{\"title\":\"物流" + i + "电话\",\"phone\":\"400-" + i + "\"}");
        }
        // rows.toString() joins the objects into a JSON array of 17 rows: one page of 15 plus two.
        table("Logistics", rows.toString());
        RecyclerView list = list(LogisticsFragment.class);
        assertEquals(15, list.getAdapter().getItemCount());
        scrollToBottom(list);
        settle();
        assertEquals(17, list.getAdapter().getItemCount());
        // A further scroll finds no more rows, toasts and leaves the count at 17.
        scrollToBottom(list);
        settle();
        assertEquals("没有更多数据了", toast());
        assertEquals(17, list.getAdapter().getItemCount());
        assertEquals("[物流0电话, 400-0]", texts(rows(list).get(0)).toString());
        // Option 1 in row 1's dialog dials that row's phone and closes the dialog.
        choose(list, 1, R.id.tv_alert_query1);
        Intent dial = started(main);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-1", dial.getDataString());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // back from the dialer the list starts again from page 1, with no row twice
        controller.pause().resume();
        settle();
        // Resuming reloads page one, so the count drops back from 17 to 15 instead of growing.
        assertEquals(15, list.getAdapter().getItemCount());
    }

    @Test
    public void expressDialogDialsOrOpensThePageAndSearchFollowsTheTab() throws Exception {
        table("Express", "[{\"title\":\"顺丰电话\",\"phone\":\"400-1\",\"url\":\"http://localhost/e/1.html\"}]");
        RecyclerView list = list(ExpressFragment.class);
        click(main.getWindow().getDecorView(), R.id.iv_query_search);
        // Express is the first tab and searches with type 6; after switching to tab 1, search uses
        // type 5.
        assertEquals(6, started(main).getIntExtra("type", 0));
        tab(main.findViewById(R.id.tl_query), 1);
        click(main.getWindow().getDecorView(), R.id.iv_query_search);
        assertEquals(5, started(main).getIntExtra("type", 0));

        // Option 2 opens the row's url in WebActivity without a toolbar, and option 1 dials the
        // phone.
        choose(list, 0, R.id.tv_alert_query2);
        Intent web = started(main);
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://localhost/e/1.html", web.getStringExtra("url"));
        assertFalse(web.getBooleanExtra("isShowToolbar", true));
        choose(list, 0, R.id.tv_alert_query1);
        assertEquals("tel:400-1", started(main).getDataString());
    }

    @Test
    public void aFailedLaterExpressPageSaysSoAndIsAskedForAgain() throws Exception {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < 17; i++) {
            rows.add("{\"title\":\"快递" + i + "电话\"}");
        }
        table("Express", rows.toString());
        RecyclerView list = list(ExpressFragment.class);
        assertEquals(15, list.getAdapter().getItemCount());
        // An unparsable table makes the next page's request fail.
        table("Express", "x");
        scrollToBottom(list);
        settle();
        assertEquals("加载失败", toast());
        // With the table restored, scrolling again must refetch the same page and reach exactly
        // 17, with no rows lost or doubled.
        table("Express", rows.toString());
        scrollToBottom(list);
        settle();
        assertEquals(17, list.getAdapter().getItemCount());
    }

    @Test
    public void queryScreenFromTheHomeMenuSearchesByTab() throws Exception {
        openMain();
        // Work menu item 2 is the query screen, in the same order the home test checks.
        rows(main.findViewById(R.id.rv_work)).get(2).performClick();
        QueryActivity query = follow(main, QueryActivity.class);
        assertEquals("物流快递", query.getTitleView().getText().toString());
        click(query.getWindow().getDecorView(), R.id.ll_search);
        // The query screen uses ll_search rather than the tab's iv_query_search, yet gives the
        // same types, 6 and then 5.
        assertEquals(6, started(query).getIntExtra("type", 0));
        tab(query.findViewById(R.id.tl_query), 1);
        click(query.getWindow().getDecorView(), R.id.ll_search);
        assertEquals(5, started(query).getIntExtra("type", 0));
    }
}
