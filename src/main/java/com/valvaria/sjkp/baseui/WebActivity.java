package com.valvaria.sjkp.baseui;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.valvaria.sjkp.R;

/**
 * In-app web page (/base/web): loads the "url" extra; "isShowToolbar" false hides the title bar.
 */
public class WebActivity extends BaseActivity {

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.base_ui_activity_web;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!getIntent().getBooleanExtra("isShowToolbar", true)) {
            getToolbar().setVisibility(View.GONE);
        }
        WebView webView = findViewById(R.id.base_web_view);
        // Links open inside this page rather than in the browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
