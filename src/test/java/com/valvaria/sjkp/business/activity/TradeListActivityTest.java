/*
 * Drives the trade list screen and the trade detail it opens, asserting on rendered text and on
 * the intents each tap starts. The first test seeds two Trade rows, one seller and one buyer, and
 * checks the list rows, the detail fields and the dial intent. The second checks that the sendCar
 * flag in MMKV gates the publish button and that search opens with type 4.
 */
package com.valvaria.sjkp.business.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;

import com.valvaria.sjkp.AppTestBase;
import com.valvaria.sjkp.R;
import com.valvaria.sjkp.business.util.MMKVUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

/** The trade list (no route reaches it) and the trade detail. */
public class TradeListActivityTest extends AppTestBase {

    /**
     * Opens the list with an explicit intent built on the Robolectric application, not through
     * IntentCenter.
     */
    private TradeListActivity list() {
        return open(TradeListActivity.class, new Intent(RuntimeEnvironment.getApplication(), TradeListActivity.class));
    }

    @Test
    public void rowsOpenDetailThatContactsSellerOrBuyer() throws Exception {
        // Row t1 has seller true and a node field, and row t2 has seller false and no node; node
        // becomes the detail's remark line, and seller picks between the seller and buyer labels.
        table("Trade", "[{\"objectId\":\"t1\",\"address\":\"北京市\",\"node\":\"车况良好\",\"name\":\"牵引车\","
                + "\"phone\":\"13700000001\",\"time\":\"2024-03-12\",\"seller\":true},"
                + "{\"objectId\":\"t2\",\"address\":\"廊坊市\",\"name\":\"求购挂车\",\"phone\":\"13700000002\","
                + "\"time\":\"2024-03-13\",\"seller\":false}]");
        TradeListActivity list = list();
        assertEquals("二手交易", list.getTitleView().getText().toString());
        List<View> rows = rows(list.findViewById(R.id.rlv_trade));
        assertEquals(2, rows.size());
        // The first row's texts come in layout order: name, type label, address, time.
        assertEquals(Arrays.asList("牵引车", "卖家", "北京市", "2024-03-12"), texts(rows.get(0)));
        assertEquals("买家", text(rows.get(1), R.id.tv_item_trade_type));

        rows.get(0).performClick();
        TradeDetailActivity seller = follow(list, TradeDetailActivity.class);
        View root = seller.getWindow().getDecorView();
        assertEquals("交易详情", seller.getTitleView().getText().toString());
        assertEquals(Arrays.asList("商品名称：牵引车", "交易地址：北京市", "联系电话：13700000001", "更新时间：2024-03-12",
                "备注：车况良好", "联系卖家"), texts(seller.findViewById(R.id.base_content)));
        // The contact button starts a dial intent carrying the row's phone as a tel: URI, so
        // nothing is actually called.
        click(root, R.id.tv_ok);
        Intent dial = started(seller);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13700000001", dial.getDataString());

        // The same list is tapped again; the new detail's button label follows t2's false seller
        // flag.
        rows.get(1).performClick();
        assertEquals("联系买家", text(follow(list, TradeDetailActivity.class).getWindow().getDecorView(), R.id.tv_ok));
    }

    @Test
    public void publishIsBlockedWhileTheFormIsUnderReviewAndSearchIsType4() {
        TradeListActivity list = list();
        View root = list.getWindow().getDecorView();
        // With sendCar unset, the first publish tap is expected to lead to SendActivity.
        click(root, R.id.base_title_right);
        follow(list, SendActivity.class);
        // Once sendCar is true, publishing is blocked, so the next tap only toasts and starts
        // nothing.
        MMKVUtil.getInstance().encode("sendCar", true);
        click(root, R.id.base_title_right);
        assertEquals("资料正在审核，请稍后再试!", toast());
        assertNull(started(list));
        click(root, R.id.ll_search);
        Intent search = started(list);
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        // The -1 default makes a missing type extra fail the check instead of matching by chance.
        assertEquals(4, search.getIntExtra("type", -1));
    }
}
