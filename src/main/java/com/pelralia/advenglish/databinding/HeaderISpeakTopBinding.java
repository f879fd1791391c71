/*
 * Exposes two ImageViews and a TextView of R.layout.header_i_speak_top as public final fields.
 * Static factories inflate that layout or attach to an inflated view. The deprecated,
 * component-taking overloads call ViewDataBinding.inflateInternal or bind, and the plain ones
 * supply DataBindingUtil.getDefaultComponent(). Subclasses locate the three views and pass them to
 * the protected constructor.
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

public abstract class HeaderISpeakTopBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivLibrary;
    @NonNull
    public final android.widget.ImageView ivRecently;
    @NonNull
    public final android.widget.TextView tvCurrentLevel;

    /**
     * Expects ivLibrary, ivRecently, tvCurrentLevel in that order; the Impl passes slots 3, 2 and
     * 1 to meet it.
     */
    protected HeaderISpeakTopBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivLibrary, android.widget.ImageView ivRecently, android.widget.TextView tvCurrentLevel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivLibrary = ivLibrary;
        this.ivRecently = ivRecently;
        this.tvCurrentLevel = tvCurrentLevel;
    }

    @NonNull
    public static HeaderISpeakTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards parent and attach flag unchanged, adding the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HeaderISpeakTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The shared inflate path for the overloads that take a parent.
        return ViewDataBinding.<HeaderISpeakTopBinding>inflateInternal(inflater, R.layout.header_i_speak_top, root, attachToRoot, component);
    }

    @NonNull
    public static HeaderISpeakTopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HeaderISpeakTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent or attaching, leaving placement of the root to the caller.
        return ViewDataBinding.<HeaderISpeakTopBinding>inflateInternal(inflater, R.layout.header_i_speak_top, null, false, component);
    }

    @NonNull
    public static HeaderISpeakTopBinding bind(@NonNull View view) {
        // Binds an existing view with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HeaderISpeakTopBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells ViewDataBinding.bind which layout the view must come from; the cast
        // returns it as this type.
        return (HeaderISpeakTopBinding)bind(component, view, R.layout.header_i_speak_top);
    }
}
