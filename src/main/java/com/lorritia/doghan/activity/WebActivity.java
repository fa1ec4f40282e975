package com.lorritia.doghan.activity;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.lorritia.doghan.R;
import com.lorritia.doghan.base.BaseActivity;

/**
 * Shows the page of the "url" extra under the "title" extra; back closes it.
 */
public class WebActivity extends BaseActivity {

    private WebView webView;

    @Override
    public int initLayout() {
        return R.layout.activity_web;
    }

    @Override
    public void initData() {
        webView = findViewById(R.id.web_view);
        // Keeps links inside this screen instead of handing them to a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.title_tv)).setText(getIntent().getStringExtra("title"));
        View.OnClickListener back = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        };
        findViewById(R.id.back_ll).setOnClickListener(back);
        findViewById(R.id.back_iv).setOnClickListener(back);
    }
}
