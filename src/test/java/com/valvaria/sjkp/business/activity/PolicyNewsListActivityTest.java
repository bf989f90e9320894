/*
 * Checks the route-opened policy list's paging. The first load shows 12 rows, a scroll to the
 * bottom fetches the rest, and a further scroll after a page shorter than 12 adds nothing and
 * shows a toast.
 */
package com.valvaria.sjkp.business.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import androidx.recyclerview.widget.RecyclerView;

import com.valvaria.sjkp.AppTestBase;
import com.valvaria.sjkp.R;
import com.valvaria.sjkp.baseui.utils.IntentCenter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The policy news list (route policy/list), 12 a page. */
public class PolicyNewsListActivityTest extends AppTestBase {

    @Test
    public void bottomLoadsTheNextPageOnlyAfterAFullOne() throws Exception {
        StringBuilder rows = new StringBuilder("[");
        // Thirteen rows make exactly one full page of 12 plus a second page of 1.
        for (int i = 1; i <= 13; i++) {
            rows.append(i > 1 ? "," : "").append("{\"title\":\"t").append(i).append("\",\"score\":\"s\"}");
        }
        table("PolicyNews", rows.append("]").toString());
        Application app = RuntimeEnvironment.getApplication();
        IntentCenter.startActivityByPath(app, "policy/list");
        PolicyNewsListActivity screen = open(PolicyNewsListActivity.class, shadowOf(app).getNextStartedActivity());
        RecyclerView list = screen.findViewById(R.id.rv_news);
        // Only the first page is loaded on open.
        assertEquals(12, rows(list).size());
        scrollToBottom(list);
        settle();
        assertEquals(13, list.getAdapter().getItemCount());
        assertEquals("t13", text(rows(list).get(12), R.id.tv_item_name));
        scrollToBottom(list);
        settle();
        // The second page held 1 row, fewer than 12, so the next bottom scroll only reports that
        // there is no more data.
        assertEquals("没有更多数据了", toast());
        assertEquals(13, list.getAdapter().getItemCount());
    }
}
