/*
 * Abstract binding for the fragment_holographic layout that exposes two views, a RecyclerView and
 * a SmartRefreshLayout, as public final fields set once by the protected constructor. Static
 * inflate and bind methods build or attach the concrete binding through ViewDataBinding. They use
 * DataBindingUtil's default component unless one is passed to the deprecated overloads.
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

public abstract class FragmentHolographicBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView mRecyclerView;
    /**
     * Typed as the SmartRefreshLayout from com.scwang.smartrefresh, so the layout's matching view
     * must be of that class.
     */
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;

    /**
     * A subclass passes the two views in this order, recycler view first; the base constructor
     * gets the binding component, root and observable field count unchanged.
     */
    protected FragmentHolographicBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView mRecyclerView, com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mRecyclerView = mRecyclerView;
        this.refreshLayout = refreshLayout;
    }

    @NonNull
    public static FragmentHolographicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentHolographicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentHolographicBinding>inflateInternal(inflater, R.layout.fragment_holographic, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentHolographicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentHolographicBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, which leaves placing the root view to the
        // caller.
        return ViewDataBinding.<FragmentHolographicBinding>inflateInternal(inflater, R.layout.fragment_holographic, null, false, component);
    }

    @NonNull
    public static FragmentHolographicBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentHolographicBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentHolographicBinding)bind(component, view, R.layout.fragment_holographic);
    }
}
