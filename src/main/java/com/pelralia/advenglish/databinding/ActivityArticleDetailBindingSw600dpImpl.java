/*
 * Matches ActivityArticleDetailBindingImpl line for line as a second implementation of
 * ActivityArticleDetailBinding, with the same view table, the same indexes and the same dirty-flag
 * handling. Views are found by mapBindings, cast by index into the superclass fields, and the
 * included title bar becomes TopBar. Changes to TopBar mark mDirtyFlags, and each binding pass
 * clears the flags and runs TopBar's own bindings. The stored view model plays no part in any
 * pass.
 */
package com.pelralia.advenglish.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelralia.advenglish.R;

public class ActivityArticleDetailBindingSw600dpImpl extends ActivityArticleDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 5 covers the root at index 0, the title bar include at 1 and three id-mapped
        // views at 2 to 4. It must stay equal to the count given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // Registers base_title_bar as an include under the root, with its nested binding placed in
        // slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"base_title_bar"},
            new int[] {1},
            new int[] {R.layout.base_title_bar});
        // Each id maps to a fixed slot; ivFinish, for example, ends up in bindings[4], which the
        // constructor casts to Button.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pelralia.advenglish.R.id.rvArticleDetail, 2);
        sViewsWithIds.put(R.id.ivDragFontMenu, 3);
        sViewsWithIds.put(com.pelralia.advenglish.R.id.ivFinish, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityArticleDetailBindingSw600dpImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityArticleDetailBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 of the single local field is the title bar. The casts take bindings[1], [3], [4]
        // and [2] in that order to match the superclass parameters, so reordering the indexes
        // means reordering these casts.
        super(bindingComponent, root, 1
            , (com.pelralia.advenglish.databinding.BaseTitleBarBinding) bindings[1]
            , (com.pelralia.advenglish.ui.view.DragFontMenuButton) bindings[3]
            , (android.widget.Button) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        // Makes this binding the container of TopBar, so the title bar's rebind requests go
        // through here.
        setContainedBinding(this.TopBar);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding so the binding can be looked up from the root view
        // later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Leaves exactly one bit set, whatever was pending before, so the next pass is
                // guaranteed to run.
                mDirtyFlags = 0x4L;
        }
        // Also marks the title bar for a full rebind, so both layers refresh in the same pass.
        TopBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (TopBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than 2 returns false without touching mViewModel. An object of another type
        // throws at the cast instead of being ignored.
        if (2 == variableId) {
            setViewModel((com.pelralia.advenglish.viewmodel.ArticleDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.pelralia.advenglish.viewmodel.ArticleDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The same owner is passed to TopBar, so the included binding observes with this binding's
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        TopBar.setLifecycleOwner(lifecycleOwner);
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
        // A fieldId of 0 ORs in the 0x1 bit and reports the change as handled; other ids return
        // false and leave the flags unchanged.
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
            // Reset happens inside the lock and before TopBar runs, so bits set by a concurrent
            // change are kept for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(TopBar);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
