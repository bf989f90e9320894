/*
 * Tests the real-name form that route "send" opens. Each submit checks one field at a time, in a
 * fixed order, and reports the first problem as a toast. The two ID card images come from the
 * image picker, whose result is fed back to the form. A full submit stores "sendCar" as true and
 * closes the form; a card whose file is gone or whose pick was cancelled still counts as missing.
 */
package com.valvaria.sjkp.business.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.valvaria.sjkp.AppTestBase;
import com.valvaria.sjkp.R;
import com.valvaria.sjkp.baseui.utils.IntentCenter;
import com.valvaria.sjkp.business.util.MMKVUtil;
import com.vincent.filepicker.activity.ImagePickActivity;
import com.vincent.filepicker.filter.entity.ImageFile;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/** The real-name form, its checks in order and the two card images from the picker. */
public class SendActivityTest extends AppTestBase {

    /**
     * Set by open(); type, submit and pick all read these, so open() must run first.
     */
    private SendActivity send;
    private View root;

    @Test
    public void checksInOrderThenSubmitSetsTheFlagAndCloses() throws Exception {
        open();
        assertEquals("实名认证", send.getTitleView().getText().toString());
        submit("请输入手机号");
        // Eleven digits that fail the mobile number format check give a different toast from an
        // empty field.
        type(R.id.et_phone, "12345678901");
        submit("请输入正确的手机号");
        type(R.id.et_phone, "13800000001");
        submit("请输入姓名");
        type(R.id.et_name, "张三");
        submit("请输入身份证号");
        type(R.id.et_number, "110101199001011234");
        submit("请上传身份证正面");
        pick(R.id.iv_card1, true);
        submit("请上传身份证反面");
        pick(R.id.iv_card2, true);
        // Passing every check gives the success toast instead of an error.
        submit("资料上传成功，系统会尽快审核!");
        assertTrue(MMKVUtil.getInstance().getBoolean("sendCar", false));
        assertTrue(send.isFinishing());
    }

    @Test
    public void aCardImageThatCannotBeOpenedOrACancelledPickIsNotUploaded() throws Exception {
        open();
        type(R.id.et_phone, "13800000001");
        type(R.id.et_name, "张三");
        type(R.id.et_number, "110101199001011234");
        // The picked file is deleted before the form gets the result, so the form cannot open it.
        pick(R.id.iv_card1, false);
        submit("请上传身份证正面");
        click(root, R.id.iv_card1);
        // Tapping the card starts the picker again, and its request is answered with
        // RESULT_CANCELED and no data.
        shadowOf(send).receiveResult(shadowOf(send).getNextStartedActivityForResult().intent,
                Activity.RESULT_CANCELED, null);
        submit("请上传身份证正面");
        // Neither failure may set the flag that publish relies on.
        assertFalse(MMKVUtil.getInstance().getBoolean("sendCar", false));
    }

    private void open() {
        Application app = RuntimeEnvironment.getApplication();
        IntentCenter.startActivityByPath(app, "send");
        send = open(SendActivity.class, shadowOf(app).getNextStartedActivity());
        root = send.getWindow().getDecorView();
    }

    private void type(int id, String value) {
        ((EditText) send.findViewById(id)).setText(value);
    }

    private void submit(String expectedToast) {
        click(root, R.id.tv_ok);
        assertEquals(expectedToast, toast());
    }

    /**
     * Taps the card, picks the only image of the pictures folder in the picker and hands its result back;
     * without keep, the file is gone by then.
     */
    private void pick(int card, boolean keep) throws Exception {
        // Images are written to the public pictures folder so the picker can find them there.
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        // The file name contains the card view's id, so the two cards use different files.
        File file = new File(dir, "card" + card + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A real 4×3 PNG, so the picker lists it as an image.
            Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        click(root, card);
        ShadowActivity.IntentForResult request = shadowOf(send).getNextStartedActivityForResult();
        ImagePickActivity picker = open(ImagePickActivity.class, request.intent);
        // The picker's content root holds the ListView as its first child; item 0 is the only
        // image written.
        ListView list = (ListView) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        list.performItemClick(null, 0, 0);
        ArrayList<ImageFile> picked = shadowOf(picker).getResultIntent().getParcelableArrayListExtra("ResultPickImage");
        assertEquals(file.getPath(), picked.get(0).getPath());
        // When keep is true, the check short-circuits and nothing is deleted. When it is false,
        // the delete must succeed before the result is handed back.
        assertTrue(keep || file.delete());
        shadowOf(send).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // The form handles the result through the main looper, so it runs before the file is
        // removed.
        shadowOf(Looper.getMainLooper()).idle();
        // Removes the image once the form is done with it, so the next pick again finds only one
        // image.
        file.delete();
    }
}
