/*
 * Second concrete binding for activity_pinyin_analysis_listen, using the same twenty-slot map as
 * ActivityPinyinAnalysisListenBindingImpl. The root FrameLayout fills slot 0 and the nineteen
 * named views fill slots 1 to 19. Those views are cast in the order the abstract parent's
 * constructor expects. It has no included layouts, observed fields or variables. Rebinding only
 * clears bit 0x1 in mDirtyFlags.
 */
package com.pelralia.advenglish.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityPinyinAnalysisListenBindingSw600dpImpl extends ActivityPinyinAnalysisListenBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings gets a null include table.
        sIncludes = null;
        // Slot numbers here must match the bindings indexes used in the private constructor;
        // changing one without the other puts a view in the wrong field or breaks the cast.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pelralia.advenglish.R.id.consLayout, 1);
        sViewsWithIds.put(com.pelralia.advenglish.R.id.ivBg, 2);
        sViewsWithIds.put(com.pelralia.advenglish.R.id.ivBack, 3);
        sViewsWithIds.put(com.pelralia.advenglish.R.id.tvTitle, 4);
        sViewsWithIds.put(com.pelralia.advenglish.R.id.circleImageView, 5);
        sViewsWithIds.put(com.pelralia.advenglish.R.id.clWord, 6);
        sViewsWithIds.put(com.pelralia.advenglish.R.id.tvContent, 7);
        sViewsWithIds.put(com.pelralia.advenglish.R.id.tvSwitchCover, 8);
        sViewsWithIds.put(com.pelralia.advenglish.R.id.tvSwitchWord, 9);
        sViewsWithIds.put(com.pelralia.advenglish.R.id.tvSpeed, 10);
        sViewsWithIds.put(com.pelralia.advenglish.R.id.ivTimer, 11);
        sViewsWithIds.put(com.pelralia.advenglish.R.id.cardMenu, 12);
        sViewsWithIds.put(com.pelralia.advenglish.R.id.menuLayout, 13);
        sViewsWithIds.put(com.pelralia.advenglish.R.id.tvCurrentPlay, 14);
        sViewsWithIds.put(com.pelralia.advenglish.R.id.seekBar, 15);
        sViewsWithIds.put(com.pelralia.advenglish.R.id.tvTotalDuration, 16);
        sViewsWithIds.put(com.pelralia.advenglish.R.id.ivPrev, 17);
        sViewsWithIds.put(com.pelralia.advenglish.R.id.ivStart, 18);
        sViewsWithIds.put(com.pelralia.advenglish.R.id.ivNext, 19);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    /**
     * Initialised to all bits set, so hasPendingBindings is true before the first pass.
     */
    private long mDirtyFlags = -1L;

    public ActivityPinyinAnalysisListenBindingSw600dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the slot count: one root plus nineteen mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityPinyinAnalysisListenBindingSw600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed slots. Casts follow the parent's parameter order; for example, tvTitle
        // comes from slot 4 and tvTotalDuration from slot 16.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[12]
            , (com.pelralia.advenglish.ui.view.CircleImageView) bindings[5]
            , (android.widget.ScrollView) bindings[6]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.SeekBar) bindings[15]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[16]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks the single dirty bit, then asks for a rebind pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The check runs under the lock that guards the writes to mDirtyFlags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is reported as set, but no value is kept.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because there are no observed objects to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting to 0 is all a pass does, which makes hasPendingBindings false again.
            mDirtyFlags = 0;
        }
    }
}
