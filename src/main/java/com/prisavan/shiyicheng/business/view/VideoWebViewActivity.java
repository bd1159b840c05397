/*
 * Plays a video page in a WebView. initView sets the title and loads the "url" extra with
 * JavaScript, DOM storage and playback without a gesture enabled. The WebView follows the activity
 * lifecycle: onPause and onResume pass through to it, and onDestroy destroys it.
 */
package com.prisavan.shiyicheng.business.view;

import android.annotation.SuppressLint;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.prisavan.shiyicheng.R;

import app.mvp.presenter.BasePresenter;
import app.mvp.view.BaseActivity;

/**
 * 课程视频: 在网页中播放 url, 标题为 title; 离开页面时暂停播放
 */
public class VideoWebViewActivity extends BaseActivity {

    public WebView webView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_web_view;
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

        webView = findViewById(R.id.web_view);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Lets media start without a tap, so the page's video can begin on its own.
        settings.setMediaPlaybackRequiresUserGesture(false);
        webView.setWebViewClient(new WebViewClient());
        // Gives the page a chrome client for browser-level callbacks.
        webView.setWebChromeClient(new WebChromeClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_left) {
            finish();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Passing the pause on to the WebView lets the page stop its media when the user leaves
        // the screen.
        webView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        webView.onResume();
    }

    @Override
    public void onDestroy() {
        webView.destroy();
        super.onDestroy();
    }
}
