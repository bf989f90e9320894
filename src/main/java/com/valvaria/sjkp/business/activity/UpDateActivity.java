/*
 * Shows a fixed version label and, when the update entry is tapped, only reports that the app is
 * current; no version lookup or network call is made.
 */
package com.valvaria.sjkp.business.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvaria.sjkp.R;
import com.valvaria.sjkp.baseui.BaseActivity;
import com.valvaria.sjkp.business.util.ToastUtils;

public class UpDateActivity extends BaseActivity {
    @BindView(R.id.tv_setting_version)
    TextView tvVersion;
    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_update;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        getToolbar().getTitleView().setText("版本更新");
        // The version is a literal, so the label always reads 当前版本 followed by three spaces and
        // (1.0.0).
        tvVersion.setText("当前版本 " + "  ("+"1.0.0"+")");

    }

    /**
     * 检查更新，提示已是最新版本
     */
    @OnClick(R.id.tv_mine_update)
    public void checkUpdate(){
        ToastUtils.getInstance().showLongMessage("当前已是最新版本");
    }

}
