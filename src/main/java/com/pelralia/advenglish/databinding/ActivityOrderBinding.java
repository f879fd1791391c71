/*
 * Holds typed references for the activity_order layout, an included title bar binding and a
 * RecyclerView, plus static factories that create them. Every inflate overload ends in
 * inflateInternal with that layout id, and bind wraps a view already inflated from it; the
 * overloads without a component pass DataBindingUtil.getDefaultComponent(). A concrete subclass
 * supplies both references from mapped slots.
 */
package com.pelralia.advenglish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelralia.advenglish.R;

public abstract class ActivityOrderBinding extends ViewDataBinding {
    @Nullable
    public final com.pelralia.advenglish.databinding.BaseTitleBarBinding baseTitleBar;
    @NonNull
    public final RecyclerView rvOrder;
    /**
     * The subclass passes the included binding first and the list second, matching this parameter
     * order.
     */
    protected ActivityOrderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.pelralia.advenglish.databinding.BaseTitleBarBinding baseTitleBar, RecyclerView rvOrder
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.baseTitleBar = baseTitleBar;
        this.rvOrder = rvOrder;
    }
    @NonNull
    public static ActivityOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds only because the binding built for activity_order extends this class.
        return (ActivityOrderBinding)inflateInternal(inflater, R.layout.activity_order, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent with attachToRoot false leaves the root detached and its layout params
        // unresolved.
        return (ActivityOrderBinding)inflateInternal(inflater, R.layout.activity_order, null, false, bindingComponent);
    }
    @NonNull
    public static ActivityOrderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityOrderBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Looks up the binding for the view by this layout id; the view is expected to be the root
        // of an inflated activity_order.
        return (ActivityOrderBinding)bind(bindingComponent, view, R.layout.activity_order);
    }
}
