/*
 * Gives typed access to the activity_lexile_description layout. It exposes five views and a nested
 * BaseTitleBarBinding, topBar, for a title bar included into the layout. The concrete subclass
 * passes in all six already cast from its mapBindings array, and they stay in public final fields.
 * topBar is a binding, not a view, so callers reach its widgets through its own fields or
 * getRoot(). Inflation and binding use this layout's id through ViewDataBinding, with
 * DataBindingUtil.getDefaultComponent() filled in when no component is given.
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

public abstract class ActivityLexileDescriptionBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clRoot;
    @NonNull
    public final android.widget.LinearLayout llItem;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvLexile;
    /**
     * Holds the included title bar's own binding; the subclass keeps it refreshed, invalidating it
     * with this binding and running its pending work during this binding's pass.
     */
    @NonNull
    public final com.pelralia.advenglish.databinding.BaseTitleBarBinding topBar;
    @NonNull
    public final android.widget.TextView tvTable;
    @NonNull
    public final android.widget.TextView tvTitle;

    /**
     * _localFieldCount is 1 in the implementation shown, because it observes the included topBar
     * binding as a field.
     */
    protected ActivityLexileDescriptionBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout clRoot, android.widget.LinearLayout llItem, androidx.recyclerview.widget.RecyclerView rvLexile, com.pelralia.advenglish.databinding.BaseTitleBarBinding topBar, android.widget.TextView tvTable, android.widget.TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clRoot = clRoot;
        this.llItem = llItem;
        this.rvLexile = rvLexile;
        this.topBar = topBar;
        this.tvTable = tvTable;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ActivityLexileDescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component; attachToRoot true adds the inflated view to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityLexileDescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The returned binding already holds all five views and the included topBar binding, since
        // the constructor sets them during inflation.
        return ViewDataBinding.<ActivityLexileDescriptionBinding>inflateInternal(inflater, R.layout.activity_lexile_description, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityLexileDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
        // Has no parent argument, so the result is inflated detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityLexileDescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root with attachToRoot false means no parent layout params; the caller attaches
        // getRoot() itself.
        return ViewDataBinding.<ActivityLexileDescriptionBinding>inflateInternal(inflater, R.layout.activity_lexile_description, null, false, component);
    }

    @NonNull
    public static ActivityLexileDescriptionBinding bind(@NonNull View view) {
        // view must be the root of an inflated activity_lexile_description layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityLexileDescriptionBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id decides which binding the library creates, and it is cast to this type.
        return (ActivityLexileDescriptionBinding)bind(component, view, R.layout.activity_lexile_description);
    }
}
