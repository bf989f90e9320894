/*
 * Tests NewDetailActivity, opened through the /new/detail route with a ContentlistBean parsed by
 * Gson and passed as the Parcelable "data". Every openDetail() call replaces detail and screen, so
 * a test that reopens reads only the newest screen. The cases are: content paragraphs paired with
 * images and read aloud, and the Comment table paged three at a time for news n1. Also covered are
 * the favourite and like icons while signed in, and posting a comment. Last is the signed-out path
 * to /login, which IntentCenter only logs.
 */
package com.valvaria.sjkp.business.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.valvaria.sjkp.AppTestBase;
import com.valvaria.sjkp.R;
import com.valvaria.sjkp.baseui.utils.IntentCenter;
import com.valvaria.sjkp.business.model.NewModel.ShowapiResBodyBean.PagebeanBean.ContentlistBean;
import com.valvaria.sjkp.business.util.AudioUtils;
import com.valvaria.sjkp.business.util.MMKVUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The news detail (route /new/detail) with its comments, favourite and like. */
public class NewDetailActivityTest extends AppTestBase {

    private NewDetailActivity detail;
    private View screen;

    private void openDetail() {
        // Default news n1, whose content has four parts separated by 。 and which has two image
        // urls.
        openDetail("{\"id\":\"n1\",\"title\":\"冷链物流\",\"content\":\"一段。二段。三段。四段\","
                + "\"imageurls\":[{\"url\":\"http://localhost/1.jpg\"},{\"url\":\"http://localhost/2.jpg\"}]}");
    }

    private void openDetail(String json) {
        ContentlistBean news = new Gson().fromJson(json, ContentlistBean.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", news);
        Application app = RuntimeEnvironment.getApplication();
        // The bundle travels in the intent the router starts, and open() builds the activity from
        // that intent.
        IntentCenter.startActivityByPath(app, "/new/detail", bundle);
        detail = open(NewDetailActivity.class, shadowOf(app).getNextStartedActivity());
        screen = detail.getWindow().getDecorView();
    }

    /**
     * Returns the text of view id in each laid-out row of list listId, in row order.
     */
    private List<String> column(int listId, int id) {
        List<String> texts = new ArrayList<>();
        for (View row : rows(screen.findViewById(listId))) {
            texts.add(text(row, id));
        }
        return texts;
    }

    private int icon(int id) {
        return shadowOf(((ImageView) screen.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void pairsParagraphsWithImagesAndReadsThemAloud() throws Exception {
        openDetail();
        assertEquals("冷链物流", text(screen, R.id.tv_title));
        // Four parts and two images give three rows, one for each image plus a last row holding
        // the rest, 三段。四段。; each row is indented by eight spaces and ends in 。.
        assertEquals(Arrays.asList("        一段。", "        二段。", "        三段。四段。"),
                column(R.id.rv_new_content, R.id.tv_content));
        List<View> rows = rows(screen.findViewById(R.id.rv_new_content));
        // Row 1 carries an image, while the image of row 2, the extra row, is GONE.
        assertEquals(View.VISIBLE, rows.get(1).findViewById(R.id.iv_content).getVisibility());
        assertEquals(View.GONE, rows.get(2).findViewById(R.id.iv_content).getVisibility());
        // Runs before the click, so the speech engine is made new in this test.
        freshSpeech();
        click(screen, R.id.tv_speak);
        ShadowTextToSpeech speech = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        // The test completes the engine's initialisation through the recorded listener; after
        // that, the whole content is spoken as one string, each part ending in 。.
        speech.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals("一段。二段。三段。四段。", speech.getLastSpokenText());
    }

    @Test
    public void newsWithoutAnImageListOpensAsText() {
        // With no imageurls the whole content becomes one row, ended with 。.
        openDetail("{\"id\":\"n1\",\"title\":\"冷链物流\",\"content\":\"一段。二段\"}");
        assertEquals(Arrays.asList("        一段。二段。"), column(R.id.rv_new_content, R.id.tv_content));
    }

    @Test
    public void commentsOfThisNewsComeThreeAPageAndTheBottomLoadsTheNext() throws Exception {
        // Six rows, one of them for n2: only n1's five show, three of them on the first page.
        table("Comment", "[{\"comment\":\"c1\",\"newId\":\"n1\"},{\"comment\":\"x\",\"newId\":\"n2\"},"
                + "{\"comment\":\"c2\",\"newId\":\"n1\"},{\"comment\":\"c3\",\"newId\":\"n1\"},"
                + "{\"comment\":\"c4\",\"newId\":\"n1\"},{\"comment\":\"c5\",\"newId\":\"n1\"}]");
        openDetail();
        assertEquals(Arrays.asList("c1", "c2", "c3"), column(R.id.rv_details_comment, R.id.tv_item_comment_content));
        // The first time the end is reached, c4 and c5 load with no toast; the second time there
        // is nothing more, and the toast 没有更多数据了 appears.
        scrollToBottom();
        assertNull(toast());
        assertTrue(column(R.id.rv_details_comment, R.id.tv_item_comment_content).containsAll(Arrays.asList("c4", "c5")));
        scrollToBottom();
        assertEquals("没有更多数据了", toast());
    }

    @Test
    public void anEmptyLaterPageKeepsTheShownComments() throws Exception {
        // Exactly one full page, so the second page comes back empty.
        table("Comment", "[{\"comment\":\"c1\",\"newId\":\"n1\"},{\"comment\":\"c2\",\"newId\":\"n1\"},"
                + "{\"comment\":\"c3\",\"newId\":\"n1\"}]");
        openDetail();
        scrollToBottom();
        assertEquals("没有更多数据了", toast());
        assertEquals(Arrays.asList("c1", "c2", "c3"), column(R.id.rv_details_comment, R.id.tv_item_comment_content));
        // The empty page neither clears c1 to c3 nor shows the empty-comments view.
        assertEquals(View.GONE, screen.findViewById(R.id.ll_food_details_comment_empty).getVisibility());
    }

    /** Scrolls a short scroll view to its end and back, so the window's own layout moves nothing. */
    private void scrollToBottom() {
        // At 100 px tall the content overflows; scrolling to the end and back to 0 reaches the end
        // once and leaves the offset unchanged for later layouts.
        NestedScrollView view = screen.findViewById(R.id.scrollview);
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 100);
        view.scrollTo(0, 100000);
        view.scrollTo(0, 0);
        // Runs the page load that reaching the end started.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void signedInFavouriteAndLikeToggleAndStayAfterReopening() throws Exception {
        // Signed in as u1, so the taps act on the icons instead of going to /login.
        signIn("u1");
        openDetail();
        click(screen, R.id.iv_food_details_collection_bottom);
        click(screen, R.id.iv_food_details_thumb_up);
        // A new screen shows both icons selected, so the state lasted beyond the first screen; the
        // next two taps clear them.
        openDetail();
        assertEquals(R.mipmap.collection_food_details_select, icon(R.id.iv_food_details_collection_bottom));
        assertEquals(R.mipmap.heart_food_details_select, icon(R.id.iv_food_details_thumb_up));
        click(screen, R.id.iv_food_details_collection_bottom);
        click(screen, R.id.iv_food_details_thumb_up);
        assertEquals(R.mipmap.collection_food_details, icon(R.id.iv_food_details_collection_bottom));
        assertEquals(R.mipmap.heart_food_details, icon(R.id.iv_food_details_thumb_up));
    }

    @Test
    public void aCommentNeedsTextIsSavedWithTheCachedUserAndListed() throws Exception {
        signIn("u1");
        // The cached username and avatar reappear in the saved comment below.
        MMKVUtil.getInstance().encode("username", "张三");
        MMKVUtil.getInstance().encode("avatar", "http://localhost/a.png");
        openDetail();
        click(screen, R.id.tv_food_details_comment);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_food_details_input_comment).getVisibility());
        // Sending with empty text shows a toast and writes nothing, so Comment.json is never
        // created.
        click(screen, R.id.tv_food_details_comment_send);
        assertEquals("请输入评论内容", toast());
        assertFalse(new File(bmob, "Comment.json").exists());

        click(screen, R.id.tv_food_details_comment);
        ((EditText) screen.findViewById(R.id.et_food_details_input_comment)).setText("好文章");
        click(screen, R.id.tv_food_details_comment_send);
        assertEquals("发表成功", toast());
        // The saved row must hold the text, the cached user, news id n1 and user id u1; the file's
        // text is the failure message.
        String saved = tableText("Comment");
        for (String field : new String[]{"\"comment\":\"好文章\"", "\"username\":\"张三\"",
                "\"avatar\":\"http://localhost/a.png\"", "\"newId\":\"n1\"", "\"userId\":\"u1\""}) {
            assertTrue(saved, saved.contains(field));
        }
        assertEquals(Arrays.asList("好文章"), column(R.id.rv_details_comment, R.id.tv_item_comment_content));

        click(screen, R.id.tv_food_details_comment);
        // Back while the input is open is consumed, returning true, and swaps the input back for
        // the comment bar.
        assertTrue(detail.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(View.GONE, screen.findViewById(R.id.ll_food_details_input_comment).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_food_details_comment).getVisibility());
    }

    @Test
    public void signedOutFavouriteLikeAndCommentGoToLogin() {
        openDetail();
        // Signed out with no Comment table, the empty view shows.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_food_details_comment_empty).getVisibility());
        click(screen, R.id.iv_food_details_collection_bottom);
        click(screen, R.id.iv_food_details_thumb_up);
        click(screen, R.id.tv_food_details_comment);
        // Each of the three taps logs one line for /login under the tag IntentCenter and starts
        // nothing; the icons stay unselected and no input opens.
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("IntentCenter");
        assertEquals(3, logs.size());
        for (ShadowLog.LogItem log : logs) {
            assertEquals("no screen for path: /login", log.msg);
        }
        assertNull(started(detail));
        assertEquals(R.mipmap.collection_food_details, icon(R.id.iv_food_details_collection_bottom));
        assertEquals(R.mipmap.heart_food_details, icon(R.id.iv_food_details_thumb_up));
        assertEquals(View.GONE, screen.findViewById(R.id.ll_food_details_input_comment).getVisibility());
    }

    /** AudioUtils is one object for the whole run: start from an engine not yet made. */
    private static void freshSpeech() throws Exception {
        // Sets textToSpeech to null and ready to false by reflection on the singleton; renaming
        // either field makes this throw NoSuchFieldException.
        for (String name : new String[]{"textToSpeech", "ready"}) {
            Field field = AudioUtils.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(AudioUtils.getInstance(), name.equals("ready") ? false : null);
        }
    }
}
