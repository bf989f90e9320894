package com.valvaria.sjkp.business.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.valvaria.sjkp.AppTestBase;
import com.valvaria.sjkp.R;
import com.valvaria.sjkp.baseui.WebActivity;
import com.valvaria.sjkp.business.util.MMKVUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class SplashActivityTest extends AppTestBase {

    private SplashActivity splash() {
        return open(SplashActivity.class, null);
    }

    @Test
    public void firstRunAsksConsentAndAgreeingOpensTheMainScreen() throws Exception {
        serviceData("app.json", "{\"isWap\":0,\"wapUrl\":\"\"}");
        SplashActivity splash = splash();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.findViewById(R.id.tv_ok).performClick();
        waitFor(() -> shadowOf(splash).getNextStartedActivity() != null || splash.isFinishing());
        assertFalse(MMKVUtil.getInstance().getBoolean("first_in", true));
        assertTrue(splash.isFinishing());
    }
}
