package com.valvaria.sjkp.business.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.valvaria.sjkp.AppTestBase;
import com.valvaria.sjkp.R;
import com.valvaria.sjkp.baseui.utils.IntentCenter;
import com.valvaria.sjkp.business.fragment.CarCargoFragment;
import com.valvaria.sjkp.business.fragment.CircleFragment;
import com.valvaria.sjkp.business.fragment.HomeFragment;
import com.valvaria.sjkp.business.fragment.MessageFragment;
import com.valvaria.sjkp.business.fragment.MineFragment;
import com.valvaria.sjkp.business.fragment.QueryFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;

/** The main screen (/main): its six tabs, and the message tab's rows. */
public class MainActivityTest extends AppTestBase {

    private static final int[] TABS = {R.id.main_tab_home, R.id.main_tab_car_cargo, R.id.main_tab_query,
            R.id.main_tab_circle, R.id.main_tab_message, R.id.main_tab_mine};
    private static final Class<?>[] FRAGMENTS = {HomeFragment.class, CarCargoFragment.class, QueryFragment.class,
            CircleFragment.class, MessageFragment.class, MineFragment.class};

    /** Opens /main as the splash does; the home page's banner needs 16 policy news rows. */
    private MainActivity main() throws Exception {
        table("PolicyNews", "[" + String.join(",", Collections.nCopies(16, "{\"score\":\"s\"}")) + "]");
        Application app = RuntimeEnvironment.getApplication();
        IntentCenter.startActivityByPath(app, "/main");
        MainActivity main = open(MainActivity.class, shadowOf(app).getNextStartedActivity());
        settle();
        return main;
    }

    @Test
    public void eachTabShowsItsFragmentAndHidesTheOthers() throws Exception {
        MainActivity main = main();
        List<Fragment> fragments = main.getSupportFragmentManager().getFragments();
        assertEquals(6, fragments.size());
        for (int i = TABS.length - 1; i >= 0; i--) {
            click(main.getWindow().getDecorView(), TABS[i]);
            for (Fragment fragment : fragments) {
                assertEquals(fragment.getClass() == FRAGMENTS[i], fragment.getView().getVisibility() == View.VISIBLE);
            }
        }
    }

    /** /message has no screen in this program: the rows open nothing. */
    @Test
    public void messageRowsOpenNothing() throws Exception {
        MainActivity main = main();
        View root = main.getWindow().getDecorView();
        click(root, R.id.main_tab_message);
        click(root, R.id.rl_message_system);
        click(root, R.id.rl_message_offical);
        assertNull(started(main));
        assertFalse(main.isFinishing());
    }
}
