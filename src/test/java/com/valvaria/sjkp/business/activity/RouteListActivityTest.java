/*
 * Tests the route list (/route/list), its detail screen and the publish button. Rows come from the
 * Route table in pages of 15. A row tap opens a detail that labels each field and dials the row's
 * phone. Publish depends on the stored "sendCar" flag: without it, the real-name form opens; with
 * it, the review progress screen opens. Search from this list uses type 3.
 */
package com.valvaria.sjkp.business.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valvaria.sjkp.AppTestBase;
import com.valvaria.sjkp.R;
import com.valvaria.sjkp.baseui.utils.IntentCenter;
import com.valvaria.sjkp.business.util.MMKVUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The route list and detail; the review progress screen that its publish opens. */
public class RouteListActivityTest extends AppTestBase {

    /**
     * Opens the list through its route, as every test here does, and returns the built activity.
     */
    private RouteListActivity list() {
        Application app = RuntimeEnvironment.getApplication();
        IntentCenter.startActivityByPath(app, "/route/list");
        return open(RouteListActivity.class, shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void rowsOpenDetailWithLabelledFieldsAndCall() throws Exception {
        // The first route has no phone, name or address, so only route and company can show in its
        // row. The second fills every field for the detail check.
        table("Route", "[{\"objectId\":\"r1\",\"route\":\"北京-天津\",\"company\":\"京津物流\"},"
                + "{\"objectId\":\"r2\",\"business\":\"整车\",\"route\":\"上海-杭州\",\"name\":\"李经理\","
                + "\"phone\":\"13900000002\",\"address\":\"上海市宝山区\",\"company\":\"沪杭专线\"}]");
        RouteListActivity list = list();
        assertEquals("专线运输", list.getTitleView().getText().toString());
        List<View> rows = rows(list.findViewById(R.id.rlv_route));
        assertEquals(2, rows.size());
        assertEquals(Arrays.asList("北京-天津", "京津物流"), texts(rows.get(0)));

        rows.get(1).performClick();
        RouteDetailActivity detail = follow(list, RouteDetailActivity.class);
        View root = detail.getWindow().getDecorView();
        assertEquals("专线详情", detail.getTitleView().getText().toString());
        // The name and phone come first without labels. Company, address, route and business
        // follow with labels, and the call button's text comes last.
        assertEquals(Arrays.asList("李经理", "13900000002", "公司名称：沪杭专线", "公司地址：上海市宝山区",
                "运营线路：上海-杭州", "主营业务：整车", "拨打电话"), texts(detail.findViewById(R.id.base_content)));
        click(root, R.id.tv_ok);
        Intent dial = started(detail);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000002", dial.getDataString());
    }

    @Test
    public void bottomLoadsTheNextPageOfRoutes() throws Exception {
        List<String> routes = new ArrayList<>();
        // Sixteen routes are one full page of 15 plus one more.
        for (int i = 0; i < 16; i++) {
            routes.add("{\"route\":\"线路" + i + "\"}");
        }
        // List.toString joins the items as "[a, b, …]", which is a valid JSON array here.
        table("Route", routes.toString());
        RecyclerView view = list().findViewById(R.id.rlv_route);
        assertEquals(15, view.getAdapter().getItemCount());
        scrollToBottom(view);
        settle();
        assertEquals(16, view.getAdapter().getItemCount());
    }

    @Test
    public void publishOpensSendThenProgressOnceSubmittedAndSearchIsType3() {
        RouteListActivity list = list();
        View root = list.getWindow().getDecorView();
        // sendCar is unset, so publish opens the real-name form.
        click(root, R.id.base_title_right);
        follow(list, SendActivity.class);
        // This is the flag SendActivity sets on a successful submit; with it, the same button
        // leads to progress instead.
        MMKVUtil.getInstance().encode("sendCar", true);
        click(root, R.id.base_title_right);
        ProgressActivity progress = follow(list, ProgressActivity.class);
        assertEquals("审核进度", progress.getTitleView().getText().toString());
        click(root, R.id.ll_search);
        Intent search = started(list);
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        // The -1 default makes a missing extra fail rather than pass as 0.
        assertEquals(3, search.getIntExtra("type", -1));
    }
}
