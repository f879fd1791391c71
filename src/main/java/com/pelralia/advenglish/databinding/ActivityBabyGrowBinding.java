/*
 * Declares the typed views of the activity_baby_grow layout, which are set once through the
 * protected constructor, plus static factories to inflate or bind that layout. Unlike the article
 * bindings, it has no view model field or setter, so a subclass only maps views. The
 * non-deprecated inflate and bind methods pass DataBindingUtil's default component to the
 * deprecated ones, which call into ViewDataBinding with the layout id.
 */
package com.pelralia.advenglish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.LineChart;
import com.pelralia.advenglish.R;

public abstract class ActivityBabyGrowBinding extends ViewDataBinding {
    @NonNull
    public final RadioButton allRbn;
    @NonNull
    public final LayoutCalendarBinding calendar;
    @NonNull
    public final LineChart chart;
    @NonNull
    public final ImageView ivCalendar;
    @NonNull
    public final ImageView ivHistoryAchievement;
    @NonNull
    public final ImageView ivHistoryRecord;
    @NonNull
    public final RadioButton monthRbn;
    @NonNull
    public final TextView nickTv;
    @NonNull
    public final BaseTitleBarBinding topbar;
    @NonNull
    public final TextView tvMyData;
    @NonNull
    public final TextView tvReadWordNumTitle;
    @NonNull
    public final RadioGroup typeRg;
    @NonNull
    public final TextView typeTv;

    /**
     * Parameters arrive in alphabetical order of field name, not layout order. A subclass must
     * pass each view in the matching position, because two RadioButtons, two ImageViews or several
     * TextViews can be swapped without a type error.
     */
    protected ActivityBabyGrowBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RadioButton allRbn, LayoutCalendarBinding calendar, LineChart chart, ImageView ivCalendar,
        ImageView ivHistoryAchievement, ImageView ivHistoryRecord, RadioButton monthRbn,
        TextView nickTv, BaseTitleBarBinding topbar, TextView tvMyData,
        TextView tvReadWordNumTitle, RadioGroup typeRg, TextView typeTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.allRbn = allRbn;
        this.calendar = calendar;
        this.chart = chart;
        this.ivCalendar = ivCalendar;
        this.ivHistoryAchievement = ivHistoryAchievement;
        this.ivHistoryRecord = ivHistoryRecord;
        this.monthRbn = monthRbn;
        this.nickTv = nickTv;
        this.topbar = topbar;
        this.tvMyData = tvMyData;
        this.tvReadWordNumTitle = tvReadWordNumTitle;
        this.typeRg = typeRg;
        this.typeTv = typeTv;
    }

    @NonNull
    public static ActivityBabyGrowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's current default component and delegates to the four-argument
        // form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityBabyGrowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the layout is added to root; with false, root only lends layout
        // parameters.
        return ViewDataBinding.<ActivityBabyGrowBinding>inflateInternal(inflater, R.layout.activity_baby_grow, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityBabyGrowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityBabyGrowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent and no attach, so the inflated tree is returned on its own.
        return ViewDataBinding.<ActivityBabyGrowBinding>inflateInternal(inflater, R.layout.activity_baby_grow, null, false, component);
    }
    public static ActivityBabyGrowBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityBabyGrowBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns the binding for a view inflated from activity_baby_grow; the cast assumes that
        // layout id resolves to this binding type.
        return (ActivityBabyGrowBinding)bind(component, view, R.layout.activity_baby_grow);
    }
}
