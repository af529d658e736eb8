/*
 * Hosts an AgentWeb browser inside llInfo that loads url and sends back navigation into its page
 * history. onViewCreated builds the browser after ButterKnife has bound llInfo, and onPause,
 * onResume and onDestroyView pass their calls on to the browser's life cycle. The back icon, the
 * hardware back key on the web view and onBackPressed each step back a page.
 */
package com.cyrifen.logodesign.Fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.linyqwun.logoqwdesign.R;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * 发现
 */
public class DiscoverFragment extends BackHandledFragment {


    @BindView(R.id.ll_info)
    RelativeLayout llInfo;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_load)
    TextView tvLoad;
    @BindView(R.id.avi)
    AVLoadingIndicatorView avi;
    @BindView(R.id.rl_load)
    RelativeLayout rlLoad;


    /**
     * Created in onViewCreated; every later life-cycle method and click handler dereferences it.
     */
    private AgentWeb agentWeb;

    Unbinder unbinder;
    private String url;

    private WebChromeClient webChromeClient;
    protected WebViewClient webViewClient;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_discover, container, false);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has bound llInfo, which becomes the browser's parent.
        initAgentWeb();

    }

    private void initAgentWeb() {

        // The web view fills llInfo.
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(llInfo, -1, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator(-1, 3)
                .setWebViewClient(webViewClient)
                .setWebChromeClient(webChromeClient)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setMainFrameErrorView(jiguang.chat.R.layout.agentweb_error_page, -1)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DISALLOW)//不允许打开其他应用
                .interceptUnkownUrl() //拦截找不到相关页面的Scheme
                .createAgentWeb()
                .ready()
                .go(url);
        // The back key first steps back through page history, one page on each key down. Only when
        // there is no history is the key passed on.
        agentWeb.getWebCreator().getWebView().setOnKeyListener(new View.OnKeyListener() {
            // Only ACTION_DOWN is handled, so a single press steps back one page rather than two.
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                //设置返回键操作
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN && agentWeb.getWebCreator().getWebView().canGoBack()) {
                    agentWeb.back();
                    return true;
                } else {
                    return false;
                }
            }
        });
        // Turns off the overscroll effect at the edges of the page.
        agentWeb.getWebCreator().getWebView().setOverScrollMode(View.OVER_SCROLL_NEVER);



    }


    @Override
    public void onPause() {
        // The web view is paused before the fragment itself pauses.
        agentWeb.getWebLifeCycle().onPause();
        super.onPause();

    }

    @Override
    public void onResume() {
        agentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        // The browser is destroyed before the view is torn down and the bindings are cleared.
        agentWeb.getWebLifeCycle().onDestroy();
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        // Unlike onBackPressed, this goes through agentWeb.back without checking canGoBack first.
        agentWeb.back();
    }

    @Override
    public boolean onBackPressed() {
        // Returns true when a page of history was consumed; false leaves the back press to the
        // caller.
        if (agentWeb.getWebCreator().getWebView().canGoBack()) {
            agentWeb.getWebCreator().getWebView().goBack();
            Log.v("webView.goBack()", "webView.goBack()");
            return true;
        }
        Log.v("Conversatio退出", "Conversatio退出");
        return false;
    }

}
