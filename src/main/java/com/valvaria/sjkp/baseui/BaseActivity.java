package com.valvaria.sjkp.baseui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.valvaria.sjkp.R;
import com.valvaria.sjkp.baseui.widget.TitleBar;

/**
 * Base of the app's screens: a frame with the title bar above the subclass's layout. The layout is
 * set and ButterKnife bound before onCreate returns, so subclasses use their fields right after
 * super.onCreate.
 */
public abstract class BaseActivity extends AppCompatActivity {

    private TitleBar mToolbar;
    private ViewGroup mContent;

    protected abstract int getContentViewLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_ui_activity);
        mToolbar = findViewById(R.id.base_title_bar);
        mContent = findViewById(R.id.base_content);
        getLayoutInflater().inflate(getContentViewLayoutId(), mContent, true);
        findViewById(R.id.base_title_back).setOnClickListener(v -> finish());
        ButterKnife.bind(this);
        setPageStatus(0);
    }

    public TitleBar getToolbar() {
        return mToolbar;
    }

    public TextView getTitleView() {
        return mToolbar.getTitleView();
    }

    /**
     * 0 shows the content; the page opens in that state.
     */
    public void setPageStatus(int status) {
        mContent.setVisibility(status == 0 ? View.VISIBLE : View.GONE);
    }
}
