/*
 * A text view that acts as its own pull-to-refresh header. The refresh layout calls onPulling
 * while the user drags, then onRefreshing, then onFinish, and each call only replaces the text.
 */
package com.pelralia.advenglish.ui.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.pelralia.advenglish.base.BaseApplication;
import com.scwang.smartrefresh.layout.api.RefreshHeader;

/**
 * The pull-to-refresh header: tells whether releasing refreshes, and that a refresh is running.
 */
public class MyRefreshHeader extends AppCompatTextView implements RefreshHeader {
    public MyRefreshHeader(Context context) {
        // A null context falls back to the application instance, so the view is still built.
        super(context != null ? context : BaseApplication.mInstance);
        setGravity(Gravity.CENTER);
        setText("下拉刷新");
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onPulling(float percent) {
        // Pull fractions of 1 and above show the release text. For example, 0.8 keeps the pull
        // text and 1.2 switches to the release text.
        setText(percent >= 1f ? "释放立即刷新" : "下拉刷新");
    }

    @Override
    public void onRefreshing() {
        setText("正在刷新…");
    }

    @Override
    public void onFinish() {
        setText("刷新完成");
    }
}
