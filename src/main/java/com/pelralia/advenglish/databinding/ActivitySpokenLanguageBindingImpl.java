/*
 * Builds the ActivitySpokenLanguageBinding over a LinearLayout root. It maps six view ids to slots
 * 1 to 6 of a seven-slot array and passes those slots, in order, to the base-class fields. No
 * variables or observable fields exist, so the invalidate, rebind and execute cycle only sets and
 * clears one dirty bit.
 */
package com.pelralia.advenglish.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivitySpokenLanguageBindingImpl extends ActivitySpokenLanguageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // A slot is filled only when its id is found in the view tree; a missing id leaves its
        // slot null, and so the matching public field is null too.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pelralia.advenglish.R.id.base_iv_back, 1);
        sViewsWithIds.put(com.pelralia.advenglish.R.id.base_tv_title, 2);
        sViewsWithIds.put(com.pelralia.advenglish.R.id.ivModel, 3);
        sViewsWithIds.put(com.pelralia.advenglish.R.id.progressBar, 4);
        sViewsWithIds.put(com.pelralia.advenglish.R.id.tvProgress, 5);
        sViewsWithIds.put(com.pelralia.advenglish.R.id.vp2, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public ActivitySpokenLanguageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 covers the root in slot 0 plus the six ids above, the highest of which is vp2 at 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivitySpokenLanguageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.viewpager2.widget.ViewPager2) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
        // Returns true for any id and does not keep the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole rebind, since no view property depends on bound data.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
