package com.scwang.smartrefresh.layout.api;

import android.view.View;

/**
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout): the view shown above the
 * content while it is pulled down and while it refreshes.
 */
public interface RefreshHeader {
    View getView();

    /** percent is the pull distance over the distance that starts a refresh. */
    void onPulling(float percent);

    void onRefreshing();

    void onFinish();
}
