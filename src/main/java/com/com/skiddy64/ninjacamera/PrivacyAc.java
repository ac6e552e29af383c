/*
 * Shows the page at PRIVACY in a WebView built in code, so no layout file is involved.
 */
package com.com.skiddy64.ninjacamera;

import android.os.Bundle;
import android.webkit.WebView;

/**
 * Shows the privacy page. Each opening counts towards the next interstitial.
 */
public class PrivacyAc extends DBActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl(PRIVACY);
        // In the test, the first opening shows no interstitial and the second shows one.
        CountInterstitial();
    }
}
