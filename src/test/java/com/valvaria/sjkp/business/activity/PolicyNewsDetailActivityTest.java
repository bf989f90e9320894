/*
 * Drives the policy news list into its detail screen and checks what the detail shows and how its
 * read-aloud button behaves. A fake PolicyNews row carries a padded, multi-line tag, a source line
 * in score and a disclaimer appended to detail. Tapping that row on the list gives the intent used
 * to build the detail activity. Before the speak button is tapped, the speech singleton is reset
 * by reflection, so the engine the shadow reports is the one made in this test.
 */
package com.valvaria.sjkp.business.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.speech.tts.TextToSpeech;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valvaria.sjkp.AppTestBase;
import com.valvaria.sjkp.R;
import com.valvaria.sjkp.baseui.utils.IntentCenter;
import com.valvaria.sjkp.business.util.AudioUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.lang.reflect.Field;

/** The policy news detail, opened by a tap on the list. */
public class PolicyNewsDetailActivityTest extends AppTestBase {

    /**
     * Appended to the row's detail below; the detail view must show the text without it.
     */
    private static final String NOTICE = "【独家稿件及免责声明】凡注明 “运输人”https://www.yunshuren.com之作品，未经运输人书面授权，"
            + "任何单位、组织和个人均不得转载、摘编或者采取其他任何方式使用上述作品。已获书面授权的，注明来源运输人或者运输人网。"
            + "违反上述声明运输人合法权益造成侵害的，将依法追究其法律责任。作品中的材料及结论仅供用户参考，不构成操作建议。"
            + "获取书面授权请发邮件至：BD@yunshuren.com";

    @Test
    public void showsTheCleanedFieldsAndReadsTheTextUntilLeft() throws Exception {
        // The tag holds leading and trailing spaces plus a newline and tabs between its two words.
        // The score holds a prefix line and a source line ending in a newline.
        table("PolicyNews", "[{\"title\":\"多式联运\",\"tag\":\" 政策\\n\\t\\t\\t\\t\\t\\t\\t\\t物流 \","
                + "\"score\":\"点击关键字阅读相关文章：\\n文章来源：运输人网\\n\",\"time\":\" 2024-03-01 \","
                + "\"detail\":\"推进多式联运发展。" + NOTICE + "\"}]");
        Application app = RuntimeEnvironment.getApplication();
        IntentCenter.startActivityByPath(app, "policy/list");
        PolicyNewsListActivity screen = open(PolicyNewsListActivity.class, shadowOf(app).getNextStartedActivity());
        rows(screen.findViewById(R.id.rv_news)).get(0).performClick();
        ActivityController<PolicyNewsDetailActivity> controller =
                Robolectric.buildActivity(PolicyNewsDetailActivity.class, started(screen)).setup();
        View detail = controller.get().getWindow().getDecorView();
        assertEquals("多式联运", text(detail, R.id.tv_join_name));
        // The tag's inner whitespace collapses to one space and its ends are trimmed, and it is
        // shown in tv_policy_score.
        assertEquals("政策 物流", text(detail, R.id.tv_policy_score));
        // From the score line, only the text after "文章来源：" remains, and it is shown in
        // tv_policy_tag.
        assertEquals("运输人网", text(detail, R.id.tv_policy_tag));
        assertEquals("2024-03-01", text(detail, R.id.tv_policy_time));
        assertEquals("推进多式联运发展。", text(detail, R.id.tv_policy_detail));

        // Must run before the click, or the singleton may still hold an engine from an earlier
        // test.
        freshSpeech();
        click(detail, R.id.tv_speak);
        ShadowTextToSpeech speech = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        // The shadow engine never reports init by itself; reporting SUCCESS here is what lets the
        // spoken text be checked.
        speech.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals("推进多式联运发展。", speech.getLastSpokenText());
        // Pause and stop are the lifecycle steps that must end the reading.
        controller.pause().stop();
        assertTrue(speech.isStopped());
    }

    /** AudioUtils is one object for the whole run: start from an engine not yet made. */
    private static void freshSpeech() throws Exception {
        // textToSpeech is set to null and ready to false, in that order; both must be reset for
        // the next click to build and initialise a new engine.
        for (String name : new String[]{"textToSpeech", "ready"}) {
            Field field = AudioUtils.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(AudioUtils.getInstance(), name.equals("ready") ? false : null);
        }
    }
}
