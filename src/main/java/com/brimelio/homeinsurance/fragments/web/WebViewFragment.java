/*
 * Shows a web page inside a fragment. newInstance stores the URL in the argument bundle. When the
 * base class reports the fragment ready, the bound WebView gets JavaScript and DOM storage
 * switched on and loads that URL.
 */
package com.brimelio.homeinsurance.fragments.web;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.brimelio.homeinsurance.fragments.BaseFragment;

import uk.co.elnero.android.R;

public class WebViewFragment extends BaseFragment {

    public static final String TAG = WebViewFragment.class.getSimpleName();

    @BindView(R.id.webView)
    WebView webView;


    /**
     * The URL is kept under the "web-view-url-key" argument, so it survives fragment recreation;
     * showWebView reads it back by the same key.
     */
    public static WebViewFragment newInstance(String webViewUrl) {
        Bundle args = new Bundle();

        args.putString("web-view-url-key", webViewUrl);

        WebViewFragment webViewFragment = new WebViewFragment();
        webViewFragment.setArguments(args);
        return webViewFragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_retail_app_web_view;
    }

    @Override
    protected void onFragmentReady() {
        showWebView();
    }

    private void showWebView() {
        if (getArguments() != null && getArguments().getString("web-view-url-key", "") != null) {
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setDomStorageEnabled(true);
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                }
            });
            // The page is loaded only after the settings and client are applied, so the first page
            // already runs with JavaScript and DOM storage enabled.
            webView.loadUrl(getArguments().getString("web-view-url-key"));
        }
    }
}
