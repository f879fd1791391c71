/*
 * Maps an inflated activity_login_account layout into ActivityLoginAccountBinding: a
 * ConstraintLayout root at slot 0 and five id-mapped views at slots 1 to 5. The layout has no
 * includes, variables or observed fields, so the dirty-flag bitmask only records whether the one
 * initial pass has run. invalidateAll sets that flag and asks for a rebind, and executeBindings
 * just clears it.
 */
package com.pelralia.advenglish.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityLoginAccountBindingImpl extends ActivityLoginAccountBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings gets null here.
        sIncludes = null;
        // The slot indices below are what the constructor casts read, e.g. et_account at slot 3
        // becomes etAccount.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pelralia.advenglish.R.id.bg_image, 1);
        sViewsWithIds.put(com.pelralia.advenglish.R.id.space, 2);
        sViewsWithIds.put(com.pelralia.advenglish.R.id.et_account, 3);
        sViewsWithIds.put(com.pelralia.advenglish.R.id.et_password, 4);
        sViewsWithIds.put(com.pelralia.advenglish.R.id.iv_login, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Starts with all bits set so that hasPendingBindings is true before the constructor's
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ActivityLoginAccountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0 plus the five mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityLoginAccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields; arguments follow the base constructor's order, not slot order, so
        // ivLogin (slot 5) precedes space (slot 2).
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.Space) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag and belongs to no variable; setting it just marks one pass
                // as due.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change notification can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions to evaluate; clearing the flag under the lock is the whole pass.
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no layout variables, so every id returns true and the value is not stored.
        boolean variableSet = true;
            return variableSet;
    }
}
