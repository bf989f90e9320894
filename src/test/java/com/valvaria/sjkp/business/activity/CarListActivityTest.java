/*
 * Drives CarListActivity over a Car table. A row tap opens CarDetailActivity with the row's
 * objectId as "id". A pull-down after the table is rewritten shows the new rows and stops the
 * spinner. The search bar opens SearchActivity with type 1. The 发布 toolbar button opens
 * SendActivity until MMKV's sendCar flag is set, after which it only shows a toast.
 */
package com.valvaria.sjkp.business.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valvaria.sjkp.AppTestBase;
import com.valvaria.sjkp.R;
import com.valvaria.sjkp.business.util.MMKVUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;


/** The car list screen, which no route reaches (opened by an explicit intent). */
public class CarListActivityTest extends AppTestBase {

    @Test
    public void listsCarsRefreshesAndPublishesFromTheToolbar() throws Exception {
        table("Car", "[{\"objectId\":\"c1\",\"carType\":\"4.2米货车\",\"route\":\"北京-天津\"}]");
        CarListActivity cars = open(CarListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CarListActivity.class));
        View screen = cars.getWindow().getDecorView();
        assertEquals("车辆精选", text(screen, R.id.base_title_text));
        RecyclerView list = cars.findViewById(R.id.rlv);
        rows(list).get(0).performClick();
        Intent detail = started(cars);
        assertEquals(CarDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("c1", detail.getStringExtra("id"));

        // The table is rewritten so the refreshed rows can be told apart from the first load.
        table("Car", "[{\"carType\":\"9.6米货车\",\"route\":\"天津-济南\"},{\"carType\":\"6.8米货车\",\"route\":\"上海-杭州\"}]");
        SwipeRefreshLayout sw = cars.findViewById(R.id.swipeRefreshLayout);
        pull(sw);
        settle();
        // Lays the list out so the refreshed rows are bound before texts() reads them, which gives
        // car type then route for each row.
        rows(list);
        assertEquals("[9.6米货车, 天津-济南, 6.8米货车, 上海-杭州]", texts(list).toString());
        assertFalse(sw.isRefreshing());

        click(screen, R.id.ll_search);
        Intent search = started(cars);
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals(1, search.getIntExtra("type", 0));
        assertEquals("发布", text(screen, R.id.base_title_right));
        click(screen, R.id.base_title_right);
        assertEquals(SendActivity.class.getName(), started(cars).getComponent().getClassName());
        MMKVUtil.getInstance().encode("sendCar", true);
        click(screen, R.id.base_title_right);
        // started() is null because the earlier intents were already consumed and this tap started
        // nothing.
        assertNull(started(cars));
        assertEquals("资料正在审核，请稍后再试!", toast());
    }
}
