/*
 * Gives a typed handle on the item_spoken_language_english_word layout, holding one TextView in
 * the final field tvWord. The inflate overloads create a new tree from
 * R.layout.item_spoken_language_english_word, and the bind overloads wrap an existing tree. Each
 * short form supplies the default component and calls its deprecated form, which returns this
 * abstract type.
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

public abstract class ItemSpokenLanguageEnglishWordBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvWord;

    /**
     * The word view is stored once and not reassigned.
     */
    protected ItemSpokenLanguageEnglishWordBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvWord) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvWord = tvWord;
    }

    @NonNull
    public static ItemSpokenLanguageEnglishWordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSpokenLanguageEnglishWordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The parent root may be null; attachToRoot decides whether the view is added to it.
        return ViewDataBinding.<ItemSpokenLanguageEnglishWordBinding>inflateInternal(inflater, R.layout.item_spoken_language_english_word, root, attachToRoot, component);
    }

    @NonNull
    public static ItemSpokenLanguageEnglishWordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSpokenLanguageEnglishWordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Calls the inflater with a null parent and false, so the view has no container.
        return ViewDataBinding.<ItemSpokenLanguageEnglishWordBinding>inflateInternal(inflater, R.layout.item_spoken_language_english_word, null, false, component);
    }

    @NonNull
    public static ItemSpokenLanguageEnglishWordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSpokenLanguageEnglishWordBinding bind(@NonNull View view, @Nullable Object component) {
        // Narrows the library's result to this type after binding an existing view.
        return (ItemSpokenLanguageEnglishWordBinding)bind(component, view, R.layout.item_spoken_language_english_word);
    }
}
