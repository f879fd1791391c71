/*
 * Binding type for the fragment_baby_grow layout. It exposes radio buttons, text views, a
 * LineChart, a LinearLayout, and two nested bindings, topbar and calendar, for included layouts.
 * The constructor stores each reference once. Its static inflate and bind methods create or attach
 * an instance. The non-deprecated forms supply DataBindingUtil.getDefaultComponent() and forward
 * to the component-taking overloads, which call ViewDataBinding.inflateInternal or bind with the
 * layout id.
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

public abstract class FragmentBabyGrowBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.RadioButton allRbn;
    /**
     * Nested binding for the included calendar layout, not a plain view. Its own views are reached
     * through it.
     */
    @NonNull
    public final com.pelralia.advenglish.databinding.LayoutCalendarBinding calendar;
    @NonNull
    public final com.github.mikephil.charting.charts.LineChart chart;
    @NonNull
    public final android.widget.LinearLayout llHolographic;
    @NonNull
    public final android.widget.RadioButton monthRbn;
    @NonNull
    public final android.widget.TextView nickTv;
    /**
     * Nested binding for the included title bar, accessed the same way as calendar.
     */
    @NonNull
    public final com.pelralia.advenglish.databinding.BaseTitleBarBinding topbar;
    @NonNull
    public final android.widget.TextView tvMyData;
    /**
     * typeRg is the group that holds monthRbn and allRbn, going by the layout types; selection
     * handling is done outside this class.
     */
    @NonNull
    public final android.widget.RadioGroup typeRg;
    @NonNull
    public final android.widget.TextView typeTv;

    /**
     * _localFieldCount tells the superclass how many observed fields to track. The concrete
     * subclasses pass 2, one each for topbar and calendar.
     */
    protected FragmentBabyGrowBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.RadioButton allRbn, com.pelralia.advenglish.databinding.LayoutCalendarBinding calendar, com.github.mikephil.charting.charts.LineChart chart, android.widget.LinearLayout llHolographic, android.widget.RadioButton monthRbn, android.widget.TextView nickTv, com.pelralia.advenglish.databinding.BaseTitleBarBinding topbar, android.widget.TextView tvMyData, android.widget.RadioGroup typeRg, android.widget.TextView typeTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.allRbn = allRbn;
        this.calendar = calendar;
        this.chart = chart;
        this.llHolographic = llHolographic;
        this.monthRbn = monthRbn;
        this.nickTv = nickTv;
        this.topbar = topbar;
        this.tvMyData = tvMyData;
        this.typeRg = typeRg;
        this.typeTv = typeTv;
    }

    @NonNull
    public static FragmentBabyGrowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentBabyGrowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // If attachToRoot is false, root only supplies layout parameters and the returned root
        // stays detached.
        return ViewDataBinding.<FragmentBabyGrowBinding>inflateInternal(inflater, R.layout.fragment_baby_grow, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentBabyGrowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentBabyGrowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the caller must attach the returned root.
        return ViewDataBinding.<FragmentBabyGrowBinding>inflateInternal(inflater, R.layout.fragment_baby_grow, null, false, component);
    }

    @NonNull
    public static FragmentBabyGrowBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentBabyGrowBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from fragment_baby_grow.
        return (FragmentBabyGrowBinding)bind(component, view, R.layout.fragment_baby_grow);
    }
}
