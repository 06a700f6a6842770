/*
 * Stands in for the SDK's web container page: a plain web view showing the address in "Uri", titled by
 * "title" when the route gives one.
 */
package com.community.web;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class WebPageActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView page = new WebView(this);
        page.getSettings().setJavaScriptEnabled(true);
        page.setWebViewClient(new WebViewClient());
        setContentView(page);
        String title = getIntent().getStringExtra("title");
        if (title != null) {
            setTitle(title);
        }
        String address = getIntent().getStringExtra("Uri");
        page.loadUrl(address != null ? address : getIntent().getStringExtra("url"));
    }
}
