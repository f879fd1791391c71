/*
 * Binds the activity_article_test_guide layout to ActivityArticleTestGuideBinding. A four-slot
 * table lets mapBindings place the root, the included title bar, the list and the button, and the
 * private constructor casts those slots into the superclass fields. mDirtyFlags, guarded by this
 * object's lock, records pending work. invalidateAll and title bar changes set it, and
 * executeBindings clears it before running TopBar's bindings. Only the title bar has bindings to
 * run, so the view model is kept but not consulted.
 */
package com.pelralia.advenglish.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelralia.advenglish.R;

public class ActivityArticleTestGuideBindingImpl extends ActivityArticleTestGuideBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots: 0 root, 1 the included title bar, 2 the list and 3 the button; the
        // constructor must use the same count.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // Declares that the root, at slot 0, includes base_title_bar, with its binding in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"base_title_bar"},
            new int[] {1},
            new int[] {R.layout.base_title_bar});
        // Maps each id to its slot for mapBindings; here the list is slot 2 and the button slot 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pelralia.advenglish.R.id.rvArticleDetail, 2);
        sViewsWithIds.put(com.pelralia.advenglish.R.id.ivFinish, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityArticleTestGuideBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityArticleTestGuideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow superclass parameter order, so bindings[3] (the button) comes before
        // bindings[2] (the list).
        super(bindingComponent, root, 1
            , (com.pelralia.advenglish.databinding.BaseTitleBarBinding) bindings[1]
            , (android.widget.Button) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        // Makes this binding the title bar's container, so TopBar rebind requests are handled
        // here.
        setContainedBinding(this.TopBar);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Sets this binding as the root view's tag, so the binding can be found from the root.
        setRootTag(root);
        // Placed after all fields are set, because it reaches TopBar and queues the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, leaving one nonzero bit so a pass is always pending
                // afterwards.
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
        // Checked after the local flags because the title bar may still need a pass when this
        // binding does not.
        if (TopBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 is the only one handled. Others return false with mViewModel unchanged, and a
        // mismatched type throws at the cast.
        if (2 == variableId) {
            setViewModel((com.pelralia.advenglish.viewmodel.TestGuideArticleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.pelralia.advenglish.viewmodel.TestGuideArticleViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the included title bar on the same lifecycle owner as this binding.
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
        // Only fieldId 0 sets the 0x1 bit and returns true; other ids return false and schedule
        // nothing.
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
            // Reset under the lock before the pass, so any bit set while TopBar runs remains for
            // the next check.
            mDirtyFlags = 0;
        }
        executeBindingsOn(TopBar);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
