/*
 * Displays the activity_progress layout under a fixed title set on the base class's title view,
 * with no further logic.
 */
package com.valvaria.sjkp.business.activity;

import android.os.Bundle;

import com.valvaria.sjkp.R;
import com.valvaria.sjkp.baseui.BaseActivity;

public class ProgressActivity extends BaseActivity {
    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_progress;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getTitleView().setText("审核进度");

    }
}
