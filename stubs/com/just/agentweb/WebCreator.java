/*
 * Stand-in for AgentWeb 4 (com.just.agentweb, not served for the support library): holds the page's
 * WebView.
 */
package com.just.agentweb;

import android.webkit.WebView;

public class WebCreator {

    private final WebView webView;

    WebCreator(WebView webView) {
        this.webView = webView;
    }

    public WebView getWebView() {
        return webView;
    }
}
