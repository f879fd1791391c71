/*
 * Binds the common web screen: a root LinearLayout that holds an included title bar binding and a
 * WebView. The public constructor maps the inflated tree into a three-slot array, passes the title
 * bar and WebView to the parent class, and registers the title bar as a nested binding so that its
 * state is folded into this one. mDirtyFlags is guarded by this object's lock. invalidateAll,
 * onChangeBaseTopBar and executeBindings set or clear it, and hasPendingBindings also asks the
 * title bar.
 */
package com.pelralia.advenglish.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.pelralia.advenglish.BR;

public class ActivityCommonWebBindingImpl extends ActivityCommonWebBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, contains one include: the base_title_bar layout, whose binding is
        // stored at slot 1 of the three-slot array.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"base_title_bar"},
            new int[] {1},
            new int[] {com.pelralia.advenglish.R.layout.base_title_bar});
        // The WebView is found by its id rather than by a binding tag, and it goes into slot 2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pelralia.advenglish.R.id.webView, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Every bit is set until the constructor's invalidateAll replaces the value with 0x2. Bit 0x1
     * marks a title bar change and bit 0x2 marks a full invalidation.
     */
    private long mDirtyFlags = -1L;

    public ActivityCommonWebBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityCommonWebBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; field 0 is the title bar.
        super(bindingComponent, root, 1
            , (com.pelralia.advenglish.databinding.BaseTitleBarBinding) bindings[1]
            , (android.webkit.WebView) bindings[2]
            );
        // Links the title bar to this binding so that its rebind requests and pending state pass
        // through this one.
        setContainedBinding(this.baseTopBar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that marked the root for mapping; setRootTag then stores this binding on
        // the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidation cascades to the included title bar so that both rebind together.
        baseTopBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the title bar counts as pending here, even when this binding's own flags
        // are 0.
        if (baseTopBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        baseTopBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBaseTopBar((com.pelralia.advenglish.databinding.BaseTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBaseTopBar(com.pelralia.advenglish.databinding.BaseTitleBarBinding BaseTopBar, int fieldId) {
        // Only a change covering all of the title bar's fields marks this binding dirty. Any other
        // field id returns false and is ignored.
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
            mDirtyFlags = 0;
        }
        // This binding has no expressions of its own, so only the title bar's pending bindings are
        // run.
        executeBindingsOn(baseTopBar);
    }
}
