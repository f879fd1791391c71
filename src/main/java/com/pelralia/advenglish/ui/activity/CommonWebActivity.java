/*
 * Shows a web page inside the activity's WebView, with a back button and an optional title that
 * both come from the launching Intent. initView sets up the title bar first. It then configures
 * the WebView, installs a navigation client and a progress client, starts loading the page and
 * shows the loading indicator. The progress client hides that indicator once progress reaches 100.
 * A subclass can override getCustomUrl to supply the address instead of the "url" extra.
 */
package com.pelralia.advenglish.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pelralia.advenglish.BR;
import com.pelralia.advenglish.R;
import com.pelralia.advenglish.base.BaseActivity;
import com.pelralia.advenglish.databinding.ActivityCommonWebBinding;
import com.pelralia.advenglish.util.CustomToast;
import com.pelralia.advenglish.viewmodel.EmptyViewModel;

public class CommonWebActivity extends BaseActivity<ActivityCommonWebBinding, EmptyViewModel> {
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_common_web;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    protected void loadData() {}

    @Override
    protected void initView() {
        initTitleBar();
        initWebView();
    }

    //初始化标题栏
    private void initTitleBar() {
        binding.baseTopBar.baseIvBack.setOnClickListener(view -> finish());
        // The "title" extra is optional; when it is null or empty, the title text from the layout
        // is left as it is.
        String title = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(title)) {
            binding.baseTopBar.baseTvTitle.setText(title);
        }
    }

    //初始化浏览器
    private void initWebView() {
        // getCustomUrl is checked first, and the "url" extra is used only when it returns null or
        // an empty string, so a non-empty override always wins. It is called twice here, so an
        // override should return the same value both times.
        String url = TextUtils.isEmpty(getCustomUrl()) ? getIntent().getStringExtra("url") : getCustomUrl();
        WebSettings webSettings = binding.webView.getSettings();
        //支持javascript
        webSettings.setJavaScriptEnabled(true);
        // 设置可以支持缩放
        webSettings.setSupportZoom(true);
        // 设置内置的缩放控件，缩放比例,  若为false, 则该WebView不可缩放
        webSettings.setBuiltInZoomControls(true);
        // 隐藏原生的缩放控件
        webSettings.setDisplayZoomControls(false);
        // 扩大比例的缩放
        webSettings.setUseWideViewPort(true);
        //缩放模式
        webSettings.setLoadWithOverviewMode(true);
        //如果不做下边设置,有的手机不兼容html5和网页js
        // 这个设置为允许使用一些缓存
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setAppCacheEnabled(true);
        //允许访问文件
        webSettings.setAllowFileAccess(true);
        // The WebView may open files, but pages loaded from file URLs may not read other file URLs
        // or content from any other origin.
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        //有无数据库，先保存
        webSettings.setDatabaseEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        //https、http双向访问
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // http and https links are opened in this same WebView, so browsing stays inside
                // the activity.
                if (url.startsWith("http:") || url.startsWith("https:")) {
                    view.loadUrl(url);
                    return false;
                } else if (url.startsWith("tmast://")) {
                    CustomToast.showToast(CommonWebActivity.this,"该网址为无效连接");
                    return true;
                } else {
                    try {
                        // 交给系统处理非http链接
                        final Intent intent = new Intent();
                        intent.setData(Uri.parse(url));
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        intent.setComponent(null);
                        intent.setSelector(null);
                        startActivity(intent);
                    } catch (Exception e) {
                    }
                    // The title bar then shows the current page title, replacing any title that
                    // came from the Intent.
                    binding.baseTopBar.baseTvTitle.setText(view.getTitle());
                    return true;
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }
        });

        WebChromeClient webChromeClient = new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Progress can be reported many times; the loading indicator shown after loadUrl
                // is hidden only when the value reaches 100.
                if(newProgress==100){
                    dismissLoading();
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        };
        binding.webView.setWebChromeClient(webChromeClient);
        binding.webView.loadUrl(url);
        // Loading runs asynchronously, so the progress callback that hides this indicator comes
        // after it is shown.
        showLoading();
    }

    /**
     * Hook for subclasses; returning null here makes initWebView fall back to the "url" extra.
     */
    public String getCustomUrl() {
        return null;
    }
}
