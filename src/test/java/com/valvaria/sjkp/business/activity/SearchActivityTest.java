/*
 * Tests the /search screen once for each type it serves: car, cargo, route, trade, express,
 * logistics, and the two types used by the query screen. The type sets the hint and the table
 * searched. The find helper opens the screen only once per test and then submits queries from the
 * keyboard, so a test sets the search field to null to switch types. Blank queries, the clear icon
 * and cancel are also covered.
 */
package com.valvaria.sjkp.business.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.valvaria.sjkp.AppTestBase;
import com.valvaria.sjkp.R;
import com.valvaria.sjkp.baseui.utils.IntentCenter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The search screen (/search) for each of its types. */
public class SearchActivityTest extends AppTestBase {

    /**
     * Kept between find calls within a test, so later calls reuse the open screen whatever type
     * they pass.
     */
    private SearchActivity search;

    /** Opens /search of the type, checks its hint and submits the query from the keyboard. */
    private String find(int type, String hint, String query) {
        // On reuse, the type argument is ignored; only the hint check still uses the caller's
        // value.
        if (search == null) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", type);
            Application app = RuntimeEnvironment.getApplication();
            IntentCenter.startActivityByPath(app, "/search", bundle);
            search = open(SearchActivity.class, shadowOf(app).getNextStartedActivity());
        }
        EditText field = search.findViewById(R.id.et_search);
        assertEquals(hint, field.getHint().toString());
        field.setText(query);
        // The search runs from the keyboard action, not from a button.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        RecyclerView list = search.findViewById(R.id.rlv_search_result);
        rows(list);
        // Returns the texts of all rows flattened in display order, so "[]" means no rows.
        return texts(list).toString();
    }

    private int emptyMessage() {
        return search.findViewById(R.id.tv_search_result_empty).getVisibility();
    }

    @Test
    public void carSearchMatchesTypeOrSizeAndShowsTheEmptyMessage() throws Exception {
        table("Car", "[{\"carType\":\"9.6米货车\",\"route\":\"北京-天津\"},{\"carType\":\"9.6\",\"route\":\"上海-杭州\"},"
                + "{\"carType\":\"4.2米货车\",\"route\":\"广州-深圳\"}]");
        // The padded query is trimmed; both rows whose car type contains 9.6 match, in the order
        // asserted, and the 4.2 row does not.
        assertEquals("[9.6, 上海-杭州, 9.6米货车, 北京-天津]", find(1, "请输入车辆类型或车辆尺寸", " 9.6 "));
        assertEquals(View.GONE, emptyMessage());
        // When nothing matches, the list is hidden and the empty message is shown in its place.
        assertEquals("[]", find(1, "请输入车辆类型或车辆尺寸", "7.6"));
        assertEquals(View.VISIBLE, emptyMessage());
        assertEquals(View.GONE, search.findViewById(R.id.rlv_search_result).getVisibility());
    }

    @Test
    public void cargoSearchShowsItsResults() throws Exception {
        table("Cargo", "[{\"route\":\"上海-南京\",\"cargo\":\"钢材\"},{\"route\":\"北京-天津\",\"cargo\":\"水泥\"}]");
        assertEquals("[上海-南京, 钢材]", find(2, "请输入货物名称", "钢材"));
    }

    @Test
    public void routeSearchShowsRouteRows() throws Exception {
        table("Route", "[{\"route\":\"上海-南京\",\"company\":\"顺达专线\"},{\"route\":\"北京-天津\",\"company\":\"京津专线\"}]");
        assertEquals("[上海-南京, 顺达专线]", find(3, "请输入专线", "上海-南京"));
    }

    @Test
    public void tradeSearchMatchesTheName() throws Exception {
        table("Trade", "[{\"name\":\"二手叉车\",\"address\":\"北京\",\"seller\":true,\"time\":\"2024-03-01\"},"
                + "{\"name\":\"货架\",\"address\":\"天津\",\"seller\":false,\"time\":\"2024-03-02\"}]");
        // seller true is shown as "卖家" between the name and the address.
        assertEquals("[二手叉车, 卖家, 北京, 2024-03-01]", find(4, "请输入交易名称", "二手叉车"));
    }

    @Test
    public void companySearchesAddPhoneToTheNameAndReplaceTheResults() throws Exception {
        table("Express", "[{\"title\":\"顺丰电话\",\"phone\":\"400-1\"},{\"title\":\"圆通电话\",\"phone\":\"400-3\"}]");
        table("Logistics", "[{\"title\":\"德邦电话\",\"phone\":\"400-2\"}]");
        // A part of the title is enough to match for type 5.
        assertEquals("[顺丰电话, 400-1]", find(5, "请输入快递公司名称", "顺丰"));
        // The second search on the same screen shows only its own match, so earlier results are
        // replaced.
        assertEquals("[圆通电话, 400-3]", find(5, "请输入快递公司名称", "圆通"));
        // Cleared so the next find opens a new screen of type 6.
        search = null;
        assertEquals("[德邦电话, 400-2]", find(6, "请输入物流公司名称", "德邦"));
    }

    @Test
    public void queryScreenSearchesMatchTheWholeTitle() throws Exception {
        table("Express", "[{\"title\":\"顺丰电话\",\"phone\":\"400-1\"}]");
        table("Logistics", "[{\"title\":\"顺丰\",\"phone\":\"400-3\"}]");
        // Type 7 is given the whole title; types 5 and 6 above matched on a part of it.
        assertEquals("[顺丰电话, 400-1]", find(7, "请输入快递公司名称", "顺丰电话"));
        search = null;
        // Type 8 searches the Logistics table, so only the Logistics row is found although Express
        // has a title starting the same way.
        assertEquals("[顺丰, 400-3]", find(8, "请输入物流公司名称", "顺丰"));
    }

    @Test
    public void blankQueryClearAndCancel() {
        // A query of spaces alone counts as blank after trimming and is refused with a toast.
        find(1, "请输入车辆类型或车辆尺寸", "  ");
        assertEquals("请输入搜索内容！", toast());
        EditText field = search.findViewById(R.id.et_search);
        field.setText("9.6");
        // The clear icon appears as soon as the field has text.
        assertEquals(View.VISIBLE, search.findViewById(R.id.iv_search_clear).getVisibility());
        click(search.getWindow().getDecorView(), R.id.iv_search_clear);
        assertEquals("", field.getText().toString());
        assertEquals(View.GONE, search.findViewById(R.id.iv_search_clear).getVisibility());
        click(search.getWindow().getDecorView(), R.id.tv_search_cancel);
        assertTrue(search.isFinishing());
    }
}
