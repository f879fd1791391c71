/*
 * Second concrete FragmentHearingBinding whose code matches FragmentHearingBindingImpl exactly. It
 * has the same 28-entry id table, the same 29-slot mapping, the same argument order into the
 * superclass constructor and the same single dirty bit. The root LinearLayout at slot 0 stays
 * private, and the other views become the superclass's public fields. Because no variables or
 * observable fields exist, executeBindings only resets the flag that invalidateAll set.
 */
package com.pelralia.advenglish.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentHearingBindingSw600dpImpl extends FragmentHearingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id-to-slot entry decides where mapBindings stores that view; changing an index here
        // means changing the matching bindings[...] argument below as well.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pelralia.advenglish.R.id.tvTitle, 1);
        sViewsWithIds.put(com.pelralia.advenglish.R.id.ivRefresh, 2);
        sViewsWithIds.put(com.pelralia.advenglish.R.id.viewRefreshTip, 3);
        sViewsWithIds.put(com.pelralia.advenglish.R.id.ivRefreshTip, 4);
        sViewsWithIds.put(com.pelralia.advenglish.R.id.ivSwitch, 5);
        sViewsWithIds.put(com.pelralia.advenglish.R.id.tvSwitchContent, 6);
        sViewsWithIds.put(com.pelralia.advenglish.R.id.nestedScrollView, 7);
        sViewsWithIds.put(com.pelralia.advenglish.R.id.llInfo, 8);
        sViewsWithIds.put(com.pelralia.advenglish.R.id.tvDetailsTitle, 9);
        sViewsWithIds.put(com.pelralia.advenglish.R.id.tvDetailsDate, 10);
        sViewsWithIds.put(com.pelralia.advenglish.R.id.tvDetailsDifficulty, 11);
        sViewsWithIds.put(com.pelralia.advenglish.R.id.tvDetailsReadTime, 12);
        sViewsWithIds.put(com.pelralia.advenglish.R.id.tvDetailsReadRate, 13);
        sViewsWithIds.put(com.pelralia.advenglish.R.id.tvDetailsClickRate, 14);
        sViewsWithIds.put(com.pelralia.advenglish.R.id.tvDetailsDistance, 15);
        sViewsWithIds.put(com.pelralia.advenglish.R.id.ivDetails, 16);
        sViewsWithIds.put(com.pelralia.advenglish.R.id.TopicGroup, 17);
        sViewsWithIds.put(com.pelralia.advenglish.R.id.tvQuestionTitle, 18);
        sViewsWithIds.put(com.pelralia.advenglish.R.id.ivAnswerStatus, 19);
        sViewsWithIds.put(com.pelralia.advenglish.R.id.rvQuestion, 20);
        sViewsWithIds.put(com.pelralia.advenglish.R.id.tvCurrentPlay, 21);
        sViewsWithIds.put(com.pelralia.advenglish.R.id.seekBar, 22);
        sViewsWithIds.put(com.pelralia.advenglish.R.id.tvTotalDuration, 23);
        sViewsWithIds.put(com.pelralia.advenglish.R.id.ivPrevious, 24);
        sViewsWithIds.put(com.pelralia.advenglish.R.id.ivStartBtn, 25);
        sViewsWithIds.put(com.pelralia.advenglish.R.id.ivNext, 26);
        sViewsWithIds.put(com.pelralia.advenglish.R.id.ivContentPlaying, 27);
        sViewsWithIds.put(com.pelralia.advenglish.R.id.viewBlock, 28);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * The initial value has every bit set, which marks the binding as pending from construction;
     * invalidateAll then replaces it with 0x1L.
     */
    private long mDirtyFlags = -1L;

    public FragmentHearingBindingSw600dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots 0 to 28 hold the root plus one view per table entry, so the array needs 29
        // entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private FragmentHearingBindingSw600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order here tracks the superclass parameters. For instance, the fourth argument,
        // ivDetails, is slot 16, and the last two, viewBlock and viewRefreshTip, are slots 28 and
        // 3. If a view's class in the layout does not match its cast, creating the binding throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.core.widget.NestedScrollView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (android.widget.SeekBar) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[23]
            , (android.view.View) bindings[28]
            , (android.view.View) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the mapping-time tag from the root, then setRootTag stores this binding on it so
        // the view can be traced back to its binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings instead of running it now, so several
        // invalidations before the next frame result in a single pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Any nonzero bit counts as pending, including the initial -1L.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered, since the local field count is 0, so no change
        // notification leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
