/*
 * Gates app start on a one-time privacy agreement and then lets a remote switch decide where the
 * user goes. onResume reads the persisted first_in flag: on first run alert shows a dialog whose
 * text comes from handleContent, and only the agree button clears the flag and calls getData; on
 * later runs getData is called directly. getData fetches a URlModel and opens an in-app web page,
 * the external browser, or the main screen through toMain, which also finishes this activity. The
 * dialog field is shared by onResume and the button handlers, so alert runs at most once per
 * instance.
 */
package com.valvaria.sjkp.business.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.valvaria.sjkp.MyApplication;
import com.valvaria.sjkp.R;
import com.valvaria.sjkp.baseui.utils.IntentCenter;
import com.valvaria.sjkp.baseui.widget.BaseAlertDialog;
import com.valvaria.sjkp.business.model.URlModel;
import com.valvaria.sjkp.business.util.GsonUtils;
import com.valvaria.sjkp.business.util.MMKVUtil;
import com.valvaria.sjkp.business.util.OkHttpUtil;

public class SplashActivity extends AppCompatActivity
{
    /**
     * Set by alert and left non-null after dismissal, which is what stops onResume from building
     * the dialog a second time.
     */
    BaseAlertDialog dialog=null;
    /**
     * Agreement text as HTML; the two anchors use href values 1 and 2 only as markers that
     * handleContent reads to choose which page a tap opens, so their order and values must stay in
     * step with that method.
     */
    String content = "<p> 欢迎来到" + MyApplication.getContext().getResources().getString(R.string.app_name) + "我们深知个人信息对您的重要性，也感谢您对我们的新人。" +
            "使用此应用过程中使用网络权限、位置权限等相应权限，我们会严格保密你的个人信息并不会向第三方共享你的信息。要了解协议和隐私的更多内容，请阅读" +
            "<a href=\"1\">用户协议</a>和<a href=\"2\">隐私条款</a>。</p>";






    @Override
    protected void onCreate(Bundle savedInstanceState)
    {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);




    }

    @Override
    protected void onResume()
    {

        super.onResume();

        //第一次进来 进入同意协议的界面
        boolean firstIn = MMKVUtil.getInstance().getBoolean("first_in", true);

        if(firstIn) {
            // This runs in onResume, so the dialog is shown once and stays until the user answers.
            if (dialog == null) alert();
        }else {


            // Also reached on every later resume once the flag is cleared, for example when
            // returning from a page getData opened without finishing, so the remote check runs
            // again each time.
            getData();


        }



    }

    /**
     * Leaves for the /main route and finishes so Back does not return to the splash; of getData's
     * outcomes, only this one finishes the activity.
     */
    public void toMain(){
        IntentCenter.startActivityByPath(SplashActivity.this, "/main");
        finish();
    }

    private void alert(){

        View inflate = LayoutInflater.from(this).inflate(R.layout.alert_splash, null);
        TextView tvContent = inflate.findViewById(R.id.tv_content);
        TextView tvOk = inflate.findViewById(R.id.tv_ok);
        TextView tvNo=inflate.findViewById(R.id.tv_no);


        tvContent.setText(handleContent(content));
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpans that
        // handleContent installs.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());

        // Agreeing persists first_in as false before continuing, so later launches skip the
        // dialog; Bmob is initialised here, after consent is recorded.
        tvOk.setOnClickListener(v -> {
            dialog.dismiss();
            MMKVUtil.getInstance().encode("first_in", false);
            getData();
            MyApplication.initBmob();
        });
        // Declining closes the splash without saving anything, so the dialog appears again on the
        // next launch.
        tvNo.setOnClickListener(v -> {
            if(dialog!=null)dialog.dismiss();
            finish();
        });



        dialog= new BaseAlertDialog.Builder(SplashActivity.this).setView(inflate).setButtonGone(true).setCancelable(false).show(true);

    }




    /**
     * Html.fromHtml turns each anchor into a URLSpan, and the result is copied into a
     * SpannableStringBuilder so spans can be added and removed. spans[0] and spans[1] are the
     * anchors in text order, so content must hold at least two of them; both get bold and the
     * given colour before being made tappable.
     */
    private SpannableStringBuilder handleContent(String content) {

        Spanned spanned = Html.fromHtml(content);
        SpannableStringBuilder style = new SpannableStringBuilder(spanned);

        URLSpan[] spans = style.getSpans(0, spanned.length(), URLSpan.class);


        style.setSpan(new StyleSpan(Typeface.BOLD), style.getSpanStart(spans[0]), style.getSpanEnd(spans[0]), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        style.setSpan(new ForegroundColorSpan(Color.parseColor("#0B9AFB")), style.getSpanStart(spans[0]), style.getSpanEnd(spans[0]), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        style.setSpan(new StyleSpan(Typeface.BOLD), style.getSpanStart(spans[1]), style.getSpanEnd(spans[1]), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        style.setSpan(new ForegroundColorSpan(Color.parseColor("#0B9AFB")), style.getSpanStart(spans[1]), style.getSpanEnd(spans[1]), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);


        // Each URLSpan is swapped for a ClickableSpan over the same range and flags; removing the
        // URLSpan stops the href marker from being opened as a URL.
        for (URLSpan urlSpan : spans) {

            int start = style.getSpanStart(urlSpan);//起始位置
            int end = style.getSpanEnd(urlSpan);//结束位置
            int flags = style.getSpanFlags(urlSpan);//属性
            String link = urlSpan.getURL();//链接


            style.removeSpan(urlSpan);

            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    // href 1 opens the info route with type 1; any other href, here 2, opens the
                    // privacy page in the shared web screen with its toolbar hidden.
                    if ("1".equals(link)) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", Integer.valueOf(link));
                        IntentCenter.startActivityByPath(SplashActivity.this, "info", bundle);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("url", "https://docs.example/privacy_files/app/privacy.html");
                        bundle.putBoolean("isShowToolbar", false);
                        IntentCenter.startActivityByPath(SplashActivity.this, "/base/web", bundle);
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    // super is not called, so the paint colour is not replaced with the link
                    // colour and only the underline is removed.
                    ds.setUnderlineText(false);
                }
            };

            style.setSpan(clickableSpan, start, end, flags);
        }
        return style;
    }

    /**
     * Routes by the remote isWap value: 1 opens wapUrl in the in-app web screen, 3 hands wapUrl to
     * the external browser, and any other value goes to the main screen. In the first two cases
     * this activity stays open, so returning to it runs onResume again.
     */
    private void getData(){
        String url="https://www.fastmock.site/mock/YOUR_MOCK_PROJECT_ID/app/app";
        OkHttpUtil.getInstance().getDataAsyn(url, new OkHttpUtil.CallBack() {
            @Override
            public void onSuccess(String data) {
                try {
                    URlModel urlModel = GsonUtils.getInstance().fromJson(data, URlModel.class);
                    if(urlModel.getIsWap()==1){

                        Bundle bundle=new Bundle();
                        bundle.putString("url",urlModel.getWapUrl());
                        bundle.putBoolean("isShowToolbar", false);
                        IntentCenter.startActivityByPath(SplashActivity.this, "/base/web", bundle);

                    }

                    else if(urlModel.getIsWap()==3){
                        //浏览器
                        openBrowser(urlModel.getWapUrl());
                    }else {
                        toMain();
                    }
                }catch (Exception e){
                    // Any exception while parsing or routing, such as malformed JSON, also falls
                    // back to the main screen.
                    toMain();
                }
            }

            // A network failure falls back to the main screen as well.
            @Override
            public void onFailed(Exception e) {
                toMain();
            }
        });
    }

    /**
     * Hands the URL to whichever app handles ACTION_VIEW for it; this activity is not finished.
     */
    protected void openBrowser(String url){
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }
}
