package com.tuya.smart.jsbridge.base.webview;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.tuyasmart.stencil.base.fragment.BaseFragment;

/**
 * A page that shows a web address on a plain WebView: its presenter keeps the address, loadUrl opens it,
 * and the page pauses and resumes the web view with itself.
 */
public class WebViewFragment extends BaseFragment {
    protected final WebViewPresenter mapPresenter = new WebViewPresenter();
    protected WebView webView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        webView = new WebView(inflater.getContext());
        webView.getSettings().setJavaScriptEnabled(true);
        // Links open in the page itself, not in another app.
        webView.setWebViewClient(new WebViewClient());
        return webView;
    }

    /** Opens the presenter's address; nothing happens before the view exists or without an address. */
    public void loadUrl() {
        if (webView != null && !TextUtils.isEmpty(mapPresenter.getUrl())) {
            webView.loadUrl(mapPresenter.getUrl());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        onPageResume();
    }

    /** The page shows again: the web view goes on. */
    public void onPageResume() {
        if (webView != null) {
            webView.onResume();
        }
    }

    @Override
    public void onPause() {
        if (webView != null) {
            webView.onPause();
        }
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
        super.onDestroyView();
    }
}
