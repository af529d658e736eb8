/*
 * Stand-in for AgentWeb 4 (com.just.agentweb, not served for the support library): a real WebView
 * placed in the host's parent view, with a thin progress line, an error page for a main frame that
 * fails to load, and links to other apps kept out when they are disallowed.
 */
package com.just.agentweb;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class AgentWeb {

    public enum SecurityType {DEFAULT_CHECK, STRICT_CHECK}

    private final WebView webView;

    private AgentWeb(WebView webView) {
        this.webView = webView;
    }

    public static AgentBuilder with(Fragment fragment) {
        return new AgentBuilder(fragment.getActivity());
    }

    public WebCreator getWebCreator() {
        return new WebCreator(webView);
    }

    public WebLifeCycle getWebLifeCycle() {
        return new WebLifeCycle(webView);
    }

    /** Steps back in the page history; false when there is none. */
    public boolean back() {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    public static class AgentBuilder {
        private final Context context;
        private ViewGroup parent;
        private int index;
        private ViewGroup.LayoutParams params;
        private int indicatorHeight;
        private WebViewClient webViewClient;
        private WebChromeClient webChromeClient;
        private int errorLayout;
        private int errorClickId = -1;
        private boolean otherAppsAllowed = true;
        private WebView webView;

        AgentBuilder(Context context) {
            this.context = context;
        }

        public AgentBuilder setAgentWebParent(ViewGroup parent, int index, ViewGroup.LayoutParams params) {
            this.parent = parent;
            this.index = index;
            this.params = params;
            return this;
        }

        /** A progress line of the given height in dp; the colour stays the theme's. */
        public AgentBuilder useDefaultIndicator(int color, int heightDp) {
            // color is ignored, unlike AgentWeb, which draws its line in that colour.
            indicatorHeight = (int) (heightDp * context.getResources().getDisplayMetrics().density);
            return this;
        }

        public AgentBuilder setWebViewClient(WebViewClient client) {
            webViewClient = client;
            return this;
        }

        public AgentBuilder setWebChromeClient(WebChromeClient client) {
            webChromeClient = client;
            return this;
        }

        /** No JavaScript interfaces are added, so there is nothing for the check to guard. */
        public AgentBuilder setSecurityType(SecurityType type) {
            return this;
        }

        public AgentBuilder setMainFrameErrorView(int layout, int clickId) {
            errorLayout = layout;
            errorClickId = clickId;
            return this;
        }

        public AgentBuilder setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays ways) {
            otherAppsAllowed = ways != DefaultWebClient.OpenOtherPageWays.DISALLOW;
            return this;
        }

        /** Links with a scheme the WebView cannot show stay unopened. */
        public AgentBuilder interceptUnkownUrl() {
            otherAppsAllowed = false;
            return this;
        }

        public AgentBuilder createAgentWeb() {
            FrameLayout frame = new FrameLayout(context);
            webView = new WebView(context);
            frame.addView(webView, new FrameLayout.LayoutParams(-1, -1));
            final View errorView = errorLayout == 0 ? new View(context)
                    : LayoutInflater.from(context).inflate(errorLayout, frame, false);
            errorView.setVisibility(View.GONE);
            frame.addView(errorView);
            if (errorClickId != -1) {
                errorView.findViewById(errorClickId).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        webView.reload();
                    }
                });
            }
            final ProgressBar indicator = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
            frame.addView(indicator, new FrameLayout.LayoutParams(-1, indicatorHeight));
            parent.addView(frame, index, params);
            // A client given to setWebViewClient replaces this one outright, losing the error view
            // and the link rule; AgentWeb keeps its own handling around a given client.
            webView.setWebViewClient(webViewClient != null ? webViewClient : new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // When other apps are allowed, a non-http link returns false and the WebView
                    // tries to load it itself; no other app is started and ASK brings no prompt,
                    // unlike AgentWeb, which hands such links to other apps.
                    return !url.startsWith("http") && !otherAppsAllowed;
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    errorView.setVisibility(View.GONE);
                }

                @Override
                public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                    if (request.isForMainFrame()) {
                        errorView.setVisibility(View.VISIBLE);
                    }
                }
            });
            // A given chrome client likewise drops the progress line.
            webView.setWebChromeClient(webChromeClient != null ? webChromeClient : new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int progress) {
                    indicator.setProgress(progress);
                    indicator.setVisibility(progress < 100 ? View.VISIBLE : View.GONE);
                }
            });
            return this;
        }

        public AgentBuilder ready() {
            return this;
        }

        /** Loads the page; with no address there is nothing to load. */
        public AgentWeb go(String url) {
            if (url != null) {
                webView.loadUrl(url);
            }
            return new AgentWeb(webView);
        }
    }
}
