/*
 * Exposes one RecyclerView and two TextViews of R.layout.fragment_phonics as public final fields.
 * It also offers static factories that either inflate that layout or attach to a view that is
 * already inflated. The deprecated overloads that take a component do the work through
 * ViewDataBinding.inflateInternal or bind. The plain overloads forward to them with
 * DataBindingUtil.getDefaultComponent(). Concrete subclasses find and cast the views and pass them
 * in constructor order.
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

public abstract class FragmentPhonicsBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.TextView tabParent;
    @NonNull
    public final android.widget.TextView tabStudent;

    /**
     * The arguments must arrive as recyclerView, tabParent, tabStudent; the Impl classes keep this
     * order by passing bindings slots 3, 2 and 1.
     */
    protected FragmentPhonicsBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.TextView tabParent, android.widget.TextView tabStudent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.tabParent = tabParent;
        this.tabStudent = tabStudent;
    }

    @NonNull
    public static FragmentPhonicsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes root and attachToRoot through unchanged and adds only the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPhonicsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate path ends here or in the two-argument deprecated overload, which differ
        // only in the parent and attach flag.
        return ViewDataBinding.<FragmentPhonicsBinding>inflateInternal(inflater, R.layout.fragment_phonics, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentPhonicsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPhonicsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Uses no parent and attachToRoot false, so the returned root is not in any hierarchy and
        // the caller must add it.
        return ViewDataBinding.<FragmentPhonicsBinding>inflateInternal(inflater, R.layout.fragment_phonics, null, false, component);
    }

    @NonNull
    public static FragmentPhonicsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPhonicsBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind resolves a binding for view against R.layout.fragment_phonics; the
        // cast narrows the general result to this type.
        return (FragmentPhonicsBinding)bind(component, view, R.layout.fragment_phonics);
    }
}
