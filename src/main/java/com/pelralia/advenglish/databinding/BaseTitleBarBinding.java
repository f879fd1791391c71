/*
 * Typed holder for the base_title_bar layout: a back ImageView, a title TextView and a second
 * ImageView, baseIvMore, all final and non-null. BaseTitleBarBindingImpl and
 * BaseTitleBarBindingSw600dpImpl both extend it and supply the three views from their own id
 * tables. The static inflate and bind overloads resolve R.layout.base_title_bar through
 * ViewDataBinding and fill in DataBindingUtil's default component when none is given.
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

public abstract class BaseTitleBarBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView baseIvBack;
    @NonNull
    public final android.widget.ImageView baseIvMore;
    @NonNull
    public final android.widget.TextView baseTvTitle;

    /**
     * Parameters run back, more, title, which is not the subclasses' index order (back 1, title 2,
     * more 3), so each subclass reorders its array to match.
     */
    protected BaseTitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView baseIvBack, android.widget.ImageView baseIvMore, android.widget.TextView baseTvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.baseIvBack = baseIvBack;
        this.baseIvMore = baseIvMore;
        this.baseTvTitle = baseTvTitle;
    }

    @NonNull
    public static BaseTitleBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BaseTitleBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Returns the binding whether or not the tree is attached to root.
        return ViewDataBinding.<BaseTitleBarBinding>inflateInternal(inflater, R.layout.base_title_bar, root, attachToRoot, component);
    }

    @NonNull
    public static BaseTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BaseTitleBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<BaseTitleBarBinding>inflateInternal(inflater, R.layout.base_title_bar, null, false, component);
    }

    @NonNull
    public static BaseTitleBarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BaseTitleBarBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view is the root of base_title_bar.
        return (BaseTitleBarBinding)bind(component, view, R.layout.base_title_bar);
    }
}
