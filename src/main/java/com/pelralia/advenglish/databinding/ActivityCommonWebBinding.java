/*
 * Typed access to the activity_common_web layout, which holds an included title bar exposed as its
 * own BaseTitleBarBinding and a WebView. A concrete subclass passes both in through the protected
 * constructor, and the fields stay fixed after that. Every inflate overload reaches
 * ViewDataBinding.inflateInternal and both bind overloads reach the base bind call, each with
 * R.layout.activity_common_web, defaulting the component to DataBindingUtil.getDefaultComponent().
 */
package com.pelralia.advenglish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelralia.advenglish.R;

public abstract class ActivityCommonWebBinding extends ViewDataBinding {
    @NonNull
    public final com.pelralia.advenglish.databinding.BaseTitleBarBinding baseTopBar;
    @NonNull
    public final android.webkit.WebView webView;

    protected ActivityCommonWebBinding(Object _bindingComponent, View _root, int _localFieldCount, com.pelralia.advenglish.databinding.BaseTitleBarBinding baseTopBar, android.webkit.WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.baseTopBar = baseTopBar;
        this.webView = webView;
    }

    @NonNull
    public static ActivityCommonWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCommonWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the inflated tree to root; false uses root only for layout
        // parameters.
        return ViewDataBinding.<ActivityCommonWebBinding>inflateInternal(inflater, R.layout.activity_common_web, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityCommonWebBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCommonWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the root view is neither attached nor given container layout parameters.
        return ViewDataBinding.<ActivityCommonWebBinding>inflateInternal(inflater, R.layout.activity_common_web, null, false, component);
    }

    @NonNull
    public static ActivityCommonWebBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCommonWebBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view's root was inflated from activity_common_web.
        return (ActivityCommonWebBinding)bind(component, view, R.layout.activity_common_web);
    }
}
