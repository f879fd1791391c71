/*
 * Wraps an inflated layout whose root is a NestedScrollView: mapBindings fills seven slots, with a
 * ConstraintLayout at slot 1 hosting an included base_title_bar binding at slot 2. The included
 * bar is the only observed local field, and invalidation, pending checks, the lifecycle owner and
 * executeBindings are all forwarded to it. A dirty-flag bitmask, guarded by this object's lock,
 * records whether a rebind is due; the layout has no variables.
 */
package com.pelralia.advenglish.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class ActivityLexileDescriptionBindingSw600dpImpl extends ActivityLexileDescriptionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots, the same size later passed to mapBindings; the include sits inside slot 1
        // and its binding goes to slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, 
            new String[] {"base_title_bar"},
            new int[] {2},
            new int[] {com.pelralia.advenglish.R.layout.base_title_bar});
        // Each id maps to its slot in the bindings array, and the constructor's casts read those
        // same indices, so an index changed here must be changed there too.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.azhon.appupdate.R.id.tv_title, 3);
        sViewsWithIds.put(com.pelralia.advenglish.R.id.ll_item, 4);
        sViewsWithIds.put(com.pelralia.advenglish.R.id.tv_table, 5);
        sViewsWithIds.put(com.pelralia.advenglish.R.id.rv_lexile, 6);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView rootScrollView;

    /**
     * All bits are set, so the binding reads as pending until the constructor's invalidateAll
     * narrows the flags to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivityLexileDescriptionBindingSw600dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityLexileDescriptionBindingSw600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; the title bar binding is field 0 in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.pelralia.advenglish.databinding.BaseTitleBarBinding) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.clRoot.setTag(null);
        this.rootScrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        setContainedBinding(this.topBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 (0x2) belongs to no variable and only forces a full pass; the bar keeps
                // its own flags, so it is invalidated separately just below.
                mDirtyFlags = 0x2L;
        }
        topBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (topBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        topBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTopBar((com.pelralia.advenglish.databinding.BaseTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTopBar(com.pelralia.advenglish.databinding.BaseTitleBarBinding TopBar, int fieldId) {
        // fieldId 0 means the child binding as a whole changed, so flag 0 is set and true is
        // returned to schedule a rebind; other ids are ignored.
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
        synchronized(this) {
            // Flags are cleared under the lock before any work, so a change that arrives during
            // the pass sets new bits and gets another pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(topBar);
    }
    /* flag mapping
        flag 0 (0x1L): topBar
        flag 1 (0x2L): null
    flag mapping end*/
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // There are no layout variables, so every id returns true and the value is not stored.
            return variableSet;
    }
}
