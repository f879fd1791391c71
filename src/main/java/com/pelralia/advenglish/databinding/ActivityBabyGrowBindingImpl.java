/*
 * Binds the default activity_baby_grow layout: a NestedScrollView root wrapping a ConstraintLayout
 * that includes a title bar and a calendar layout, alongside a chart, radio buttons, image and
 * text views. The constructor maps 15 views into slots, passes them to ActivityBabyGrowBinding and
 * registers the two includes as child bindings. From then on invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings forward to both children. A whole-binding change reported
 * by either child sets its own dirty bit here, so this binding rebinds and runs the children's
 * pending work with it.
 */
package com.pelralia.advenglish.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.pelralia.advenglish.BR;

public class ActivityBabyGrowBindingImpl extends ActivityBabyGrowBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 15 slots: 0 is the root, 1 the ConstraintLayout, and 2 to 14 the includes and views with
        // ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        // Inside the view at slot 1, base_title_bar fills slot 2 and layout_calendar fills slot 9;
        // both become nested bindings, not plain views.
        sIncludes.setIncludes(1, 
            new String[] {"base_title_bar", "layout_calendar"},
            new int[] {2, 9},
            new int[] {com.pelralia.advenglish.R.layout.base_title_bar, com.pelralia.advenglish.R.layout.layout_calendar});
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with ids fill slots 3 to 8 and 10 to 14, skipping 9, which the calendar include
        // holds.
        sViewsWithIds.put(com.pelralia.advenglish.R.id.nick_tv, 3);
        sViewsWithIds.put(com.pelralia.advenglish.R.id.type_rg, 4);
        sViewsWithIds.put(com.pelralia.advenglish.R.id.month_rbn, 5);
        sViewsWithIds.put(com.pelralia.advenglish.R.id.all_rbn, 6);
        sViewsWithIds.put(com.pelralia.advenglish.R.id.type_tv, 7);
        sViewsWithIds.put(com.pelralia.advenglish.R.id.chart, 8);
        sViewsWithIds.put(com.pelralia.advenglish.R.id.ivCalendar, 10);
        sViewsWithIds.put(com.pelralia.advenglish.R.id.ivHistoryAchievement, 11);
        sViewsWithIds.put(com.pelralia.advenglish.R.id.ivHistoryRecord, 12);
        sViewsWithIds.put(com.pelralia.advenglish.R.id.tvMyData, 13);
        sViewsWithIds.put(com.pelralia.advenglish.R.id.tvReadWordNumTitle, 14);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    /**
     * Bits: 0x1 means the topbar changed, 0x2 the calendar changed and 0x4 the whole layout was
     * invalidated; -1 starts with all of them set.
     */
    private long mDirtyFlags = -1L;

    public ActivityBabyGrowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityBabyGrowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields, the two includes that onFieldChange tells
        // apart as ids 0 and 1. Arguments follow the parameter order of ActivityBabyGrowBinding's
        // constructor, so the slot numbers appear out of sequence.
        super(bindingComponent, root, 2
            , (android.widget.RadioButton) bindings[6]
            , (com.pelralia.advenglish.databinding.LayoutCalendarBinding) bindings[9]
            , (com.github.mikephil.charting.charts.LineChart) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (com.pelralia.advenglish.databinding.BaseTitleBarBinding) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.RadioGroup) bindings[4]
            , (android.widget.TextView) bindings[7]
            );
        // Makes this binding the container of each include; it must follow the super call, which
        // assigns the topbar and calendar fields.
        setContainedBinding(this.topbar);
        setContainedBinding(this.calendar);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Layout tags are cleared from the two mapped containers before setRootTag attaches this
        // binding to the root.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone marks this layout dirty; the includes are invalidated separately just
                // below.
                mDirtyFlags = 0x4L;
        }
        // Each include keeps its own dirty flags, so clearing this binding's flags alone would not
        // rebind them.
        topbar.invalidateAll();
        calendar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include counts as pending here, even when this binding's own
        // flags are 0.
        if (topbar.hasPendingBindings()) {
            return true;
        }
        if (calendar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id without storing anything, since the layout declares no
        // variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Both includes get the same lifecycle owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        topbar.setLifecycleOwner(lifecycleOwner);
        calendar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Id 0 is the topbar and id 1 the calendar; any other id is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeTopbar((com.pelralia.advenglish.databinding.BaseTitleBarBinding) object, fieldId);
            case 1 :
                return onChangeCalendar((com.pelralia.advenglish.databinding.LayoutCalendarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTopbar(com.pelralia.advenglish.databinding.BaseTitleBarBinding Topbar, int fieldId) {
        // Only a whole-binding change (BR._all) is tracked; a single-property change from the
        // child sets no bit and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCalendar(com.pelralia.advenglish.databinding.LayoutCalendarBinding Calendar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Sets 0x2, so flags of 0x1 become 0x3 once both includes have reported.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the children run, so a change arriving during their rebind
            // sets a fresh bit and is not lost.
            mDirtyFlags = 0;
        }
        // Runs each include's pending bindings now, in step with this binding's rebind.
        executeBindingsOn(topbar);
        executeBindingsOn(calendar);
    }
}
