/*
 * Shows a web page whose address is passed in the launching Intent. It has no presenter. initView
 * reads the address and makes links open inside the WebView, and loadData loads the page. The back
 * icon closes the screen.
 */
package com.valnovik.charging.module.login.activity;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.valnovik.charging.R;

import butterknife.BindView;
import butterknife.OnClick;
import per.goweii.basic.core.base.BaseActivity;
import per.goweii.basic.core.mvp.MvpPresenter;

/**
 * 网页页面（如隐私政策 file:///android_asset/privacy_policy.html），地址由 start 传入。
 */
public class WebActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.wv_web)
    WebView wvWeb;

    /**
     * Set in initView from the Intent and read in loadData, so loadData depends on initView having
     * run first.
     */
    private String url;

    public static void start(Context context, String url) {
        Intent intent = new Intent(context, WebActivity.class);
        // The key "web_url" must match the one initView reads.
        intent.putExtra("web_url", url);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_web;
    }

    @Override
    protected MvpPresenter initPresenter() {
        // Returning null means this screen makes no requests through a presenter.
        return null;
    }

    @Override
    protected void initView() {
        url = getIntent().getStringExtra("web_url");
        // Links open in this page rather than in a browser.
        wvWeb.setWebViewClient(new WebViewClient());
    }

    @Override
    protected void loadData() {
        wvWeb.loadUrl(url);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
