/*
 * Checks the warehouse list reached by its route and the detail screen a row opens. Two Warehouse
 * rows are seeded. The first has an empty area. The second has detail, height, area, two local PNG
 * paths and a phone value with a label before the number. image() writes real PNG files into the
 * test's temporary folder so the detail can load them from disk, and their sizes let the test tell
 * which file landed in which slot.
 */
package com.valvaria.sjkp.business.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.valvaria.sjkp.AppTestBase;
import com.valvaria.sjkp.R;
import com.valvaria.sjkp.baseui.utils.IntentCenter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.List;

/** The warehouse list and its detail screen. */
public class WarehouseListActivityTest extends AppTestBase {

    @Test
    public void rowsOpenDetailWithFieldsImagesAndCall() throws Exception {
        table("Warehouse", "[{\"objectId\":\"w1\",\"title\":\"大兴仓\",\"area\":\"\",\"address1\":\"大兴区\",\"num\":\"12\"},"
                + "{\"objectId\":\"w2\",\"title\":\"宝山仓\",\"detail\":\"8000平方米\",\"height\":\"10米\",\"area\":\"8000平\","
                + "\"titleImage\":\"" + image(3, 2) + "\",\"image10\":\"" + image(2, 5)
                + "\",\"phone\":\"仓库负责人联系电话： 13600000002\"}]");
        Application app = RuntimeEnvironment.getApplication();
        // This route is given without a leading slash.
        IntentCenter.startActivityByPath(app, "warehouse/list");
        WarehouseListActivity list = open(WarehouseListActivity.class, shadowOf(app).getNextStartedActivity());
        assertEquals("仓储服务", list.getTitleView().getText().toString());
        List<View> rows = rows(list.findViewById(R.id.rv_warehouse));
        assertEquals(2, rows.size());
        // w1's empty area is shown as the 1000平 fallback, and its num of 12 gets a views suffix.
        assertEquals(Arrays.asList("大兴仓", "1000平", "大兴区", "12浏览"), texts(rows.get(0)));

        rows.get(1).performClick();
        WarehouseDetailActivity detail = follow(list, WarehouseDetailActivity.class);
        View root = detail.getWindow().getDecorView();
        assertEquals("宝山仓", detail.getTitleView().getText().toString());
        // Detail and height get their own label prefixes, while area is shown bare.
        assertEquals("面积：8000平方米", text(root, R.id.tv_warehouse_detail));
        assertEquals("层高：10米", text(root, R.id.tv_warehouse_height));
        assertEquals("8000平", text(root, R.id.tv_warehouse_area));
        ImageView title = detail.findViewById(R.id.iv_warehouse_detail);
        ImageView tenth = detail.findViewById(R.id.iv_warehouse_detail10);
        // Images load asynchronously, so the test polls until both the title and the tenth slot
        // have a drawable.
        waitFor(() -> title.getDrawable() != null && tenth.getDrawable() != null);
        // image10 was written as 2x5 and titleImage as 3x2, so a taller-than-wide drawable proves
        // the tenth slot got the tenth file.
        assertTrue(tenth.getDrawable().getIntrinsicHeight() > tenth.getDrawable().getIntrinsicWidth());
        // The row has no image1 field, so slot 1 stays without a drawable.
        assertNull(((ImageView) detail.findViewById(R.id.iv_warehouse_detail1)).getDrawable());

        click(root, R.id.tv_warehouse_phone);
        Intent dial = started(detail);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The label and space before the number are stripped, leaving only the number in the tel:
        // URI.
        assertEquals("tel:13600000002", dial.getDataString());
    }

    /**
     * Writes a blank ARGB_8888 bitmap of the given size as a PNG at quality 100 and returns its
     * path; image(2, 5), for example, gives 2x5.png under tmp's root.
     */
    private String image(int width, int height) throws Exception {
        File file = new File(tmp.getRoot(), width + "x" + height + ".png");
        // try-with-resources closes the stream so the file is complete before its path goes into
        // the table.
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }
}
