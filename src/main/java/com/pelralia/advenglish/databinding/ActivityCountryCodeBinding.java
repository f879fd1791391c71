/*
 * Declares the binding type for the activity_country_code layout, which exposes a single
 * RecyclerView, together with the static factories for it. The overloads without a component pass
 * DataBindingUtil's default component to their deprecated counterparts. Those inflate
 * R.layout.activity_country_code through ViewDataBinding.inflateInternal or bind an existing view,
 * so every path returns an instance typed as this class.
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

public abstract class ActivityCountryCodeBinding extends ViewDataBinding {
    /**
     * The RecyclerView whose id is mRv. The implementation supplies it from its mapped views, and
     * it is fixed for the binding's lifetime.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView mRv;

    /**
     * The subclass resolves the RecyclerView before calling this constructor, so the field is set
     * once here.
     */
    protected ActivityCountryCodeBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView mRv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mRv = mRv;
    }

    @NonNull
    public static ActivityCountryCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCountryCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the inflated layout is added to root or only sized against
        // it.
        return ViewDataBinding.<ActivityCountryCodeBinding>inflateInternal(inflater, R.layout.activity_country_code, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityCountryCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCountryCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment.
        return ViewDataBinding.<ActivityCountryCodeBinding>inflateInternal(inflater, R.layout.activity_country_code, null, false, component);
    }

    @NonNull
    public static ActivityCountryCodeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCountryCodeBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an activity_country_code layout for the cast to hold.
        return (ActivityCountryCodeBinding)bind(component, view, R.layout.activity_country_code);
    }
}
