/*
 * Gives typed access to the activity_intrudes_achievement layout and exposes four of its views:
 * two ImageViews, a RecyclerView and a TextView. The views are handed in already cast by the
 * concrete subclass, then kept in public final fields. Callers read them directly, for example to
 * attach an adapter to rvUnKnow or set text on tvTotal. Inflation and binding go through
 * ViewDataBinding.inflateInternal and ViewDataBinding.bind with this layout's id. The overloads
 * without a component use DataBindingUtil.getDefaultComponent().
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

public abstract class ActivityIntrudesAchievementBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivContinue;
    @NonNull
    public final android.widget.ImageView ivFinish;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvUnKnow;
    @NonNull
    public final android.widget.TextView tvTotal;

    /**
     * The subclass supplies the four views from its mapBindings array in the parameter order
     * shown; the fields are final, so each binding instance keeps the same views for its whole
     * life.
     */
    protected ActivityIntrudesAchievementBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivContinue, android.widget.ImageView ivFinish, androidx.recyclerview.widget.RecyclerView rvUnKnow, android.widget.TextView tvTotal) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivContinue = ivContinue;
        this.ivFinish = ivFinish;
        this.rvUnKnow = rvUnKnow;
        this.tvTotal = tvTotal;
    }

    @NonNull
    public static ActivityIntrudesAchievementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component; attachToRoot true adds the inflated view to root
        // immediately.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityIntrudesAchievementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The returned binding's four view fields are already populated, because they are set in
        // the constructor during inflation.
        return ViewDataBinding.<ActivityIntrudesAchievementBinding>inflateInternal(inflater, R.layout.activity_intrudes_achievement, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityIntrudesAchievementBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so callers such as an activity must pass getRoot() on to
        // setContentView or add it to a container themselves.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityIntrudesAchievementBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The null root with attachToRoot false means no parent layout params are applied to the
        // root view.
        return ViewDataBinding.<ActivityIntrudesAchievementBinding>inflateInternal(inflater, R.layout.activity_intrudes_achievement, null, false, component);
    }

    @NonNull
    public static ActivityIntrudesAchievementBinding bind(@NonNull View view) {
        // Uses the default component; the view must already be the root of an inflated
        // activity_intrudes_achievement layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityIntrudesAchievementBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up or creates the binding for this layout id and casts it to this type.
        return (ActivityIntrudesAchievementBinding)bind(component, view, R.layout.activity_intrudes_achievement);
    }
}
