/*
 * Wraps the popw_holohraphic_chart_tip layout as a binding with no child view fields; callers
 * reach its content through the root the base class holds. The inflate and bind overloads that
 * omit a component use DataBindingUtil's default component. They forward to the overloads that
 * pass R.layout.popw_holohraphic_chart_tip to ViewDataBinding, which builds the concrete subclass.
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

public abstract class PopwHolohraphicChartTipBinding extends ViewDataBinding {

    /**
     * Only the component, root and local field count pass through, since no views are held here.
     */
    protected PopwHolohraphicChartTipBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static PopwHolohraphicChartTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the result to root. false uses root only for layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PopwHolohraphicChartTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<PopwHolohraphicChartTipBinding>inflateInternal(inflater, R.layout.popw_holohraphic_chart_tip, root, attachToRoot, component);
    }

    @NonNull
    public static PopwHolohraphicChartTipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PopwHolohraphicChartTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the view is returned detached and its top-level layout params are not
        // applied yet.
        return ViewDataBinding.<PopwHolohraphicChartTipBinding>inflateInternal(inflater, R.layout.popw_holohraphic_chart_tip, null, false, component);
    }

    @NonNull
    public static PopwHolohraphicChartTipBinding bind(@NonNull View view) {
        // view should be the root of an inflated popw_holohraphic_chart_tip layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PopwHolohraphicChartTipBinding bind(@NonNull View view, @Nullable Object component) {
        // Relies on the library returning this binding type for the given layout id.
        return (PopwHolohraphicChartTipBinding)bind(component, view, R.layout.popw_holohraphic_chart_tip);
    }
}
