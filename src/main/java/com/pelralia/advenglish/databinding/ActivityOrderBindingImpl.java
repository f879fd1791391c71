/*
 * Maps an inflated activity_order layout: a ConstraintLayout root at slot 0 that directly hosts an
 * included base_title_bar binding at slot 1, and a RecyclerView at slot 2. The included binding is
 * registered as the only observed local field, and invalidation, pending checks, the lifecycle
 * owner and executeBindings are forwarded to it. A dirty-flag bitmask, guarded by this object's
 * lock, records whether a rebind is due; there are no layout variables.
 */
package com.pelralia.advenglish.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class ActivityOrderBindingImpl extends ActivityOrderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three slots, the same size passed to mapBindings; the include is hosted by the root
        // (slot 0) and its binding goes to slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"base_title_bar"},
            new int[] {1},
            new int[] {com.pelralia.advenglish.R.layout.base_title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pelralia.advenglish.R.id.rv_order, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * All bits set, so the binding reads as pending until the constructor's invalidateAll narrows
     * the flags to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivityOrderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields; baseTitleBar is field 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (com.pelralia.advenglish.databinding.BaseTitleBarBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        // Registers the include as a child so its changes arrive in onFieldChange as local field
        // 0.
        setContainedBinding(this.baseTitleBar);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 (0x2) belongs to no variable and only forces a pass; the title bar keeps
                // its own flags, so it is invalidated separately.
                mDirtyFlags = 0x2L;
        }
        baseTitleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts too, even when this binding's own flags are
        // clear.
        if (baseTitleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the include so both bindings observe with one lifecycle.
        baseTitleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBaseTitleBar((com.pelralia.advenglish.databinding.BaseTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBaseTitleBar(com.pelralia.advenglish.databinding.BaseTitleBarBinding BaseTitleBar, int fieldId) {
        // fieldId 0 means the child binding as a whole changed: flag 0 is set and true is returned
        // so a rebind is scheduled; other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are cleared under the lock before any work, so a change during the pass sets new
        // bits and triggers another pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The only work is running the title bar's pending bindings, since this layout has no
        // expressions of its own.
        executeBindingsOn(baseTitleBar);
    }
    /* flag mapping
        flag 0 (0x1L): baseTitleBar
        flag 1 (0x2L): null
    flag mapping end*/
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No layout variables exist, so every id returns true and the value is not stored.
        boolean variableSet = true;
            return variableSet;
    }
}
