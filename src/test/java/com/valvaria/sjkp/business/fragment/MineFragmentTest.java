/*
 * Checks the mine tab of the main screen, both signed out and signed in. homeData seeds an
 * unreadable PolicyNews table and two users. mine() opens /main, taps the mine tab and returns the
 * visible MineFragment's view, keeping the activity in main so started() can read from it. Signed
 * out, the gated rows start nothing, and the update, clear-cache and privacy rows are checked.
 * Signed in as u2, the greeting uses that user's name, the profile fields are cached in MMKV and
 * the quotations row opens.
 */
package com.valvaria.sjkp.business.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.valvaria.sjkp.AppTestBase;
import com.valvaria.sjkp.R;
import com.valvaria.sjkp.baseui.WebActivity;
import com.valvaria.sjkp.baseui.utils.IntentCenter;
import com.valvaria.sjkp.business.activity.MainActivity;
import com.valvaria.sjkp.business.activity.QuotationCargoListActivity;
import com.valvaria.sjkp.business.activity.UpDateActivity;
import com.valvaria.sjkp.business.util.MMKVUtil;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

public class MineFragmentTest extends AppTestBase {

    /**
     * Set by mine(), and the tests read started intents from it.
     */
    private MainActivity main;

    @Before
    public void homeData() throws Exception {
        // The home tab, opened with the main screen, needs 16 policy rows for its banner; an unreadable
        // table leaves it empty.
        table("PolicyNews", "0");
        // u2, the user signed in below, is second in the table, so the greeting and cache must
        // come from the matching objectId rather than the first row.
        table("User", "[{\"objectId\":\"u1\",\"username\":\"李四\",\"avatar\":\"\",\"phone\":\"13800000009\"},"
                + "{\"objectId\":\"u2\",\"username\":\"张三\",\"avatar\":\"\",\"phone\":\"13800000000\","
                + "\"sign\":\"诚信运输\",\"sex\":\"男\"}]");
    }

    /** Opens the main screen by its route and taps the mine tab; returns the tab's view. */
    private View mine() {
        Application app = RuntimeEnvironment.getApplication();
        IntentCenter.startActivityByPath(app, "/main");
        main = open(MainActivity.class, shadowOf(app).getNextStartedActivity());
        click(main.getWindow().getDecorView(), R.id.main_tab_mine);
        // Fragments are found by type rather than index, and assertFalse confirms the tab tap made
        // this one visible.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MineFragment) {
                assertFalse(fragment.isHidden());
                return fragment.getView();
            }
        }
        throw new AssertionError("no mine tab");
    }

    @Test
    public void signedOutGreetsAndTheGatedRowsGoToLogin() {
        View mine = mine();
        assertEquals("您好,请登录", text(mine, R.id.tv_title));
        // Each gated row is tapped in turn, and none may start an activity while signed out.
        for (int id : new int[]{R.id.mine_info, R.id.tv_mine_info_setting, R.id.ll_collection, R.id.ll_post_position,
                R.id.ll_my_send, R.id.feedback_item, R.id.mine_setting_item}) {
            click(mine, id);
            assertNull(started(main));
        }
    }

    @Test
    public void signedInShowsTheUserRowCachesItAndOpensQuotations() {
        // signIn runs before the screen opens.
        signIn("u2");
        View mine = mine();
        assertEquals("您好,张三", text(mine, R.id.tv_title));
        MMKVUtil store = MMKVUtil.getInstance();
        // Every cached field matches u2's row, and avatar is cached as the empty string it held,
        // not as null.
        assertEquals(Arrays.asList("张三", "", "13800000000", "诚信运输", "男"), Arrays.asList(store.getString("username", null),
                store.getString("avatar", null), store.getString("phone", null), store.getString("sign", null),
                store.getString("sex", null)));
        click(mine, R.id.ll_post_position);
        assertEquals(QuotationCargoListActivity.class.getName(), started(main).getComponent().getClassName());
    }

    @Test
    public void updateClearAndPrivacyRows() {
        View mine = mine();
        click(mine, R.id.ll_update);
        assertEquals(UpDateActivity.class.getName(), started(main).getComponent().getClassName());
        click(mine, R.id.ll_nav_clear);
        // A fresh test has no cache, so the clear row only toasts.
        assertEquals("还没有缓存数据，无需清理!", toast());
        click(mine, R.id.privacy_policy_item);
        Intent web = started(main);
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://docs.example/privacy_files/app/privacy.html", web.getStringExtra("url"));
        // The true default makes a missing isShowToolbar extra fail, so the screen must explicitly
        // turn the toolbar off.
        assertFalse(web.getBooleanExtra("isShowToolbar", true));
    }
}
