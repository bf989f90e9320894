/*
 * Checks the news list in the circle tab: which items show, paging on scroll, refresh, and
 * recovery after a failed request. news() writes a service file of numbered items, three of which
 * have empty or short content. openNews() opens the main screen, taps the circle tab, finds the
 * NewsFragment's list and waits for it to fill. The list and main fields are shared with the
 * helpers, so openNews must run before titles() or started reads.
 */
package com.valvaria.sjkp.business.fragment;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valvaria.sjkp.AppTestBase;
import com.valvaria.sjkp.R;
import com.valvaria.sjkp.business.activity.MainActivity;
import com.valvaria.sjkp.business.activity.NewDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The news list of the circle tab. */
public class NewsFragmentTest extends AppTestBase {

    /** News 1..count; no. 3 has empty content, no. 4 nine characters, no. 5 exactly ten. */
    private void news(int count) throws IOException {
        StringBuilder json = new StringBuilder("[");
        for (int i = 1; i <= count; i++) {
            // Items 3 and 4 have zero and nine characters and are expected to be dropped; item 5
            // has exactly ten and is kept, so ten is the threshold.
            String content = i == 3 ? "" : i == 4 ? "九个字的内容不够长" : i == 5 ? "十个字的内容刚好够长" : "第" + i + "条新闻的正文内容。";
            json.append(i > 1 ? "," : "").append("{\"id\":\"n").append(i).append("\",\"title\":\"交通运输").append(i)
                    .append("\",\"content\":\"").append(content).append("\",\"imageurls\":[]}");
        }
        // Overwrites news.json, so calling news again changes what the next request returns.
        serviceData("news.json", json.append("]").toString());
    }

    private RecyclerView list;
    private MainActivity main;

    private void openNews() throws IOException {
        // The home page, shown first, needs at least 16 policy news.
        table("PolicyNews", "[" + String.join(",", Collections.nCopies(16, "{\"title\":\"p\",\"score\":\"s\"}")) + "]");
        main = open(MainActivity.class, null);
        click(main.getWindow().getDecorView(), R.id.main_tab_circle);
        for (Fragment circle : main.getSupportFragmentManager().getFragments()) {
            if (circle instanceof CircleFragment) {
                for (Fragment child : circle.getChildFragmentManager().getFragments()) {
                    if (child instanceof NewsFragment) {
                        // The last NewsFragment found wins; if there is none, list stays null and
                        // the wait below throws.
                        list = child.getView().findViewById(R.id.rv_news);
                    }
                }
            }
        }
        waitFor(() -> list.getAdapter().getItemCount() > 0);
    }

    private List<String> titles() {
        List<String> titles = new ArrayList<>();
        for (View row : rows(list)) {
            titles.add(text(row, R.id.tv_item_news_title));
        }
        return titles;
    }

    /**
     * Expected titles for the given numbers, e.g. titles(1, 2) gives 交通运输1 and 交通运输2.
     */
    private static List<String> titles(int... numbers) {
        List<String> titles = new ArrayList<>();
        for (int n : numbers) {
            titles.add("交通运输" + n);
        }
        return titles;
    }

    @Test
    public void firstPageDropsEmptyAndShortNewsAndATapOpensTheDetail() throws Exception {
        news(23);
        openNews();
        // The first page covers items 1 to 20, and dropping 3 and 4 leaves 18 rows.
        assertEquals(titles(1, 2, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20), titles());
        // Row 2 is item 5, because 3 and 4 are gone.
        rows(list).get(2).performClick();
        NewDetailActivity detail = follow(main, NewDetailActivity.class);
        assertEquals("交通运输5", text(detail.getWindow().getDecorView(), R.id.tv_title));
    }

    @Test
    public void bottomAppendsTheNextPageAndRefreshReplacesTheList() throws Exception {
        news(23);
        openNews();
        rows(list);
        scrollToBottom(list);
        // The second page adds items 21 to 23, none of them short, taking the count from 18 to 21.
        waitFor(() -> list.getAdapter().getItemCount() == 21);
        assertEquals(titles(21, 22, 23), titles().subList(18, 21));

        // The file is rewritten to two items, so the refresh must replace the 21 rows instead of
        // appending to them.
        news(2);
        SwipeRefreshLayout refresh = (SwipeRefreshLayout) list.getParent();
        pull(refresh);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(titles(1, 2), titles());
    }

    @Test
    public void aFailedRequestStopsTheSpinnerAndItsPageIsAskedForAgain() throws Exception {
        news(23);
        openNews();
        // With the file deleted, the next request fails.
        new File(service, "news.json").delete();
        SwipeRefreshLayout refresh = (SwipeRefreshLayout) list.getParent();
        pull(refresh);
        waitFor(() -> !refresh.isRefreshing());
        // The failed refresh must stop the spinner and toast.
        assertEquals("加载失败", toast());
        rows(list);
        scrollToBottom(list);
        // The bottom scroll fails as well, giving a second toast; once the file is back, the same
        // page is requested again and the count reaches 21.
        waitFor(() -> ShadowToast.shownToastCount() == 2);
        news(23);
        scrollToBottom(list);
        waitFor(() -> list.getAdapter().getItemCount() == 21);
    }
}
