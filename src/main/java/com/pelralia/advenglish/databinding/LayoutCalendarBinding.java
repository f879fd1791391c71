/*
 * Gives typed access to the calendar widget and six text views of the layout_calendar layout, with
 * static factories to inflate or bind it. The overloads without a component take DataBindingUtil's
 * default component. They then forward to the component-taking ones, which hand
 * R.layout.layout_calendar to ViewDataBinding. The concrete subclass from the library passes all
 * seven views into the protected constructor, and callers then use the final fields directly.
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

public abstract class LayoutCalendarBinding extends ViewDataBinding {
    @NonNull
    public final com.othershe.calendarview.weiget.CalendarView calendarView;
    @NonNull
    public final android.widget.TextView leftMonthImage;
    @NonNull
    public final android.widget.TextView leftYearImage;
    @NonNull
    public final android.widget.TextView rightMonthImage;
    @NonNull
    public final android.widget.TextView rightYearImage;
    @NonNull
    public final android.widget.TextView timeText;
    @NonNull
    public final android.widget.TextView tvCalendarBottom;

    /**
     * The views are stored once and never reassigned, so a binding stays tied to the views it was
     * built with. A subclass must supply them in exactly this parameter order.
     */
    protected LayoutCalendarBinding(Object _bindingComponent, View _root, int _localFieldCount, com.othershe.calendarview.weiget.CalendarView calendarView, android.widget.TextView leftMonthImage, android.widget.TextView leftYearImage, android.widget.TextView rightMonthImage, android.widget.TextView rightYearImage, android.widget.TextView timeText, android.widget.TextView tvCalendarBottom) {
        super(_bindingComponent, _root, _localFieldCount);
        this.calendarView = calendarView;
        this.leftMonthImage = leftMonthImage;
        this.leftYearImage = leftYearImage;
        this.rightMonthImage = rightMonthImage;
        this.rightYearImage = rightYearImage;
        this.timeText = timeText;
        this.tvCalendarBottom = tvCalendarBottom;
    }

    @NonNull
    public static LayoutCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With a parent and attachToRoot false, the parent only provides layout params. With true,
        // the result is added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // ViewDataBinding inflates R.layout.layout_calendar and returns the matching concrete
        // binding, typed here as LayoutCalendarBinding.
        return ViewDataBinding.<LayoutCalendarBinding>inflateInternal(inflater, R.layout.layout_calendar, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutCalendarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent. The root returned is detached, and its top-level layout
        // params are not applied until it is added somewhere.
        return ViewDataBinding.<LayoutCalendarBinding>inflateInternal(inflater, R.layout.layout_calendar, null, false, component);
    }

    @NonNull
    public static LayoutCalendarBinding bind(@NonNull View view) {
        // view should be the root of an inflated layout_calendar.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutCalendarBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the library returns a LayoutCalendarBinding for this layout id.
        return (LayoutCalendarBinding)bind(component, view, R.layout.layout_calendar);
    }
}
