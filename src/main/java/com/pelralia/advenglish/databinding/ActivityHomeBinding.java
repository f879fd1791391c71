/*
 * Typed handle for the activity_home layout, exposing four tab TextViews, a hearing-count TextView
 * and a ViewPager2 as final fields. Static inflate overloads pass R.layout.activity_home to the
 * runtime's inflateInternal, and bind overloads attach to an existing view of that layout. The
 * non-deprecated overloads supply DataBindingUtil's default component and defer to the deprecated
 * ones.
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

public abstract class ActivityHomeBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tabHearing;
    @NonNull
    public final android.widget.TextView tabHome;
    @NonNull
    public final android.widget.TextView tabLibrary;
    @NonNull
    public final android.widget.TextView tabMine;
    @NonNull
    public final android.widget.TextView tvHearingNumber;
    /**
     * Host for paged content. The tab TextViews are separate fields, and nothing in this class
     * links a tab tap to a page change.
     */
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 viewPager;

    /**
     * Each field is assigned once here and never reassigned, so it stays valid for the binding's
     * whole life.
     */
    protected ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tabHearing, android.widget.TextView tabHome, android.widget.TextView tabLibrary, android.widget.TextView tabMine, android.widget.TextView tvHearingNumber, androidx.viewpager2.widget.ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabHearing = tabHearing;
        this.tabHome = tabHome;
        this.tabLibrary = tabLibrary;
        this.tabMine = tabMine;
        this.tvHearingNumber = tvHearingNumber;
        this.viewPager = viewPager;
    }

    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component and gives the same result as the four-argument
        // form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the new view to root; false only uses root for layout parameters.
        return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the view comes back detached for the caller to add or
        // set as content.
        return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, null, false, component);
    }

    @NonNull
    public static ActivityHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityHomeBinding bind(@NonNull View view, @Nullable Object component) {
        // Finds the binding for a view already inflated from activity_home and casts it to this
        // type.
        return (ActivityHomeBinding)bind(component, view, R.layout.activity_home);
    }
}
