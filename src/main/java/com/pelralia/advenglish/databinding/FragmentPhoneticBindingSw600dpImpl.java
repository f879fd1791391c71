/*
 * Connects a NestedScrollView-rooted layout holding eight RecyclerViews to the
 * FragmentPhoneticBinding base type. The static id table tells mapBindings which slot of a
 * nine-element array each view fills. The private constructor casts those slots and hands them to
 * the super constructor. One dirty-flag word, read and written under the instance lock, tracks
 * whether a rebind is pending: invalidateAll sets it and requests a rebind, executeBindings clears
 * it, and hasPendingBindings reads it. There are no variables or observed fields, so a rebind
 * changes no view.
 */
package com.pelralia.advenglish.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentPhoneticBindingSw600dpImpl extends FragmentPhoneticBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to its slot in the bindings array; slot 0 is kept for the root, so the ids
        // take slots 1 through 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pelralia.advenglish.R.id.rvLongVowels, 1);
        sViewsWithIds.put(com.pelralia.advenglish.R.id.rvShortVowels, 2);
        sViewsWithIds.put(com.pelralia.advenglish.R.id.rvDiphthongs, 3);
        sViewsWithIds.put(com.pelralia.advenglish.R.id.rvVoiceless, 4);
        sViewsWithIds.put(com.pelralia.advenglish.R.id.rvVoiced, 5);
        sViewsWithIds.put(com.pelralia.advenglish.R.id.rvNasal, 6);
        sViewsWithIds.put(com.pelralia.advenglish.R.id.rvSemivowelSound, 7);
        sViewsWithIds.put(com.pelralia.advenglish.R.id.rvLaterals, 8);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    /**
     * Starts at -1L with every bit set, so the binding reports pending work from the moment it is
     * built, before invalidateAll narrows it to 0x1L.
     */
    private long mDirtyFlags = -1L;

    public FragmentPhoneticBindingSw600dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A size of 9 covers the root in slot 0 plus the eight mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentPhoneticBindingSw600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in the base constructor's parameter order, not slot order: the first
        // RecyclerView argument is slot 3 (rvDiphthongs) and the second is slot 8 (rvLaterals), so
        // reordering these casts would give each field the wrong list. A local field count of 0
        // means nothing observable is tracked.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the tag that mapBindings used to find the root, so the view no longer carries it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings pass.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags under the lock makes hasPendingBindings report false; no expressions
        // exist, so no view is updated.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
