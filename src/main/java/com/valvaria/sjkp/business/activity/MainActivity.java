/*
 * The mFragments array starts as fresh instances, but on a rebuilt activity onCreate swaps in the
 * fragments the manager restored under tags "tab0" to "tab5", so later show and hide calls act on
 * the live ones. TAB_IDS and mFragments share indexes: the tab view at i shows mFragments[i], and
 * colorTabs highlights the same index. The city result updates the shared MyApplication.cCity
 * first, then tells the home fragment through mHomeFragment, which is re-pointed after restoring
 * so it never targets a detached instance.
 */
package com.valvaria.sjkp.business.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.valvaria.sjkp.MyApplication;
import com.valvaria.sjkp.R;
import com.valvaria.sjkp.baseui.BaseActivity;
import com.valvaria.sjkp.business.fragment.CarCargoFragment;
import com.valvaria.sjkp.business.fragment.CircleFragment;
import com.valvaria.sjkp.business.fragment.HomeFragment;
import com.valvaria.sjkp.business.fragment.MessageFragment;
import com.valvaria.sjkp.business.fragment.MineFragment;
import com.valvaria.sjkp.business.fragment.QueryFragment;

/**
 * Main screen (/main): six tabs (首页, 车货, 查询, 圈子, 消息, 我的). All fragments are added at start in
 * one container, tagged by tab, the first shown; a rebuilt screen takes the restored ones by tag
 * instead. A tab tap shows its fragment and hides the others. It also
 * receives the city picked on /city/list (request 1024) for the home page.
 */
public class MainActivity extends BaseActivity {

    /**
     * ARGB values with a fully opaque alpha byte, as TextView.setTextColor expects.
     */
    private static final int TAB_COLOR_SELECTED = 0xFF2196F3;
    private static final int TAB_COLOR_NORMAL = 0xFF999999;
    /**
     * The order must match mFragments: position i here is the tab that shows mFragments[i].
     */
    private static final int[] TAB_IDS = {R.id.main_tab_home, R.id.main_tab_car_cargo, R.id.main_tab_query,
            R.id.main_tab_circle, R.id.main_tab_message, R.id.main_tab_mine};

    /**
     * Not final, because onCreate replaces it with the restored home fragment.
     */
    private HomeFragment mHomeFragment = new HomeFragment();
    /**
     * Field initializers run before onCreate, so on a rebuilt activity these new instances are
     * created and then dropped in favour of the restored ones.
     */
    private final Fragment[] mFragments = {mHomeFragment, new CarCargoFragment(), new QueryFragment(),
            new CircleFragment(), new MessageFragment(), new MineFragment()};

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getToolbar().setVisibility(View.GONE);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Stays 0 on a first start; after a restore it takes the index of the fragment that is not
        // hidden. For example, leaving the app on tab 2 (查询) makes tab2 the visible one, so shown
        // becomes 2.
        int shown = 0;
        for (int i = 0; i < mFragments.length; i++) {
            Fragment restored = getSupportFragmentManager().findFragmentByTag("tab" + i);
            if (restored != null) {
                mFragments[i] = restored;
                shown = restored.isHidden() ? shown : i;
            } else {
                // Every tab is added up front, so switching tabs only shows and hides and each
                // fragment keeps its view and state.
                transaction.add(R.id.main_container, mFragments[i], "tab" + i);
                // Hidden in the same transaction as the add, so only the home fragment appears on
                // a first start.
                if (i != 0) {
                    transaction.hide(mFragments[i]);
                }
            }
        }
        // The cast holds because "tab0" is only ever added with the HomeFragment instance.
        mHomeFragment = (HomeFragment) mFragments[0];
        // commit() is asynchronous, so the fragments are attached after onCreate returns, not on
        // this line.
        transaction.commit();
        for (int i = 0; i < TAB_IDS.length; i++) {
            final int index = i;
            // index is a final copy of i, so each listener keeps its own tab number.
            findViewById(TAB_IDS[i]).setOnClickListener(v -> showTab(index));
        }
        colorTabs(shown);
    }

    private void showTab(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // One transaction shows the chosen tab and hides every other one, so exactly one fragment
        // is visible afterwards.
        for (int i = 0; i < mFragments.length; i++) {
            if (i == index) {
                transaction.show(mFragments[i]);
            } else {
                transaction.hide(mFragments[i]);
            }
        }
        transaction.commit();
        colorTabs(index);
    }

    private void colorTabs(int index) {
        for (int i = 0; i < TAB_IDS.length; i++) {
            TextView tab = findViewById(TAB_IDS[i]);
            tab.setTextColor(i == index ? TAB_COLOR_SELECTED : TAB_COLOR_NORMAL);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A back press on the picker returns RESULT_CANCELED with null data, so data is read only
        // in the OK case.
        if (requestCode == 1024 && resultCode == RESULT_OK) {
            // The shared field is updated before setCity is called.
            MyApplication.cCity = data.getStringExtra("city");
            mHomeFragment.setCity();
        }
    }
}
