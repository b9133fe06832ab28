package com.pridania.app.dcontrol.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pridania.app.dcontrol.R;

/**
 * Web page screen. "content" is the address to load, "title" the screen title; without a title
 * the page's own title is shown once it loads.
 */
public class WebActivity extends BaseActivity {

    private WebView mWebView;

    @Override
    public void initViews(Bundle savedInstanceState) {
        // No generated binding exists for this screen, so the view is looked up here.
        mWebView = findViewById(R.id.web_view);
        mWebView.getSettings().setJavaScriptEnabled(true);
        // Links open inside this screen rather than in a browser.
        mWebView.setWebViewClient(new WebViewClient());
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        Bundle bundle = getBundle();
        String title = bundle.getString("title");
        String content = bundle.getString("content");
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }
        if (!TextUtils.isEmpty(content)) {
            mWebView.loadUrl(content);
        }
    }

    @Override
    public void initListeners(Bundle savedInstanceState) {
        final boolean hasTitle = !TextUtils.isEmpty(getBundle().getString("title"));
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (!hasTitle) {
                    setTitle(title);
                }
            }
        });
    }

    @Override
    public Object getContainerLayout() {
        return R.layout.activity_web;
    }

    @Override
    public void onBackPressed() {
        // Back steps through the page history first.
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
            return;
        }
        super.onBackPressed();
    }
}
