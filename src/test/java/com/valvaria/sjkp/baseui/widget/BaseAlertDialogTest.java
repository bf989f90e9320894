/*
 * Shows BaseAlertDialog, built through its Builder, over a plain FragmentActivity. The first test
 * reads the title, message and button labels, then presses the negative button. The second checks
 * a custom view, the default positive label and cancelability. Each test idles the main looper
 * after show(true), so that the work show(true) posted has run before the view is read.
 */
package com.valvaria.sjkp.baseui.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.valvaria.sjkp.AppTestBase;
import com.valvaria.sjkp.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/** BaseAlertDialog shown from a FragmentActivity, as SplashActivity shows it. */
public class BaseAlertDialogTest extends AppTestBase {

    /**
     * JUnit makes a new instance for each test method, so each test gets its own host activity.
     */
    private final FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();

    @Test
    public void titleMessageAndButtonsRunTheirListenerAndClose() {
        // Records the which argument that each listener receives, to prove that only the negative
        // listener ran and that it got BUTTON_NEGATIVE.
        List<Integer> pressed = new ArrayList<>();
        BaseAlertDialog dialog = new BaseAlertDialog.Builder(host).setTitle("标题").setMessage("内容")
                .setPositiveButton("好", (d, which) -> pressed.add(which))
                .setNegativeButton("取消", (d, which) -> pressed.add(which)).show(true);
        shadowOf(Looper.getMainLooper()).idle();
        View root = dialog.getView();
        assertEquals("标题", text(root, R.id.title));
        assertEquals("内容", text(root, R.id.message));
        assertEquals("好", text(root, R.id.button_positive));
        click(root, R.id.button_negative);
        assertEquals(List.of(DialogInterface.BUTTON_NEGATIVE), pressed);
        // isAdded() being false shows that the button press also dismissed the dialog.
        assertFalse(dialog.isAdded());
    }

    /** A view with a title goes under the title; with no buttons given, a default positive one closes. */
    @Test
    public void customViewUnderTheTitleAndADefaultPositiveButton() {
        TextView custom = new TextView(host);
        BaseAlertDialog dialog = new BaseAlertDialog.Builder(host).setTitle("标题").setView(custom).show(true);
        shadowOf(Looper.getMainLooper()).idle();
        View root = dialog.getView();
        // The first child of layout_content must be the very instance passed to setView().
        assertSame(custom, ((ViewGroup) root.findViewById(R.id.layout_content)).getChildAt(0));
        assertEquals("标题", text(root, R.id.title));
        // No buttons were set, so the positive button gets the label 确定 and the negative button is
        // hidden.
        assertEquals("确定", text(root, R.id.button_positive));
        assertEquals(View.GONE, root.findViewById(R.id.button_negative).getVisibility());
        assertTrue(dialog.isCancelable());
        click(root, R.id.button_positive);
        assertFalse(dialog.isAdded());
    }
}
