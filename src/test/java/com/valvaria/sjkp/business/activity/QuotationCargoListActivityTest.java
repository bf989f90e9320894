/*
 * Tests the quotations screen, which reads its rows from a JSON array stored under
 * "quotation_cargo" rather than from a table. The first load shows that store; a pull to refresh
 * rereads it. The new rows replace the old ones, not add to them, and the spinner is cleared.
 */
package com.valvaria.sjkp.business.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valvaria.sjkp.AppTestBase;
import com.valvaria.sjkp.R;
import com.valvaria.sjkp.baseui.utils.IntentCenter;
import com.valvaria.sjkp.business.util.MMKVUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

/** My quotations, kept on the device; a refresh replaces the rows and stops the spinner. */
public class QuotationCargoListActivityTest extends AppTestBase {

    @Test
    public void storedQuotationsAndRefresh() throws Exception {
        // The first item fills every field; the second has only id and route, to show that a
        // missing field is not an error.
        MMKVUtil.getInstance().encode("quotation_cargo", "[{\"id\":\"q1\",\"route\":\"北京-上海\",\"needCar\":\"9.6米\","
                + "\"distance\":\"1200公里\",\"cargo\":\"家电\"},{\"id\":\"q2\",\"route\":\"天津-沈阳\"}]");
        Application app = RuntimeEnvironment.getApplication();
        IntentCenter.startActivityByPath(app, "/quotation/cargo");
        QuotationCargoListActivity quotations = open(QuotationCargoListActivity.class,
                shadowOf(app).getNextStartedActivity());
        assertEquals("我的报价", quotations.getTitleView().getText().toString());
        // The ll_s block stays hidden on this screen.
        assertEquals(View.GONE, quotations.findViewById(R.id.ll_s).getVisibility());
        RecyclerView list = quotations.findViewById(R.id.rlv);
        List<View> rows = rows(list);
        assertEquals(2, rows.size());
        // The row shows route, cargo, vehicle size and distance, in that order, which differs from
        // the stored key order.
        assertEquals(Arrays.asList("北京-上海", "家电", "9.6米", "1200公里"), texts(rows.get(0)));

        // Overwriting the store before the pull is what the refresh must pick up.
        MMKVUtil.getInstance().encode("quotation_cargo", "[{\"id\":\"q3\",\"route\":\"广州-深圳\"}]");
        SwipeRefreshLayout refresh = quotations.findViewById(R.id.swipeRefreshLayout);
        pull(refresh);
        rows = rows(list);
        // One row, not three, shows that the refresh replaced the list instead of appending to it.
        assertEquals(1, rows.size());
        assertEquals(Arrays.asList("广州-深圳"), texts(rows.get(0)));
        assertFalse(refresh.isRefreshing());
    }
}
