/*
 * Gives typed access to the activity_intrudes layout and exposes two of its views: an ImageView
 * and a ViewPager2. The concrete subclass passes both in already cast, and they stay in public
 * final fields for callers to wire up, for example setting an adapter on viewPager or a click
 * listener on ivBack. Inflate calls route through ViewDataBinding.inflateInternal with
 * R.layout.activity_intrudes. Bind calls route through ViewDataBinding.bind with the same id.
 * Overloads without a component use DataBindingUtil.getDefaultComponent().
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

public abstract class ActivityIntrudesBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 viewPager;

    /**
     * The subclass supplies both views from its mapBindings array; final fields mean they never
     * change for this binding instance.
     */
    protected ActivityIntrudesBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivBack, androidx.viewpager2.widget.ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.viewPager = viewPager;
    }

    @NonNull
    public static ActivityIntrudesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component and delegates; when attachToRoot is false, root only
        // contributes layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityIntrudesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The binding returned already holds ivBack and viewPager, since they are set in the
        // constructor during inflation.
        return ViewDataBinding.<ActivityIntrudesBinding>inflateInternal(inflater, R.layout.activity_intrudes, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityIntrudesBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the caller is responsible for attaching getRoot() to a
        // window or container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityIntrudesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root with attachToRoot false means the root gets no parent layout params.
        return ViewDataBinding.<ActivityIntrudesBinding>inflateInternal(inflater, R.layout.activity_intrudes, null, false, component);
    }

    @NonNull
    public static ActivityIntrudesBinding bind(@NonNull View view) {
        // Uses the default component; view must be the root of an inflated activity_intrudes
        // layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityIntrudesBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id decides which binding is created, and the result is cast to this type.
        return (ActivityIntrudesBinding)bind(component, view, R.layout.activity_intrudes);
    }
}
