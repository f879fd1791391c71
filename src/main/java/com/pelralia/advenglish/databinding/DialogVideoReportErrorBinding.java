/*
 * Binding type for the dialog_video_report_error layout. It exposes three checkboxes, a text field
 * and two image buttons as final fields that the constructor sets once. Its static inflate and
 * bind methods create or attach an instance. The non-deprecated forms fill in
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads that take a
 * component. Those overloads call ViewDataBinding.inflateInternal or bind with the layout id.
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

public abstract class DialogVideoReportErrorBinding extends ViewDataBinding {
    /**
     * The three checkboxes are read together with etQuestion by code outside this class; this
     * class only holds references to them.
     */
    @NonNull
    public final android.widget.CheckBox cbAgree1;
    @NonNull
    public final android.widget.CheckBox cbAgree2;
    @NonNull
    public final android.widget.CheckBox cbAgree3;
    @NonNull
    public final android.widget.EditText etQuestion;
    /**
     * ivClose and ivCommit are plain image views; any click handling is attached elsewhere.
     */
    @NonNull
    public final android.widget.ImageView ivClose;
    @NonNull
    public final android.widget.ImageView ivCommit;

    /**
     * Subclasses pass the views in this parameter order, which need not match their slot order in
     * the bindings array.
     */
    protected DialogVideoReportErrorBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.CheckBox cbAgree1, android.widget.CheckBox cbAgree2, android.widget.CheckBox cbAgree3, android.widget.EditText etQuestion, android.widget.ImageView ivClose, android.widget.ImageView ivCommit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cbAgree1 = cbAgree1;
        this.cbAgree2 = cbAgree2;
        this.cbAgree3 = cbAgree3;
        this.etQuestion = etQuestion;
        this.ivClose = ivClose;
        this.ivCommit = ivCommit;
    }

    @NonNull
    public static DialogVideoReportErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogVideoReportErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only provides layout parameters and the returned root is
        // not added to it.
        return ViewDataBinding.<DialogVideoReportErrorBinding>inflateInternal(inflater, R.layout.dialog_video_report_error, root, attachToRoot, component);
    }

    @NonNull
    public static DialogVideoReportErrorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogVideoReportErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the caller must attach the returned root.
        return ViewDataBinding.<DialogVideoReportErrorBinding>inflateInternal(inflater, R.layout.dialog_video_report_error, null, false, component);
    }

    @NonNull
    public static DialogVideoReportErrorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogVideoReportErrorBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view came from dialog_video_report_error.
        return (DialogVideoReportErrorBinding)bind(component, view, R.layout.dialog_video_report_error);
    }
}
