/*
 * Loads the given URL in a WebView with JavaScript and DOM storage enabled, keeping every link
 * inside it. Back first walks the page history. Only when the history is used up does the screen
 * leave, starting MainActivity first if the splash screen sent it here.
 */
package com.talretix.preparationtools.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.talretix.preparationtools.R;
import com.talretix.preparationtools.base.BaseToolBarActivity;

/**
 * Shows an advertisement's page, "url", under its "title". Opened from the splash screen
 * (ISINDEXJUMP true), leaving it goes on to the main screen, which the splash screen skipped.
 */
public class Activity_ShowAdvertis extends BaseToolBarActivity {

    /** Boolean extra: the splash screen opened this page and closed itself. */
    public static final String ISINDEXJUMP = "isIndexJump";

    private WebView webView;
    private boolean isIndexJump;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_advertis);
        String title = getIntent().getStringExtra("title");
        setTitleText(TextUtils.isEmpty(title) ? "" : title);
        isIndexJump = getIntent().getBooleanExtra(ISINDEXJUMP, false);
        webView = (WebView) findViewById(R.id.wv_show_advertis);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient());
        String url = getIntent().getStringExtra("url");
        // Without a url the page stays blank.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return;
        }
        if (isIndexJump) {
            // MainActivity is started before super.onBackPressed finishes this screen, because the
            // splash screen is no longer there to return to.
            startActivity(new Intent(this, MainActivity.class));
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // The WebView is destroyed with the screen, and the field is nulled so that
            // onBackPressed's null check holds afterwards.
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }
}
