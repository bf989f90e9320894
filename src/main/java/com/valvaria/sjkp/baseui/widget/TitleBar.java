package com.valvaria.sjkp.baseui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valvaria.sjkp.R;

/**
 * Title bar of BaseActivity (layout base_ui_activity): back button, title and an optional
 * right-hand action. Its ids start with base_title_ so they never clash with content ids.
 */
public class TitleBar extends RelativeLayout {

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextView getTitleView() {
        return findViewById(R.id.base_title_text);
    }

    public void setRightView(String text, View.OnClickListener listener) {
        TextView rightView = findViewById(R.id.base_title_right);
        rightView.setText(text);
        rightView.setOnClickListener(listener);
        rightView.setVisibility(View.VISIBLE);
    }
}
