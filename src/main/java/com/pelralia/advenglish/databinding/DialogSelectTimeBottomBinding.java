/*
 * Typed holder for the dialog_select_time_bottom layout, exposing three ImageViews (ivClose,
 * ivCloseButton, ivConfirmButton) and two WheelPicker views, wheelPickerHour and wheelPickerMin,
 * as final non-null fields. The protected constructor stores the five views once. The static
 * inflate and bind overloads resolve R.layout.dialog_select_time_bottom through ViewDataBinding,
 * and the overloads that lack a component pass DataBindingUtil's default one.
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

public abstract class DialogSelectTimeBottomBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivClose;
    @NonNull
    public final android.widget.ImageView ivCloseButton;
    @NonNull
    public final android.widget.ImageView ivConfirmButton;
    /**
     * These two WheelPicker fields share one type, so nothing at compile time tells them apart.
     */
    @NonNull
    public final com.aigestudio.wheelpicker.WheelPicker wheelPickerHour;
    @NonNull
    public final com.aigestudio.wheelpicker.WheelPicker wheelPickerMin;

    /**
     * Three ImageView and two WheelPicker parameters share types, so swapped arguments compile and
     * only show up as the wrong view in the wrong field. Keep the order ivClose, ivCloseButton,
     * ivConfirmButton, wheelPickerHour, wheelPickerMin.
     */
    protected DialogSelectTimeBottomBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivClose, android.widget.ImageView ivCloseButton, android.widget.ImageView ivConfirmButton, com.aigestudio.wheelpicker.WheelPicker wheelPickerHour, com.aigestudio.wheelpicker.WheelPicker wheelPickerMin) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClose = ivClose;
        this.ivCloseButton = ivCloseButton;
        this.ivConfirmButton = ivConfirmButton;
        this.wheelPickerHour = wheelPickerHour;
        this.wheelPickerMin = wheelPickerMin;
    }

    @NonNull
    public static DialogSelectTimeBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogSelectTimeBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogSelectTimeBottomBinding>inflateInternal(inflater, R.layout.dialog_select_time_bottom, root, attachToRoot, component);
    }

    @NonNull
    public static DialogSelectTimeBottomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogSelectTimeBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false returns the root detached, so LayoutInflater drops
        // any layout params that need a parent.
        return ViewDataBinding.<DialogSelectTimeBottomBinding>inflateInternal(inflater, R.layout.dialog_select_time_bottom, null, false, component);
    }

    @NonNull
    public static DialogSelectTimeBottomBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogSelectTimeBottomBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast requires the view to be the root of dialog_select_time_bottom.
        return (DialogSelectTimeBottomBinding)bind(component, view, R.layout.dialog_select_time_bottom);
    }
}
