/*
 * Gives typed access to the large, small and standard text views of the view_drag_font_menu
 * layout, with static factories to inflate or bind it. Overloads without a component use
 * DataBindingUtil's default component. They then forward to the component-taking ones, which pass
 * R.layout.view_drag_font_menu to ViewDataBinding. A concrete subclass created by the library must
 * supply the three views, in parameter order, to the protected constructor.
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

public abstract class ViewDragFontMenuBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvFontLarge;
    @NonNull
    public final android.widget.TextView tvFontSmall;
    @NonNull
    public final android.widget.TextView tvFontStandard;

    /**
     * Views are assigned once into final fields, so a binding never switches to different views.
     */
    protected ViewDragFontMenuBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvFontLarge, android.widget.TextView tvFontSmall, android.widget.TextView tvFontStandard) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvFontLarge = tvFontLarge;
        this.tvFontSmall = tvFontSmall;
        this.tvFontStandard = tvFontStandard;
    }

    @NonNull
    public static ViewDragFontMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the inflated view to root. With false, root only lends layout
        // params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewDragFontMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // ViewDataBinding inflates the layout and returns the concrete binding for it, typed here
        // as ViewDragFontMenuBinding.
        return ViewDataBinding.<ViewDragFontMenuBinding>inflateInternal(inflater, R.layout.view_drag_font_menu, root, attachToRoot, component);
    }

    @NonNull
    public static ViewDragFontMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewDragFontMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the returned root is detached and its top-level layout params
        // wait until it is added to a parent.
        return ViewDataBinding.<ViewDragFontMenuBinding>inflateInternal(inflater, R.layout.view_drag_font_menu, null, false, component);
    }

    @NonNull
    public static ViewDragFontMenuBinding bind(@NonNull View view) {
        // view should be the root of an inflated view_drag_font_menu layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewDragFontMenuBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the library returns a ViewDragFontMenuBinding for this layout id.
        return (ViewDragFontMenuBinding)bind(component, view, R.layout.view_drag_font_menu);
    }
}
