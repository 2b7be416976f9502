package com.galvelio.place.money.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.galvelio.place.money.R;
import com.galvelio.place.money.util.WindowUtils;

/**
 * Shows one page in a WebView under a title bar. Extras: "title" (the bar text) and "url" (the
 * page, e.g. file:///android_asset/yonghuxieyi.html).
 */
public class WebActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        WindowUtils.setColor(this, getResources().getColor(R.color.black));
        TextView tvTitle = findViewById(R.id.tv_web_title);
        tvTitle.setText(getIntent().getStringExtra("title"));
        findViewById(R.id.rl_web_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        WebView webView = findViewById(R.id.web_view);
        // Links open inside this view rather than in a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
