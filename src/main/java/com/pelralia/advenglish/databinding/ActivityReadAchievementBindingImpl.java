/*
 * Concrete binding for the read-achievement screen. It finds all 36 binding slots in the inflated
 * tree, forwards lifecycle and invalidation to the included title bar, and turns a
 * ReadAchievementData into three texts. Pending work lives in the mDirtyFlags bit set: setData,
 * invalidateAll and title-bar notifications set bits under a lock and ask for a rebind.
 * executeBindings later takes and clears the bits, recomputes the strings only when the data or
 * invalidate bit is set, then runs the title bar's own pending bindings. The constructor ends with
 * invalidateAll so the first pass fills every text.
 */
package com.pelralia.advenglish.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelralia.advenglish.BR;

public class ActivityReadAchievementBindingImpl extends ActivityReadAchievementBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Uses 36 slots. Index 0 is the root, 1 is the container holding the include, 2 to 4 are
        // the three text views written by expressions, 6 is the included title bar, and 5 and 7 to
        // 35 are plain views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(36);
        // The base_title_bar include sits inside slot 1, and its binding object lands in slot 6.
        sIncludes.setIncludes(1, 
            new String[] {"base_title_bar"},
            new int[] {6},
            new int[] {com.pelralia.advenglish.R.layout.base_title_bar});
        // Maps each view id to its slot so mapBindings can place views that carry no binding
        // expression.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.pelralia.advenglish.R.id.achievementCard, 5);
        sViewsWithIds.put(com.pelralia.advenglish.R.id.scrollViewRoot, 7);
        sViewsWithIds.put(com.pelralia.advenglish.R.id.rvArticleTitle, 8);
        sViewsWithIds.put(com.pelralia.advenglish.R.id.clReadData, 9);
        sViewsWithIds.put(com.pelralia.advenglish.R.id.tvReadDataTitle, 10);
        sViewsWithIds.put(com.pelralia.advenglish.R.id.ivAchievement, 11);
        sViewsWithIds.put(com.pelralia.advenglish.R.id.tvCorrectRatio, 12);
        sViewsWithIds.put(com.pelralia.advenglish.R.id.ivTbTip1, 13);
        sViewsWithIds.put(com.pelralia.advenglish.R.id.tvTbTip1, 14);
        sViewsWithIds.put(com.pelralia.advenglish.R.id.clUnKnowAndSpeed, 15);
        sViewsWithIds.put(com.pelralia.advenglish.R.id.tvUnKnowWordRatio, 16);
        sViewsWithIds.put(com.pelralia.advenglish.R.id.tvUnKnowWordRatioKey, 17);
        sViewsWithIds.put(com.pelralia.advenglish.R.id.v1, 18);
        sViewsWithIds.put(com.pelralia.advenglish.R.id.tvSpeed, 19);
        sViewsWithIds.put(com.pelralia.advenglish.R.id.tvSpeedKey, 20);
        sViewsWithIds.put(com.pelralia.advenglish.R.id.v2, 21);
        sViewsWithIds.put(com.pelralia.advenglish.R.id.tvAbility, 22);
        sViewsWithIds.put(com.pelralia.advenglish.R.id.ivAbility, 23);
        sViewsWithIds.put(com.pelralia.advenglish.R.id.ivTbTip2, 24);
        sViewsWithIds.put(com.pelralia.advenglish.R.id.tvTbTip2, 25);
        sViewsWithIds.put(com.pelralia.advenglish.R.id.clUnKnowSummarize, 26);
        sViewsWithIds.put(com.pelralia.advenglish.R.id.ivTbTip3, 27);
        sViewsWithIds.put(com.pelralia.advenglish.R.id.tvTbTip3, 28);
        sViewsWithIds.put(com.pelralia.advenglish.R.id.rvUnKnow, 29);
        sViewsWithIds.put(com.pelralia.advenglish.R.id.llFold, 30);
        sViewsWithIds.put(com.pelralia.advenglish.R.id.tvFold, 31);
        sViewsWithIds.put(com.pelralia.advenglish.R.id.ivArrow, 32);
        sViewsWithIds.put(com.pelralia.advenglish.R.id.rvFold, 33);
        sViewsWithIds.put(com.pelralia.advenglish.R.id.ivContinueRead, 34);
        sViewsWithIds.put(com.pelralia.advenglish.R.id.ivShare, 35);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public ActivityReadAchievementBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills a 36-entry array. The private constructor then
        // casts each entry into its typed field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private ActivityReadAchievementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Tracks one local field, the included title bar, which reports changes as local field 0
        // in onFieldChange. The slot order below must match the base constructor's parameter
        // order.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[27]
            , (android.widget.LinearLayout) bindings[30]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[33]
            , (androidx.recyclerview.widget.RecyclerView) bindings[29]
            , (androidx.core.widget.NestedScrollView) bindings[7]
            , (com.pelralia.advenglish.databinding.BaseTitleBarBinding) bindings[6]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[21]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root and the expression-bound views were found by their tags during mapBindings; the
        // tags are cleared once the references are held.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Registers the title bar as a child binding so its notifications arrive through
        // onFieldChange.
        setContainedBinding(this.titleBar);
        this.tvLevel.setTag(null);
        this.tvTotalUnKnowWord.setTag(null);
        this.tvWord.setTag(null);
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x4 alone is enough for executeBindings to
                // recompute every text.
                mDirtyFlags = 0x4L;
        }
        // Invalidates the title bar too, so its views are rewritten in the same pass.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means some change has not yet been written to the views. The title
            // bar is checked as well, because it keeps its own flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the data variable, the same id setData reports through notifyPropertyChanged.
        // Any other id returns false so the caller knows this layout has no such variable. A value
        // of the wrong type fails the cast.
        if (1 == variableId) {
            setData((com.pelralia.advenglish.bean.ReadAchievementData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.pelralia.advenglish.bean.ReadAchievementData Data) {
        // The field is written before the flag is set, so the pass that takes the flags reads the
        // new value.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding that property 1 changed, then schedules executeBindings.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the included layout, so both follow one lifecycle.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only the title bar, local field 0, is observed; any other id reports no change.
                return onChangeTitleBar((com.pelralia.advenglish.databinding.BaseTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(com.pelralia.advenglish.databinding.BaseTitleBarBinding TitleBar, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1. Other field ids return false and
        // trigger no rebind.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock. A bit set while this pass runs then
            // triggers a new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int dataWordNum = 0;
        java.lang.String dataWordNumWord = null;
        int dataLexile = 0;
        java.lang.String dataLexileLevel = null;
        com.pelralia.advenglish.bean.ReadAchievementData data = mData;
        java.lang.String dataBaseClickWordSizeWord = null;
        java.util.List dataBaseClickWord = null;

        // The 0x6 mask covers the data bit and the invalidateAll bit. A title-bar-only change
        // (0x1) skips all text work here.
        if ((dirtyFlags & 0x6L) != 0) {

                // With null data the numbers stay 0 and the list stays null, so the texts show
                // zero counts instead of failing.
                if (data != null) {
                    // read data.wordNum
                    dataWordNum = data.getWordNum();
                    // read data.baseClickWord
                    dataBaseClickWord = data.getBaseClickWord();
                    // read data.lexile
                    dataLexile = data.getLexile();
                }

                // read (data.wordNum) + ("词")
                dataWordNumWord = (dataWordNum) + ("词");
                // read ("难度:") + (data.lexile)
                dataLexileLevel = ("难" + "度:") + (dataLexile);
                // read ("本文当前阶段") + ((data.baseClickWord != null) ? (data.baseClickWord.size()) : (0)) + ("生词/生词组")
                dataBaseClickWordSizeWord = (("本文当前阶段") + ((dataBaseClickWord != null) ? (dataBaseClickWord.size()) : (0))) + ("生词/生词组");
        }
        // For example, wordNum 350, lexile 800 and a three-item baseClickWord give tvWord "350词",
        // tvLevel "难度:800" and tvTotalUnKnowWord "本文当前阶段3生词/生词组". A null list counts as 0.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLevel, dataLexileLevel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTotalUnKnowWord, dataBaseClickWordSizeWord);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWord, dataWordNumWord);
        }
        // Always runs, so the title bar's pending bindings execute even when none of this
        // binding's bits were set.
        executeBindingsOn(titleBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): data
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
