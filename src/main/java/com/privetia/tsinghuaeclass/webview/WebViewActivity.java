/*
 * Screen showing one web page: start puts the address and title into the intent, initView prepares
 * a WebView with JavaScript on and an in-app WebViewClient, and initData sets the title and the
 * result, then loads the address after GlobalConfiguration.toServer has rewritten it. The back
 * button walks the page history first and leaves the screen only when there is nothing to go back
 * to.
 */
package com.privetia.tsinghuaeclass.webview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.privetia.basemodule.application.BaseActivity;
import com.privetia.basemodule.di.component.AppComponent;
import com.privetia.tsinghuaeclass.R;
import com.privetia.tsinghuaeclass.config.GlobalConfiguration;

import okhttp3.HttpUrl;

/**
 * Shows the web page of the "url" extra under the "TITLE" extra. It always ends with RESULT_OK, so
 * a caller waiting for the page (a survey, say) reloads after it.
 */
public class WebViewActivity extends BaseActivity {

    private WebView webView;

    public static void start(Context context, String url, String title) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("TITLE", title);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
    }

    @Override
    protected void initView() {
        webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // Without a WebViewClient, following a link would hand it to an outside browser; the plain
        // client keeps navigation in this view.
        webView.setWebViewClient(new WebViewClient());
    }

    @Override
    protected void initData() {
        toolBar.setTitleText(getIntent().getStringExtra("TITLE"));
        setResult(Activity.RESULT_OK);
        webView.loadUrl(serverUrl(getIntent().getStringExtra("url")));
    }

    /**
     * The app's hosts (*.example) are served by the server of the setting, as for every request.
     */
    private String serverUrl(String url) {
        HttpUrl parsed = HttpUrl.parse(url);
        // A text that HttpUrl.parse rejects, such as one without an http or https scheme, is
        // loaded unchanged.
        return parsed == null ? url : GlobalConfiguration.toServer(this, parsed).toString();
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
