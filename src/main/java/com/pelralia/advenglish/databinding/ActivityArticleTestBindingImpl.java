/*
 * Binds the activity_article_test layout to the fields of ActivityArticleTestBinding. The static
 * tables give mapBindings seven slots: the root, the included title bar and five views with ids.
 * The private constructor casts each slot into the superclass field that expects it. Dirty state
 * lives in mDirtyFlags and is guarded by this object's lock. invalidateAll and title bar changes
 * set it, executeBindings clears it and then runs TopBar, and hasPendingBindings also checks
 * TopBar. The TestArticleViewModel set here is stored but not read during a pass.
 */
package com.pelralia.advenglish.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelralia.advenglish.R;

public class ActivityArticleTestBindingImpl extends ActivityArticleTestBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots in total: 0 root, 1 title bar include, and 2 to 6 the id-mapped views; the
        // constructor must pass the same 7 to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The root, at index 0, contains the base_title_bar include, whose binding goes to slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"base_title_bar"},
            new int[] {1},
            new int[] {R.layout.base_title_bar});
        // Id-to-slot table used by mapBindings; tvReTest, for example, maps to slot 5 and reaches
        // the constructor as the last argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pelralia.advenglish.R.id.ivTip, 2);
        sViewsWithIds.put(com.pelralia.advenglish.R.id.rvArticleDetail, 3);
        sViewsWithIds.put(com.pelralia.advenglish.R.id.ivFinish, 4);
        sViewsWithIds.put(com.pelralia.advenglish.R.id.tvReTest, 5);
        sViewsWithIds.put(com.pelralia.advenglish.R.id.ivDifficultyFloat, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityArticleTestBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityArticleTestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts run in superclass parameter order, so slots are taken as 1, 6, 4, 2, 3, 5.
        // Changing a slot in the table above means updating the matching cast here, or the wrong
        // view is cast and fails.
        super(bindingComponent, root, 1
            , (com.pelralia.advenglish.databinding.BaseTitleBarBinding) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.Button) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        // Registers this binding as TopBar's container, so title bar rebind requests route through
        // it.
        setContainedBinding(this.TopBar);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root view with this binding so it can be retrieved from the root later.
        setRootTag(root);
        // Called last so every field, including TopBar, exists before the first rebind is
        // scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any earlier bits with one nonzero value, which keeps hasPendingBindings
                // true until the next pass.
                mDirtyFlags = 0x4L;
        }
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
        // The title bar keeps its own pending state, so an empty local flag set is not enough to
        // report no work.
        if (TopBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 2 sets the model and returns true; any other id returns false, and an object of
        // the wrong type throws at the cast.
        if (2 == variableId) {
            setViewModel((com.pelralia.advenglish.viewmodel.TestArticleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.pelralia.advenglish.viewmodel.TestArticleViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included title bar uses the same lifecycle owner as this binding.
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
        // fieldId 0 sets the 0x1 bit and returns true to request a rebind; any other field id
        // leaves the flags alone.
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
            // Clearing before the pass means a change during executeBindingsOn sets new bits
            // instead of being wiped out.
            mDirtyFlags = 0;
        }
        executeBindingsOn(TopBar);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
