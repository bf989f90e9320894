/*
 * Opens MainActivity through the AppTestBase helpers and switches to the circle tab. It then
 * checks the post list of the ReleaseFragment nested in CircleFragment: pages of four, newest
 * first; the report toast; the send button ending at a missing /login screen with nothing started;
 * and loading further pages from the bottom of the list. Each test calls openCircle first, which
 * seeds the tables and fills the three fields below.
 */
package com.valvaria.sjkp.business.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.valvaria.sjkp.AppTestBase;
import com.valvaria.sjkp.R;
import com.valvaria.sjkp.business.activity.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Arrays;
import java.util.List;

/** The circle posts of the circle tab. */
public class ReleaseFragmentTest extends AppTestBase {

    private MainActivity main;
    /**
     * Stays null if no ReleaseFragment child is found under CircleFragment, and then the
     * findViewById call in openCircle throws.
     */
    private View release;
    private RecyclerView list;

    /** Posts c1..c6, stored out of order; c6 is the newest. */
    private void openCircle() throws Exception {
        // The home page, shown first, needs at least 16 policy news.
        table("PolicyNews", "[" + String.join(",", Collections.nCopies(16, "{\"title\":\"p\",\"score\":\"s\"}")) + "]");
        StringBuilder posts = new StringBuilder("[");
        for (int i : new int[]{3, 1, 6, 2, 5, 4}) {
            // The buffer starts as "[" (length 1), so a comma goes before every post but the
            // first. The createdAt texts differ only in the digit i, so sorting them as strings
            // sorts by i, and only such a sort can give the asserted order from this shuffled
            // input.
            posts.append(posts.length() > 1 ? "," : "").append("{\"username\":\"u\",\"content\":\"c").append(i)
                    .append("\",\"createdAt\":\"2024-03-0").append(i).append(" 10:00:00\"}");
        }
        table("Circle", posts.append("]").toString());
        main = open(MainActivity.class, null);
        click(main.getWindow().getDecorView(), R.id.main_tab_circle);
        for (Fragment circle : main.getSupportFragmentManager().getFragments()) {
            if (circle instanceof CircleFragment) {
                for (Fragment child : circle.getChildFragmentManager().getFragments()) {
                    if (child instanceof ReleaseFragment) {
                        release = child.getView();
                    }
                }
            }
        }
        list = release.findViewById(R.id.rv_project);
        // Store callbacks are posted to the main looper, so the adapter stays empty until they
        // run.
        waitFor(() -> list.getAdapter().getItemCount() > 0);
    }

    private List<String> contents() {
        List<String> contents = new ArrayList<>();
        for (View row : rows(list)) {
            contents.add(text(row, R.id.tv_item_release_content));
        }
        return contents;
    }

    @Test
    public void showsTheNewestFourReportsAndSendsASignedOutUserToLogin() throws Exception {
        openCircle();
        // Of the six posts, the first page holds four, newest first.
        assertEquals(Arrays.asList("c6", "c5", "c4", "c3"), contents());
        click(rows(list).get(1), R.id.tv_item_release_report);
        assertEquals("举报成功", toast());
        click(release, R.id.iv_release_send);
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("IntentCenter");
        assertEquals("no screen for path: /login", logs.get(logs.size() - 1).msg);
        assertNull(started(main));
    }

    @Test
    public void bottomLoadsTheNextPageOnlyAfterAFullOne() throws Exception {
        openCircle();
        rows(list);
        scrollToBottom(list);
        settle();
        // The second page brings the remaining two posts.
        waitFor(() -> list.getAdapter().getItemCount() == 6);
        assertEquals(Arrays.asList("c6", "c5", "c4", "c3", "c2", "c1"), contents());
        scrollToBottom(list);
        settle();
        // Two is fewer than a full page of four, so the test expects the next bottom scroll to
        // give this toast and add nothing.
        assertEquals("没有更多数据了", toast());
        assertEquals(6, list.getAdapter().getItemCount());
    }

    @Test
    public void aFailedLaterPageIsAskedForAgain() throws Exception {
        openCircle();
        String posts = tableText("Circle");
        // The text "x" parses as a JSON string, not an array, so BmobStore.read of this table
        // throws a BmobException and the page load fails.
        table("Circle", "x");
        rows(list);
        scrollToBottom(list);
        settle();
        assertEquals("加载失败", toast());
        table("Circle", posts);
        scrollToBottom(list);
        settle();
        // With the table restored, the same bottom scroll fetches the second page again, so the
        // failed page was not counted as loaded.
        assertEquals(6, list.getAdapter().getItemCount());
    }
}
