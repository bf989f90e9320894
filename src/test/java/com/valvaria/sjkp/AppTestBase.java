/*
 * Base for Robolectric tests of the app. Before each test it makes a temporary bmob folder and a
 * temporary service folder, starts a ServiceServer over the service folder, and sets system
 * properties that name both; after the test it stops the server. Subclasses fill the folders with
 * table() and serviceData() before opening screens. They drive screens with open(), follow(),
 * click(), rows() and pull(), and read them back with text(), texts(), toast() and tableText().
 * Replies arrive on other threads, so waitFor() and settle() pump the main looper with short
 * sleeps between passes.
 */
package com.valvaria.sjkp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valvaria.sjkp.business.util.MMKVUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import services.ServiceServer;

/**
 * Runs each test against fresh stand-ins: an empty Bmob store and a service server on this machine, both in a
 * temporary folder that the test fills.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /**
     * A new folder for each test, deleted by the rule afterwards, so no table written by one test
     * is seen by the next.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    protected File bmob;
    protected File service;
    private ServiceServer server;

    @Before
    public void standIns() throws IOException {
        bmob = tmp.newFolder("bmob");
        service = tmp.newFolder("service");
        System.setProperty("sjkp.bmob.dir", bmob.getPath());
        // The city property and both static MyApplication city fields live for the whole JVM, so
        // they are cleared here; otherwise a value set by an earlier test would leak into this
        // one.
        System.clearProperty("sjkp.city");
        server = new ServiceServer(service);
        // start() returns the value published as sjkp.server; the server is kept so stopServer()
        // can stop it.
        System.setProperty("sjkp.server", server.start());
        MyApplication.cCity = null;
        MyApplication.lCity = null;
    }

    @After
    public void stopServer() {
        // Runs even when the test fails, so no server outlives its test.
        server.stop();
    }

    protected void table(String name, String json) throws IOException {
        // Replaces the whole file <name>.json; for example, table("Car", "[...]") writes
        // bmob/Car.json.
        Files.write(new File(bmob, name + ".json").toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    protected void serviceData(String name, String json) throws IOException {
        // Unlike table(), the name is used as given, so callers pass the extension, as in
        // "oil.json".
        Files.write(new File(service, name).toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    protected String tableText(String name) throws IOException {
        // Throws NoSuchFileException when the table was never written.
        return new String(Files.readAllBytes(new File(bmob, name + ".json").toPath()), StandardCharsets.UTF_8);
    }

    protected static void signIn(String id) {
        MMKVUtil.getInstance().encode("id", id);
    }

    /** Runs the main looper until the condition holds, giving network callbacks time to arrive. */
    protected static void waitFor(BooleanSupplier condition) {
        // Five seconds of wall time; the body runs at least once, so a condition that already
        // holds returns after one idle pass.
        long end = System.currentTimeMillis() + 5000;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                // The sleep gives worker threads time to post their results before the next idle
                // pass.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        } while (System.currentTimeMillis() < end);
        // Reached only when the deadline passes with the condition still false.
        throw new AssertionError("condition not met");
    }

    /** Lets pending requests finish and delivers their callbacks. */
    protected static void settle() {
        // A fixed 15 rounds of idle plus a 20 ms sleep, about 300 ms, with no condition to check;
        // use waitFor() when a specific result must appear.
        for (int i = 0; i < 15; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static <T extends Activity> T open(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /** Opens the screen that the activity started last, as the system would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T follow(Activity from, Class<T> cls) {
        // This takes the intent off the shadow's queue, so each started intent can be followed or
        // checked only once.
        Intent next = shadowOf(from).getNextStartedActivity();
        // Fails when nothing was started or another class was started; the message shows the
        // actual intent, or null.
        if (next == null || !cls.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("started: " + next);
        }
        return open(cls, next);
    }

    protected static Intent started(Activity from) {
        // Also consumes the intent; returns null when nothing was started since the last check.
        return shadowOf(from).getNextStartedActivity();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static void click(View root, int id) {
        root.findViewById(id).performClick();
        // Runs what the click posted to the main looper before the caller reads the screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays the list out and returns its rows' views. */
    protected static List<View> rows(RecyclerView list) {
        // A list that is not laid out has no child rows; a 1080 by 20000 px layout binds every row
        // that fits in that height, and rows beyond it are not returned.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    /** Lays the list out short and scrolls it down to its last row, as a user reaching the bottom. */
    protected static void scrollToBottom(RecyclerView list) {
        // Scrolling up first puts the list at its top, so the later scroll starts from a known
        // offset.
        list.scrollBy(0, -100000);
        // At 200 px tall a list of several rows overflows, so the 100000 px scroll lands on its
        // last row.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 200);
        list.scrollBy(0, 100000);
    }

    /** What a pull-down does: the spinner starts and the screen's refresh listener runs. */
    protected static void pull(SwipeRefreshLayout refresh) throws Exception {
        // The listener sits in the private field mListener, read by reflection; if the library
        // renames the field this throws NoSuchFieldException.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        refresh.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
    }

    /** All texts shown under a view, in order. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // A GONE or INVISIBLE view adds nothing, and neither do its children.
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        // Empty TextViews are skipped; the walk is depth first, parent before children, so a row
        // holding a name and then a plate gives [name, plate].
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }
}
