/*
 * Opens MainActivity through the /main route over sixteen PolicyNews rows and checks its tab host.
 * All six fragments are added at once, and each tab shows its own fragment and hides the rest. A
 * recreated activity keeps the fragments and the selected tab, and the home page takes a city from
 * onActivityResult. The message tab's two rows start nothing. TABS and FRAGMENTS are parallel: the
 * tab at index i must show the fragment class at the same index, so both arrays change together.
 */
package com.valvaria.sjkp.business.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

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
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;

/** The main screen (/main): its six tabs, and the message tab's rows. */
public class MainActivityTest extends AppTestBase {

    private static final int[] TABS = {R.id.main_tab_home, R.id.main_tab_car_cargo, R.id.main_tab_query,
            R.id.main_tab_circle, R.id.main_tab_message, R.id.main_tab_mine};
    private static final Class<?>[] FRAGMENTS = {HomeFragment.class, CarCargoFragment.class, QueryFragment.class,
            CircleFragment.class, MessageFragment.class, MineFragment.class};

    /** Opens /main as the splash does; the home page's banner needs 16 policy news rows. */
    private ActivityController<MainActivity> main() throws Exception {
        // String.join with nCopies builds a JSON array of sixteen identical rows.
        table("PolicyNews", "[" + String.join(",", Collections.nCopies(16, "{\"score\":\"s\"}")) + "]");
        Application app = RuntimeEnvironment.getApplication();
        // Routes /main through IntentCenter, then builds the activity from the intent the router
        // started.
        IntentCenter.startActivityByPath(app, "/main");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class,
                shadowOf(app).getNextStartedActivity()).setup();
        // Gives the fragments' first requests time to finish before a test reads the screen.
        settle();
        return main;
    }

    private static void assertShown(MainActivity main, Class<?> shown) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            // For every added fragment, its view must be VISIBLE exactly when its class is the
            // expected one; a fragment whose view is null makes this throw.
            assertEquals(fragment.getClass() == shown, fragment.getView().getVisibility() == View.VISIBLE);
        }
    }

    @Test
    public void eachTabShowsItsFragmentAndHidesTheOthers() throws Exception {
        MainActivity main = main().get();
        // Six fragments exist before any tab is clicked.
        assertEquals(6, main.getSupportFragmentManager().getFragments().size());
        // Walks from the last tab back to the first, so each click changes the shown fragment and
        // the walk ends on home.
        for (int i = TABS.length - 1; i >= 0; i--) {
            click(main.getWindow().getDecorView(), TABS[i]);
            assertShown(main, FRAGMENTS[i]);
        }
    }

    /** Rebuilt (a rotation, a restore), the screen keeps its six tabs and the shown one, and takes a picked city. */
    @Test
    public void aRebuiltScreenKeepsItsTabsAndTheHomePageTakesThePickedCity() throws Exception {
        ActivityController<MainActivity> controller = main();
        click(controller.get().getWindow().getDecorView(), R.id.main_tab_mine);
        // recreate() destroys the activity and builds a new one from its saved state; get()
        // returns the new instance.
        MainActivity main = controller.recreate().get();
        settle();
        // Still six fragments, not twelve, so the restored screen adds no copies.
        assertEquals(6, main.getSupportFragmentManager().getFragments().size());
        assertShown(main, MineFragment.class);
        // The restored selected tab keeps its highlight colour, the opaque value 0xFF2196F3.
        assertEquals(0xFF2196F3, ((TextView) main.findViewById(R.id.main_tab_mine)).getCurrentTextColor());
        click(main.getWindow().getDecorView(), R.id.main_tab_home);
        assertShown(main, HomeFragment.class);
        // Calls onActivityResult directly with request code 1024 and a "city" extra, without going
        // through the picker.
        main.onActivityResult(1024, Activity.RESULT_OK, new Intent().putExtra("city", "上海"));
        assertEquals("上海", text(main.getWindow().getDecorView(), R.id.tv_home_city));
    }

    /** /message has no screen in this program: the rows open nothing. */
    @Test
    public void messageRowsOpenNothing() throws Exception {
        MainActivity main = main().get();
        View root = main.getWindow().getDecorView();
        click(root, R.id.main_tab_message);
        click(root, R.id.rl_message_system);
        click(root, R.id.rl_message_offical);
        // null here means neither row started an activity.
        assertNull(started(main));
        assertFalse(main.isFinishing());
    }
}
