/*
 * Base binding for the fragment_intrudes layout that exposes nine views by their layout ids: one
 * ImageView, one RecyclerView, six TextViews and a plain View. The protected constructor receives
 * those views already resolved by a concrete subclass and stores them in final fields, so callers
 * reach them directly instead of searching the tree. The static inflate and bind overloads without
 * a component use DataBindingUtil's default component. They forward to the deprecated overloads,
 * which pass R.layout.fragment_intrudes to ViewDataBinding so the library picks the concrete
 * binding.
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

public abstract class FragmentIntrudesBinding extends ViewDataBinding {
    /**
     * All nine fields are final and assigned only in the constructor, from views the subclass
     * pulls out of its bindings array.
     */
    @NonNull
    public final android.widget.ImageView ivStatus;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView mRecyclerView;
    @NonNull
    public final android.widget.TextView tvAmericanPlay;
    @NonNull
    public final android.widget.TextView tvEnglandPlay;
    @NonNull
    public final android.widget.TextView tvNotRemember;
    @NonNull
    public final android.widget.TextView tvQuantity;
    @NonNull
    public final android.widget.TextView tvTotal;
    @NonNull
    public final android.widget.TextView tvWord;
    @NonNull
    public final android.view.View viewBlock;

    /**
     * Parameters follow field order, which is alphabetical. The subclass's id table uses different
     * slot numbers, so each argument has to be matched to its field by name, not by position in
     * the table.
     */
    protected FragmentIntrudesBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivStatus, androidx.recyclerview.widget.RecyclerView mRecyclerView, android.widget.TextView tvAmericanPlay, android.widget.TextView tvEnglandPlay, android.widget.TextView tvNotRemember, android.widget.TextView tvQuantity, android.widget.TextView tvTotal, android.widget.TextView tvWord, android.view.View viewBlock) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivStatus = ivStatus;
        this.mRecyclerView = mRecyclerView;
        this.tvAmericanPlay = tvAmericanPlay;
        this.tvEnglandPlay = tvEnglandPlay;
        this.tvNotRemember = tvNotRemember;
        this.tvQuantity = tvQuantity;
        this.tvTotal = tvTotal;
        this.tvWord = tvWord;
        this.viewBlock = viewBlock;
    }

    @NonNull
    public static FragmentIntrudesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentIntrudesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id decides what is inflated; the library then chooses the binding class that
        // belongs to that layout.
        return ViewDataBinding.<FragmentIntrudesBinding>inflateInternal(inflater, R.layout.fragment_intrudes, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentIntrudesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentIntrudesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Uses a null parent with attachToRoot false, so the caller must attach the returned root
        // itself.
        return ViewDataBinding.<FragmentIntrudesBinding>inflateInternal(inflater, R.layout.fragment_intrudes, null, false, component);
    }

    @NonNull
    public static FragmentIntrudesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentIntrudesBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the library's result, which expects view to be the root of a fragment_intrudes
        // layout.
        return (FragmentIntrudesBinding)bind(component, view, R.layout.fragment_intrudes);
    }
}
