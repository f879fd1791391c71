/*
 * Typed holder for the dialog_read_encouragement layout, exposing an ImageView imgCancel and a
 * LottieAnimationView imgGif as final non-null fields. DialogReadEncouragementBindingImpl extends
 * it and supplies both views through the protected constructor. The static inflate and bind
 * overloads resolve R.layout.dialog_read_encouragement through ViewDataBinding and use
 * DataBindingUtil's default component when none is passed.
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

public abstract class DialogReadEncouragementBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView imgCancel;
    /**
     * The field is typed as LottieAnimationView, so the subclass cast succeeds only if the
     * layout's view under this id is one.
     */
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView imgGif;

    /**
     * imgCancel comes before imgGif here, the reverse of their slot numbers in the subclass.
     */
    protected DialogReadEncouragementBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView imgCancel, com.airbnb.lottie.LottieAnimationView imgGif) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgCancel = imgCancel;
        this.imgGif = imgGif;
    }

    @NonNull
    public static DialogReadEncouragementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogReadEncouragementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Returns the binding whether or not the tree is attached to root.
        return ViewDataBinding.<DialogReadEncouragementBinding>inflateInternal(inflater, R.layout.dialog_read_encouragement, root, attachToRoot, component);
    }

    @NonNull
    public static DialogReadEncouragementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogReadEncouragementBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogReadEncouragementBinding>inflateInternal(inflater, R.layout.dialog_read_encouragement, null, false, component);
    }

    @NonNull
    public static DialogReadEncouragementBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogReadEncouragementBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an existing root view of dialog_read_encouragement instead of inflating a new one.
        return (DialogReadEncouragementBinding)bind(component, view, R.layout.dialog_read_encouragement);
    }
}
