/*
 * Abstract binding for the activity_phonetic_sound layout. It exposes two images, the nested
 * title-bar binding and the pager as public final fields. Every static inflate or bind factory
 * ends in ViewDataBinding.inflateInternal or bind with this layout id, and the library picks the
 * concrete subclass. The short overloads pass DataBindingUtil.getDefaultComponent() as the
 * component. The fields are set only in the protected constructor, so a subclass must resolve
 * every view before it calls super.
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

public abstract class ActivityPhoneticSoundBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivPhonics;
    @NonNull
    public final android.widget.ImageView ivPhonics2;
    @NonNull
    public final com.pelralia.advenglish.databinding.BaseTitleBarBinding titleBar;
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 viewPager;

    /**
     * _localFieldCount is the number of observable slots reserved in ViewDataBinding; the
     * subclasses shown pass 1, which they use for titleBar.
     */
    protected ActivityPhoneticSoundBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivPhonics, android.widget.ImageView ivPhonics2, com.pelralia.advenglish.databinding.BaseTitleBarBinding titleBar, androidx.viewpager2.widget.ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivPhonics = ivPhonics;
        this.ivPhonics2 = ivPhonics2;
        this.titleBar = titleBar;
        this.viewPager = viewPager;
    }

    @NonNull
    public static ActivityPhoneticSoundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPhoneticSoundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Deprecated but still the path every other inflate overload with a parent ends in, so the
        // layout id here decides what all of them inflate.
        return ViewDataBinding.<ActivityPhoneticSoundBinding>inflateInternal(inflater, R.layout.activity_phonetic_sound, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityPhoneticSoundBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPhoneticSoundBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attach false returns a detached tree whose root has no parent layout
        // parameters.
        return ViewDataBinding.<ActivityPhoneticSoundBinding>inflateInternal(inflater, R.layout.activity_phonetic_sound, null, false, component);
    }

    @NonNull
    public static ActivityPhoneticSoundBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPhoneticSoundBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an activity_phonetic_sound tree for this cast to hold.
        return (ActivityPhoneticSoundBinding)bind(component, view, R.layout.activity_phonetic_sound);
    }
}
