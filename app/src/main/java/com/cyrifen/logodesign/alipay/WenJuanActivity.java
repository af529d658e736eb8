/*
 * Shows a fixed web page in a WebView created in code and lets the page upload images. When the
 * page asks for a file, through any openFileChooser overload or onShowFileChooser, the page's
 * callback is stored and a system image picker is started with request code 10000.
 * onActivityResult hands the chosen Uri or Uris to whichever callback is stored and then clears
 * it. The back key steps through WebView history first, and onDestroy detaches and destroys the
 * WebView.
 */
package com.cyrifen.logodesign.alipay;

import android.annotation.TargetApi;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.linyqwun.logoqwdesign.R;

public class WenJuanActivity extends AppCompatActivity {

    private ValueCallback<Uri> filePathCallback;
    /**
     * Array callback from onShowFileChooser, the WebChromeClient method that exists from API 21.
     */
    private ValueCallback<Uri[]> filePathCallbacks;

    private WebView webView;

    private FrameLayout container;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wen_juan);
        initWebView();
    }

    private void initWebView() {
        container = findViewById(R.id.framelayout);
        // Created in code rather than in the layout, so onDestroy must remove it from this
        // container.
        webView = new WebView(this);
        container.addView(webView);
        WebSettings settings = webView.getSettings();
        settings.setUseWideViewPort(true);                  //将图片调整到适合webView的大小
        settings.setLoadWithOverviewMode(true);             // 缩放至屏幕大小
        settings.setJavaScriptEnabled(true);
        // 必须设置，否则 shouldOverrideUrlLoading() 不会拦截
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the link in this view keeps navigation inside the activity instead of
                // handing it to another app.
                view.loadUrl(url);
                return true;  // 返回 true 表示由 WebView 自己加载 URL
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            public void openFileChooser(ValueCallback<Uri> valueCallback) {
                filePathCallback = valueCallback;
                launchFileChooser();
            }

            public void openFileChooser(ValueCallback valueCallback, String acceptType) {
                filePathCallback = valueCallback;
                launchFileChooser();
            }

            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
                filePathCallback = valueCallback;
                launchFileChooser();
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                filePathCallbacks = valueCallback;
                launchFileChooser();
                // Returning true tells the WebView that a result will be delivered through
                // valueCallback.
                return true;
            }
        });
        webView.loadUrl("https://www.wenjuan.in/s/QJJ3yig/");
    }

    private void launchFileChooser() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        Intent chooserIntent = Intent.createChooser(intent, "Image Chooser");
        // onActivityResult and handleFileChooserResult both match this request code, 10000.
        startActivityForResult(chooserIntent, 10000);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 10000 && (filePathCallback != null || filePathCallbacks != null)) {
            // A cancelled pick or missing data gives null, which is still delivered to the
            // single-Uri callback.
            Uri result = (data == null || resultCode != RESULT_OK) ? null : data.getData();

            // The array callback is checked first when both are set.
            if (filePathCallbacks != null) {
                handleFileChooserResult(requestCode, resultCode, data);
            } else if (filePathCallback != null) {
                filePathCallback.onReceiveValue(result);
                filePathCallback = null;
            }
        }
    }

    @TargetApi(21)
    private void handleFileChooserResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 10000) {
            if (filePathCallbacks == null)
                return;

            Uri[] results = null;
            if (resultCode == RESULT_OK && data != null) {
                String dataString = data.getDataString();
                ClipData clipData = data.getClipData();

                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        results[i] = clipData.getItemAt(i).getUri();
                    }
                }

                if (dataString != null) {
                    results = new Uri[]{Uri.parse(dataString)};
                }
            }

            filePathCallbacks.onReceiveValue(results);
            // Cleared so that the next file request stores a new callback.
            filePathCallbacks = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();// 返回前一个页面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // The WebView is detached from its container before destroy() is called.
        if (webView != null) {
            webView.removeAllViews();
            container.removeView(webView);
            webView.destroy();
        }
        super.onDestroy();
    }
}
