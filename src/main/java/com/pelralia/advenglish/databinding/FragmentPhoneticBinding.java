/*
 * Base binding for the fragment_phonetic layout that exposes eight RecyclerViews as final fields
 * named after their layout ids. A concrete subclass resolves them from the layout and passes them
 * to the protected constructor, which stores each one, so callers use the fields instead of
 * searching the tree. The static inflate and bind overloads without a component take
 * DataBindingUtil's default component. They forward to the deprecated overloads, which give
 * R.layout.fragment_phonetic to ViewDataBinding so the library constructs the concrete binding.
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

public abstract class FragmentPhoneticBinding extends ViewDataBinding {
    /**
     * All eight fields are final, marked NonNull, and set only in the constructor.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvDiphthongs;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvLaterals;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvLongVowels;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvNasal;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvSemivowelSound;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvShortVowels;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvVoiced;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvVoiceless;

    /**
     * Parameters come in alphabetical field order, which differs from the slot numbers in the
     * subclass's id table. All eight share one type, so an argument in the wrong position would
     * put a list under the wrong field with no compile or cast error.
     */
    protected FragmentPhoneticBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView rvDiphthongs, androidx.recyclerview.widget.RecyclerView rvLaterals, androidx.recyclerview.widget.RecyclerView rvLongVowels, androidx.recyclerview.widget.RecyclerView rvNasal, androidx.recyclerview.widget.RecyclerView rvSemivowelSound, androidx.recyclerview.widget.RecyclerView rvShortVowels, androidx.recyclerview.widget.RecyclerView rvVoiced, androidx.recyclerview.widget.RecyclerView rvVoiceless) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvDiphthongs = rvDiphthongs;
        this.rvLaterals = rvLaterals;
        this.rvLongVowels = rvLongVowels;
        this.rvNasal = rvNasal;
        this.rvSemivowelSound = rvSemivowelSound;
        this.rvShortVowels = rvShortVowels;
        this.rvVoiced = rvVoiced;
        this.rvVoiceless = rvVoiceless;
    }

    @NonNull
    public static FragmentPhoneticBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPhoneticBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the new tree is added to root or whether root only supplies
        // layout parameters.
        return ViewDataBinding.<FragmentPhoneticBinding>inflateInternal(inflater, R.layout.fragment_phonetic, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentPhoneticBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPhoneticBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // There is no parent and no attachment, so the caller must add the root itself.
        return ViewDataBinding.<FragmentPhoneticBinding>inflateInternal(inflater, R.layout.fragment_phonetic, null, false, component);
    }

    @NonNull
    public static FragmentPhoneticBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPhoneticBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts what the library returns for view, which is expected to be the root of a
        // fragment_phonetic layout.
        return (FragmentPhoneticBinding)bind(component, view, R.layout.fragment_phonetic);
    }
}
