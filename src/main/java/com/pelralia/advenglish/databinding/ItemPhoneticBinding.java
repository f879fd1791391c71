/*
 * Gives a typed handle on the item_phonetic layout, with its two TextViews held as final public
 * fields. The static inflate and bind overloads feed the default component into their deprecated
 * counterparts. Those call the library with R.layout.item_phonetic and return this abstract type,
 * so code can reach tvPhoneticSymbol and tvPhoneticType without knowing the concrete subclass.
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

public abstract class ItemPhoneticBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvPhoneticSymbol;
    @NonNull
    public final android.widget.TextView tvPhoneticType;

    /**
     * Fields are assigned once here and never change afterwards.
     */
    protected ItemPhoneticBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvPhoneticSymbol, android.widget.TextView tvPhoneticType) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvPhoneticSymbol = tvPhoneticSymbol;
        this.tvPhoneticType = tvPhoneticType;
    }

    @NonNull
    public static ItemPhoneticBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemPhoneticBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root may still supply layout params while the view stays
        // unattached.
        return ViewDataBinding.<ItemPhoneticBinding>inflateInternal(inflater, R.layout.item_phonetic, root, attachToRoot, component);
    }

    @NonNull
    public static ItemPhoneticBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemPhoneticBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the view is returned detached.
        return ViewDataBinding.<ItemPhoneticBinding>inflateInternal(inflater, R.layout.item_phonetic, null, false, component);
    }

    @NonNull
    public static ItemPhoneticBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemPhoneticBinding bind(@NonNull View view, @Nullable Object component) {
        // Builds a binding around an already inflated view; the cast narrows the library result to
        // this type.
        return (ItemPhoneticBinding)bind(component, view, R.layout.item_phonetic);
    }
}
