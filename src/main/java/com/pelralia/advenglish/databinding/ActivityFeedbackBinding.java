/*
 * Declares the binding type for the activity_feedback layout. It exposes a back button, a commit
 * image, a text input, a top view and a title, all assigned once in the constructor. The static
 * overloads without a component pass DataBindingUtil's default component to their deprecated
 * counterparts. Those inflate R.layout.activity_feedback or bind an existing root through
 * ViewDataBinding and return the result typed as this class.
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

public abstract class ActivityFeedbackBinding extends ViewDataBinding {
    /**
     * Back ImageView, with id btnBack.
     */
    @NonNull
    public final android.widget.ImageView btnBack;
    /**
     * ImageView with id commitImage.
     */
    @NonNull
    public final android.widget.ImageView commitImage;
    /**
     * Editable field with id textInput.
     */
    @NonNull
    public final android.widget.EditText textInput;
    /**
     * Plain View with id topImage; its declared type is View, not ImageView.
     */
    @NonNull
    public final android.view.View topImage;
    /**
     * Title TextView, with id tvTitle.
     */
    @NonNull
    public final android.widget.TextView tvTitle;

    /**
     * The parameters arrive in alphabetical order, not in mapping-slot order. For example,
     * commitImage comes from slot 5 and tvTitle from slot 2, so the implementation must pass each
     * slot in this parameter order.
     */
    protected ActivityFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView btnBack, android.widget.ImageView commitImage, android.widget.EditText textInput, android.view.View topImage, android.widget.TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBack = btnBack;
        this.commitImage = commitImage;
        this.textInput = textInput;
        this.topImage = topImage;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the feedback layout and attaches it to root only when attachToRoot is true.
        return ViewDataBinding.<ActivityFeedbackBinding>inflateInternal(inflater, R.layout.activity_feedback, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates the layout detached from any parent.
        return ViewDataBinding.<ActivityFeedbackBinding>inflateInternal(inflater, R.layout.activity_feedback, null, false, component);
    }

    @NonNull
    public static ActivityFeedbackBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an existing view, which must be an activity_feedback root for the cast to hold.
        return (ActivityFeedbackBinding)bind(component, view, R.layout.activity_feedback);
    }
}
