/*
 * Concrete binding for layout_calendar that finds its seven views once by id and performs no
 * expression work. The public constructor calls mapBindings with eight slots, slot 0 being the
 * root. The private one casts the slots into the inherited fields in parameter order, then clears
 * the root's plain tag, records the binding on the root and marks itself dirty. executeBindings
 * only clears the flag set by invalidateAll.
 */
package com.pelralia.advenglish.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LayoutCalendarBindingImpl extends LayoutCalendarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pelralia.advenglish.R.id.leftYearImage, 1);
        sViewsWithIds.put(com.pelralia.advenglish.R.id.leftMonthImage, 2);
        sViewsWithIds.put(com.pelralia.advenglish.R.id.timeText, 3);
        sViewsWithIds.put(com.pelralia.advenglish.R.id.rightMonthImage, 4);
        sViewsWithIds.put(com.pelralia.advenglish.R.id.rightYearImage, 5);
        sViewsWithIds.put(com.pelralia.advenglish.R.id.calendarView, 6);
        sViewsWithIds.put(com.pelralia.advenglish.R.id.tvCalendarBottom, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * -1 at construction, 0x1 after invalidateAll, 0 after executeBindings. Guarded by this
     * object's monitor.
     */
    private long mDirtyFlags = -1L;

    public LayoutCalendarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LayoutCalendarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base parameter order, not slot order. For example, leftMonthImage
        // is second and comes from slot 2, while leftYearImage is third and comes from slot 1.
        super(bindingComponent, root, 0
            , (com.othershe.calendarview.weiget.CalendarView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            );
        // Slot 0 is the root, expected to be a LinearLayout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last so every field exists before a rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero means a rebind has not run since the last invalidateAll or construction.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for any id and stores nothing.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed (count 0), so there is never a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions exist, so the rebind only resets the flag.
            mDirtyFlags = 0;
        }
    }
}
