/*
 * Declares the binding type for the activity_report_error layout. It exposes no view fields, so
 * the only view it offers is the root, through the inherited getRoot(). The static inflate and
 * bind overloads all resolve to the library's inflateInternal or bind with
 * R.layout.activity_report_error. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent().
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

public abstract class ActivityReportErrorBinding extends ViewDataBinding {

    protected ActivityReportErrorBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ActivityReportErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityReportErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityReportErrorBinding>inflateInternal(inflater, R.layout.activity_report_error, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityReportErrorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityReportErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, which leaves the caller to add the
        // returned root to a container.
        return ViewDataBinding.<ActivityReportErrorBinding>inflateInternal(inflater, R.layout.activity_report_error, null, false, component);
    }

    @NonNull
    public static ActivityReportErrorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityReportErrorBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for R.layout.activity_report_error and casts the result to this
        // type.
        return (ActivityReportErrorBinding)bind(component, view, R.layout.activity_report_error);
    }
}
