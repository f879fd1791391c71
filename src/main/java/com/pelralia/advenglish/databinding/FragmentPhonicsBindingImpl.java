/*
 * Fills the three view fields of FragmentPhonicsBinding from a LinearLayout-rooted layout and
 * keeps a rebind flag that no variable ever drives. mapBindings places the root in slot 0 and the
 * three ids in slots 1 to 3. The private constructor then casts and forwards those slots. The
 * dirty-flag methods share one lock so that invalidation, the pending check and the clearing in
 * executeBindings cannot interleave.
 */
package com.pelralia.advenglish.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentPhonicsBindingImpl extends FragmentPhonicsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // tabStudent takes slot 1, tabParent slot 2 and recyclerView slot 3; these numbers must
        // match the casts in the private constructor.
        sViewsWithIds.put(com.pelralia.advenglish.R.id.tabStudent, 1);
        sViewsWithIds.put(com.pelralia.advenglish.R.id.tabParent, 2);
        sViewsWithIds.put(com.pelralia.advenglish.R.id.recyclerView, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Starts at -1L so that hasPendingBindings is true right after construction.
     */
    private long mDirtyFlags = -1L;

    public FragmentPhonicsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 4 is the root slot plus the three mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentPhonicsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Forwards slot 3 as recyclerView, slot 2 as tabParent and slot 1 as tabStudent to match
        // the base constructor's order; 0 observable fields are registered.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the locating tag from the root LinearLayout after mapping has read it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after setRootTag so the first rebind is scheduled for a binding already linked to
        // its root.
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
        // Any variable id is reported as set, though no field receives the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flags; the layout binds no expressions.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
