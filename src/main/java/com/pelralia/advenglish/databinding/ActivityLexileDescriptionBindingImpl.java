/*
 * Binds activity_lexile_description, whose root is a NestedScrollView. A ConstraintLayout in the
 * layout contains an included base_title_bar layout, bound as topBar. mapBindings fills seven
 * slots from an include table and an id table. The constructor hands six of them to the
 * superclass, registers topBar as a contained binding and invalidates. Two dirty bits drive
 * updates: 0x2 marks everything stale and 0x1 records a change reported by topBar. Invalidation,
 * pending checks, lifecycle owner and each binding pass are forwarded to topBar so the nested
 * binding stays in step with this one.
 */
package com.pelralia.advenglish.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.pelralia.advenglish.BR;

public class ActivityLexileDescriptionBindingImpl extends ActivityLexileDescriptionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized 7 to match the binding count; setIncludes(1, ...) says the view in slot 1 (clRoot)
        // contains a base_title_bar include whose binding is stored in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, 
            new String[] {"base_title_bar"},
            new int[] {2},
            new int[] {com.pelralia.advenglish.R.layout.base_title_bar});
        // Ids take slots 3 to 6 after the root (0), clRoot (1) and the include (2); for example,
        // rv_lexile lands in bindings[6].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pelralia.advenglish.R.id.tv_title, 3);
        sViewsWithIds.put(com.pelralia.advenglish.R.id.ll_item, 4);
        sViewsWithIds.put(com.pelralia.advenglish.R.id.tv_table, 5);
        sViewsWithIds.put(com.pelralia.advenglish.R.id.rv_lexile, 6);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    /**
     * -1 until the constructor's invalidateAll sets 0x2; a later topBar change ORs in 0x1, giving
     * 0x3.
     */
    private long mDirtyFlags = -1L;

    public ActivityLexileDescriptionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: root, clRoot, the included binding and four id-bearing views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityLexileDescriptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one observed field, local field 0, which onFieldChange routes to topBar;
        // each cast reads the slot named in the static tables, such as bindings[2] for topBar.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.pelralia.advenglish.databinding.BaseTitleBarBinding) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        // Makes topBar a child of this binding so the nested binding is driven through this one.
        setContainedBinding(this.topBar);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // clRoot is tracked through the include table rather than by id, so its layout tag is
        // cleared like the root's.
        this.clRoot.setTag(null);
        setRootTag(root);
        // Runs after topBar is registered so its invalidation is included.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit; the lower bit 0x1 is kept for topBar changes.
                mDirtyFlags = 0x2L;
        }
        // Also marks the included binding stale, so both refresh on the next pass.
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
        // Reached only when this binding is clean; pending work in topBar still counts as pending
        // here.
        if (topBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // The layout declares no variables, so any id returns true and nothing is stored.
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included title bar binding follows the same lifecycle as this
        // binding.
        topBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is topBar, the one field counted by the constructor's 1; any other id
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeTopBar((com.pelralia.advenglish.databinding.BaseTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTopBar(com.pelralia.advenglish.databinding.BaseTitleBarBinding TopBar, int fieldId) {
        // Only a whole-object change (BR._all) marks this binding dirty; a change to a single
        // property of topBar returns false and leaves the flags untouched.
        if (fieldId == BR._all) {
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
            // Flags are cleared first, so a topBar change arriving during the nested pass below
            // sets 0x1 again and is not lost.
            mDirtyFlags = 0;
        }
        // Runs topBar's pending bindings inside this pass, so the title bar updates in the same
        // frame as this binding.
        executeBindingsOn(topBar);
    }
}
