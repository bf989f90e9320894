/*
 * Tests the query screen, opened by an explicit intent, which holds a logistics tab and an express
 * tab, each a fragment with a refreshable list. Tapping a row opens the web page with that row's
 * url and no toolbar. The search bar sends a type that depends on the selected tab. The query
 * field is shared by the two helpers, so it must be set before either is called.
 */
package com.valvaria.sjkp.business.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valvaria.sjkp.AppTestBase;
import com.valvaria.sjkp.R;
import com.valvaria.sjkp.baseui.WebActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The query screen of the other version, which no route reaches (opened by an explicit intent). */
public class QueryActivity1Test extends AppTestBase {

    /**
     * Set by each test before tapFirst or searchType runs.
     */
    private QueryActivity1 query;

    /** Taps the first row of the tab's list and returns the page it opens. */
    private Intent tapFirst(int tab) {
        // The tab index doubles as the fragment index, since the fragments are listed in tab order
        // here.
        Fragment page = query.getSupportFragmentManager().getFragments().get(tab);
        RecyclerView list = page.getView().findViewById(R.id.rv_contact);
        View row = rows(list).get(0);
        // The row shows the title without its trailing "电话" and without the phone, so the
        // flattened text is a single entry.
        assertEquals(tab == 0 ? "[德邦物流]" : "[顺丰速运]", texts(row).toString());
        row.performClick();
        Intent web = started(query);
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // The default true only makes the assertion fail if the extra is missing.
        assertFalse(web.getBooleanExtra("isShowToolbar", true));
        return web;
    }

    /**
     * Taps the search bar and returns the type extra of the SearchActivity it starts.
     */
    private int searchType() {
        click(query.getWindow().getDecorView(), R.id.ll_search);
        Intent search = started(query);
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        return search.getIntExtra("type", 0);
    }

    @Test
    public void listsOpenTheRowsPageAndSearchFollowsTheTab() throws Exception {
        table("Logistics", "[{\"title\":\"德邦物流电话\",\"phone\":\"400-2\",\"url\":\"http://localhost/l/1.html\"}]");
        table("Express", "[{\"title\":\"顺丰速运电话\",\"phone\":\"400-1\",\"url\":\"http://localhost/e/1.html\"}]");
        query = open(QueryActivity1.class, new Intent(RuntimeEnvironment.getApplication(), QueryActivity1.class));
        assertEquals("单号查询", query.getTitleView().getText().toString());
        assertEquals("http://localhost/l/1.html", tapFirst(0).getStringExtra("url"));
        // With the first tab selected, search opens with type 8.
        assertEquals(8, searchType());
        // The tab strip's first child is the row that holds one view per tab; child 1 is the
        // express tab.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) query.findViewById(R.id.tl_query)).getChildAt(0);
        tabs.getChildAt(1).performClick();
        assertEquals("http://localhost/e/1.html", tapFirst(1).getStringExtra("url"));
        // After switching tabs, the same search bar sends type 7.
        assertEquals(7, searchType());
    }

    @Test
    public void aFailedExpressRefreshStopsTheSpinner() throws Exception {
        // An unreadable body makes the express load fail.
        table("Express", "x");
        query = open(QueryActivity1.class, new Intent(RuntimeEnvironment.getApplication(), QueryActivity1.class));
        // Fragment 1 is the express page; its own spinner is the one that must stop.
        SwipeRefreshLayout sw = query.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.sw);
        pull(sw);
        settle();
        assertFalse(sw.isRefreshing());
        assertEquals("加载失败", toast());
    }
}
