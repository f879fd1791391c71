/*
 * Gives R.layout.item_home_recommend a binding type with no view fields, only static inflate and
 * bind factories. The deprecated overloads that take a component do the work through
 * ViewDataBinding.inflateInternal or bind. The plain overloads forward to them with
 * DataBindingUtil.getDefaultComponent(). Subclasses pass the component, root and local field count
 * to the protected constructor.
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

public abstract class ItemHomeRecommendBinding extends ViewDataBinding {

    /**
     * No views to store, so the constructor only forwards the base arguments.
     */
    protected ItemHomeRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ItemHomeRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds the default component while keeping the parent and attach flag as given.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemHomeRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Common inflate path for callers that supply a parent.
        return ViewDataBinding.<ItemHomeRecommendBinding>inflateInternal(inflater, R.layout.item_home_recommend, root, attachToRoot, component);
    }

    @NonNull
    public static ItemHomeRecommendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemHomeRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the caller must place the root view.
        return ViewDataBinding.<ItemHomeRecommendBinding>inflateInternal(inflater, R.layout.item_home_recommend, null, false, component);
    }

    @NonNull
    public static ItemHomeRecommendBinding bind(@NonNull View view) {
        // Attaches to an existing view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemHomeRecommendBinding bind(@NonNull View view, @Nullable Object component) {
        // Resolves a binding for view against the recommend layout id and casts the result to this
        // type.
        return (ItemHomeRecommendBinding)bind(component, view, R.layout.item_home_recommend);
    }
}
