/*
 * Shows a web page or an HTML string passed in the intent. The extras "title", "hasNav",
 * "openStore", "url" and "content" drive initView. A LoadingDialog created for openStore stays up
 * until the WebViewClient reports a finished page. Back navigation walks the page history before
 * leaving, and onDestroy dismisses the dialog and destroys the WebView.
 */
package com.prisavan.shiyicheng.business.view;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import cn.udesk.AndroidBarUtils;

import com.prisavan.shiyicheng.R;

import app.core.base.widget.dialog.LoadingDialog;
import app.mvp.presenter.BasePresenter;
import app.mvp.view.BaseActivity;

/**
 * 网页: 打开 url, url 为空时显示 content; hasNav 为 false 时隐藏标题栏 (页面自带导航),
 * openStore 为 true (体验开店) 时页面加载完成前显示开店动画
 */
public class SYCWebViewActivity extends BaseActivity {

    public WebView webView;
    public LoadingDialog storeDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_syc_web_view;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("title"));
        findViewById(R.id.iv_right).setVisibility(View.GONE);
        findViewById(R.id.iv_left).setOnClickListener(this);
        // hasNav defaults to true, so the title bar hides only when a caller passes false.
        if (!getIntent().getBooleanExtra("hasNav", true)) {
            // 链接已带状态栏高度, 页面画在状态栏下
            findViewById(R.id.action_bar).setVisibility(View.GONE);
            AndroidBarUtils.setBarTranslucent(this);
        }

        webView = findViewById(R.id.web_view);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // storeDialog stays null unless openStore was set, so ordinary pages skip this
                // step.
                if (storeDialog != null) {
                    storeDialog.dismiss();
                }
            }
        });
        if (getIntent().getBooleanExtra("openStore", false)) {
            storeDialog = new LoadingDialog(this);
            storeDialog.show();
        }

        String url = getIntent().getStringExtra("url");
        if (TextUtils.isEmpty(url)) {
            String content = getIntent().getStringExtra("content");
            // With no url, content is loaded as HTML with a null base URL. A missing content extra
            // becomes an empty page instead of passing null.
            webView.loadDataWithBaseURL(null, content == null ? "" : content, "text/html", "utf-8", null);
        } else {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_left) {
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        // The left arrow and the system back key both come here, so each steps back through the
        // page history first.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        if (storeDialog != null) {
            storeDialog.dismiss();
        }
        webView.destroy();
        super.onDestroy();
    }
}
