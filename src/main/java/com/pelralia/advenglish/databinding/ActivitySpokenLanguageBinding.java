/*
 * Declares the binding type for the activity_spoken_language layout. It exposes six of the
 * layout's views as public final fields, among them a ViewPager2, a ProgressBar and two image
 * views. Subclasses resolve these views from a mapped view array and pass them to the protected
 * constructor. Callers get an instance from the static inflate overloads or from bind on an
 * inflated view. All of these use R.layout.activity_spoken_language and fill in
 * DataBindingUtil.getDefaultComponent() when no component is given.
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

public abstract class ActivitySpokenLanguageBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView baseIvBack;
    @NonNull
    public final android.widget.TextView baseTvTitle;
    @NonNull
    public final android.widget.ImageView ivModel;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final android.widget.TextView tvProgress;
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 vp2;

    /**
     * The parameter order here matches the slot order 1 to 6 used by the implementation, so a new
     * view must be inserted at the same position in both places.
     */
    protected ActivitySpokenLanguageBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView baseIvBack, android.widget.TextView baseTvTitle, android.widget.ImageView ivModel, android.widget.ProgressBar progressBar, android.widget.TextView tvProgress, androidx.viewpager2.widget.ViewPager2 vp2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.baseIvBack = baseIvBack;
        this.baseTvTitle = baseTvTitle;
        this.ivModel = ivModel;
        this.progressBar = progressBar;
        this.tvProgress = tvProgress;
        this.vp2 = vp2;
    }

    @NonNull
    public static ActivitySpokenLanguageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySpokenLanguageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false and a non-null root, the parent only supplies layout parameters,
        // and the binding for the new root is returned.
        return ViewDataBinding.<ActivitySpokenLanguageBinding>inflateInternal(inflater, R.layout.activity_spoken_language, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitySpokenLanguageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySpokenLanguageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivitySpokenLanguageBinding>inflateInternal(inflater, R.layout.activity_spoken_language, null, false, component);
    }

    @NonNull
    public static ActivitySpokenLanguageBinding bind(@NonNull View view) {
        // Uses the default component, so callers need not supply one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySpokenLanguageBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivitySpokenLanguageBinding)bind(component, view, R.layout.activity_spoken_language);
    }
}
