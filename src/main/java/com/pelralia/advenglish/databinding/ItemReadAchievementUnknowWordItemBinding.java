/*
 * Gives a typed handle on the item_read_achievement_unknow_word_item layout. It has no public view
 * fields, so the binding mainly gives access to the root through the base class. The static
 * inflate and bind overloads pass the default component to deprecated versions, which call the
 * library with that layout's id and return this abstract type.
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

public abstract class ItemReadAchievementUnknowWordItemBinding extends ViewDataBinding {

    /**
     * Only passes its arguments to the base class, because there are no view fields to store.
     */
    protected ItemReadAchievementUnknowWordItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ItemReadAchievementUnknowWordItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemReadAchievementUnknowWordItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates a new tree; attachToRoot decides whether it joins root.
        return ViewDataBinding.<ItemReadAchievementUnknowWordItemBinding>inflateInternal(inflater, R.layout.item_read_achievement_unknow_word_item, root, attachToRoot, component);
    }

    @NonNull
    public static ItemReadAchievementUnknowWordItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemReadAchievementUnknowWordItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attach step.
        return ViewDataBinding.<ItemReadAchievementUnknowWordItemBinding>inflateInternal(inflater, R.layout.item_read_achievement_unknow_word_item, null, false, component);
    }

    @NonNull
    public static ItemReadAchievementUnknowWordItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemReadAchievementUnknowWordItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Builds the binding around a view the caller already has.
        return (ItemReadAchievementUnknowWordItemBinding)bind(component, view, R.layout.item_read_achievement_unknow_word_item);
    }
}
