/*
 * Gives a typed handle on the item_play_time layout, exposing tvTitle as its only public view.
 * Every inflate and bind overload ends in a library call that uses R.layout.item_play_time. The
 * short overloads supply DataBindingUtil.getDefaultComponent() first, and the result is returned
 * as this abstract type.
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

public abstract class ItemPlayTimeBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvTitle;

    /**
     * The title view is fixed at construction by whichever subclass mapped it.
     */
    protected ItemPlayTimeBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ItemPlayTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemPlayTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // If root is non-null and attachToRoot is true, the inflated view becomes root's child.
        return ViewDataBinding.<ItemPlayTimeBinding>inflateInternal(inflater, R.layout.item_play_time, root, attachToRoot, component);
    }

    @NonNull
    public static ItemPlayTimeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemPlayTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Detached inflation: there is no parent and no attach step.
        return ViewDataBinding.<ItemPlayTimeBinding>inflateInternal(inflater, R.layout.item_play_time, null, false, component);
    }

    @NonNull
    public static ItemPlayTimeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemPlayTimeBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an existing view instead of inflating a new one.
        return (ItemPlayTimeBinding)bind(component, view, R.layout.item_play_time);
    }
}
