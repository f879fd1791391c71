/*
 * Exposes the item_word_explain layout as a binding with no view fields of its own; callers reach
 * its views through the root the base class holds. The inflate and bind overloads without a
 * component substitute DataBindingUtil's default component. They then forward to the versions that
 * pass R.layout.item_word_explain to ViewDataBinding, which returns the concrete subclass.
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

public abstract class ItemWordExplainBinding extends ViewDataBinding {

    /**
     * Takes no views beyond the root, so a subclass only forwards the component, root and local
     * field count.
     */
    protected ItemWordExplainBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ItemWordExplainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the inflated view to root. false only borrows root's layout
        // params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemWordExplainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemWordExplainBinding>inflateInternal(inflater, R.layout.item_word_explain, root, attachToRoot, component);
    }

    @NonNull
    public static ItemWordExplainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemWordExplainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null parent and attachToRoot false: the result is detached and its top-level layout
        // params are not applied yet.
        return ViewDataBinding.<ItemWordExplainBinding>inflateInternal(inflater, R.layout.item_word_explain, null, false, component);
    }

    @NonNull
    public static ItemWordExplainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemWordExplainBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an inflated item_word_explain layout. The cast assumes the
        // library returns this type for that id.
        return (ItemWordExplainBinding)bind(component, view, R.layout.item_word_explain);
    }
}
