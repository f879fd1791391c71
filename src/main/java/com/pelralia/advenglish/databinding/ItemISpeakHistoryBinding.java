/*
 * Abstract typed handle for the item_i_speak_history layout that exposes an ImageView and six
 * TextViews as public final fields. Static inflate overloads end in
 * ViewDataBinding.inflateInternal with R.layout.item_i_speak_history, and static bind overloads
 * end in ViewDataBinding's bind with the same id. The overloads without a component argument fill
 * in DataBindingUtil.getDefaultComponent(). Concrete subclasses choose which views reach the
 * fields through the protected constructor.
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

public abstract class ItemISpeakHistoryBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivFeaturedCover;
    @NonNull
    public final android.widget.TextView tvArticleName;
    @NonNull
    public final android.widget.TextView tvLabel;
    @NonNull
    public final android.widget.TextView tvReadDuration;
    @NonNull
    public final android.widget.TextView tvRecentlyLevel;
    @NonNull
    public final android.widget.TextView tvWords;
    @NonNull
    public final android.widget.TextView tvdate;

    /**
     * Parameter order is fixed as cover, article name, label, read duration, recently level,
     * words, date; a subclass passing views in another order would put the wrong widget in a
     * field.
     */
    protected ItemISpeakHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivFeaturedCover, android.widget.TextView tvArticleName, android.widget.TextView tvLabel, android.widget.TextView tvReadDuration, android.widget.TextView tvRecentlyLevel, android.widget.TextView tvWords, android.widget.TextView tvdate) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivFeaturedCover = ivFeaturedCover;
        this.tvArticleName = tvArticleName;
        this.tvLabel = tvLabel;
        this.tvReadDuration = tvReadDuration;
        this.tvRecentlyLevel = tvRecentlyLevel;
        this.tvWords = tvWords;
        this.tvdate = tvdate;
    }

    @NonNull
    public static ItemISpeakHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default component, so both paths
        // inflate the same layout.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemISpeakHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemISpeakHistoryBinding>inflateInternal(inflater, R.layout.item_i_speak_history, root, attachToRoot, component);
    }

    @NonNull
    public static ItemISpeakHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemISpeakHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // root is null and attachToRoot is false, so the returned view has no parent.
        return ViewDataBinding.<ItemISpeakHistoryBinding>inflateInternal(inflater, R.layout.item_i_speak_history, null, false, component);
    }

    @NonNull
    public static ItemISpeakHistoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemISpeakHistoryBinding bind(@NonNull View view, @Nullable Object component) {
        // Uses the inherited bind, whose arguments come in the order component, view, layout id.
        return (ItemISpeakHistoryBinding)bind(component, view, R.layout.item_i_speak_history);
    }
}
