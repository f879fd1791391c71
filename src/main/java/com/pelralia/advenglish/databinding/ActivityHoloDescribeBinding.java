/*
 * Typed entry point for the activity_holo_describe layout, exposing its back button as icBack.
 * Static inflate and bind overloads hand the layout id to the data binding runtime, which builds a
 * concrete subclass and returns it as this type. The overloads without a component argument
 * forward to the deprecated ones, passing DataBindingUtil's default component.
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

public abstract class ActivityHoloDescribeBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView icBack;

    /**
     * Subclasses pass the ImageView they found during view mapping. _localFieldCount is the number
     * of observables they track.
     */
    protected ActivityHoloDescribeBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView icBack) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icBack = icBack;
    }

    @NonNull
    public static ActivityHoloDescribeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityHoloDescribeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the inflated view is added to root; when root is null,
        // nothing is attached.
        return ViewDataBinding.<ActivityHoloDescribeBinding>inflateInternal(inflater, R.layout.activity_holo_describe, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityHoloDescribeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityHoloDescribeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so layout parameters on the layout's root element are not
        // resolved against a container.
        return ViewDataBinding.<ActivityHoloDescribeBinding>inflateInternal(inflater, R.layout.activity_holo_describe, null, false, component);
    }

    @NonNull
    public static ActivityHoloDescribeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityHoloDescribeBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from this layout instead of inflating a new one, and casts
        // the result to this type.
        return (ActivityHoloDescribeBinding)bind(component, view, R.layout.activity_holo_describe);
    }
}
