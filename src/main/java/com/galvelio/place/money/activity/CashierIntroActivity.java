/*
 * Shows a bundled HTML page in a WebView and offers a button that opens OpenPayActivity. onCreate
 * binds the views, sets the status bar colour, loads the asset page with JavaScript enabled, and
 * installs IntroWebClient. That client keeps link loads inside the same WebView and, after each
 * page finishes, runs a script that scales the page's images to fit.
 */
package com.galvelio.place.money.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galvelio.place.money.R;
import com.galvelio.place.money.util.WindowUtils;

public class CashierIntroActivity extends BaseActivity{

    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.wv)
    WebView ivIntro;

    private void setStatusBarColor(){
        WindowUtils.setColor(this,getResources().getColor(R.color.black));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cashier_intro);
        ButterKnife.bind(this);
        setStatusBarColor();
        ivIntro.loadUrl("file:android_asset/2.html");
        WebSettings webSettings = ivIntro.getSettings();//获取WebView Settings
        webSettings.setJavaScriptEnabled(true); //允许JavaScript脚本运行
        ivIntro.setWebViewClient(new IntroWebClient());
    }
    /**
     * onPageFinished runs after each page load, including links opened in place, so every page
     * gets the image scaling.
     */
    private class IntroWebClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView webView, String url) {
            super.onPageFinished(webView, url);
            injectImageScaling();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loading the URL here and returning true keeps navigation inside this WebView and
            // does not hand the link to another app.
            view.loadUrl(url); //使用当前WebView处理跳转
            return true;
        }
    }

    private void injectImageScaling(){
        // Sets every img element to at most 100% width with auto height, so wide images shrink to
        // fit and keep their proportions. It relies on the JavaScript setting made in onCreate.
        ivIntro.loadUrl("javascript:(function(){"+"var objs = document.getElementsByTagName('img'); "+"for(var i=0;i<objs.length;i++)  "+"{"+"var img = objs[i];       "+"img.style.maxWidth = '100%'; img.style.height = 'auto';  "+"}"+"})()");
    }

    @OnClick(R.id.rl_back)
    public void onViewClicked() {
        finish();
    }

    @OnClick(R.id.tv_open_pay)
    public void toOpenPay(View view){
        // Opens the new screen on top; this screen is not finished and stays underneath it.
        startActivity(new Intent(this, OpenPayActivity.class));
    }
}
