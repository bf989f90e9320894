/*
 * Opens the car detail the way a user does, by tapping the first row of CarListActivity over a
 * one-row Car table. It then checks the shown fields, the avatar shown when image is empty, and
 * the favourite icon. The favourite is tapped on and then off across screens reopened from the
 * same intent. Last, it checks that the call button starts a dial intent.
 */
package com.valvaria.sjkp.business.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.valvaria.sjkp.AppTestBase;
import com.valvaria.sjkp.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/** The car detail, opened from a car row; the favourite survives reopening. */
public class CarDetailActivityTest extends AppTestBase {

    @Test
    public void fieldsImageFavouriteAndCall() throws Exception {
        table("Car", "[{\"objectId\":\"c1\",\"image\":\"\",\"plate\":\"京A12345\",\"name\":\"张师傅\","
                + "\"carType\":\"4.2米货车\",\"route\":\"北京-天津\",\"business\":\"城市配送\",\"phone\":\"13800000001\"}]");
        CarListActivity list = open(CarListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CarListActivity.class));
        rows(list.findViewById(R.id.rlv)).get(0).performClick();
        // peek leaves the intent queued, so follow() can still take it; this copy is reused to
        // open fresh detail screens.
        Intent opened = shadowOf(list).peekNextStartedActivity();
        CarDetailActivity detail = follow(list, CarDetailActivity.class);
        View root = detail.getWindow().getDecorView();
        assertEquals("车辆详情", detail.getTitleView().getText().toString());
        assertEquals(Arrays.asList("张师傅", "京A12345", "车辆类型：4.2米货车", "经营路线：北京-天津", "主营业务：城市配送",
                "联系电话：13800000001", "拨打电话"), texts(detail.findViewById(R.id.base_content)));
        // The row's image is an empty string, and the expected avatar is icon_avatar.
        assertEquals(R.mipmap.icon_avatar, image(detail, R.id.iv_car_detail_avatar));

        assertEquals(R.mipmap.icon_collection_n, image(detail, R.id.iv_collection));
        click(root, R.id.iv_collection);
        assertEquals(R.mipmap.icon_collection, image(detail, R.id.iv_collection));
        // A new screen opened from the same intent shows the favourite as set, so the state
        // outlives the first screen; tapping there and opening a third screen shows it cleared.
        CarDetailActivity again = open(CarDetailActivity.class, opened);
        assertEquals(R.mipmap.icon_collection, image(again, R.id.iv_collection));
        click(again.getWindow().getDecorView(), R.id.iv_collection);
        assertEquals(R.mipmap.icon_collection_n, image(open(CarDetailActivity.class, opened), R.id.iv_collection));

        // root still belongs to the first detail screen, whose call button starts ACTION_DIAL with
        // the phone number as a tel: URI.
        click(root, R.id.tv_ok);
        Intent dial = started(detail);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000001", dial.getDataString());
    }

    private static int image(CarDetailActivity detail, int id) {
        // Compares icons by the resource id that Robolectric's shadow records for the drawable.
        return shadowOf(((ImageView) detail.findViewById(id)).getDrawable()).getCreatedFromResId();
    }
}
