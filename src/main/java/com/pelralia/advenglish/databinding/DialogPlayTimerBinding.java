/*
 * Typed holder for the dialog_play_timer layout: a CheckBox, a close ImageView and two
 * RecyclerViews, rvEpisode and rvTime, all final and non-null. DialogPlayTimerBindingImpl and
 * DialogPlayTimerBindingSw600dpImpl extend it and pass the four views in through the protected
 * constructor. The static inflate and bind overloads resolve R.layout.dialog_play_timer through
 * ViewDataBinding and default to DataBindingUtil's component.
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

public abstract class DialogPlayTimerBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.CheckBox checkBox;
    @NonNull
    public final android.widget.ImageView ivClose;
    /**
     * rvEpisode and rvTime share a type, so swapping their constructor arguments still compiles
     * and runs, but each field then holds the other's view.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvEpisode;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvTime;

    /**
     * Parameters are in alphabetical order (checkBox, ivClose, rvEpisode, rvTime) rather than in
     * the subclasses' slot order.
     */
    protected DialogPlayTimerBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.CheckBox checkBox, android.widget.ImageView ivClose, androidx.recyclerview.widget.RecyclerView rvEpisode, androidx.recyclerview.widget.RecyclerView rvTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.ivClose = ivClose;
        this.rvEpisode = rvEpisode;
        this.rvTime = rvTime;
    }

    @NonNull
    public static DialogPlayTimerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogPlayTimerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogPlayTimerBinding>inflateInternal(inflater, R.layout.dialog_play_timer, root, attachToRoot, component);
    }

    @NonNull
    public static DialogPlayTimerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogPlayTimerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false leaves the inflated root detached from any parent.
        return ViewDataBinding.<DialogPlayTimerBinding>inflateInternal(inflater, R.layout.dialog_play_timer, null, false, component);
    }

    @NonNull
    public static DialogPlayTimerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogPlayTimerBinding bind(@NonNull View view, @Nullable Object component) {
        // For the cast to hold, the view should be the root of dialog_play_timer.
        return (DialogPlayTimerBinding)bind(component, view, R.layout.dialog_play_timer);
    }
}
