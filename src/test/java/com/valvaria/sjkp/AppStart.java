package com.valvaria.sjkp;

import android.app.Activity;
import android.widget.TextView;

import com.valvaria.sjkp.business.activity.MainActivity;
import com.valvaria.sjkp.business.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

/**
 * The app's start: runs it in its host, Robolectric, from the launcher entry, with the
 * stand-ins of stubs/ filled with their seed data, as a first-time user who agrees to the consent dialog, and
 * prints what each tab of the main screen shows. Run with: mvn test -Dtest=AppStart
 */
public class AppStart extends AppTestBase {

    private static final int[] TABS = {R.id.main_tab_home, R.id.main_tab_car_cargo, R.id.main_tab_query,
            R.id.main_tab_circle, R.id.main_tab_message, R.id.main_tab_mine};

    @Test
    public void start() throws Exception {
        for (File seed : new File("stubs/data/bmob").listFiles()) {
            Files.copy(seed.toPath(), new File(bmob, seed.getName()).toPath());
        }
        for (File seed : new File("stubs/data/service").listFiles()) {
            Files.copy(seed.toPath(), new File(service, seed.getName()).toPath());
        }
        System.setProperty("sjkp.city", "北京");
        SplashActivity splash = open(SplashActivity.class, null);
        System.out.println("== 启动: " + texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        waitFor(splash::isFinishing);
        MainActivity main = follow(splash, MainActivity.class);
        settle();
        for (int tab : TABS) {
            click(main.getWindow().getDecorView(), tab);
            settle();
            System.out.println("== " + ((TextView) main.findViewById(tab)).getText() + ": "
                    + texts(main.findViewById(R.id.main_container)));
        }
    }
}
